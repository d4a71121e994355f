package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.round.RoundTextView;
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.CustomTextView;

import i2.f_2;

/**
 * Holds the views of one inflated layout. Every field is final and set once in the constructor.
 * root and actionButton refer to the same view.
 */
public final class ChapterPanelBinding implements ViewBinding {
    public final ConstraintLayout actionButton;

    public final TextView badge;

    public final TextView container;

    public final TextView customText;

    public final RoundTextView label;

    public final ConstraintLayout root;

    public final RoundTextView search;

    public final CustomTextView subtitle;

    public final TextView title;

    public ChapterPanelBinding(ConstraintLayout root, ConstraintLayout actionButton, TextView container,
            TextView customText, RoundTextView label, TextView title, CustomTextView subtitle, TextView badge,
            RoundTextView search) {
        this.root = root;
        this.actionButton = actionButton;
        this.container = container;
        this.customText = customText;
        this.label = label;
        this.title = title;
        this.subtitle = subtitle;
        this.badge = badge;
        this.search = search;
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
        if(((FrameLayout)f_2.h(view, 2131296580)) != null) {
            id = 2131296581;
            if(((FrameLayout)f_2.h(view, 2131296581)) != null) {
                id = 2131296930;
                TextView container = (TextView)f_2.h(view, 2131296930);
                if(container != null) {
                    id = 2131296953;
                    TextView customText = (TextView)f_2.h(view, 2131296953);
                    if(customText != null) {
                        id = 2131296959;
                        RoundTextView label = (RoundTextView)f_2.h(view, 2131296959);
                        if(label != null) {
                            id = 2131297099;
                            TextView title = (TextView)f_2.h(view, 2131297099);
                            if(title != null) {
                                id = 2131297443;
                                CustomTextView subtitle = (CustomTextView)f_2.h(view, 2131297443);
                                if(subtitle != null) {
                                    id = 2131297455;
                                    TextView badge = (TextView)f_2.h(view, 2131297455);
                                    if(badge != null) {
                                        id = 2131297490;
                                        RoundTextView search = (RoundTextView)f_2.h(view, 2131297490);
                                        if(search != null) {
                                            // The root is passed twice and fills both root and
                                            // actionButton.
                                            return new ChapterPanelBinding(constraintLayout, constraintLayout, container, customText, label, title, subtitle, badge, search);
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
