/*
 * Binds a ConstraintLayout root to a rounded cover image and two text views through final fields.
 * bind casts the root, then looks up iv_cover, tv_desc and tv_title in that order. It returns a
 * binding only when all three are found and otherwise throws a NullPointerException that names the
 * first missing ID. getRoot returns the root.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitix.tools.widget.round.RoundImageView;
import com.dorvetec.mhqq.quaverix.R;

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

    public static CoverTextBinding bind(View view) {
        // A root that is not a ConstraintLayout throws ClassCastException here, before any lookup.
        ConstraintLayout constraintLayout = (ConstraintLayout)view;
        // Because id moves ahead of each lookup, a layout missing only tv_title yields a message
        // naming tv_title.
        int id = R.id.iv_cover;
        RoundImageView ivCover = (RoundImageView)ViewBindings.findChildViewById(view, R.id.iv_cover);
        if(ivCover != null) {
            id = R.id.tv_desc;
            // tv_desc fills titleText and tv_title fills subtitleText.
            TextView titleText = (TextView)ViewBindings.findChildViewById(view, R.id.tv_desc);
            if(titleText != null) {
                id = R.id.tv_title;
                TextView subtitleText = (TextView)ViewBindings.findChildViewById(view, R.id.tv_title);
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
