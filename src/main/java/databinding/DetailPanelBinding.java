package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitix.tools.widget.round.RoundImageView;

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

    /**
     * Looks up twelve IDs in a fixed order. All twelve must be present, but only nine become
     * fields; the other three are presence checks.
     */
    public static DetailPanelBinding bind(View view) {
        ConstraintLayout constraintLayout = (ConstraintLayout)view;
        // id always holds the ID about to be looked up. On the first null, that is the ID the
        // exception names, and nothing after it is looked up.
        int id = 2131296606;
        Group firstGroup = (Group)ViewBindings.findChildViewById(view, 2131296606);
        if(firstGroup != null) {
            id = 2131296607;
            Group countdownLayout = (Group)ViewBindings.findChildViewById(view, 2131296607);
            if(countdownLayout != null) {
                id = 2131296701;
                // Presence check only. This ImageView is not stored.
                if(((ImageView)ViewBindings.findChildViewById(view, 2131296701)) != null) {
                    id = 2131296703;
                    RoundImageView ivCover = (RoundImageView)ViewBindings.findChildViewById(view, 2131296703);
                    if(ivCover != null) {
                        id = 2131296728;
                        ImageView icon = (ImageView)ViewBindings.findChildViewById(view, 2131296728);
                        if(icon != null) {
                            id = 2131297366;
                            TextView titleText = (TextView)ViewBindings.findChildViewById(view, 2131297366);
                            if(titleText != null) {
                                id = 2131297367;
                                // Required but not kept. subtitleText comes from the next ID.
                                if(((TextView)ViewBindings.findChildViewById(view, 2131297367)) != null) {
                                    id = 2131297368;
                                    TextView subtitleText = (TextView)ViewBindings.findChildViewById(view, 2131297368);
                                    if(subtitleText != null) {
                                        id = 2131297369;
                                        TextView infoText = (TextView)ViewBindings.findChildViewById(view, 2131297369);
                                        if(infoText != null) {
                                            id = 2131297495;
                                            TextView priceText = (TextView)ViewBindings.findChildViewById(view, 2131297495);
                                            if(priceText != null) {
                                                id = 2131297506;
                                                TextView badgeText = (TextView)ViewBindings.findChildViewById(view, 2131297506);
                                                if(badgeText != null) {
                                                    id = 2131297543;
                                                    // This last lookup has no cast, so a view of any
                                                    // type with this ID passes.
                                                    if(ViewBindings.findChildViewById(view, 2131297543) != null) {
                                                        // The argument order differs from the field
                                                        // declaration order. It must follow the
                                                        // constructor's parameter order.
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
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override  // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
