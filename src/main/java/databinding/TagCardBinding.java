/*
 * Binds a ConstraintLayout root with a RoundImageView, a TagView and two TextViews, found under
 * R.id.avatarImage, R.id.tagView, R.id.nameText and R.id.descText. bind casts the root first, then
 * checks the four ids in order and either builds the binding or throws a NullPointerException
 * naming the first missing one.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.round.RoundImageView;
import com.dorvetec.mhqq.quaverix.R;
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.tag.TagView;
import androidx.viewbinding.ViewBindings;

public final class TagCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView; both come from the root passed to bind.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final TagView tagView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView descText;

  public TagCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull RoundImageView avatarImage,
      @NonNull TagView tagView, @NonNull TextView nameText, @NonNull TextView descText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.avatarImage = avatarImage;
    this.tagView = tagView;
    this.nameText = nameText;
    this.descText = descText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TagCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because this cast comes before the lookups, a root that is not a ConstraintLayout throws
      // ClassCastException before any child is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // id is assigned before each lookup, so a break leaves it on the failing view; with
      // avatarImage present and tagView absent, the message names tagView and nameText is never
      // searched.
      id = R.id.avatarImage;
      RoundImageView avatarImage = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.tagView;
      TagView tagView = (TagView) ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.descText;
      TextView descText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      return new TagCardBinding((ConstraintLayout) rootView, contentLayout, avatarImage, tagView,
          nameText, descText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
