/*
 * Binds a ConstraintLayout to a rounded cover image and three text views. bind checks twelve IDs
 * in a fixed order. Eight of them must exist but are not stored: both Groups, cover_mark,
 * detail_text_one to detail_text_four, and divider_line. Only iv_cover, detail_title, name_text
 * and time_text become fields. A null lookup stops the chain and throws a NullPointerException
 * naming that ID.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.round.RoundImageView;

import androidx.viewbinding.ViewBindings;
import com.dorvetec.mhqq.quaverix.R;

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

    public static GroupedDetailBinding bind(View view) {
        // id is set before each lookup. If all four detail_text views exist but detail_title does
        // not, the message names detail_title.
        int id = R.id.group_first;
        // The root is not cast until construction, so a missing child is reported before a wrong
        // root type. A root of another type passes every lookup and then fails with
        // ClassCastException.
        if(((Group)ViewBindings.findChildViewById(view, R.id.group_first)) != null) {
            id = R.id.group_second;
            if(((Group)ViewBindings.findChildViewById(view, R.id.group_second)) != null) {
                id = R.id.cover_mark;
                if(((ImageView)ViewBindings.findChildViewById(view, R.id.cover_mark)) != null) {
                    id = R.id.iv_cover;
                    RoundImageView ivCover = (RoundImageView)ViewBindings.findChildViewById(view, R.id.iv_cover);
                    if(ivCover != null) {
                        id = R.id.detail_text_one;
                        if(((TextView)ViewBindings.findChildViewById(view, R.id.detail_text_one)) != null) {
                            id = R.id.detail_text_two;
                            if(((TextView)ViewBindings.findChildViewById(view, R.id.detail_text_two)) != null) {
                                id = R.id.detail_text_three;
                                if(((TextView)ViewBindings.findChildViewById(view, R.id.detail_text_three)) != null) {
                                    id = R.id.detail_text_four;
                                    if(((TextView)ViewBindings.findChildViewById(view, R.id.detail_text_four)) != null) {
                                        id = R.id.detail_title;
                                        // detail_title fills textA, name_text fills textB and
                                        // time_text fills textC.
                                        TextView textA = (TextView)ViewBindings.findChildViewById(view, R.id.detail_title);
                                        if(textA != null) {
                                            id = R.id.name_text;
                                            TextView textB = (TextView)ViewBindings.findChildViewById(view, R.id.name_text);
                                            if(textB != null) {
                                                id = R.id.time_text;
                                                TextView textC = (TextView)ViewBindings.findChildViewById(view, R.id.time_text);
                                                if(textC != null) {
                                                    id = R.id.divider_line;
                                                    // divider_line is looked up as a plain View, so its
                                                    // type is not checked.
                                                    if(ViewBindings.findChildViewById(view, R.id.divider_line) != null) {
                                                        // The root is passed once, as rootView, since this
                                                        // binding has no separate container field.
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
