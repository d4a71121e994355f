/*
 * Gives typed access to the VIP page's views: the tab strip with its pager, the coupon countdown
 * and the pay area. inflate builds the tree, and bind resolves nine required children, including
 * the coupon Group, before the constructor stores them with the root. The binding keeps no other
 * state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dorvetec.mhqq.quaverix.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for R.layout.activity_vip, the VIP purchase page: back, the title, the tabs with their
 * mask image, the pages (vp2), the coupon countdown (groupCoupon with tvCountdown and the SSVIP
 * coupon icon), and the pay bar.
 */
public final class ActivityVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView tlMask;

  /**
   * tl and vp2 are only bound here. Linking the tabs to the pages is not done by this class.
   */
  @NonNull
  public final TabLayout tl;

  @NonNull
  public final ViewPager2 vp2;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final ImageView ivSsvipCoupon;

  /**
   * A ConstraintLayout Group draws nothing itself. Changing its visibility applies to the views it
   * references, so one call shows or hides them together.
   */
  @NonNull
  public final Group groupCoupon;

  @NonNull
  public final ConstraintLayout clPay;

  /**
   * Stores the views as passed; no lookup or null check happens here.
   */
  public ActivityVipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView tvTitle, @NonNull ImageView tlMask, @NonNull TabLayout tl,
      @NonNull ViewPager2 vp2, @NonNull TextView tvCountdown, @NonNull ImageView ivSsvipCoupon,
      @NonNull Group groupCoupon, @NonNull ConstraintLayout clPay) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.tlMask = tlMask;
    this.tl = tl;
    this.vp2 = vp2;
    this.tvCountdown = tvCountdown;
    this.ivSsvipCoupon = ivSsvipCoupon;
    this.groupCoupon = groupCoupon;
    this.clPay = clPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation, so the returned view is the layout's own root. The addView
    // below needs a non-null parent when attaching.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // The first required view that is not found ends the block and is named in the error below.
    int id;
    // iv_back and tv_title are id names that other layouts also use. Lookups stay under this root,
    // so only this page's views match.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tl_mask;
      ImageView tlMask = ViewBindings.findChildViewById(rootView, id);
      if (tlMask == null) {
        break missingId;
      }

      id = R.id.tl;
      TabLayout tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.iv_ssvip_coupon;
      ImageView ivSsvipCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivSsvipCoupon == null) {
        break missingId;
      }

      // A layout that drops the Group fails here with a message ending in id/group_coupon, even if
      // the views it groups are still present.
      id = R.id.group_coupon;
      Group groupCoupon = ViewBindings.findChildViewById(rootView, id);
      if (groupCoupon == null) {
        break missingId;
      }

      id = R.id.cl_pay;
      ConstraintLayout clPay = ViewBindings.findChildViewById(rootView, id);
      if (clPay == null) {
        break missingId;
      }

      // The root cast is the last check. It throws a ClassCastException if the top view is not a
      // ConstraintLayout.
      return new ActivityVipBinding((ConstraintLayout) rootView, ivBack, tvTitle, tlMask, tl, vp2,
          tvCountdown, ivSsvipCoupon, groupCoupon, clPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
