/*
 * Binds the double-up reward dialog's three text views (award, free and watch) to fields. inflate
 * creates the layout and defers to bind. bind looks the ids up in that order and throws, naming
 * the first absent one, so a returned binding always has all three.
 */
package taskbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmezo.plugin.task.R;

/**
 * Binding for R.layout.dialog_double_up: the reward amount, with claiming it as is or doubled by
 * watching an ad.
 */
public final class DialogDoubleUpBinding implements ViewBinding {
  /**
   * Kept private; getRoot exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAward;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvWatch;

  public DialogDoubleUpBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAward,
      @NonNull TextView tvFree, @NonNull TextView tvWatch) {
    this.rootView = rootView;
    this.tvAward = tvAward;
    this.tvFree = tvFree;
    this.tvWatch = tvWatch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's XML layout params are ignored and the root is not attached.
   */
  @NonNull
  public static DialogDoubleUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDoubleUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView below does the attaching instead of the inflater, so the returned view is always
    // the dialog root. That step needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_double_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDoubleUpBinding bind(@NonNull View rootView) {
    // The first required view that is not found ends the block and is named in the error below.
    int id;
    missingId: {
      // If tv_award and tv_watch are both absent, only tv_award is reported, because it is checked
      // first.
      id = R.id.tv_award;
      TextView tvAward = ViewBindings.findChildViewById(rootView, id);
      if (tvAward == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_watch;
      TextView tvWatch = ViewBindings.findChildViewById(rootView, id);
      if (tvWatch == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogDoubleUpBinding((ConstraintLayout) rootView, tvAward, tvFree, tvWatch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
