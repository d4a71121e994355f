/*
 * Binds a ConstraintLayout root with a round cover, a badge ImageView, a TagView and two
 * TextViews. bind casts the root, then looks up five ids in order, avatarImage, vipImage, tagView,
 * nameText and descText, and returns the binding or throws a NullPointerException naming the first
 * absent id.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.round.RoundImageView;
import com.dorvetec.mhqq.quaverix.R;
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.tag.TagView;
import androidx.viewbinding.ViewBindings;

public final class TaggedCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, from the one root cast in bind.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * coverImage is the view under R.id.avatarImage; titleText and subtitleText are those under
   * R.id.nameText and R.id.descText.
   */
  @NonNull
  public final RoundImageView coverImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TagView tagView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  public TaggedCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull RoundImageView coverImage,
      @NonNull ImageView badgeImage, @NonNull TagView tagView, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.coverImage = coverImage;
    this.badgeImage = badgeImage;
    this.tagView = tagView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TaggedCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type throws ClassCastException even
      // if every child is missing.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.avatarImage;
      RoundImageView coverImage = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      // For example, with avatarImage found but vipImage absent, id is already R.id.vipImage when
      // the break runs, so the message ends with the resource name of vipImage and tagView is not
      // searched.
      id = R.id.vipImage;
      ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.tagView;
      TagView tagView = (TagView) ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.descText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new TaggedCardBinding((ConstraintLayout) rootView, contentLayout, coverImage,
          badgeImage, tagView, titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
