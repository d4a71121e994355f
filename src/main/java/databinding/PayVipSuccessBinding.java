/*
 * Binds dialog_pay_vip_success: close and result images, a hint text, a confirm text, a
 * ConstraintLayout recommendation container and a RecyclerView. inflate builds the tree and hands
 * its root to bind. bind finds the six children in declaration order and constructs the binding
 * only when all exist. Otherwise it throws a NullPointerException carrying the first missing id's
 * resource name, so a caller never receives a partially filled binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetec.mhqq.quaverix.R;

public final class PayVipSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView resultIcon;

  @NonNull
  public final TextView tvPaySuccessHint;

  @NonNull
  public final TextView confirmButton;

  /**
   * Typed as ConstraintLayout, so recommend_container must be one in the layout or the assignment
   * in bind fails.
   */
  @NonNull
  public final ConstraintLayout recommendContainer;

  @NonNull
  public final RecyclerView recommendList;

  /**
   * Private, and reached only after bind has verified all six views, so every argument is
   * non-null.
   */
  private PayVipSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton,
      @NonNull ImageView resultIcon, @NonNull TextView tvPaySuccessHint,
      @NonNull TextView confirmButton, @NonNull ConstraintLayout recommendContainer,
      @NonNull RecyclerView recommendList) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.resultIcon = resultIcon;
    this.tvPaySuccessHint = tvPaySuccessHint;
    this.confirmButton = confirmButton;
    this.recommendContainer = recommendContainer;
    this.recommendList = recommendList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayVipSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: root layout params from the XML are dropped and the caller must
    // attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayVipSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned view is the dialog layout's root; a given
    // parent still shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_pay_vip_success, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayVipSuccessBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block, skipping the constructor call, with id naming the
    // failed lookup.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.result_icon;
      ImageView resultIcon = ViewBindings.findChildViewById(rootView, id);
      if (resultIcon == null) {
        break missingId;
      }

      id = R.id.tv_pay_success_hint;
      TextView tvPaySuccessHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPaySuccessHint == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.recommend_container;
      ConstraintLayout recommendContainer = ViewBindings.findChildViewById(rootView, id);
      if (recommendContainer == null) {
        break missingId;
      }

      id = R.id.recommend_list;
      RecyclerView recommendList = ViewBindings.findChildViewById(rootView, id);
      if (recommendList == null) {
        break missingId;
      }

      // Requires the inflated root to be a ConstraintLayout; any other type throws
      // ClassCastException on the cast.
      return new PayVipSuccessBinding((ConstraintLayout) rootView, closeButton, resultIcon,
          tvPaySuccessHint, confirmButton, recommendContainer, recommendList);
    }
    // Example: with close_button, result_icon and tv_pay_success_hint present but confirm_button
    // absent, id is R.id.confirm_button and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
