/*
 * Exposes the eighteen child views of the category screen as final fields on a LinearLayout root.
 * inflate builds the layout and hands its root to bind. bind resolves the IDs in a fixed order,
 * from the app bar through the filter lists to the comic list and empty state, and throws at the
 * first ID that is absent. Each field is final and set once in the constructor, so a binding stays
 * tied to the views it was built from; inflating again yields new views and a new binding.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetec.mhqq.quaverix.R;
import com.google.android.material.appbar.AppBarLayout;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

/**
 * Binding for R.layout.activity_category, the category browser: the app bar with the top bar (back,
 * current filter, expand) and the filter lists (category, sub-category, status, sort; filterGroup
 * shows or hides them), and the comics in their SpringLayout with the no-more hint and the empty state.
 */
public final class CategoryBinding implements ViewBinding {
  /**
   * A LinearLayout, unlike the ConstraintLayout roots of the item bindings. bind casts to it, so
   * the layout's root must stay a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvSubCategory;

  @NonNull
  public final RecyclerView rvStatus;

  @NonNull
  public final RecyclerView rvSort;

  /**
   * As a ConstraintLayout Group, it changes the visibility of the views it references within its
   * parent ConstraintLayout, so it cannot hide views outside that layout.
   */
  @NonNull
  public final Group filterGroup;

  @NonNull
  public final SpringLayout springLayout;

  @NonNull
  public final RecyclerView rvComic;

  @NonNull
  public final TextView tvNoMore;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TextView tvEmpty;

  public CategoryBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull Toolbar toolbar, @NonNull ConstraintLayout topBar, @NonNull ImageView ivBack,
      @NonNull TextView tvFilter, @NonNull ImageView ivExpand, @NonNull TextView tvExpand,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView rvCategory,
      @NonNull RecyclerView rvSubCategory, @NonNull RecyclerView rvStatus,
      @NonNull RecyclerView rvSort, @NonNull Group filterGroup, @NonNull SpringLayout springLayout,
      @NonNull RecyclerView rvComic, @NonNull TextView tvNoMore, @NonNull ImageView ivEmpty,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
    this.topBar = topBar;
    this.ivBack = ivBack;
    this.tvFilter = tvFilter;
    this.ivExpand = ivExpand;
    this.tvExpand = tvExpand;
    this.contentLayout = contentLayout;
    this.rvCategory = rvCategory;
    this.rvSubCategory = rvSubCategory;
    this.rvStatus = rvStatus;
    this.rvSort = rvSort;
    this.filterGroup = filterGroup;
    this.springLayout = springLayout;
    this.rvComic = rvComic;
    this.tvNoMore = tvNoMore;
    this.ivEmpty = ivEmpty;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied as layout params; callers that
    // have a container should pass it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. Attaching happens by hand below and needs parent
    // to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryBinding bind(@NonNull View rootView) {
    // The first required view that is not found ends the block and is named in the error below.
    int id;
    missingId: {
      // Eighteen checks follow in this order. For example, if rv_sort and filter_group were both
      // absent, the error would name rv_sort, because it is tried first.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The assignment casts to the androidx.appcompat Toolbar. A platform android.widget.Toolbar
      // under this ID would throw ClassCastException here, not the missing-view error.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.rv_category;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rv_sub_category;
      RecyclerView rvSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvSubCategory == null) {
        break missingId;
      }

      id = R.id.rv_status;
      RecyclerView rvStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvStatus == null) {
        break missingId;
      }

      id = R.id.rv_sort;
      RecyclerView rvSort = ViewBindings.findChildViewById(rootView, id);
      if (rvSort == null) {
        break missingId;
      }

      id = R.id.filter_group;
      Group filterGroup = ViewBindings.findChildViewById(rootView, id);
      if (filterGroup == null) {
        break missingId;
      }

      id = R.id.spring_layout;
      // findChildViewById searches every depth below the root, so a view nested inside the spring
      // layout, such as rv_comic, is still found from the root.
      SpringLayout springLayout = ViewBindings.findChildViewById(rootView, id);
      if (springLayout == null) {
        break missingId;
      }

      id = R.id.rv_comic;
      RecyclerView rvComic = ViewBindings.findChildViewById(rootView, id);
      if (rvComic == null) {
        break missingId;
      }

      id = R.id.tv_no_more;
      TextView tvNoMore = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMore == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout. Arguments follow the
      // constructor's order, where several RecyclerView and TextView parameters could be swapped
      // without a compile error.
      return new CategoryBinding((LinearLayout) rootView, appBarLayout, toolbar, topBar, ivBack,
          tvFilter, ivExpand, tvExpand, contentLayout, rvCategory, rvSubCategory, rvStatus, rvSort,
          filterGroup, springLayout, rvComic, tvNoMore, ivEmpty, tvEmpty);
    }
    // The message carries the package-qualified name of the first ID not found. An ID the
    // resources do not know raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
