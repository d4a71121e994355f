/*
 * Holds typed references to the seven child views of a comment card whose root is a FrameLayout,
 * so callers look each view up only once. bind searches below a given root in a fixed order and
 * builds the binding only when all seven are present. Otherwise it throws, naming the first id
 * that was absent. No inflate is offered, so the caller supplies a root that is already inflated.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetec.mhqq.quaverix.R;
import com.melvitix.tools.widget.round.RoundImageView;

public final class VipCommentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoundImageView bg;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final ImageView ivAuthor;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRating;

  public VipCommentBinding(@NonNull FrameLayout rootView, @NonNull RoundImageView bg,
      @NonNull RoundImageView ivAvatar, @NonNull ImageView ivAuthor, @NonNull ImageView ivMedal,
      @NonNull TextView tvContent, @NonNull TextView tvName, @NonNull TextView tvRating) {
    this.rootView = rootView;
    this.bg = bg;
    this.ivAvatar = ivAvatar;
    this.ivAuthor = ivAuthor;
    this.ivMedal = ivMedal;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvRating = tvRating;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a FrameLayout: any other type makes the cast before the constructor throw
   * ClassCastException, even when every child is found.
   */
  @NonNull
  public static VipCommentBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still names the view that came back null.
    int id;
    missingId: {
      id = R.id.bg;
      RoundImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      // The field names differ from the layout ids here: img_avatar, img_author and img_medal fill
      // ivAvatar, ivAuthor and ivMedal.
      id = R.id.img_avatar;
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.img_author;
      ImageView ivAuthor = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthor == null) {
        break missingId;
      }

      id = R.id.img_medal;
      ImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      return new VipCommentBinding((FrameLayout) rootView, bg, ivAvatar, ivAuthor, ivMedal,
          tvContent, tvName, tvRating);
    }
    // getResourceName gives the readable "package:id/name" form instead of a bare integer for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
