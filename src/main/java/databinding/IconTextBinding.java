package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import i2.f_2;

/**
 * container and root refer to the same ConstraintLayout.
 */
public final class IconTextBinding implements ViewBinding {
    public final ConstraintLayout container;

    public final ImageView icon;

    public final ConstraintLayout root;

    public final TextView title;

    public IconTextBinding(ConstraintLayout root, ConstraintLayout container, ImageView icon, TextView title) {
        this.root = root;
        this.container = container;
        this.icon = icon;
        this.title = title;
    }

    /**
     * Three children are checked but only two are kept. The second ImageView only needs to exist.
     */
    public static IconTextBinding bind(View view) {
        ConstraintLayout constraintLayout = (ConstraintLayout)view;
        // id tracks each lookup so the exception names the first absent view.
        int id = 2131296668;
        ImageView icon = (ImageView)f_2.h(view, 2131296668);
        if(icon != null) {
            id = 2131296765;
            if(((ImageView)f_2.h(view, 2131296765)) != null) {
                id = 2131297506;
                TextView title = (TextView)f_2.h(view, 2131297506);
                if(title != null) {
                    return new IconTextBinding(constraintLayout, constraintLayout, icon, title);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override  // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
