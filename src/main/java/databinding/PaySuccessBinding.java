/*
 * Binds dialog_pay_success, exposing a close image, a result image, hint and confirm text views, a
 * ConstraintLayout Group and a RecyclerView. Both inflate overloads create the tree and pass its
 * root to bind. bind looks up the six ids in order and stops at the first absent one with a
 * NullPointerException naming it, so a returned binding has every field set.
 */
package databinding;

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

import com.dorvetec.mhqq.quaverix.R;

public final class PaySuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView vClose;

  @NonNull
  public final ImageView ivPayResult;

  @NonNull
  public final TextView tvPaySuccessHint;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Setting visibility on this Group applies to every view it references in the layout, not only
   * to the Group itself.
   */
  @NonNull
  public final Group groupRecommend;

  @NonNull
  public final RecyclerView rvRecommend;

  /**
   * Called only from bind, once all six views have been found.
   */
  private PaySuccessBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView vClose,
      @NonNull ImageView ivPayResult, @NonNull TextView tvPaySuccessHint,
      @NonNull TextView tvConfirm, @NonNull Group groupRecommend,
      @NonNull RecyclerView rvRecommend) {
    this.rootView = rootView;
    this.vClose = vClose;
    this.ivPayResult = ivPayResult;
    this.tvPaySuccessHint = tvPaySuccessHint;
    this.tvConfirm = tvConfirm;
    this.groupRecommend = groupRecommend;
    this.rvRecommend = rvRecommend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns this layout's root, which bind needs. The parent,
    // if any, only contributes layout params.
    View root = inflater.inflate(R.layout.dialog_pay_success, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaySuccessBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first null breaks out with id set to that lookup.
    missingId: {
      id = R.id.v_close;
      ImageView vClose = ViewBindings.findChildViewById(rootView, id);
      if (vClose == null) {
        break missingId;
      }

      id = R.id.iv_pay_result;
      ImageView ivPayResult = ViewBindings.findChildViewById(rootView, id);
      if (ivPayResult == null) {
        break missingId;
      }

      id = R.id.tv_pay_success_hint;
      TextView tvPaySuccessHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPaySuccessHint == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.group_recommend;
      // The Group is looked up like any child view, so it must be in the tree under the
      // group_recommend id.
      Group groupRecommend = ViewBindings.findChildViewById(rootView, id);
      if (groupRecommend == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new PaySuccessBinding((ConstraintLayout) rootView, vClose, ivPayResult,
          tvPaySuccessHint, tvConfirm, groupRecommend, rvRecommend);
    }
    // Example: if v_close and iv_pay_result exist but tv_pay_success_hint does not, the message
    // carries tv_pay_success_hint's resource name and the later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
