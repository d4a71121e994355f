/*
 * Wraps one FrameLayout as a ViewBinding with no child references; getRoot returns the FrameLayout
 * given to the constructor.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class FrameOnlyBinding implements ViewBinding {
    public final FrameLayout rootView;

    public FrameOnlyBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override  // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
