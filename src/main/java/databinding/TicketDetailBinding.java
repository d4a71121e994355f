/*
 * Inflates the activity_ticket_detail layout from the imported R class and binds its two image
 * views and five text views to public final fields. inflate is the entry point for new views,
 * while bind also accepts an already inflated root and resolves each child by id, throwing if any
 * is missing. The private constructor means every instance has gone through those checks.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmezo.plugin.task.R;

public final class TicketDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackOff;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvGoldNum;

  @NonNull
  public final TextView tvExchange;

  private TicketDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBackOff,
      @NonNull ImageView iv, @NonNull TextView title, @NonNull TextView tvDesc,
      @NonNull TextView tvTip, @NonNull TextView tvGoldNum, @NonNull TextView tvExchange) {
    this.rootView = rootView;
    this.ivBackOff = ivBackOff;
    this.iv = iv;
    this.title = title;
    this.tvDesc = tvDesc;
    this.tvTip = tvTip;
    this.tvGoldNum = tvGoldNum;
    this.tvExchange = tvExchange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout root, which bind needs.
    // Attaching is handled by addView below.
    View root = inflater.inflate(R.layout.activity_ticket_detail, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketDetailBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run from ivBackOff to tvExchange, and id is reassigned before each one so the
    // break hands the failing id to the error path. If tv_tip and tv_gold_num are both missing,
    // the message names tv_tip.
    missingId: {
      id = R.id.iv_back_off;
      ImageView ivBackOff = ViewBindings.findChildViewById(rootView, id);
      if (ivBackOff == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_gold_num;
      TextView tvGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldNum == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      // All seven children are non-null here. The cast fails with ClassCastException if the
      // inflated root is not a ConstraintLayout.
      return new TicketDetailBinding((ConstraintLayout) rootView, ivBackOff, iv, title, tvDesc,
          tvTip, tvGoldNum, tvExchange);
    }
    // The message carries the full resource name instead of the raw int, so the missing view can
    // be located in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
