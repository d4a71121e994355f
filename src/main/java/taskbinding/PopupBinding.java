/*
 * Binds a popup whose FrameLayout root holds a title, a subtitle and a RoundTextView get button.
 * Only bind is offered, so the caller inflates the root. bind looks the three ids up in turn and
 * throws, naming the first one missing.
 */
package taskbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmezo.plugin.task.R;
import com.melvitix.tools.widget.round.RoundTextView;

public final class PopupBinding implements ViewBinding {
  /**
   * Public; it is the same view that was passed to bind.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoundTextView tvGet;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  public PopupBinding(@NonNull FrameLayout rootView, @NonNull RoundTextView tvGet,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvGet = tvGet;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the error names it after a break.
    int id;
    missingId: {
      id = R.id.tv_get;
      RoundTextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root of any type other than FrameLayout fails this cast.
      return new PopupBinding((FrameLayout) rootView, tvGet, tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
