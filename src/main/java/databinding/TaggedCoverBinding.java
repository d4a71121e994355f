package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.round.RoundImageView;
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.tag.TagView;

import i2.f_2;

/**
 * container and root refer to the same ConstraintLayout. cover, tag, title and update are its
 * required children.
 */
public final class TaggedCoverBinding implements ViewBinding {
    public final ConstraintLayout container;

    public final RoundImageView cover;

    public final ConstraintLayout root;

    public final TagView tag;

    public final TextView title;

    public final TextView update;

    public TaggedCoverBinding(ConstraintLayout root, ConstraintLayout container, RoundImageView cover, TagView tag,
            TextView title, TextView update) {
        this.root = root;
        this.container = container;
        this.cover = cover;
        this.tag = tag;
        this.title = title;
        this.update = update;
    }

    /**
     * The cast runs before any lookup. A root of another type therefore throws ClassCastException,
     * not the missing-view error.
     */
    public static TaggedCoverBinding bind(View view) {
        ConstraintLayout constraintLayout = (ConstraintLayout)view;
        // Lookups run in a fixed order and id follows each one, so only the first absent view is
        // reported.
        int id = 2131296703;
        RoundImageView cover = (RoundImageView)f_2.h(view, 2131296703);
        if(cover != null) {
            id = 2131297108;
            TagView tag = (TagView)f_2.h(view, 2131297108);
            if(tag != null) {
                id = 2131297425;
                TextView title = (TextView)f_2.h(view, 2131297425);
                if(title != null) {
                    id = 2131297486;
                    TextView update = (TextView)f_2.h(view, 2131297486);
                    if(update != null) {
                        return new TaggedCoverBinding(constraintLayout, constraintLayout, cover, tag, title, update);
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
