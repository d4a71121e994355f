package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.round.RoundImageView;

import i2.f_2;

/**
 * Binds a layout with two Groups, two images and several text views. container and root refer to
 * the same ConstraintLayout.
 */
public final class DetailPanelBinding implements ViewBinding {
    public final TextView badge;

    public final ConstraintLayout container;

    public final RoundImageView cover;

    public final Group group;

    public final Group group2;

    public final ImageView icon;

    public final TextView info;

    public final TextView price;

    public final ConstraintLayout root;

    public final TextView subtitle;

    public final TextView title;

    public DetailPanelBinding(ConstraintLayout root, ConstraintLayout container, Group group, Group group2,
            RoundImageView cover, ImageView icon, TextView title, TextView subtitle, TextView info, TextView price,
            TextView badge) {
        this.root = root;
        this.container = container;
        this.group = group;
        this.group2 = group2;
        this.cover = cover;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.info = info;
        this.price = price;
        this.badge = badge;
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
        Group group = (Group)f_2.h(view, 2131296606);
        if(group != null) {
            id = 2131296607;
            Group group2 = (Group)f_2.h(view, 2131296607);
            if(group2 != null) {
                id = 2131296701;
                // Presence check only. This ImageView is not stored.
                if(((ImageView)f_2.h(view, 2131296701)) != null) {
                    id = 2131296703;
                    RoundImageView cover = (RoundImageView)f_2.h(view, 2131296703);
                    if(cover != null) {
                        id = 2131296728;
                        ImageView icon = (ImageView)f_2.h(view, 2131296728);
                        if(icon != null) {
                            id = 2131297366;
                            TextView title = (TextView)f_2.h(view, 2131297366);
                            if(title != null) {
                                id = 2131297367;
                                // Required but not kept. subtitle comes from the next ID.
                                if(((TextView)f_2.h(view, 2131297367)) != null) {
                                    id = 2131297368;
                                    TextView subtitle = (TextView)f_2.h(view, 2131297368);
                                    if(subtitle != null) {
                                        id = 2131297369;
                                        TextView info = (TextView)f_2.h(view, 2131297369);
                                        if(info != null) {
                                            id = 2131297495;
                                            TextView price = (TextView)f_2.h(view, 2131297495);
                                            if(price != null) {
                                                id = 2131297506;
                                                TextView badge = (TextView)f_2.h(view, 2131297506);
                                                if(badge != null) {
                                                    id = 2131297543;
                                                    // This last lookup has no cast, so a view of any
                                                    // type with this ID passes.
                                                    if(f_2.h(view, 2131297543) != null) {
                                                        // The argument order differs from the field
                                                        // declaration order. It must follow the
                                                        // constructor's parameter order.
                                                        return new DetailPanelBinding(constraintLayout, constraintLayout, group, group2, cover, icon, title, subtitle, info, price, badge);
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
