/*
 * Binds a ConstraintLayout root to two images and a caption text. bind casts the root and looks up
 * image_left, image_right and name_text in order. It builds the binding only when all three are
 * found and otherwise throws a NullPointerException with the first missing ID's resource name.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.dorvetec.mhqq.quaverix.R;

/**
 * The cl field is the root view itself. The three children are all required.
 */
public final class ImagePairBinding implements ViewBinding {
    public final TextView caption;

    public final ConstraintLayout cl;

    public final ImageView leftImage;

    public final ImageView ivPayIcon;

    public final ConstraintLayout root;

    public ImagePairBinding(ConstraintLayout root, ConstraintLayout cl, ImageView leftImage,
            ImageView ivPayIcon, TextView caption) {
        this.root = root;
        this.cl = cl;
        this.leftImage = leftImage;
        this.ivPayIcon = ivPayIcon;
        this.caption = caption;
    }

    public static ImagePairBinding bind(View view) {
        // A root of any other type fails here with ClassCastException before a lookup runs.
        ConstraintLayout constraintLayout = (ConstraintLayout)view;
        // id follows each lookup, so a layout missing only image_right gets a message naming
        // image_right.
        int id = R.id.image_left;
        ImageView leftImage = (ImageView)ViewBindings.findChildViewById(view, R.id.image_left);
        if(leftImage != null) {
            id = R.id.image_right;
            // image_right fills ivPayIcon and name_text fills caption.
            ImageView ivPayIcon = (ImageView)ViewBindings.findChildViewById(view, R.id.image_right);
            if(ivPayIcon != null) {
                id = R.id.name_text;
                TextView caption = (TextView)ViewBindings.findChildViewById(view, R.id.name_text);
                if(caption != null) {
                    return new ImagePairBinding(constraintLayout, constraintLayout, leftImage, ivPayIcon, caption);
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
