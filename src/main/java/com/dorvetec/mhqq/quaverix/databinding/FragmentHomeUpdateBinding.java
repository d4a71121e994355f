/*
 * Holds typed references to the views of the fragment_home_update layout: the list and its spring
 * container, the no-data group with its animation and text, and the group, texts, arrow and
 * background of the VIP strip. inflate creates the layout and hands it to bind. bind does one
 * lookup per id in a fixed order and either returns a fully populated instance or throws on the
 * first absent view. Every field is final, so an instance does not change after construction.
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

import com.airbnb.lottie.LottieAnimationView;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.dorvetec.mhqq.quaverix.R;

public final class FragmentHomeUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as the private root, exposed publicly under this name; bind fills it
   * by casting, not by lookup.
   */
  @NonNull
  public final ConstraintLayout fragmentHomeUpdateRoot;

  /**
   * Bound to the group_no_data id, not to an id named after the field.
   */
  @NonNull
  public final Group emptyView;

  @NonNull
  public final Group groupSvip;

  @NonNull
  public final LottieAnimationView ivNoData;

  @NonNull
  public final ImageView ivVipArrow;

  /**
   * recyclerView and refreshLayout are bound to the short ids rv and sl.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SpringLayout refreshLayout;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvVipContent;

  @NonNull
  public final TextView tvVipTitle;

  @NonNull
  public final View vVipBg;

  private FragmentHomeUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentHomeUpdateRoot, @NonNull Group emptyView,
      @NonNull Group groupSvip, @NonNull LottieAnimationView ivNoData, @NonNull ImageView ivVipArrow,
      @NonNull RecyclerView recyclerView, @NonNull SpringLayout refreshLayout, @NonNull TextView tvNoData,
      @NonNull TextView tvVipContent, @NonNull TextView tvVipTitle, @NonNull View vVipBg) {
    this.rootView = rootView;
    this.fragmentHomeUpdateRoot = fragmentHomeUpdateRoot;
    this.emptyView = emptyView;
    this.groupSvip = groupSvip;
    this.ivNoData = ivNoData;
    this.ivVipArrow = ivVipArrow;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvNoData = tvNoData;
    this.tvVipContent = tvVipContent;
    this.tvVipTitle = tvVipTitle;
    this.vVipBg = vVipBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only provides layout parameters. addView then attaches
    // the view, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeUpdateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken straight from the root by a cast, so this view can never be the id reported below. A
      // root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout fragmentHomeUpdateRoot = (ConstraintLayout) rootView;

      // Each lookup sets id first. For example, if both groups and the animation resolve but
      // iv_vip_arrow is absent, the break leaves id at iv_vip_arrow and the message names it.
      id = R.id.group_no_data;
      Group emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.group_svip;
      Group groupSvip = ViewBindings.findChildViewById(rootView, id);
      if (groupSvip == null) {
        break missingId;
      }

      id = R.id.iv_no_data;
      // The typed assignment casts whatever view carries this id. A view of another type therefore
      // fails with ClassCastException rather than with the missing-view message.
      LottieAnimationView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.iv_vip_arrow;
      ImageView ivVipArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivVipArrow == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sl;
      SpringLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_vip_content;
      TextView tvVipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvVipContent == null) {
        break missingId;
      }

      id = R.id.tv_vip_title;
      TextView tvVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTitle == null) {
        break missingId;
      }

      id = R.id.v_vip_bg;
      View vVipBg = ViewBindings.findChildViewById(rootView, id);
      if (vVipBg == null) {
        break missingId;
      }

      return new FragmentHomeUpdateBinding((ConstraintLayout) rootView, fragmentHomeUpdateRoot,
          emptyView, groupSvip, ivNoData, ivVipArrow, recyclerView, refreshLayout, tvNoData, tvVipContent, tvVipTitle,
          vVipBg);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
