/*
 * Inflates R.layout.item_read_commodity and binds its views into final fields. inflate builds the
 * tree unattached, adds it to parent when asked, and hands the root to bind. bind casts the root
 * to ConstraintLayout, then looks up nine children in a fixed order. pay_frame_start and
 * pay_frame_end must exist but are not stored, while the other seven become fields. A null from
 * any lookup stops the chain and throws a NullPointerException naming that ID.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitix.tools.widget.round.RoundTextView;
import com.dorvetec.mhqq.quaverix.R;

/**
 * Holds the views of one inflated layout. Every field is final and set once in the constructor.
 * root and cl refer to the same view.
 */
public final class ChapterPanelBinding implements ViewBinding {
    public final ConstraintLayout cl;

    public final TextView badgeView;

    public final TextView borderView;

    public final TextView originalPrice;

    public final RoundTextView couponView;

    public final ConstraintLayout root;

    public final RoundTextView statusCornerView;

    public final TextView priceView;

    public final TextView labelView;

    public ChapterPanelBinding(ConstraintLayout root, ConstraintLayout cl, TextView borderView,
            TextView originalPrice, RoundTextView couponView, TextView labelView, TextView priceView, TextView badgeView,
            RoundTextView statusCornerView) {
        this.root = root;
        this.cl = cl;
        this.borderView = borderView;
        this.originalPrice = originalPrice;
        this.couponView = couponView;
        this.labelView = labelView;
        this.priceView = priceView;
        this.badgeView = badgeView;
        this.statusCornerView = statusCornerView;
    }

    public static ChapterPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets parent supply layout params while inflate
        // still returns the layout's own root. With true it would return parent, and bind would
        // cast and search the wrong view.
        View root = inflater.inflate(R.layout.item_read_commodity, parent, false);
        if(attachToParent) {
            // When attachToParent is true, parent must be non-null or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChapterPanelBinding bind(View view) {
        // The cast runs before any lookup, so a root of another type fails with ClassCastException
        // first.
        ConstraintLayout constraintLayout = (ConstraintLayout)view;
        // id is updated ahead of each lookup, so the message names the first missing ID. With both
        // frames and iv_left found but original_price absent, it names original_price.
        int id = R.id.pay_frame_start;
        // Both FrameLayouts are checked only for presence. No field keeps them, yet a layout
        // without either still fails to bind.
        if(((FrameLayout)ViewBindings.findChildViewById(view, R.id.pay_frame_start)) != null) {
            id = R.id.pay_frame_end;
            if(((FrameLayout)ViewBindings.findChildViewById(view, R.id.pay_frame_end)) != null) {
                id = R.id.iv_left;
                // IDs map to fields as follows: iv_left to borderView, tv_right_up to couponView,
                // tv_item_title to labelView, tv_subtitle to priceView, third_text to badgeView
                // and tv_upper_right to statusCornerView.
                TextView borderView = (TextView)ViewBindings.findChildViewById(view, R.id.iv_left);
                if(borderView != null) {
                    id = R.id.original_price;
                    TextView originalPrice = (TextView)ViewBindings.findChildViewById(view, R.id.original_price);
                    if(originalPrice != null) {
                        id = R.id.tv_right_up;
                        RoundTextView couponView = (RoundTextView)ViewBindings.findChildViewById(view, R.id.tv_right_up);
                        if(couponView != null) {
                            id = R.id.tv_item_title;
                            TextView labelView = (TextView)ViewBindings.findChildViewById(view, R.id.tv_item_title);
                            if(labelView != null) {
                                id = R.id.tv_subtitle;
                                TextView priceView = (TextView)ViewBindings.findChildViewById(view, R.id.tv_subtitle);
                                if(priceView != null) {
                                    id = R.id.third_text;
                                    TextView badgeView = (TextView)ViewBindings.findChildViewById(view, R.id.third_text);
                                    if(badgeView != null) {
                                        id = R.id.tv_upper_right;
                                        RoundTextView statusCornerView = (RoundTextView)ViewBindings.findChildViewById(view, R.id.tv_upper_right);
                                        if(statusCornerView != null) {
                                            // The root is passed twice and fills both root and
                                            // cl.
                                            return new ChapterPanelBinding(constraintLayout, constraintLayout, borderView, originalPrice, couponView, labelView, priceView, badgeView, statusCornerView);
                                        }
                                    }
                                }
                            }
                        }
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
