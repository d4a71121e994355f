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

/**
 * Holds the views of fragment_home, including a nested binding for the included teenager mark
 * layout. bind fails as a whole if any required view is absent.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animateChangeGender;

  @NonNull
  public final ImageView bgGender;

  @NonNull
  public final DragFloatActionView dragView;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final Group groupGender;

  @NonNull
  public final IncludeTeenagerMarkBinding includeTeenager;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final TabLayout tl;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final ViewPager2 vp;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animateChangeGender, @NonNull ImageView bgGender,
      @NonNull DragFloatActionView dragView, @NonNull FrameLayout fl, @NonNull Group groupGender,
      @NonNull IncludeTeenagerMarkBinding includeTeenager, @NonNull ImageView ivGender,
      @NonNull ImageView ivSearch, @NonNull TabLayout tl, @NonNull TextView tvGender,
      @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.animateChangeGender = animateChangeGender;
    this.bgGender = bgGender;
    this.dragView = dragView;
    this.fl = fl;
    this.groupGender = groupGender;
    this.includeTeenager = includeTeenager;
    this.ivGender = ivGender;
    this.ivSearch = ivSearch;
    this.tl = tl;
    this.tvGender = tvGender;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so the returned view is always this layout's root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the id of the missing view for the error
    // message. The order here decides which missing view is reported.
    missingId: {
      id = R.id.animate_change_gender;
      LottieAnimationView animateChangeGender = ViewBindings.findChildViewById(rootView, id);
      if (animateChangeGender == null) {
        break missingId;
      }

      id = R.id.bg_gender;
      ImageView bgGender = ViewBindings.findChildViewById(rootView, id);
      if (bgGender == null) {
        break missingId;
      }

      id = R.id.drag_view;
      DragFloatActionView dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.group_gender;
      // The Group helper is required like any widget, so a layout without group_gender fails bind.
      Group groupGender = ViewBindings.findChildViewById(rootView, id);
      if (groupGender == null) {
        break missingId;
      }

      id = R.id.include_teenager;
      // The include is found as a plain View, then wrapped by its own binding class.
      View includeTeenager = ViewBindings.findChildViewById(rootView, id);
      if (includeTeenager == null) {
        break missingId;
      }
      // This runs before iv_gender and the later lookups. Any exception thrown for the included
      // layout surfaces before those ids are checked.
      IncludeTeenagerMarkBinding binding_includeTeenager = IncludeTeenagerMarkBinding.bind(includeTeenager);

      id = R.id.iv_gender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.tl;
      TabLayout tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Throws ClassCastException if the fragment_home root is not a ConstraintLayout.
      return new FragmentHomeBinding((ConstraintLayout) rootView, animateChangeGender, bgGender,
          dragView, fl, groupGender, binding_includeTeenager, ivGender, ivSearch, tl, tvGender, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
