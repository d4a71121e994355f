/*
 * Holds the two image views of one inflated layout so callers reach them through fields instead of
 * repeated lookups. Either inflate overload builds the view tree and hands it to bind, which finds
 * each required child by id, stops at the first one that is absent and throws, and otherwise wraps
 * the root and both children in one instance whose fields never change.
 */
package com.dorvetec.mhqq.quaverix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetec.mhqq.quaverix.R;

/**
 * Binding for R.layout.dialog_coupon_default: the delayed and special coupon dialogs, a coupon
 * image (bgCoupon, sized by its ConstraintLayout params) and a close button.
 */
public final class DialogCouponDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgCoupon;

  @NonNull
  public final ImageView ivClose;

  public DialogCouponDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgCoupon, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.bgCoupon = bgCoupon;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent, when given, only supplies layout params for the
    // root, so bind always receives this layout's own root rather than parent.
    View root = inflater.inflate(R.layout.dialog_coupon_default, parent, false);
    // With attachToParent true and a null parent, addView fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponDefaultBinding bind(@NonNull View rootView) {
    // The first required view that is not found ends the block and is named in the error below.
    int id;
    missingId: {
      id = R.id.bg_coupon;
      ImageView bgCoupon = ViewBindings.findChildViewById(rootView, id);
      if (bgCoupon == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The cast runs only after both children are found; a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new DialogCouponDefaultBinding((ConstraintLayout) rootView, bgCoupon, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
