package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetec.mhqq.quaverix.R;

/**
 * Holds a root ConstraintLayout and one caption TextView (R.layout.caption), both fixed at
 * construction.
 */
public final class CaptionBinding implements ViewBinding {
    public final TextView captionText;

    public final ConstraintLayout root;

    public CaptionBinding(ConstraintLayout root, TextView captionText) {
        this.root = root;
        this.captionText = captionText;
    }

    /**
     * Looks up caption_text under the root, which must be a ConstraintLayout.
     */
    public static CaptionBinding bind(View view) {
        TextView captionText = ViewBindings.findChildViewById(view, R.id.caption_text);
        if (captionText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.caption_text)));
        }
        return new CaptionBinding((ConstraintLayout) view, captionText);
    }

    @Override  // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
