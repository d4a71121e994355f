/*
 * Binds a ConstraintLayout root to an image and a title text. bind looks up img_cover, icon_arrow
 * and tv_title in order. icon_arrow must exist but is not kept, and the first missing ID ends the
 * search with a NullPointerException naming it. The root fills both root and container.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.dorvetec.mhqq.quaverix.R;

public final class IconTextBinding implements ViewBinding {
    public final ConstraintLayout container;

    public final ImageView icon;

    public final ConstraintLayout root;

    public final TextView titleText;

    public IconTextBinding(ConstraintLayout root, ConstraintLayout container, ImageView icon, TextView titleText) {
        this.root = root;
        this.container = container;
        this.icon = icon;
        this.titleText = titleText;
    }

    public static IconTextBinding bind(View view) {
        ConstraintLayout constraintLayout = (ConstraintLayout)view;
        int id = R.id.img_cover;
        // img_cover fills the icon field.
        ImageView icon = (ImageView)ViewBindings.findChildViewById(view, R.id.img_cover);
        if(icon != null) {
            id = R.id.icon_arrow;
            // This is a presence check only. With img_cover found and icon_arrow missing, the
            // message names icon_arrow and tv_title is not searched.
            if(((ImageView)ViewBindings.findChildViewById(view, R.id.icon_arrow)) != null) {
                id = R.id.tv_title;
                TextView titleText = (TextView)ViewBindings.findChildViewById(view, R.id.tv_title);
                if(titleText != null) {
                    return new IconTextBinding(constraintLayout, constraintLayout, icon, titleText);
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
