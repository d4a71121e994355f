/*
 * Binds a ConstraintLayout holding a rounded cover image and two text views. bind casts the root,
 * then looks up iv_cover, tv_desc and tv_title in order. The first null result ends the search and
 * raises a NullPointerException carrying that ID's resource name, and only a full match builds the
 * binding.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitix.tools.widget.round.RoundImageView;
import com.dorvetec.mhqq.quaverix.R;

/**
 * cl and root are the same ConstraintLayout. ivCover, titleText and subtitleText are required
 * children.
 */
public final class CoverDetailBinding implements ViewBinding {
    public final ConstraintLayout cl;

    public final RoundImageView ivCover;

    public final TextView subtitleText;

    public final TextView titleText;

    public final ConstraintLayout root;

    public CoverDetailBinding(ConstraintLayout root, ConstraintLayout cl, RoundImageView ivCover,
            TextView titleText, TextView subtitleText) {
        this.root = root;
        this.cl = cl;
        this.ivCover = ivCover;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Looks up the same three IDs as CoverTextBinding, but stores the third view as subtitleText.
     */
    public static CoverDetailBinding bind(View view) {
        ConstraintLayout constraintLayout = (ConstraintLayout)view;
        // id is updated before each lookup so the thrown message names the one that failed. With
        // iv_cover present and tv_desc absent, it names tv_desc and tv_title is not searched.
        int id = R.id.iv_cover;
        RoundImageView ivCover = (RoundImageView)ViewBindings.findChildViewById(view, R.id.iv_cover);
        if(ivCover != null) {
            id = R.id.tv_desc;
            // tv_desc goes into titleText while tv_title goes into subtitleText, and the
            // constructor's argument order matches that pairing.
            TextView titleText = (TextView)ViewBindings.findChildViewById(view, R.id.tv_desc);
            if(titleText != null) {
                id = R.id.tv_title;
                TextView subtitleText = (TextView)ViewBindings.findChildViewById(view, R.id.tv_title);
                if(subtitleText != null) {
                    return new CoverDetailBinding(constraintLayout, constraintLayout, ivCover, titleText, subtitleText);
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
