/*
 * Holds typed references to the sixteen views of the comic detail layout, plus its
 * CoordinatorLayout root. Both inflate overloads inflate unattached and finish in bind. bind looks
 * up each view by id in declaration order and stops at the first one that is absent. Only when all
 * sixteen are found does it call the constructor. The fields are final, so a binding refers only
 * to the view tree it was built from.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dorvetec.mhqq.quaverix.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for R.layout.activity_comic_detail, the comic detail page: the header (cover, title,
 * categories, description, chapter info) that fades while the pages scroll, the follow, more, back
 * and top buttons, the hidden title bar, the tabs and the catalogue/detail pages (vp2, a direct
 * child of the CoordinatorLayout so the activity can give it a behavior), and the read button.
 */
public final class ActivityComicDetailBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which is typed as CoordinatorLayout so callers need no
   * cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout headerView;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvCategories;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvChapterNum;

  @NonNull
  public final TextView tvChapterInfo;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ConstraintLayout clHideTitle;

  @NonNull
  public final TabLayout tl;

  @NonNull
  public final ViewPager2 vp2;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvRead;

  /**
   * Stores the given views without checking them; bind is where their presence is checked, so any
   * other caller must pass non-null views itself.
   */
  public ActivityComicDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout headerView, @NonNull ImageView ivHeader, @NonNull TextView tvTitle,
      @NonNull TextView tvCategories, @NonNull TextView tvDescribe, @NonNull TextView tvChapterNum,
      @NonNull TextView tvChapterInfo, @NonNull FrameLayout fl, @NonNull ImageView ivBack,
      @NonNull ImageView ivFollow, @NonNull ImageView ivMore,
      @NonNull ConstraintLayout clHideTitle, @NonNull TabLayout tl, @NonNull ViewPager2 vp2,
      @NonNull ImageView ivTop, @NonNull TextView tvRead) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.ivHeader = ivHeader;
    this.tvTitle = tvTitle;
    this.tvCategories = tvCategories;
    this.tvDescribe = tvDescribe;
    this.tvChapterNum = tvChapterNum;
    this.tvChapterInfo = tvChapterInfo;
    this.fl = fl;
    this.ivBack = ivBack;
    this.ivFollow = ivFollow;
    this.ivMore = ivMore;
    this.clHideTitle = clHideTitle;
    this.tl = tl;
    this.vp2 = vp2;
    this.ivTop = ivTop;
    this.tvRead = tvRead;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout params are not applied until the view is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, because attaching through the inflater would return parent
    // rather than the new root. The root is then added by hand, so bind still receives the layout
    // root.
    View root = inflater.inflate(R.layout.activity_comic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComicDetailBinding bind(@NonNull View rootView) {
    // The first required view that is not found ends the block and is named in the error below.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor parameters. The id variable is updated
      // before each lookup so that, when one fails, it holds exactly the id to report.
      id = R.id.header_view;
      ConstraintLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_categories;
      TextView tvCategories = ViewBindings.findChildViewById(rootView, id);
      if (tvCategories == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_chapter_num;
      TextView tvChapterNum = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterNum == null) {
        break missingId;
      }

      id = R.id.tv_chapter_info;
      TextView tvChapterInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterInfo == null) {
        break missingId;
      }

      // findChildViewById is generic, so each result is typed by its declared local. A view whose
      // id matches but whose class differs fails with a ClassCastException rather than reaching
      // the missing-id error.
      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_follow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.cl_hide_title;
      ConstraintLayout clHideTitle = ViewBindings.findChildViewById(rootView, id);
      if (clHideTitle == null) {
        break missingId;
      }

      id = R.id.tl;
      TabLayout tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }

      // vp2 is found anywhere below the root, not only among its direct children, so this lookup
      // does not itself check that it sits directly in the CoordinatorLayout.
      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded; the root cast needs a CoordinatorLayout at
      // the top of the layout.
      return new ActivityComicDetailBinding((CoordinatorLayout) rootView, headerView, ivHeader,
          tvTitle, tvCategories, tvDescribe, tvChapterNum, tvChapterInfo, fl, ivBack, ivFollow,
          ivMore, clHideTitle, tl, vp2, ivTop, tvRead);
    }
    // getResourceName gives the full package:type/entry name, so the message names the exact
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
