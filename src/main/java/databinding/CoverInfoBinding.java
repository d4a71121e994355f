/*
 * Binds a ConstraintLayout root to a rounded cover image and two text views. bind checks four
 * children in order: iv_cover, img_medal, name_text and update_text. img_medal must exist but is
 * not kept. The first lookup that returns null stops the chain and throws a NullPointerException
 * naming that ID. A full match passes the root as both root and container.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitix.tools.widget.round.RoundImageView;
import com.dorvetec.mhqq.quaverix.R;

/**
 * container is the root view itself. coverImage, titleText and subtitleText are the bound children.
 */
public final class CoverInfoBinding implements ViewBinding {
    public final ConstraintLayout container;

    public final RoundImageView coverImage;

    public final ConstraintLayout root;

    public final TextView titleText;

    public final TextView subtitleText;

    public CoverInfoBinding(ConstraintLayout root, ConstraintLayout container, RoundImageView coverImage,
            TextView titleText, TextView subtitleText) {
        this.root = root;
        this.container = container;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public static CoverInfoBinding bind(View view) {
        ConstraintLayout constraintLayout = (ConstraintLayout)view;
        // id moves ahead of each lookup. With iv_cover present and img_medal missing, the message
        // names img_medal, and name_text and update_text are not searched.
        int id = R.id.iv_cover;
        RoundImageView coverImage = (RoundImageView)ViewBindings.findChildViewById(view, R.id.iv_cover);
        if(coverImage != null) {
            id = R.id.img_medal;
            // Only presence is checked here. The binding has no field for this image, yet removing
            // it from the layout still makes bind fail.
            if(((ImageView)ViewBindings.findChildViewById(view, R.id.img_medal)) != null) {
                id = R.id.name_text;
                TextView titleText = (TextView)ViewBindings.findChildViewById(view, R.id.name_text);
                if(titleText != null) {
                    id = R.id.update_text;
                    TextView subtitleText = (TextView)ViewBindings.findChildViewById(view, R.id.update_text);
                    if(subtitleText != null) {
                        return new CoverInfoBinding(constraintLayout, constraintLayout, coverImage, titleText, subtitleText);
                    }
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
