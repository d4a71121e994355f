/*
 * Wraps an inflated row layout so its cover image, icon and name text can be reached through final
 * fields. bind casts the given view, then looks up iv_cover, iv_lock and tv_title in that order.
 * It builds the binding only when all three are found and throws otherwise. getRoot returns the
 * view that bind was given.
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
 * cl and root are one view. ivCover, icon and nameText are required children.
 */
public final class AvatarRowBinding implements ViewBinding {
    public final RoundImageView ivCover;

    public final ConstraintLayout cl;

    public final ImageView icon;

    public final ConstraintLayout root;

    public final TextView nameText;

    public AvatarRowBinding(ConstraintLayout root, ConstraintLayout cl, RoundImageView ivCover,
            ImageView icon, TextView nameText) {
        this.root = root;
        this.cl = cl;
        this.ivCover = ivCover;
        this.icon = icon;
        this.nameText = nameText;
    }

    public static AvatarRowBinding bind(View view) {
        // The cast runs before any lookup, so a root of another type fails with ClassCastException
        // first.
        ConstraintLayout constraintLayout = (ConstraintLayout)view;
        // id is reassigned ahead of each lookup, so the message names the first missing ID. For
        // example, with iv_cover found and iv_lock absent, it names iv_lock and tv_title is never
        // searched.
        int id = R.id.iv_cover;
        RoundImageView ivCover = (RoundImageView)ViewBindings.findChildViewById(view, R.id.iv_cover);
        if(ivCover != null) {
            id = R.id.iv_lock;
            ImageView icon = (ImageView)ViewBindings.findChildViewById(view, R.id.iv_lock);
            if(icon != null) {
                id = R.id.tv_title;
                TextView nameText = (TextView)ViewBindings.findChildViewById(view, R.id.tv_title);
                if(nameText != null) {
                    return new AvatarRowBinding(constraintLayout, constraintLayout, ivCover, icon, nameText);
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
