/*
 * Maps the lead banner's views, its list, the see-more button and the header of a recommended
 * section to final fields. inflate builds the layout and passes the root to bind. bind resolves
 * the IDs one after another and returns a binding only when all seven are found; otherwise it
 * throws, naming the first missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetec.mhqq.quaverix.R;
import com.melvitix.tools.widget.round.RoundImageView;

/**
 * Binding for R.layout.banner_512_f_2, a home section with a lead banner (cover, badge, name and
 * description), a see-more button and a horizontal list of the others in a NestedScrollableHost.
 */
public final class BannerRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBadgeIcon;

  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Filled from tv_comic_desc, the same ID that BannerGroupBinding reads into tvComicDesc, so the
   * field and ID names differ here.
   */
  @NonNull
  public final TextView tvDesc;

  /**
   * Filled from tv_comic_name, the ID that BannerGroupBinding stores as tvComicTitle.
   */
  @NonNull
  public final TextView tvName;

  /**
   * Read from the tv_more ID rather than an ID matching this field's name.
   */
  @NonNull
  public final TextView tvSeeMore;

  @NonNull
  public final TextView tvTitle;

  public BannerRecommendBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBadgeIcon,
      @NonNull RoundImageView ivCover, @NonNull RecyclerView rvList, @NonNull TextView tvDesc,
      @NonNull TextView tvName, @NonNull TextView tvSeeMore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBadgeIcon = ivBadgeIcon;
    this.ivCover = ivCover;
    this.rvList = rvList;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvSeeMore = tvSeeMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand when attachToParent is true, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.banner_512_f_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerRecommendBinding bind(@NonNull View rootView) {
    // The first required view that is not found ends the block and is named in the error below.
    int id;
    missingId: {
      // The badge is checked first. A layout lacking both the badge and the cover reports only
      // iv_badge_icon.
      id = R.id.iv_badge_icon;
      ImageView ivBadgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeIcon == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RoundImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_comic_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_comic_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order, because several share the
      // TextView type and a swap would still compile.
      return new BannerRecommendBinding((ConstraintLayout) rootView, ivBadgeIcon, ivCover, rvList,
          tvDesc, tvName, tvSeeMore, tvTitle);
    }
    // The ID left in id is turned into its package-qualified resource name for the message. An ID
    // unknown to the resources raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
