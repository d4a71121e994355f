/*
 * Holds a ConstraintLayout root and one ImageView child, both set by the caller through the
 * constructor. Nothing here checks that the image sits under that root.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageOnlyBinding implements ViewBinding {
    public final ImageView iv;

    public final ConstraintLayout root;

    public ImageOnlyBinding(ConstraintLayout root, ImageView iv) {
        this.root = root;
        this.iv = iv;
    }

    @Override  // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
