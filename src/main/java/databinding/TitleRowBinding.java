/*
 * Inflates R.layout.dialog_title_row with no parent and binds its title, content and count text
 * views. inflate checks title, content_text and count_text in order, throwing a
 * NullPointerException that names the first missing one. Only after all three are found is the
 * root cast to FrameLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dorvetec.mhqq.quaverix.R;

import androidx.viewbinding.ViewBindings;

public final class TitleRowBinding implements ViewBinding {
    public final TextView countText;

    public final FrameLayout root;

    public final TextView subtitleText;

    public final TextView titleText;

    public TitleRowBinding(FrameLayout root, TextView titleText, TextView subtitleText, TextView countText) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
    }

    public static TitleRowBinding inflate(LayoutInflater layoutInflater) {
        // A null parent means the root's layout params from the XML are not applied and nothing is
        // attached, so the caller must add the returned root itself.
        View view = layoutInflater.inflate(R.layout.dialog_title_row, null, false);
        int id = R.id.title;
        // title fills titleText, content_text fills subtitleText and count_text fills countText.
        TextView titleText = (TextView)ViewBindings.findChildViewById(view, R.id.title);
        if(titleText != null) {
            id = R.id.content_text;
            TextView subtitleText = (TextView)ViewBindings.findChildViewById(view, R.id.content_text);
            if(subtitleText != null) {
                id = R.id.count_text;
                TextView countText = (TextView)ViewBindings.findChildViewById(view, R.id.count_text);
                if(countText != null) {
                    return new TitleRowBinding(((FrameLayout)view), titleText, subtitleText, countText);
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
