/*
 * Collects three views, two text views and one image view, under the ConstraintLayout root of one
 * layout. bind looks them up in the fixed order tv_reselect, iv_close, btn_repayment and reports
 * the first absent one by resource name in a NullPointerException; inflate only creates the tree,
 * optionally adds it to a parent and delegates to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetec.mhqq.quaverix.R;

/**
 * Binding for R.layout.dialog_pay_cancel: reselect, close and pay-again buttons.
 */
public final class DialogPayCancelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvReselect;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as TextView, so the view under btn_repayment must be a TextView or a subclass of it, or
   * the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView btnRepayment;

  public DialogPayCancelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvReselect,
      @NonNull ImageView ivClose, @NonNull TextView btnRepayment) {
    this.rootView = rootView;
    this.tvReselect = tvReselect;
    this.ivClose = ivClose;
    this.btnRepayment = btnRepayment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout's root rather than parent, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.dialog_pay_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayCancelBinding bind(@NonNull View rootView) {
    // The first required view that is not found ends the block and is named in the error below.
    int id;
    missingId: {
      id = R.id.tv_reselect;
      TextView tvReselect = ViewBindings.findChildViewById(rootView, id);
      if (tvReselect == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.btn_repayment;
      TextView btnRepayment = ViewBindings.findChildViewById(rootView, id);
      if (btnRepayment == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root cast comes last, so a missing child
      // is reported before a wrong root type.
      return new DialogPayCancelBinding((ConstraintLayout) rootView, tvReselect, ivClose,
          btnRepayment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
