package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.round.RoundImageView;

import i2.f_2;

/**
 * container and root are one view. avatar, icon and title are required children.
 */
public final class AvatarRowBinding implements ViewBinding {
    public final RoundImageView avatar;

    public final ConstraintLayout container;

    public final ImageView icon;

    public final ConstraintLayout root;

    public final TextView title;

    public AvatarRowBinding(ConstraintLayout root, ConstraintLayout container, RoundImageView avatar,
            ImageView icon, TextView title) {
        this.root = root;
        this.container = container;
        this.avatar = avatar;
        this.icon = icon;
        this.title = title;
    }

    /**
     * The root cast runs first. After that, each child lookup must return non-null, or a
     * NullPointerException names the first missing ID.
     */
    public static AvatarRowBinding bind(View view) {
        ConstraintLayout constraintLayout = (ConstraintLayout)view;
        // id is kept in step with each lookup so the exception message names the right view.
        int id = 2131296703;
        RoundImageView avatar = (RoundImageView)f_2.h(view, 2131296703);
        if(avatar != null) {
            id = 2131296728;
            ImageView icon = (ImageView)f_2.h(view, 2131296728);
            if(icon != null) {
                id = 2131297506;
                TextView title = (TextView)f_2.h(view, 2131297506);
                if(title != null) {
                    return new AvatarRowBinding(constraintLayout, constraintLayout, avatar, icon, title);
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
