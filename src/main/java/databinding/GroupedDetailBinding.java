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
 * Unlike most bindings here, this one has no container field. The root is kept only as rootView.
 */
public final class GroupedDetailBinding implements ViewBinding {
    public final RoundImageView cover;

    public final ConstraintLayout rootView;

    public final TextView subtitle;

    public final TextView title;

    public final TextView update;

    public GroupedDetailBinding(ConstraintLayout rootView, RoundImageView cover, TextView title, TextView subtitle,
            TextView update) {
        this.rootView = rootView;
        this.cover = cover;
        this.title = title;
        this.subtitle = subtitle;
        this.update = update;
    }

    /**
     * Twelve lookups must all succeed, but only four results become fields; the rest are presence
     * checks. The root is cast only when the result is built, so a wrong root type fails after all
     * lookups pass.
     */
    public static GroupedDetailBinding bind(View view) {
        // id moves with each lookup so the exception names the first missing view.
        int id = 2131296606;
        if(((Group)f_2.h(view, 2131296606)) != null) {
            id = 2131296607;
            if(((Group)f_2.h(view, 2131296607)) != null) {
                id = 2131296701;
                if(((ImageView)f_2.h(view, 2131296701)) != null) {
                    id = 2131296703;
                    RoundImageView cover = (RoundImageView)f_2.h(view, 2131296703);
                    if(cover != null) {
                        id = 2131297366;
                        if(((TextView)f_2.h(view, 2131297366)) != null) {
                            id = 2131297367;
                            if(((TextView)f_2.h(view, 2131297367)) != null) {
                                id = 2131297368;
                                if(((TextView)f_2.h(view, 2131297368)) != null) {
                                    id = 2131297369;
                                    if(((TextView)f_2.h(view, 2131297369)) != null) {
                                        id = 2131297380;
                                        TextView title = (TextView)f_2.h(view, 2131297380);
                                        if(title != null) {
                                            id = 2131297425;
                                            TextView subtitle = (TextView)f_2.h(view, 2131297425);
                                            if(subtitle != null) {
                                                id = 2131297495;
                                                TextView update = (TextView)f_2.h(view, 2131297495);
                                                if(update != null) {
                                                    id = 2131297543;
                                                    // This lookup has no cast, so a view of any type
                                                    // with this ID passes.
                                                    if(f_2.h(view, 2131297543) != null) {
                                                        return new GroupedDetailBinding(((ConstraintLayout)view), cover, title, subtitle, update);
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
        return this.rootView;
    }
}
