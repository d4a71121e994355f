package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.round.RoundImageView;

import i2.f_2;

/**
 * container and root are the same ConstraintLayout. cover, title and subtitle are required
 * children.
 */
public final class CoverDetailBinding implements ViewBinding {
    public final ConstraintLayout container;

    public final RoundImageView cover;

    public final TextView subtitle;

    public final TextView title;

    public final ConstraintLayout root;

    public CoverDetailBinding(ConstraintLayout root, ConstraintLayout container, RoundImageView cover,
            TextView title, TextView subtitle) {
        this.root = root;
        this.container = container;
        this.cover = cover;
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * Looks up the same three IDs as CoverTextBinding, but stores the third view as subtitle.
     */
    public static CoverDetailBinding bind(View view) {
        ConstraintLayout constraintLayout = (ConstraintLayout)view;
        // id moves with each lookup. A failure reports the first missing view, and later ones are
        // never looked up.
        int id = 2131296703;
        RoundImageView cover = (RoundImageView)f_2.h(view, 2131296703);
        if(cover != null) {
            id = 2131297481;
            TextView title = (TextView)f_2.h(view, 2131297481);
            if(title != null) {
                id = 2131297506;
                TextView subtitle = (TextView)f_2.h(view, 2131297506);
                if(subtitle != null) {
                    return new CoverDetailBinding(constraintLayout, constraintLayout, cover, title, subtitle);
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
