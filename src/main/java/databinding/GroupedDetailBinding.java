package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.round.RoundImageView;

import androidx.viewbinding.ViewBindings;

/**
 * Unlike most bindings here, this one has no container field. The root is kept only as rootView.
 */
public final class GroupedDetailBinding implements ViewBinding {
    public final RoundImageView ivCover;

    public final ConstraintLayout rootView;

    public final TextView textB;

    public final TextView textA;

    public final TextView textC;

    public GroupedDetailBinding(ConstraintLayout rootView, RoundImageView ivCover, TextView textA, TextView textB,
            TextView textC) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
    }

    /**
     * Twelve lookups must all succeed, but only four results become fields; the rest are presence
     * checks. The root is cast only when the result is built, so a wrong root type fails after all
     * lookups pass.
     */
    public static GroupedDetailBinding bind(View view) {
        // id moves with each lookup so the exception names the first missing view.
        int id = 2131296606;
        if(((Group)ViewBindings.findChildViewById(view, 2131296606)) != null) {
            id = 2131296607;
            if(((Group)ViewBindings.findChildViewById(view, 2131296607)) != null) {
                id = 2131296701;
                if(((ImageView)ViewBindings.findChildViewById(view, 2131296701)) != null) {
                    id = 2131296703;
                    RoundImageView ivCover = (RoundImageView)ViewBindings.findChildViewById(view, 2131296703);
                    if(ivCover != null) {
                        id = 2131297366;
                        if(((TextView)ViewBindings.findChildViewById(view, 2131297366)) != null) {
                            id = 2131297367;
                            if(((TextView)ViewBindings.findChildViewById(view, 2131297367)) != null) {
                                id = 2131297368;
                                if(((TextView)ViewBindings.findChildViewById(view, 2131297368)) != null) {
                                    id = 2131297369;
                                    if(((TextView)ViewBindings.findChildViewById(view, 2131297369)) != null) {
                                        id = 2131297380;
                                        TextView textA = (TextView)ViewBindings.findChildViewById(view, 2131297380);
                                        if(textA != null) {
                                            id = 2131297425;
                                            TextView textB = (TextView)ViewBindings.findChildViewById(view, 2131297425);
                                            if(textB != null) {
                                                id = 2131297495;
                                                TextView textC = (TextView)ViewBindings.findChildViewById(view, 2131297495);
                                                if(textC != null) {
                                                    id = 2131297543;
                                                    // This lookup has no cast, so a view of any type
                                                    // with this ID passes.
                                                    if(ViewBindings.findChildViewById(view, 2131297543) != null) {
                                                        return new GroupedDetailBinding(((ConstraintLayout)view), ivCover, textA, textB, textC);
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
