/*
 * Keeps one ConstraintLayout as its root and returns it from getRoot; no child views are looked up
 * or checked.
 */
package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PlainConstraintBinding implements ViewBinding {
   public final ConstraintLayout rootView;

   public PlainConstraintBinding(ConstraintLayout rootView) {
      this.rootView = rootView;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
