package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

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

    /**
     * The root must be a ConstraintLayout. A null from any child lookup ends the chain with a
     * NullPointerException.
     */
    public static ImagePairBinding bind(View view) {
        ConstraintLayout constraintLayout = (ConstraintLayout)view;
        // id is reassigned before each lookup so the thrown message names the view that was not
        // found.
        int id = 2131296741;
        ImageView leftImage = (ImageView)ViewBindings.findChildViewById(view, 2131296741);
        if(leftImage != null) {
            id = 2131296742;
            ImageView ivPayIcon = (ImageView)ViewBindings.findChildViewById(view, 2131296742);
            if(ivPayIcon != null) {
                id = 2131297425;
                TextView caption = (TextView)ViewBindings.findChildViewById(view, 2131297425);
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
