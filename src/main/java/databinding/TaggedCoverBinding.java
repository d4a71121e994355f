/*
 * Binds a ConstraintLayout to a rounded cover, a TagView and two text views. bind casts the root
 * first, then looks up iv_cover, tag_view, name_text and update_text in order, keeping every one
 * it finds. The first null stops the chain and throws a NullPointerException naming that ID, and
 * only a full match builds the binding.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.round.RoundImageView;
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.tag.TagView;

import androidx.viewbinding.ViewBindings;
import com.dorvetec.mhqq.quaverix.R;

/**
 * container and root refer to the same ConstraintLayout. coverImage, tagView, titleText and subtitleText are its
 * required children.
 */
public final class TaggedCoverBinding implements ViewBinding {
    public final ConstraintLayout container;

    public final RoundImageView coverImage;

    public final ConstraintLayout root;

    public final TagView tagView;

    public final TextView titleText;

    public final TextView subtitleText;

    public TaggedCoverBinding(ConstraintLayout root, ConstraintLayout container, RoundImageView coverImage, TagView tagView,
            TextView titleText, TextView subtitleText) {
        this.root = root;
        this.container = container;
        this.coverImage = coverImage;
        this.tagView = tagView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public static TaggedCoverBinding bind(View view) {
        // A root of another type fails here before any lookup.
        ConstraintLayout constraintLayout = (ConstraintLayout)view;
        // id is set before each lookup. With iv_cover and tag_view present but name_text missing,
        // the message names name_text.
        int id = R.id.iv_cover;
        RoundImageView coverImage = (RoundImageView)ViewBindings.findChildViewById(view, R.id.iv_cover);
        if(coverImage != null) {
            id = R.id.tag_view;
            // Because of the cast to TagView, a view of another type under tag_view throws
            // ClassCastException rather than the missing-view error.
            TagView tagView = (TagView)ViewBindings.findChildViewById(view, R.id.tag_view);
            if(tagView != null) {
                id = R.id.name_text;
                // name_text fills titleText and update_text fills subtitleText.
                TextView titleText = (TextView)ViewBindings.findChildViewById(view, R.id.name_text);
                if(titleText != null) {
                    id = R.id.update_text;
                    TextView subtitleText = (TextView)ViewBindings.findChildViewById(view, R.id.update_text);
                    if(subtitleText != null) {
                        return new TaggedCoverBinding(constraintLayout, constraintLayout, coverImage, tagView, titleText, subtitleText);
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
