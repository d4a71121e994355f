package com.dorvetec.mhqq.quaverix.databinding;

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

import com.melvitix.tools.widget.RoundLayout;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.dorvetec.mhqq.quaverix.R;
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.ImmersiveLayout;

/**
 * Typed references to the views in R.layout.activity_wallet. All fields are required and are
 * non-null once an instance exists, because bind checks each one first.
 */
public final class ActivityWalletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImmersiveLayout fl;

  @NonNull
  public final ImageView ivEnter;

  @NonNull
  public final ImageView ivIncludeTitleBack;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final ImageView ivVipTag;

  @NonNull
  public final RoundLayout rlRights;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvRights;

  @NonNull
  public final SpringLayout sl;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBgBalance;

  private ActivityWalletBinding(@NonNull ConstraintLayout rootView, @NonNull TextView balance,
      @NonNull ConstraintLayout cl, @NonNull ImmersiveLayout fl, @NonNull ImageView ivEnter,
      @NonNull ImageView ivIncludeTitleBack, @NonNull ImageView ivTip,
      @NonNull ImageView ivVipTag, @NonNull RoundLayout rlRights, @NonNull RecyclerView rv,
      @NonNull RecyclerView rvRights, @NonNull SpringLayout sl, @NonNull TextView tvBalance,
      @NonNull TextView tvTitle, @NonNull View vBgBalance) {
    this.rootView = rootView;
    this.balance = balance;
    this.cl = cl;
    this.fl = fl;
    this.ivEnter = ivEnter;
    this.ivIncludeTitleBack = ivIncludeTitleBack;
    this.ivTip = ivTip;
    this.ivVipTag = ivVipTag;
    this.rlRights = rlRights;
    this.rv = rv;
    this.rvRights = rvRights;
    this.sl = sl;
    this.tvBalance = tvBalance;
    this.tvTitle = tvTitle;
    this.vBgBalance = vBgBalance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand afterwards, so bind always sees the layout root.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the exception below can name the first view that was
    // not found.
    int id;
    missingId: {
      id = R.id.balance;
      // A class mismatch between the layout and the declared field shows up here as
      // ClassCastException, not as the missing-view error.
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.fl;
      ImmersiveLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.iv_enter;
      ImageView ivEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivEnter == null) {
        break missingId;
      }

      id = R.id.iv_include_title_back;
      ImageView ivIncludeTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivIncludeTitleBack == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.iv_vip_tag;
      ImageView ivVipTag = ViewBindings.findChildViewById(rootView, id);
      if (ivVipTag == null) {
        break missingId;
      }

      id = R.id.rl_rights;
      RoundLayout rlRights = ViewBindings.findChildViewById(rootView, id);
      if (rlRights == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_rights;
      RecyclerView rvRights = ViewBindings.findChildViewById(rootView, id);
      if (rvRights == null) {
        break missingId;
      }

      id = R.id.sl;
      SpringLayout sl = ViewBindings.findChildViewById(rootView, id);
      if (sl == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bg_balance;
      // Declared as a plain View, so any view class carrying this id is accepted.
      View vBgBalance = ViewBindings.findChildViewById(rootView, id);
      if (vBgBalance == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityWalletBinding((ConstraintLayout) rootView, balance, cl, fl, ivEnter,
          ivIncludeTitleBack, ivTip, ivVipTag, rlRights, rv, rvRights, sl, tvBalance, tvTitle,
          vBgBalance);
    }
    // Reached only through a break, when id holds the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
