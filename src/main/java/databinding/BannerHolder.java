/*
 * Gives typed access to a banner card's four child views plus its root. inflate builds the layout
 * and passes the root to bind, which looks up cover, badge, title and category in that order and
 * stops at the first one missing. The root is exposed twice, through getRoot and through
 * container, and both refer to one object, so a change made through either affects the same view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetec.mhqq.quaverix.R;
import com.melvitix.tools.widget.round.RoundImageView;

/**
 * Binding for R.layout.banner_holder, a banner card: the cover with its corner badge, the title
 * and the categories line; container is the root itself.
 */
public final class BannerHolder implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set by bind to the same object as rootView, so it adds no separate view to the hierarchy.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final ImageView ivBadgeIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView categoryText;

  public BannerHolder(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull RoundImageView ivCover, @NonNull ImageView ivBadgeIcon,
      @NonNull TextView titleText, @NonNull TextView categoryText) {
    this.rootView = rootView;
    this.container = container;
    this.ivCover = ivCover;
    this.ivBadgeIcon = ivBadgeIcon;
    this.titleText = titleText;
    this.categoryText = categoryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerHolder inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerHolder inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.banner_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerHolder bind(@NonNull View rootView) {
    // The first required view that is not found ends the block and is named in the error below.
    int id;
    missingId: {
      id = R.id.iv_cover;
      RoundImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_badge_icon;
      ImageView ivBadgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeIcon == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.category_text;
      TextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      // rootView is passed twice, so container and the root are identical. Both casts throw
      // ClassCastException if the layout's root becomes another type.
      return new BannerHolder((ConstraintLayout) rootView, (ConstraintLayout) rootView, ivCover,
          ivBadgeIcon, titleText, categoryText);
    }
    // If title_text were absent, the message would end with the package-qualified name ending in
    // id/title_text, because id still holds that ID when the block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
