/*
 * Binds the main_screen layout: an app bar, two ImmersiveLayouts, three images, two RecyclerViews,
 * a Toolbar, a title TextView, two inner ConstraintLayouts and a title background image. inflate
 * builds the tree and calls bind, which runs thirteen lookups in a fixed order and either
 * constructs the binding or throws a NullPointerException naming the first id not found. Every
 * field is final and set once in the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dorvetec.mhqq.quaverix.R;
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.ImmersiveLayout;

public final class MainScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Like every child field here, it is a descendant of rootView and never rootView itself, because
   * the lookups skip the root.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImmersiveLayout topImmersive;

  @NonNull
  public final ImmersiveLayout bottomImmersive;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RecyclerView gridView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  /**
   * titleBar and headerLayout are inner ConstraintLayouts found by id, not the root.
   */
  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView ivBgTitle;

  public MainScreenBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImmersiveLayout topImmersive, @NonNull ImmersiveLayout bottomImmersive,
      @NonNull ImageView backImage, @NonNull ImageView shareImage, @NonNull ImageView moreImage,
      @NonNull RecyclerView listView, @NonNull RecyclerView gridView, @NonNull Toolbar toolbar,
      @NonNull TextView titleText, @NonNull ConstraintLayout titleBar,
      @NonNull ConstraintLayout headerLayout, @NonNull ImageView ivBgTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.topImmersive = topImmersive;
    this.bottomImmersive = bottomImmersive;
    this.backImage = backImage;
    this.shareImage = shareImage;
    this.moreImage = moreImage;
    this.listView = listView;
    this.gridView = gridView;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.titleBar = titleBar;
    this.headerLayout = headerLayout;
    this.ivBgTitle = ivBgTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes yield no LayoutParams until it is added
    // somewhere, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent generate LayoutParams for the root while
    // inflate still returns the root rather than the parent, which bind needs; the root is then
    // added by hand.
    View root = inflater.inflate(R.layout.main_screen, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null then.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainScreenBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup, so when a lookup returns null the break leaves id on
    // that view. For example, if only share_image is missing, app_bar through back_image succeed,
    // id is R.id.share_image, the message names share_image, and more_image and later ids are
    // never checked.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.top_immersive;
      ImmersiveLayout topImmersive = ViewBindings.findChildViewById(rootView, id);
      if (topImmersive == null) {
        break missingId;
      }

      id = R.id.bottom_immersive;
      ImmersiveLayout bottomImmersive = ViewBindings.findChildViewById(rootView, id);
      if (bottomImmersive == null) {
        break missingId;
      }

      id = R.id.back_image;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.share_image;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.more_image;
      ImageView moreImage = ViewBindings.findChildViewById(rootView, id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.grid_view;
      RecyclerView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is the AndroidX appcompat Toolbar; a framework Toolbar with this id would throw
      // ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.iv_bg_title;
      ImageView ivBgTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivBgTitle == null) {
        break missingId;
      }

      // Only here is the root cast, after all thirteen lookups, so missing children are reported
      // before a wrong root type.
      return new MainScreenBinding((ConstraintLayout) rootView, appBar, topImmersive,
          bottomImmersive, backImage, shareImage, moreImage, listView, gridView, toolbar, titleText,
          titleBar, headerLayout, ivBgTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
