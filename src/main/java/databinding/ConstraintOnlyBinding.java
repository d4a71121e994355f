/*
 * Holds a single ConstraintLayout and returns it from getRoot; it has no bind method and looks up
 * no child views.
 */
package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintOnlyBinding implements ViewBinding {
   public final ConstraintLayout rootView;

   public ConstraintOnlyBinding(ConstraintLayout rootView) {
      this.rootView = rootView;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
