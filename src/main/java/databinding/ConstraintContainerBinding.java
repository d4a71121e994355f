/*
 * Wraps a ConstraintLayout with no bound children; getRoot returns the constructor argument, and
 * with no bind or inflate here, callers must pass in an existing layout.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ConstraintContainerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
