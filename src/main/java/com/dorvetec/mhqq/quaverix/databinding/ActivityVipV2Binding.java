/*
 * Holds typed references to the views of the activity_vip_v2 layout, so callers can reach them
 * without repeated findViewById calls. Both inflate overloads inflate that layout and pass its
 * root to bind, and bind can also be called on a tree that was inflated elsewhere. bind looks up
 * all thirty-five required descendants by id in a fixed order. It builds an instance only when
 * every lookup succeeds, and throws on the first id it cannot find. The root must be a
 * ConstraintLayout, and because every field is final, one instance stays tied to one inflated view
 * tree.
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

import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.melvitix.tools.widget.nestedscrolling.SpringScrollView;
import com.melvitix.tools.widget.round.RoundImageView;
import com.melvitix.tools.widget.round.RoundLayout;
import com.melvitix.tools.widget.round.RoundTextView;
import com.dorvetec.mhqq.quaverix.R;
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.ImmersiveLayout;

public final class ActivityVipV2Binding implements ViewBinding {
  /**
   * The same object that bind received, kept as a ConstraintLayout. The cast in bind guarantees
   * that type, and getRoot is the only way this reference leaves the class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final RoundTextView bgCouponTime;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout clConte;

  @NonNull
  public final ConstraintLayout clPay;

  @NonNull
  public final ConstraintLayout clWhite;

  @NonNull
  public final ImmersiveLayout fl;

  @NonNull
  public final ImmersiveLayout flWhite;

  /**
   * An androidx ConstraintLayout Group has no content of its own. Visibility set on it is applied
   * to every view whose id it lists in the layout, so one call on this field can show or hide
   * several views.
   */
  @NonNull
  public final Group gpCouponTime;

  /**
   * Also a Group, so toggling it changes the visibility of the views it lists rather than its own
   * content.
   */
  @NonNull
  public final Group groupVipItem;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivIncludeTitleBack;

  @NonNull
  public final ImageView ivIncludeTitleWhite;

  @NonNull
  public final ImageView ivUnfold;

  @NonNull
  public final RoundLayout rlLoadComment;

  @NonNull
  public final RoundLayout rlRights;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final RecyclerView rvCommodity;

  @NonNull
  public final RecyclerView rvRights;

  @NonNull
  public final SpringLayout sl;

  @NonNull
  public final SpringScrollView ssl;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvCouponTime;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvIllustrate;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final RoundTextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView v1;

  @NonNull
  public final TextView v3;

  @NonNull
  public final TextView v4;

  @NonNull
  public final TextView vipTitle;

  /**
   * Private, so bind is the only way to create an instance. Because bind passes only views it has
   * already checked for null, every public field stays non-null for the object's whole life, as
   * the annotations state.
   */
  private ActivityVipV2Binding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull RoundTextView bgCouponTime, @NonNull ConstraintLayout cl,
      @NonNull ConstraintLayout clConte, @NonNull ConstraintLayout clPay,
      @NonNull ConstraintLayout clWhite, @NonNull ImmersiveLayout fl,
      @NonNull ImmersiveLayout flWhite, @NonNull Group gpCouponTime,
      @NonNull Group groupVipItem, @NonNull RoundImageView ivAvatar, @NonNull ImageView ivBg,
      @NonNull ImageView ivIncludeTitleBack, @NonNull ImageView ivIncludeTitleWhite,
      @NonNull ImageView ivUnfold, @NonNull RoundLayout rlLoadComment,
      @NonNull RoundLayout rlRights, @NonNull RecyclerView rvComments,
      @NonNull RecyclerView rvCommodity, @NonNull RecyclerView rvRights, @NonNull SpringLayout sl,
      @NonNull SpringScrollView ssl, @NonNull TextView tv, @NonNull TextView tvCouponTime,
      @NonNull TextView tvId, @NonNull TextView tvIllustrate, @NonNull TextView tvNickName,
      @NonNull TextView tvPay, @NonNull TextView tvTime, @NonNull RoundTextView tvTips,
      @NonNull TextView tvTitle, @NonNull TextView v1, @NonNull TextView v3, @NonNull TextView v4,
      @NonNull TextView vipTitle) {
    this.rootView = rootView;
    this.bg = bg;
    this.bgCouponTime = bgCouponTime;
    this.cl = cl;
    this.clConte = clConte;
    this.clPay = clPay;
    this.clWhite = clWhite;
    this.fl = fl;
    this.flWhite = flWhite;
    this.gpCouponTime = gpCouponTime;
    this.groupVipItem = groupVipItem;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.ivIncludeTitleBack = ivIncludeTitleBack;
    this.ivIncludeTitleWhite = ivIncludeTitleWhite;
    this.ivUnfold = ivUnfold;
    this.rlLoadComment = rlLoadComment;
    this.rlRights = rlRights;
    this.rvComments = rvComments;
    this.rvCommodity = rvCommodity;
    this.rvRights = rvRights;
    this.sl = sl;
    this.ssl = ssl;
    this.tv = tv;
    this.tvCouponTime = tvCouponTime;
    this.tvId = tvId;
    this.tvIllustrate = tvIllustrate;
    this.tvNickName = tvNickName;
    this.tvPay = tvPay;
    this.tvTime = tvTime;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.v1 = v1;
    this.v3 = v3;
    this.v4 = v4;
    this.vipTitle = vipTitle;
  }

  /**
   * Returns the top of the inflated tree, which is the same view bind was given, typed as
   * ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root's layout_ attributes are
    // not resolved against any container, and the result stays unattached until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because parent.addView
   * is called on it directly.
   */
  @NonNull
  public static ActivityVipV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. Passing parent still lets the root get layout params suited to that container.
    // Example: inflate(inflater, container, true) builds params for container, adds root as
    // container's last child, then binds it.
    View root = inflater.inflate(R.layout.activity_vip_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so a missing view fails the same way whichever entry point was
    // used.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout with each required id somewhere below it.
   * Otherwise this throws, and it never returns a partially filled binding.
   */
  @NonNull
  public static ActivityVipV2Binding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Labeled block: any failed lookup breaks out to the error code that follows it, and only the
    // path where every lookup succeeds reaches the return inside.
    missingId: {
      id = R.id.bg;
      // findChildViewById searches the root's descendants but not the root itself. Its generic
      // result is cast to the declared type at assignment, so a view of the wrong class under this
      // id throws ClassCastException instead of breaking out.
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        // Breaking here leaves id at R.id.bg, so the error message names bg.
        break missingId;
      }

      id = R.id.bg_coupon_time;
      RoundTextView bgCouponTime = ViewBindings.findChildViewById(rootView, id);
      if (bgCouponTime == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.cl_conte;
      ConstraintLayout clConte = ViewBindings.findChildViewById(rootView, id);
      if (clConte == null) {
        break missingId;
      }

      id = R.id.cl_pay;
      ConstraintLayout clPay = ViewBindings.findChildViewById(rootView, id);
      if (clPay == null) {
        break missingId;
      }

      id = R.id.cl_white;
      ConstraintLayout clWhite = ViewBindings.findChildViewById(rootView, id);
      if (clWhite == null) {
        break missingId;
      }

      id = R.id.fl;
      ImmersiveLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.fl_white;
      ImmersiveLayout flWhite = ViewBindings.findChildViewById(rootView, id);
      if (flWhite == null) {
        break missingId;
      }

      // The order of the checks decides which id gets reported. If both gp_coupon_time and tv_tips
      // were absent, checking stops here and only gp_coupon_time appears in the message.
      id = R.id.gp_coupon_time;
      Group gpCouponTime = ViewBindings.findChildViewById(rootView, id);
      if (gpCouponTime == null) {
        break missingId;
      }

      id = R.id.group_vip_item;
      Group groupVipItem = ViewBindings.findChildViewById(rootView, id);
      if (groupVipItem == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_include_title_back;
      ImageView ivIncludeTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivIncludeTitleBack == null) {
        break missingId;
      }

      id = R.id.iv_include_title_white;
      ImageView ivIncludeTitleWhite = ViewBindings.findChildViewById(rootView, id);
      if (ivIncludeTitleWhite == null) {
        break missingId;
      }

      id = R.id.iv_unfold;
      ImageView ivUnfold = ViewBindings.findChildViewById(rootView, id);
      if (ivUnfold == null) {
        break missingId;
      }

      id = R.id.rl_load_comment;
      RoundLayout rlLoadComment = ViewBindings.findChildViewById(rootView, id);
      if (rlLoadComment == null) {
        break missingId;
      }

      id = R.id.rl_rights;
      RoundLayout rlRights = ViewBindings.findChildViewById(rootView, id);
      if (rlRights == null) {
        break missingId;
      }

      id = R.id.rv_comments;
      RecyclerView rvComments = ViewBindings.findChildViewById(rootView, id);
      if (rvComments == null) {
        break missingId;
      }

      id = R.id.rv_commodity;
      RecyclerView rvCommodity = ViewBindings.findChildViewById(rootView, id);
      if (rvCommodity == null) {
        break missingId;
      }

      id = R.id.rv_rights;
      RecyclerView rvRights = ViewBindings.findChildViewById(rootView, id);
      if (rvRights == null) {
        break missingId;
      }

      id = R.id.sl;
      SpringLayout sl = ViewBindings.findChildViewById(rootView, id);
      if (sl == null) {
        break missingId;
      }

      id = R.id.ssl;
      SpringScrollView ssl = ViewBindings.findChildViewById(rootView, id);
      if (ssl == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_coupon_time;
      TextView tvCouponTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTime == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_illustrate;
      TextView tvIllustrate = ViewBindings.findChildViewById(rootView, id);
      if (tvIllustrate == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      RoundTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v1;
      TextView v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v3;
      TextView v3 = ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      id = R.id.v4;
      TextView v4 = ViewBindings.findChildViewById(rootView, id);
      if (v4 == null) {
        break missingId;
      }

      id = R.id.vip_title;
      TextView vipTitle = ViewBindings.findChildViewById(rootView, id);
      if (vipTitle == null) {
        break missingId;
      }

      // Reached only when all thirty-five lookups succeed. The cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout. Arguments must follow the constructor's
      // parameter order exactly: many share the TextView type, so a swap would still compile but
      // bind the wrong views to fields.
      return new ActivityVipV2Binding((ConstraintLayout) rootView, bg, bgCouponTime, cl, clConte,
          clPay, clWhite, fl, flWhite, gpCouponTime, groupVipItem, ivAvatar, ivBg,
          ivIncludeTitleBack, ivIncludeTitleWhite, ivUnfold, rlLoadComment, rlRights, rvComments,
          rvCommodity, rvRights, sl, ssl, tv, tvCouponTime, tvId, tvIllustrate, tvNickName, tvPay,
          tvTime, tvTips, tvTitle, v1, v3, v4, vipTitle);
    }
    // Turns the numeric id into its resource name, in the package:id/entry form. For example, a
    // layout missing iv_bg yields a message ending in id/iv_bg.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout without a required view fail at bind time, rather than leaving
    // a null field to fail later at its first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
