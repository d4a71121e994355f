/*
 * Holds a FrameLayout root with no child views; getRoot returns the layout given to the
 * constructor unchanged.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class FrameRootBinding implements ViewBinding {
   public final FrameLayout rootView;

   public FrameRootBinding(FrameLayout rootView) {
      this.rootView = rootView;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
