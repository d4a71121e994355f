/*
 * Wraps one ConstraintLayout root without looking up any children; getRoot, its only method,
 * returns that root as given.
 */
package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class EmptyConstraintBinding implements ViewBinding {
   public final ConstraintLayout rootView;

   public EmptyConstraintBinding(ConstraintLayout rootView) {
      this.rootView = rootView;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
