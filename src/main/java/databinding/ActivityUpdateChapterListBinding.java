/*
 * Collects typed references to the updated-chapter screen's views: the collapsing app bar with its
 * cover and toolbar, the update and fold information, the VIP and login entries, and the chapter
 * list. inflate builds the tree from the layout, and bind resolves fifteen required children in
 * order before passing them, with the root, to the constructor. The root here is a LinearLayout,
 * so getRoot returns that type. bind fails on the cast if it is given a different kind of top
 * view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetec.mhqq.quaverix.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Binding for R.layout.activity_update_chapter_list, a comic's updated chapters: the collapsing
 * header (cover, toolbar with back and the marquee title), the update time, the fold entry
 * (comicFoldLayout with foldingNumText), the VIP and login entries, the advance-chapter tip, the
 * VIP view and the chapter list.
 */
public final class ActivityUpdateChapterListBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingLayout;

  @NonNull
  public final ImageView ivImage;

  /**
   * This is the AppCompat Toolbar. A platform android.widget.Toolbar at this id would not cast to
   * it, and bind would throw a ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView tabTitle;

  @NonNull
  public final TextView updateTimeText;

  @NonNull
  public final ConstraintLayout comicFoldLayout;

  @NonNull
  public final TextView foldingNumText;

  @NonNull
  public final ConstraintLayout vipView;

  @NonNull
  public final ConstraintLayout openVipLayout;

  @NonNull
  public final TextView openVipTopBtn;

  @NonNull
  public final ConstraintLayout loginLayout;

  @NonNull
  public final ConstraintLayout advanceTipLayout;

  /**
   * The list is only bound here. Its adapter and layout manager are not set by this class.
   */
  @NonNull
  public final RecyclerView chapterRecyclerView;

  /**
   * Stores the given views without any lookup or null check. The parameter order is the order in
   * which bind finds the views.
   */
  public ActivityUpdateChapterListBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout collapsingLayout,
      @NonNull ImageView ivImage, @NonNull Toolbar toolbar, @NonNull ImageView backBtn,
      @NonNull TextView tabTitle, @NonNull TextView updateTimeText,
      @NonNull ConstraintLayout comicFoldLayout, @NonNull TextView foldingNumText,
      @NonNull ConstraintLayout vipView, @NonNull ConstraintLayout openVipLayout,
      @NonNull TextView openVipTopBtn, @NonNull ConstraintLayout loginLayout,
      @NonNull ConstraintLayout advanceTipLayout, @NonNull RecyclerView chapterRecyclerView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingLayout = collapsingLayout;
    this.ivImage = ivImage;
    this.toolbar = toolbar;
    this.backBtn = backBtn;
    this.tabTitle = tabTitle;
    this.updateTimeText = updateTimeText;
    this.comicFoldLayout = comicFoldLayout;
    this.foldingNumText = foldingNumText;
    this.vipView = vipView;
    this.openVipLayout = openVipLayout;
    this.openVipTopBtn = openVipTopBtn;
    this.loginLayout = loginLayout;
    this.advanceTipLayout = advanceTipLayout;
    this.chapterRecyclerView = chapterRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateChapterListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root keeps default layout params until it is placed in
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the returned view is the layout's own top view
    // rather than the parent, which is what bind casts.
    View root = inflater.inflate(R.layout.activity_update_chapter_list, parent, false);
    // parent must be non-null on this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateChapterListBinding bind(@NonNull View rootView) {
    // The first required view that is not found ends the block and is named in the error below.
    int id;
    // Any failed lookup leaves this block with id still holding the view that was missing.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Each lookup searches the tree under the root at any depth, so views inside nested
      // containers are found by id alone.
      id = R.id.collapsing_layout;
      CollapsingToolbarLayout collapsingLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingLayout == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.tab_title;
      TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      id = R.id.update_time_text;
      TextView updateTimeText = ViewBindings.findChildViewById(rootView, id);
      if (updateTimeText == null) {
        break missingId;
      }

      id = R.id.comic_fold_layout;
      ConstraintLayout comicFoldLayout = ViewBindings.findChildViewById(rootView, id);
      if (comicFoldLayout == null) {
        break missingId;
      }

      id = R.id.folding_num_text;
      TextView foldingNumText = ViewBindings.findChildViewById(rootView, id);
      if (foldingNumText == null) {
        break missingId;
      }

      id = R.id.vip_view;
      ConstraintLayout vipView = ViewBindings.findChildViewById(rootView, id);
      if (vipView == null) {
        break missingId;
      }

      id = R.id.open_vip_layout;
      ConstraintLayout openVipLayout = ViewBindings.findChildViewById(rootView, id);
      if (openVipLayout == null) {
        break missingId;
      }

      id = R.id.open_vip_top_btn;
      TextView openVipTopBtn = ViewBindings.findChildViewById(rootView, id);
      if (openVipTopBtn == null) {
        break missingId;
      }

      id = R.id.login_layout;
      ConstraintLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.advance_tip_layout;
      ConstraintLayout advanceTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (advanceTipLayout == null) {
        break missingId;
      }

      id = R.id.chapter_recycler_view;
      RecyclerView chapterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chapterRecyclerView == null) {
        break missingId;
      }

      // All fifteen children exist by this point. The cast to LinearLayout is the one check left
      // and throws a ClassCastException for any other top view.
      return new ActivityUpdateChapterListBinding((LinearLayout) rootView, appBar,
          collapsingLayout, ivImage, toolbar, backBtn, tabTitle, updateTimeText, comicFoldLayout,
          foldingNumText, vipView, openVipLayout, openVipTopBtn, loginLayout, advanceTipLayout,
          chapterRecyclerView);
    }
    // For example, a layout without the RecyclerView passes fourteen checks and fails on the last
    // one, giving a message that ends in id/chapter_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
