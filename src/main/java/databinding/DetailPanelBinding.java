/*
 * Binds a ConstraintLayout holding two Groups, a rounded cover, an icon and several text views.
 * bind casts the root, then walks twelve IDs in a fixed order and builds the binding only when
 * every one is found. cover_mark, detail_text_two and divider_line are required but have no field,
 * so nine children are kept. The first null lookup ends the walk and throws a NullPointerException
 * whose message names that ID.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitix.tools.widget.round.RoundImageView;
import com.dorvetec.mhqq.quaverix.R;

/**
 * Binds a layout with two Groups, two images and several text views. cl and root refer to
 * the same ConstraintLayout.
 */
public final class DetailPanelBinding implements ViewBinding {
    public final TextView badgeText;

    public final ConstraintLayout cl;

    public final RoundImageView ivCover;

    public final Group firstGroup;

    public final Group countdownLayout;

    public final ImageView icon;

    public final TextView infoText;

    public final TextView priceText;

    public final ConstraintLayout root;

    public final TextView subtitleText;

    public final TextView titleText;

    public DetailPanelBinding(ConstraintLayout root, ConstraintLayout cl, Group firstGroup, Group countdownLayout,
            RoundImageView ivCover, ImageView icon, TextView titleText, TextView subtitleText, TextView infoText, TextView priceText,
            TextView badgeText) {
        this.root = root;
        this.cl = cl;
        this.firstGroup = firstGroup;
        this.countdownLayout = countdownLayout;
        this.ivCover = ivCover;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.infoText = infoText;
        this.priceText = priceText;
        this.badgeText = badgeText;
    }

    public static DetailPanelBinding bind(View view) {
        // A root of another type throws ClassCastException here, before any child lookup.
        ConstraintLayout constraintLayout = (ConstraintLayout)view;
        // id is reassigned before each lookup so the message names the one that failed. If
        // everything through detail_text_four is found but time_text is absent, it names
        // time_text, and tv_title and divider_line are never searched.
        int id = R.id.group_first;
        Group firstGroup = (Group)ViewBindings.findChildViewById(view, R.id.group_first);
        if(firstGroup != null) {
            id = R.id.group_second;
            // group_first and group_second are stored as found. Only their presence is checked,
            // not which views they reference.
            Group countdownLayout = (Group)ViewBindings.findChildViewById(view, R.id.group_second);
            if(countdownLayout != null) {
                id = R.id.cover_mark;
                // cover_mark is checked for presence only. No field holds it, yet its absence
                // still stops the bind.
                if(((ImageView)ViewBindings.findChildViewById(view, R.id.cover_mark)) != null) {
                    id = R.id.iv_cover;
                    RoundImageView ivCover = (RoundImageView)ViewBindings.findChildViewById(view, R.id.iv_cover);
                    if(ivCover != null) {
                        id = R.id.iv_lock;
                        ImageView icon = (ImageView)ViewBindings.findChildViewById(view, R.id.iv_lock);
                        if(icon != null) {
                            id = R.id.detail_text_one;
                            // detail_text_one fills titleText.
                            TextView titleText = (TextView)ViewBindings.findChildViewById(view, R.id.detail_text_one);
                            if(titleText != null) {
                                id = R.id.detail_text_two;
                                // Required but not kept. subtitleText comes from the next ID.
                                if(((TextView)ViewBindings.findChildViewById(view, R.id.detail_text_two)) != null) {
                                    id = R.id.detail_text_three;
                                    TextView subtitleText = (TextView)ViewBindings.findChildViewById(view, R.id.detail_text_three);
                                    if(subtitleText != null) {
                                        id = R.id.detail_text_four;
                                        // detail_text_four fills infoText, time_text fills
                                        // priceText and tv_title fills badgeText.
                                        TextView infoText = (TextView)ViewBindings.findChildViewById(view, R.id.detail_text_four);
                                        if(infoText != null) {
                                            id = R.id.time_text;
                                            TextView priceText = (TextView)ViewBindings.findChildViewById(view, R.id.time_text);
                                            if(priceText != null) {
                                                id = R.id.tv_title;
                                                TextView badgeText = (TextView)ViewBindings.findChildViewById(view, R.id.tv_title);
                                                if(badgeText != null) {
                                                    id = R.id.divider_line;
                                                    // divider_line is fetched as a plain View with no
                                                    // cast, so any view type under that ID passes. It is
                                                    // the last requirement before construction.
                                                    if(ViewBindings.findChildViewById(view, R.id.divider_line) != null) {
                                                        return new DetailPanelBinding(constraintLayout, constraintLayout, firstGroup, countdownLayout, ivCover, icon, titleText, subtitleText, infoText, priceText, badgeText);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Shared exit for all twelve failed checks. getResourceName turns the tracked id into the
        // full resource name shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override  // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
