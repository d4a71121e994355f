/*
 * Binds the fragment_home layout's eleven required children to typed fields of an immutable
 * holder. Either inflate overload inflates fragment_home and passes the tree to bind, which looks
 * up each id in a fixed order and stops at the first one not found. The include_teenager child is
 * not stored as a plain view but wrapped in an IncludeTeenagerMarkBinding, so its contents are
 * reached through customLayout. A caller keeps the result and uses getRoot as the view to display.
 */
package com.dorvetec.mhqq.quaverix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.dorvetec.mhqq.quaverix.R;
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.DragFloatActionView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.animate_change_gender.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  /**
   * Bound from R.id.bg_gender.
   */
  @NonNull
  public final ImageView genderButton;

  @NonNull
  public final DragFloatActionView dragView;

  /**
   * Bound from R.id.fl.
   */
  @NonNull
  public final FrameLayout topContainer;

  /**
   * A ConstraintLayout Group, which applies its visibility to the views it references rather than
   * drawing anything itself.
   */
  @NonNull
  public final Group groupGender;

  /**
   * Holds a binding object rather than a View, built from the view with id include_teenager.
   */
  @NonNull
  public final IncludeTeenagerMarkBinding customLayout;

  @NonNull
  public final ImageView genderIcon;

  @NonNull
  public final ImageView searchButton;

  /**
   * Bound from R.id.tl.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView genderText;

  /**
   * Bound from R.id.vp.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieView, @NonNull ImageView genderButton,
      @NonNull DragFloatActionView dragView, @NonNull FrameLayout topContainer, @NonNull Group groupGender,
      @NonNull IncludeTeenagerMarkBinding customLayout, @NonNull ImageView genderIcon,
      @NonNull ImageView searchButton, @NonNull TabLayout tabLayout, @NonNull TextView genderText,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.lottieView = lottieView;
    this.genderButton = genderButton;
    this.dragView = dragView;
    this.topContainer = topContainer;
    this.groupGender = groupGender;
    this.customLayout = customLayout;
    this.genderIcon = genderIcon;
    this.searchButton = searchButton;
    this.tabLayout = tabLayout;
    this.genderText = genderText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent shape the root's layout params
    // without adding it; the add happens only below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When this is true, parent is dereferenced and must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, so when several views are missing, only the first is reported;
    // for example, animate_change_gender is reported before bg_gender.
    missingId: {
      id = R.id.animate_change_gender;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.bg_gender;
      ImageView genderButton = ViewBindings.findChildViewById(rootView, id);
      if (genderButton == null) {
        break missingId;
      }

      id = R.id.drag_view;
      DragFloatActionView dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.group_gender;
      Group groupGender = ViewBindings.findChildViewById(rootView, id);
      if (groupGender == null) {
        break missingId;
      }

      id = R.id.include_teenager;
      // Fetched as a plain View and null-checked before the nested bind, so a missing include is
      // reported under include_teenager's own id.
      View customLayout = ViewBindings.findChildViewById(rootView, id);
      if (customLayout == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the sequence, before iv_gender and the later views
      // are checked.
      IncludeTeenagerMarkBinding binding_customLayout = IncludeTeenagerMarkBinding.bind(customLayout);

      id = R.id.iv_gender;
      ImageView genderIcon = ViewBindings.findChildViewById(rootView, id);
      if (genderIcon == null) {
        break missingId;
      }

      id = R.id.search_button;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.tl;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView genderText = ViewBindings.findChildViewById(rootView, id);
      if (genderText == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentHomeBinding((ConstraintLayout) rootView, lottieView, genderButton,
          dragView, topContainer, groupGender, binding_customLayout, genderIcon, searchButton, tabLayout, genderText, viewPager);
    }
    // getResourceName converts the failing int id into its package:type/entry name so the
    // exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
