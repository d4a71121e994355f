/*
 * Binds the fragment_video_recharge layout, holding the ConstraintLayout root and six required
 * children found by id. The inflate overloads create the tree and pass it to bind. bind checks
 * each child in turn and throws NullPointerException naming the first id it cannot find. Nothing
 * here reads or changes view state; callers use the public final fields directly.
 */
package com.dorvetec.mhqq.quaverix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dorvetec.mhqq.quaverix.R;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

public final class FragmentVideoRechargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SpringLayout refreshLayout;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ConstraintLayout loginLayout;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final View maskView;

  @NonNull
  public final TextView rechargeView;

  private FragmentVideoRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SpringLayout refreshLayout, @NonNull ViewPager2 pager,
      @NonNull ConstraintLayout loginLayout, @NonNull TextView loginButton, @NonNull View maskView,
      @NonNull TextView rechargeView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.pager = pager;
    this.loginLayout = loginLayout;
    this.loginButton = loginButton;
    this.maskView = maskView;
    this.rechargeView = rechargeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The single-argument inflate reaches here with a null parent and false, giving a detached
    // root with no parent-derived layout params.
    View root = inflater.inflate(R.layout.fragment_video_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoRechargeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below stores its id first, so a break leaves id pointing at the view that was
    // not found.
    missingId: {
      id = R.id.refreshLayout;
      // The lookup's generic result is typed by the assigned variable, so a view with this id but
      // of another class fails with ClassCastException rather than returning null.
      SpringLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.login_layout;
      ConstraintLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.login_button;
      TextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.mask_view;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.rechargeView;
      TextView rechargeView = ViewBindings.findChildViewById(rootView, id);
      if (rechargeView == null) {
        break missingId;
      }

      return new FragmentVideoRechargeBinding((ConstraintLayout) rootView, refreshLayout, pager,
          loginLayout, loginButton, maskView, rechargeView);
    }
    // Example: if refreshLayout, pager and login_layout are present but login_button is absent,
    // the message names login_button, and mask_view and rechargeView are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
