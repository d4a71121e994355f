/*
 * Binds a ConstraintLayout item with two plain images, a round cover and three TextViews. Unlike
 * the other bindings here, its root field is named rootLayout, and getRoot returns it. bind looks
 * the six children up in order and throws a NullPointerException naming the first absent id.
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
import androidx.viewbinding.ViewBindings;

public final class MediaListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final RoundImageView coverImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerText;

  public MediaListItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView leftImage,
      @NonNull RoundImageView coverImage, @NonNull ImageView rightImage,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView footerText) {
    this.rootLayout = rootLayout;
    this.leftImage = leftImage;
    this.coverImage = coverImage;
    this.rightImage = rightImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MediaListItemBinding bind(@NonNull View rootLayout) {
    // id is written only on a failed lookup, right before each break, which is the only way to
    // reach the throw, so it is always assigned there.
    int id;
    missingId: {
      // R.id.image_view maps to leftImage and R.id.image_view2 to rightImage; swapping them in the
      // layout swaps which field gets which image.
      ImageView leftImage = (ImageView) ViewBindings.findChildViewById(rootLayout, R.id.image_view);
      if (leftImage == null) {
        id = R.id.image_view;
        break missingId;
      }

      RoundImageView coverImage =
          (RoundImageView) ViewBindings.findChildViewById(rootLayout, R.id.avatarImage);
      if (coverImage == null) {
        id = R.id.avatarImage;
        break missingId;
      }

      ImageView rightImage = (ImageView) ViewBindings.findChildViewById(rootLayout, R.id.image_view2);
      if (rightImage == null) {
        id = R.id.image_view2;
        break missingId;
      }

      // titleText comes from R.id.header_text; a view of another class under that id throws
      // ClassCastException instead of the missing-view error.
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootLayout, R.id.header_text);
      if (titleText == null) {
        id = R.id.header_text;
        break missingId;
      }

      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootLayout, R.id.subtitle_text);
      if (subtitleText == null) {
        id = R.id.subtitle_text;
        break missingId;
      }

      TextView footerText = (TextView) ViewBindings.findChildViewById(rootLayout, R.id.footer_text);
      if (footerText == null) {
        id = R.id.footer_text;
        break missingId;
      }

      // rootLayout must be a ConstraintLayout. The cast comes last, so missing children are reported
      // before a wrong root type is.
      return new MediaListItemBinding((ConstraintLayout) rootLayout, leftImage, coverImage, rightImage,
          titleText, subtitleText, footerText);
    }
    // For example, if only subtitle_text is absent, the four earlier lookups pass, id is
    // R.id.subtitle_text, and footer_text is never looked up.
    String missingId = rootLayout.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
