/*
 * Wraps a ConstraintLayout as a ViewBinding with no child fields; getRoot returns the layout
 * handed to the constructor.
 */
package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class EmptyLayoutBinding2 implements ViewBinding {
    public final ConstraintLayout root;

    public EmptyLayoutBinding2(ConstraintLayout root) {
        this.root = root;
    }

    @Override  // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
