/*
 * Binds the four views of the change-user tip onto a FrameLayout root, under field names that
 * differ from their layout IDs. inflate builds the layout and calls bind. bind looks up the IDs in
 * order and throws on the first one missing, so a returned binding always has all four fields set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetec.mhqq.quaverix.R;
import com.melvitix.tools.widget.round.RoundLayout;

/**
 * Binding for R.layout.dialog_change_user_tip as DialogHelper.showChangeUserTipDialog uses it: the
 * fold-out content (cl_tip_child), the row that opens it (rl_tip), and the keep-using (confirm) and
 * switch-account (close) buttons.
 */
public final class ChangeUserTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the view with the cl_tip_child ID.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Holds the RoundLayout with the rl_tip ID.
   */
  @NonNull
  public final RoundLayout expandButton;

  /**
   * Read from tv_continue_use, so searching the layout for this field's name finds nothing.
   */
  @NonNull
  public final TextView confirmButton;

  /**
   * Read from tv_change.
   */
  @NonNull
  public final TextView closeButton;

  public ChangeUserTipBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull RoundLayout expandButton,
      @NonNull TextView confirmButton, @NonNull TextView closeButton) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.expandButton = expandButton;
    this.confirmButton = confirmButton;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeUserTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeUserTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand only when attachToParent is true, which then requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_change_user_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeUserTipBinding bind(@NonNull View rootView) {
    // The first required view that is not found ends the block and is named in the error below.
    int id;
    missingId: {
      // cl_tip_child is checked first. The error names the ID, not the field: a missing tv_change
      // is reported as id/tv_change rather than as closeButton.
      id = R.id.cl_tip_child;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.rl_tip;
      RoundLayout expandButton = ViewBindings.findChildViewById(rootView, id);
      if (expandButton == null) {
        break missingId;
      }

      id = R.id.tv_continue_use;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a FrameLayout.
      return new ChangeUserTipBinding((FrameLayout) rootView, contentLayout, expandButton,
          confirmButton, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
