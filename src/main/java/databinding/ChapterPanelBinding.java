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
        View root = inflater.inflate(R.layout.item_read_commodity, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Builds the binding from a view that is already inflated. That view must be a
     * ConstraintLayout, or the cast throws ClassCastException before any child is looked up.
     */
    public static ChapterPanelBinding bind(View view) {
        ConstraintLayout constraintLayout = (ConstraintLayout)view;
        // id always holds the ID about to be looked up. When a lookup returns null, the exception
        // names that first missing view and no later view is looked up.
        int id = 2131296580;
        // Both FrameLayout lookups must succeed, but their results are not kept as fields.
        if(((FrameLayout)ViewBindings.findChildViewById(view, 2131296580)) != null) {
            id = 2131296581;
            if(((FrameLayout)ViewBindings.findChildViewById(view, 2131296581)) != null) {
                id = 2131296930;
                TextView borderView = (TextView)ViewBindings.findChildViewById(view, 2131296930);
                if(borderView != null) {
                    id = 2131296953;
                    TextView originalPrice = (TextView)ViewBindings.findChildViewById(view, 2131296953);
                    if(originalPrice != null) {
                        id = 2131296959;
                        RoundTextView couponView = (RoundTextView)ViewBindings.findChildViewById(view, 2131296959);
                        if(couponView != null) {
                            id = 2131297099;
                            TextView labelView = (TextView)ViewBindings.findChildViewById(view, 2131297099);
                            if(labelView != null) {
                                id = 2131297443;
                                TextView priceView = (TextView)ViewBindings.findChildViewById(view, 2131297443);
                                if(priceView != null) {
                                    id = 2131297455;
                                    TextView badgeView = (TextView)ViewBindings.findChildViewById(view, 2131297455);
                                    if(badgeView != null) {
                                        id = 2131297490;
                                        RoundTextView statusCornerView = (RoundTextView)ViewBindings.findChildViewById(view, 2131297490);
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
