/*
 * Wraps the change-user tip dialog's view tree: inflate creates it from the layout and bind
 * resolves ten required children by id, in field order, into public final fields. The root here is
 * a FrameLayout, so getRoot and the cast in bind use that type. A layout change that drops or
 * renames any of the ten ids makes bind throw at creation, naming the first absent one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetec.mhqq.quaverix.R;
import com.melvitix.tools.widget.round.RoundLayout;

/**
 * Binding for R.layout.dialog_change_user_tip, the tip shown when a member is about to leave a paid
 * account: the fold-out explanation (rlTip with its arrow iv opens clTipChild), the switch-account
 * and keep-using buttons, and the account card (clContent with the coin counts, the host number and
 * the user's details).
 */
public final class DialogChangeUserTipBinding implements ViewBinding {
  /**
   * Declared FrameLayout, so the layout's root element must be a FrameLayout or subclass for bind
   * to succeed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundLayout rlTip;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ConstraintLayout clTipChild;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvContinueUse;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivBagAnim;

  @NonNull
  public final RoundLayout llCoinParamCount;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvHostNumber;

  /**
   * Public with eleven parameters in field order; a caller building it directly supplies every
   * view, and nothing here checks them for null.
   */
  public DialogChangeUserTipBinding(@NonNull FrameLayout rootView, @NonNull RoundLayout rlTip,
      @NonNull ImageView iv, @NonNull ConstraintLayout clTipChild, @NonNull TextView tvChange,
      @NonNull TextView tvContinueUse, @NonNull ConstraintLayout clContent,
      @NonNull ImageView ivBagAnim, @NonNull RoundLayout llCoinParamCount,
      @NonNull TextView tvContent, @NonNull TextView tvHostNumber) {
    this.rootView = rootView;
    this.rlTip = rlTip;
    this.iv = iv;
    this.clTipChild = clTipChild;
    this.tvChange = tvChange;
    this.tvContinueUse = tvContinueUse;
    this.clContent = clContent;
    this.ivBagAnim = ivBagAnim;
    this.llCoinParamCount = llCoinParamCount;
    this.tvContent = tvContent;
    this.tvHostNumber = tvHostNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeUserTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeUserTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the root; attachToParent true adds the root to it
    // below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_change_user_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeUserTipBinding bind(@NonNull View rootView) {
    // The first required view that is not found ends the block and is named in the error below.
    int id;
    missingId: {
      // Lookups run in field order and the first null leaves the block; with both iv and
      // tv_host_number absent, the error names only iv.
      id = R.id.rl_tip;
      RoundLayout rlTip = ViewBindings.findChildViewById(rootView, id);
      if (rlTip == null) {
        break missingId;
      }

      // findChildViewById searches the root's descendants and returns the first match cast to the
      // local's type, so a non-ImageView under iv throws ClassCastException here.
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.cl_tip_child;
      ConstraintLayout clTipChild = ViewBindings.findChildViewById(rootView, id);
      if (clTipChild == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_continue_use;
      TextView tvContinueUse = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueUse == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_bag_anim;
      ImageView ivBagAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivBagAnim == null) {
        break missingId;
      }

      // The local's type decides the cast, so the layout must use a RoundLayout for
      // ll_coin_param_count.
      id = R.id.ll_coin_param_count;
      RoundLayout llCoinParamCount = ViewBindings.findChildViewById(rootView, id);
      if (llCoinParamCount == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_host_number;
      TextView tvHostNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvHostNumber == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root must be a FrameLayout or the cast
      // throws ClassCastException.
      return new DialogChangeUserTipBinding((FrameLayout) rootView, rlTip, iv, clTipChild,
          tvChange, tvContinueUse, clContent, ivBagAnim, llCoinParamCount, tvContent, tvHostNumber);
    }
    // id holds the lookup that failed, and getResourceName turns it into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
