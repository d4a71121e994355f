package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.round.RoundImageView;

import i2.f_2;

public final class CoverTextBinding implements ViewBinding {
    public final ConstraintLayout container;

    public final RoundImageView cover;

    public final ConstraintLayout root;

    public final TextView title;

    public final TextView update;

    public CoverTextBinding(ConstraintLayout root, ConstraintLayout container, RoundImageView cover,
            TextView title, TextView update) {
        this.root = root;
        this.container = container;
        this.cover = cover;
        this.title = title;
        this.update = update;
    }

    /**
     * All three children are required. The first null lookup ends the chain, and its ID goes into
     * the NullPointerException message.
     */
    public static CoverTextBinding bind(View view) {
        // Cast first, so a root that is not a ConstraintLayout fails here before any child is
        // looked up.
        ConstraintLayout constraintLayout = (ConstraintLayout)view;
        int id = 2131296703;
        RoundImageView cover = (RoundImageView)f_2.h(view, 2131296703);
        if(cover != null) {
            id = 2131297481;
            TextView title = (TextView)f_2.h(view, 2131297481);
            if(title != null) {
                id = 2131297506;
                TextView update = (TextView)f_2.h(view, 2131297506);
                if(update != null) {
                    // constraintLayout fills both root and container.
                    return new CoverTextBinding(constraintLayout, constraintLayout, cover, title, update);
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
