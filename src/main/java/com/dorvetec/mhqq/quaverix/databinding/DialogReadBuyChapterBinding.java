/*
 * Gathers fifteen views of one layout into final fields on a single object. Besides plain text and
 * image views these are a RecyclerView, a ViewPager2, a ConstraintLayout Group and an
 * IndicatorDotView from the app's widget package. The inflate overloads build the tree and pass it
 * to bind, which looks each child up in field order and stops at the first missing id with a
 * NullPointerException that names it. The binding holds no state beyond these references.
 */
package com.dorvetec.mhqq.quaverix.databinding;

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
import androidx.viewpager2.widget.ViewPager2;

import com.dorvetec.mhqq.quaverix.R;
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.indicator.IndicatorDotView;

/**
 * Binding for R.layout.dialog_read_buy_chapter, the reader's buy dialog: balance and auto-buy tick,
 * the pay list, the VIP privilege pager with its indicator, the unlock price and buttons, and the
 * coupon countdown (gpCouponTime with hour, minute and second).
 */
public final class DialogReadBuyChapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final ImageView ivTick;

  /**
   * Bound from id rv; nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rv;

  /**
   * Typed ViewPager2, so the view under rc_vip_privilege must be a ViewPager2, or the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ViewPager2 rcVipPrivilege;

  /**
   * The layout must use IndicatorDotView, or a subclass of it, under indicator_view.
   */
  @NonNull
  public final IndicatorDotView indicatorView;

  @NonNull
  public final ImageView enter;

  @NonNull
  public final TextView tvLookMore;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvUnlockPrice;

  @NonNull
  public final TextView tvUnlock;

  /**
   * A Group is a ConstraintLayout helper that draws nothing itself; it is found like any child,
   * and its visibility applies to the views it references.
   */
  @NonNull
  public final Group gpCouponTime;

  /**
   * hour, minute and second are three separate text views; nothing in this binding formats or
   * updates them.
   */
  @NonNull
  public final TextView hour;

  @NonNull
  public final TextView minute;

  @NonNull
  public final TextView second;

  /**
   * Stores the views as given; no check runs here, so a caller using this constructor instead of
   * bind must supply non-null views itself.
   */
  public DialogReadBuyChapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvBalance, @NonNull ImageView ivTick,
      @NonNull RecyclerView rv, @NonNull ViewPager2 rcVipPrivilege,
      @NonNull IndicatorDotView indicatorView, @NonNull ImageView enter,
      @NonNull TextView tvLookMore, @NonNull TextView tvOpen, @NonNull TextView tvUnlockPrice,
      @NonNull TextView tvUnlock, @NonNull Group gpCouponTime, @NonNull TextView hour,
      @NonNull TextView minute, @NonNull TextView second) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvBalance = tvBalance;
    this.ivTick = ivTick;
    this.rv = rv;
    this.rcVipPrivilege = rcVipPrivilege;
    this.indicatorView = indicatorView;
    this.enter = enter;
    this.tvLookMore = tvLookMore;
    this.tvOpen = tvOpen;
    this.tvUnlockPrice = tvUnlockPrice;
    this.tvUnlock = tvUnlock;
    this.gpCouponTime = gpCouponTime;
    this.hour = hour;
    this.minute = minute;
    this.second = second;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReadBuyChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadBuyChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching is done separately so that bind always
    // sees this layout's root.
    View root = inflater.inflate(R.layout.dialog_read_buy_chapter, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadBuyChapterBinding bind(@NonNull View rootView) {
    // The first required view that is not found ends the block and is named in the error below.
    int id;
    // Each step overwrites id before its lookup; for example, if every view through
    // rc_vip_privilege exists but indicator_view does not, id holds R.id.indicator_view when the
    // break skips the return.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.iv_tick;
      ImageView ivTick = ViewBindings.findChildViewById(rootView, id);
      if (ivTick == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rc_vip_privilege;
      ViewPager2 rcVipPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (rcVipPrivilege == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      IndicatorDotView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.enter;
      ImageView enter = ViewBindings.findChildViewById(rootView, id);
      if (enter == null) {
        break missingId;
      }

      id = R.id.tv_look_more;
      TextView tvLookMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLookMore == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_unlock_price;
      TextView tvUnlockPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockPrice == null) {
        break missingId;
      }

      id = R.id.tv_unlock;
      TextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock == null) {
        break missingId;
      }

      id = R.id.gp_coupon_time;
      Group gpCouponTime = ViewBindings.findChildViewById(rootView, id);
      if (gpCouponTime == null) {
        break missingId;
      }

      id = R.id.hour;
      TextView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.minute;
      TextView minute = ViewBindings.findChildViewById(rootView, id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.second;
      TextView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the ConstraintLayout cast is the last
      // step.
      return new DialogReadBuyChapterBinding((ConstraintLayout) rootView, ivClose, tvBalance,
          ivTick, rv, rcVipPrivilege, indicatorView, enter, tvLookMore, tvOpen, tvUnlockPrice,
          tvUnlock, gpCouponTime, hour, minute, second);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
