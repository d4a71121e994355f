/*
 * Binds the fragment_shelf_history layout and holds its ConstraintLayout root plus seven required
 * child views found by id. Inflation goes through bind, which resolves the children one at a time
 * in field order. It either builds the binding from all of them or throws NullPointerException for
 * the first that is absent. Fields are final, so one binding reflects one view tree for its whole
 * life.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetec.mhqq.quaverix.R;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

public final class FragmentShelfHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SpringLayout springLayout;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final View viewCheckAll;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvCheckAll;

  @NonNull
  public final View viewDelete;

  private FragmentShelfHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull SpringLayout springLayout, @NonNull RecyclerView rvHistory,
      @NonNull ConstraintLayout clBottom, @NonNull View viewCheckAll, @NonNull ImageView ivCheck,
      @NonNull TextView tvCheckAll, @NonNull View viewDelete) {
    this.rootView = rootView;
    this.springLayout = springLayout;
    this.rvHistory = rvHistory;
    this.clBottom = clBottom;
    this.viewCheckAll = viewCheckAll;
    this.ivCheck = ivCheck;
    this.tvCheckAll = tvCheckAll;
    this.viewDelete = viewDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShelfHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShelfHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent afterwards only when asked; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_shelf_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShelfHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before each lookup, so when a lookup returns null and breaks out, id still
    // holds the id of that missing view rather than an earlier one.
    missingId: {
      id = R.id.spring_layout;
      SpringLayout springLayout = ViewBindings.findChildViewById(rootView, id);
      if (springLayout == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.viewCheckAll;
      View viewCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckAll == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_check_all;
      TextView tvCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckAll == null) {
        break missingId;
      }

      id = R.id.viewDelete;
      View viewDelete = ViewBindings.findChildViewById(rootView, id);
      if (viewDelete == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root cast requires the layout's top
      // element to be a ConstraintLayout, or it throws ClassCastException.
      return new FragmentShelfHistoryBinding((ConstraintLayout) rootView, springLayout, rvHistory,
          clBottom, viewCheckAll, ivCheck, tvCheckAll, viewDelete);
    }
    // Example: if spring_layout and rv_history resolve but cl_bottom does not, id equals
    // R.id.cl_bottom here and the message ends with its resource name; the remaining four views
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
