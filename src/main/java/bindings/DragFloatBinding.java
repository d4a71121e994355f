package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetec.mhqq.quaverix.R;

/**
 * Binding for R.layout.drag_float_action_view (0x7f0c0192), the content of DragFloatActionView: the
 * floating icon and its close button. The int argument of the constructor is not kept.
 */
public final class DragFloatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dfaIcon;

  @NonNull
  public final ImageView dfaClose;

  public DragFloatBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView dfaIcon,
      @NonNull ImageView dfaClose) {
    this.rootView = rootView;
    this.dfaIcon = dfaIcon;
    this.dfaClose = dfaClose;
  }

  /**
   * The form DragFloatActionView calls; the trailing int is not kept.
   */
  public DragFloatBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView dfaIcon,
      @NonNull ImageView dfaClose, int unused) {
    this(rootView, dfaIcon, dfaClose);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DragFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DragFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drag_float_action_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DragFloatBinding bind(@NonNull View rootView) {
    // The first required view that is not found ends the block and is named in the error below.
    int id;
    missingId: {
      id = R.id.dfa_icon;
      ImageView dfaIcon = ViewBindings.findChildViewById(rootView, id);
      if (dfaIcon == null) {
        break missingId;
      }

      id = R.id.dfa_close;
      ImageView dfaClose = ViewBindings.findChildViewById(rootView, id);
      if (dfaClose == null) {
        break missingId;
      }

      return new DragFloatBinding((ConstraintLayout) rootView, dfaIcon, dfaClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
