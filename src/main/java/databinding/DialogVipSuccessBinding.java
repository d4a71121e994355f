/*
 * Wraps the VIP success dialog layout: a ConstraintLayout root with a nested ConstraintLayout, two
 * ImageViews, a RecyclerView and two TextViews, all required. Both inflate overloads end in bind,
 * which checks the six ids in order and throws, naming the first absent one. Its fields and ids
 * match the wallet success binding exactly. The two still inflate different layouts and are
 * separate types, so one cannot stand in for the other.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetec.mhqq.quaverix.R;

/**
 * Binding for R.layout.dialog_vip_success, shown after a VIP purchase: the title block, two close
 * buttons, the privilege list, the days and the product name.
 */
public final class DialogVipSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * ivClose and ivClose2 are two distinct views; a listener set on one does not cover the other.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivClose2;

  /**
   * rvPrivilege comes back without an adapter; this class never touches it.
   */
  @NonNull
  public final RecyclerView rvPrivilege;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvName;

  public DialogVipSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView ivClose, @NonNull ImageView ivClose2,
      @NonNull RecyclerView rvPrivilege, @NonNull TextView tvDay, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivClose = ivClose;
    this.ivClose2 = ivClose2;
    this.rvPrivilege = rvPrivilege;
    this.tvDay = tvDay;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the layout_ attributes of the XML root are dropped, and whatever hosts the
   * view decides its size.
   */
  @NonNull
  public static DialogVipSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_vip_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipSuccessBinding bind(@NonNull View rootView) {
    // The first required view that is not found ends the block and is named in the error below.
    int id;
    // Example: a layout with cl_title and iv_close but no iv_close_2 breaks out at the third
    // search, and the message names iv_close_2.
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_close_2;
      ImageView ivClose2 = ViewBindings.findChildViewById(rootView, id);
      if (ivClose2 == null) {
        break missingId;
      }

      id = R.id.rv_privilege;
      RecyclerView rvPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (rvPrivilege == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast comes last, after all six lookups pass.
      return new DialogVipSuccessBinding((ConstraintLayout) rootView, clTitle, ivClose, ivClose2,
          rvPrivilege, tvDay, tvName);
    }
    // getResourceName turns the stored int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
