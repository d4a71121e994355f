package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.round.RoundImageView;

import i2.f_2;

/**
 * container is the root view itself. cover, title and update are the bound children.
 */
public final class CoverInfoBinding implements ViewBinding {
    public final ConstraintLayout container;

    public final RoundImageView cover;

    public final ConstraintLayout root;

    public final TextView title;

    public final TextView update;

    public CoverInfoBinding(ConstraintLayout root, ConstraintLayout container, RoundImageView cover,
            TextView title, TextView update) {
        this.root = root;
        this.container = container;
        this.cover = cover;
        this.title = title;
        this.update = update;
    }

    /**
     * Four children must be present, but only three are kept as fields.
     */
    public static CoverInfoBinding bind(View view) {
        ConstraintLayout constraintLayout = (ConstraintLayout)view;
        // id is set before each lookup so the error message names the first view that came back
        // null.
        int id = 2131296703;
        RoundImageView cover = (RoundImageView)f_2.h(view, 2131296703);
        if(cover != null) {
            id = 2131296761;
            // This ImageView only has to exist. Its reference is dropped after the check.
            if(((ImageView)f_2.h(view, 2131296761)) != null) {
                id = 2131297425;
                TextView title = (TextView)f_2.h(view, 2131297425);
                if(title != null) {
                    id = 2131297486;
                    TextView update = (TextView)f_2.h(view, 2131297486);
                    if(update != null) {
                        return new CoverInfoBinding(constraintLayout, constraintLayout, cover, title, update);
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
