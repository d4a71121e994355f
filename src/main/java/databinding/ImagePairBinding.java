package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import i2.f_2;

/**
 * The container field is the root view itself. The three children are all required.
 */
public final class ImagePairBinding implements ViewBinding {
    public final TextView caption;

    public final ConstraintLayout container;

    public final ImageView leftImage;

    public final ImageView rightImage;

    public final ConstraintLayout root;

    public ImagePairBinding(ConstraintLayout root, ConstraintLayout container, ImageView leftImage,
            ImageView rightImage, TextView caption) {
        this.root = root;
        this.container = container;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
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
        ImageView leftImage = (ImageView)f_2.h(view, 2131296741);
        if(leftImage != null) {
            id = 2131296742;
            ImageView rightImage = (ImageView)f_2.h(view, 2131296742);
            if(rightImage != null) {
                id = 2131297425;
                TextView caption = (TextView)f_2.h(view, 2131297425);
                if(caption != null) {
                    return new ImagePairBinding(constraintLayout, constraintLayout, leftImage, rightImage, caption);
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
