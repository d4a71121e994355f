/*
 * Binds the card_item layout: a ConstraintLayout root with two Groups, a background image, a round
 * cover, a badge icon and three TextViews. inflate creates the view tree and hands it to bind,
 * which looks up each child in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first missing id. rootView and rootLayout end up the same
 * object.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitix.tools.widget.round.RoundImageView;
import com.dorvetec.mhqq.quaverix.R;

public final class CardItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind fills both from the root it was given.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Group infoView;

  @NonNull
  public final Group moreView;

  @NonNull
  public final ImageView bgView;

  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final ImageView ivBadgeIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvCategories;

  @NonNull
  public final TextView footerText;

  public CardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull Group infoView,
      @NonNull Group moreView, @NonNull ImageView bgView,
      @NonNull RoundImageView ivCover, @NonNull ImageView ivBadgeIcon, @NonNull TextView tvTitle,
      @NonNull TextView tvCategories, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.infoView = infoView;
    this.moreView = moreView;
    this.bgView = bgView;
    this.ivCover = ivCover;
    this.ivBadgeIcon = ivBadgeIcon;
    this.tvTitle = tvTitle;
    this.tvCategories = tvCategories;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes produce no LayoutParams, and nothing is
    // attached, so the caller adds the view where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the inflated root itself, while a non-null
    // parent still supplies matching LayoutParams; attaching by hand afterwards keeps root
    // pointing at the card rather than at the parent.
    View root = inflater.inflate(R.layout.card_item, parent, false);
    // attachToParent true needs a non-null parent, since parent.addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing child is reported.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // id is set before each lookup, so at any break it already names the view not found: if
      // title_icon is missing, the message ends with its resource name in package:id/title_icon
      // form, and title_text and later ids are never checked.
      id = R.id.first_group;
      Group infoView = (Group) ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.second_group;
      Group moreView = (Group) ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView bgView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      RoundImageView ivCover = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.title_icon;
      ImageView ivBadgeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeIcon == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView tvCategories = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCategories == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new CardItemBinding((ConstraintLayout) rootView, rootLayout, infoView, moreView,
          bgView, ivCover, ivBadgeIcon, tvTitle, tvCategories, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
