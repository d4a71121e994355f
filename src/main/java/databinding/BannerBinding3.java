/*
 * Keeps a ConstraintLayout root and a Banner supplied by the caller in final fields, and getRoot
 * returns the root. Nothing here checks that the Banner sits under that root.
 */
package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.banner.Banner;

public final class BannerBinding3 implements ViewBinding {
    public final ConstraintLayout rootView;

    public final Banner banner;

    public BannerBinding3(ConstraintLayout rootView, Banner banner) {
        this.rootView = rootView;
        this.banner = banner;
    }

    @Override  // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
