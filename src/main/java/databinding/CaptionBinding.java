package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a root ConstraintLayout and one caption TextView, both fixed at construction.
 */
public final class CaptionBinding implements ViewBinding {
    public final TextView caption;

    public final ConstraintLayout root;

    public CaptionBinding(ConstraintLayout root, TextView caption) {
        this.root = root;
        this.caption = caption;
    }

    @Override  // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
