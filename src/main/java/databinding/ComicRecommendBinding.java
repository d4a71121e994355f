/*
 * Wraps one inflated home recommend section and exposes seven child views as final fields. inflate
 * creates the section and hands it to bind. bind resolves seven ids beneath the root in a fixed
 * order and either builds the binding or throws naming the first id missing. Views are resolved
 * once, so later changes to the tree are not reflected in the fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetec.mhqq.quaverix.R;
import com.melvitix.tools.widget.round.RoundImageView;

/**
 * Binding for R.layout.item_payfree, a home section with a lead comic (cover, badge, name and
 * description, grouped by groupMainComic) and a list of the others.
 */
public final class ComicRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupMainComic;

  @NonNull
  public final ImageView ivBadgeIcon;

  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  public ComicRecommendBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupMainComic,
      @NonNull ImageView ivBadgeIcon, @NonNull RoundImageView ivCover,
      @NonNull RecyclerView rvList, @NonNull TextView tvDesc, @NonNull TextView tvName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.groupMainComic = groupMainComic;
    this.ivBadgeIcon = ivBadgeIcon;
    this.ivCover = ivCover;
    this.rvList = rvList;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComicRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComicRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends LayoutParams while inflating. The section is added to it afterwards,
    // and only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_payfree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComicRecommendBinding bind(@NonNull View rootView) {
    // The first required view that is not found ends the block and is named in the error below.
    int id;
    missingId: {
      id = R.id.group_main_comic;
      // Group is a ConstraintLayout helper view placed in the tree, so it is found by id like any
      // widget.
      Group groupMainComic = ViewBindings.findChildViewById(rootView, id);
      if (groupMainComic == null) {
        break missingId;
      }

      id = R.id.iv_badge_icon;
      ImageView ivBadgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeIcon == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      // The RoundImageView type is checked at this assignment, so an iv_cover that is a plain
      // ImageView throws ClassCastException.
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
      // tvDesc and tvName come from tv_comic_desc and tv_comic_name, not from ids matching the
      // field names.
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_comic_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // tvDesc, tvName and tvTitle are all TextView and are passed by position, so a reordered
      // argument compiles and fills the wrong field.
      return new ComicRecommendBinding((ConstraintLayout) rootView, groupMainComic, ivBadgeIcon,
          ivCover, rvList, tvDesc, tvName, tvTitle);
    }
    // Example: a section with every view but tv_comic_name stops after five successful lookups,
    // and the message ends in :id/tv_comic_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
