/*
 * Binds two text views, tv_gold_num and tv_confirm, from one inflated layout. Inflation and
 * binding are separate steps: inflate builds the tree and optionally attaches it, and bind checks
 * both children in that order before it builds the instance.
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

import com.dorvetec.mhqq.quaverix.R;

/**
 * Binding for R.layout.dialog_new_user_get_gold_success: the coin amount of the new-user gift and
 * its confirm button.
 */
public final class DialogNewUserGetGoldSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled by bind from id tv_gold_num; it is never null once an instance exists, because a
   * missing view ends bind with an exception.
   */
  @NonNull
  public final TextView tvGoldNum;

  @NonNull
  public final TextView tvConfirm;

  public DialogNewUserGetGoldSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvGoldNum, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.tvGoldNum = tvGoldNum;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewUserGetGoldSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null or addView throws.
   */
  @NonNull
  public static DialogNewUserGetGoldSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_new_user_get_gold_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewUserGetGoldSuccessBinding bind(@NonNull View rootView) {
    // The first required view that is not found ends the block and is named in the error below.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it holds the id that failed; for
      // example, if tv_gold_num is found but tv_confirm is not, the message names tv_confirm.
      id = R.id.tv_gold_num;
      TextView tvGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldNum == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new DialogNewUserGetGoldSuccessBinding((ConstraintLayout) rootView, tvGoldNum,
          tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
