package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitix.tools.widget.round.RoundImageView;

public final class CoverTextBinding implements ViewBinding {
    public final ConstraintLayout cl;

    public final RoundImageView ivCover;

    public final ConstraintLayout root;

    public final TextView titleText;

    public final TextView subtitleText;

    public CoverTextBinding(ConstraintLayout root, ConstraintLayout cl, RoundImageView ivCover,
            TextView titleText, TextView subtitleText) {
        this.root = root;
        this.cl = cl;
        this.ivCover = ivCover;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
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
        RoundImageView ivCover = (RoundImageView)ViewBindings.findChildViewById(view, 2131296703);
        if(ivCover != null) {
            id = 2131297481;
            TextView titleText = (TextView)ViewBindings.findChildViewById(view, 2131297481);
            if(titleText != null) {
                id = 2131297506;
                TextView subtitleText = (TextView)ViewBindings.findChildViewById(view, 2131297506);
                if(subtitleText != null) {
                    // constraintLayout fills both root and cl.
                    return new CoverTextBinding(constraintLayout, constraintLayout, ivCover, titleText, subtitleText);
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
