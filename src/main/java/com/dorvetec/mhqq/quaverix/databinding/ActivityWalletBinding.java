/*
 * Gives typed access to the sixteen required descendants of the activity_wallet layout, whose root
 * must be a ConstraintLayout. Both inflate overloads inflate that layout and hand its root to
 * bind, and bind also accepts a tree that was inflated elsewhere. bind checks the ids one after
 * another and throws at the first one not found, naming it by resource name, so an instance exists
 * only when every field refers to a real view. The field closeButton is bound to the id clickView,
 * not to an id matching its own name.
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

import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.melvitix.tools.widget.round.RoundLayout;
import com.dorvetec.mhqq.quaverix.R;
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.ImmersiveLayout;

public final class ActivityWalletBinding implements ViewBinding {
  /**
   * The view bind was given, held as a ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImmersiveLayout fl;

  @NonNull
  public final ImageView vipEntry;

  /**
   * Filled from R.id.clickView in bind, so the layout has no close_button id behind it, and an
   * error for this view names clickView.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView tipButton;

  @NonNull
  public final ImageView loginEntry;

  @NonNull
  public final RoundLayout vipCard;

  @NonNull
  public final RecyclerView payList;

  @NonNull
  public final RecyclerView vipRightsList;

  @NonNull
  public final SpringLayout refreshLayout;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vipBanner;

  @NonNull
  public final TextView tvScoreLabel;

  @NonNull
  public final TextView tvScore;

  /**
   * Only bind calls this private constructor, and only after every lookup has succeeded, so no
   * field is ever null.
   */
  private ActivityWalletBinding(@NonNull ConstraintLayout rootView, @NonNull TextView discountText,
      @NonNull ConstraintLayout cl, @NonNull ImmersiveLayout fl, @NonNull ImageView vipEntry,
      @NonNull ImageView closeButton, @NonNull ImageView tipButton,
      @NonNull ImageView loginEntry, @NonNull RoundLayout vipCard, @NonNull RecyclerView payList,
      @NonNull RecyclerView vipRightsList, @NonNull SpringLayout refreshLayout,
      @NonNull TextView balanceText, @NonNull TextView tvTitle, @NonNull View vipBanner,
      @NonNull TextView tvScoreLabel, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.discountText = discountText;
    this.cl = cl;
    this.fl = fl;
    this.vipEntry = vipEntry;
    this.closeButton = closeButton;
    this.tipButton = tipButton;
    this.loginEntry = loginEntry;
    this.vipCard = vipCard;
    this.payList = payList;
    this.vipRightsList = vipRightsList;
    this.refreshLayout = refreshLayout;
    this.balanceText = balanceText;
    this.tvTitle = tvTitle;
    this.vipBanner = vipBanner;
    this.tvScoreLabel = tvScoreLabel;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout's own root comes back. The parent only supplies
    // layout params, and the root is added to it in the next lines only when requested.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, on failure, it still holds the id whose lookup returned
    // null.
    int id;
    missingId: {
      id = R.id.discount_text;
      // Searches only the root's descendants. The result is cast to TextView at assignment, so a
      // different view class under this id throws ClassCastException rather than breaking out.
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.fl;
      ImmersiveLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.vipEntry;
      ImageView vipEntry = ViewBindings.findChildViewById(rootView, id);
      if (vipEntry == null) {
        break missingId;
      }

      // The lookup id and the field name differ here: the view with id clickView fills
      // closeButton.
      id = R.id.clickView;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.tipButton;
      ImageView tipButton = ViewBindings.findChildViewById(rootView, id);
      if (tipButton == null) {
        break missingId;
      }

      id = R.id.loginEntry;
      ImageView loginEntry = ViewBindings.findChildViewById(rootView, id);
      if (loginEntry == null) {
        break missingId;
      }

      id = R.id.vip_card;
      RoundLayout vipCard = ViewBindings.findChildViewById(rootView, id);
      if (vipCard == null) {
        break missingId;
      }

      id = R.id.pay_list;
      RecyclerView payList = ViewBindings.findChildViewById(rootView, id);
      if (payList == null) {
        break missingId;
      }

      id = R.id.vip_rights_list;
      RecyclerView vipRightsList = ViewBindings.findChildViewById(rootView, id);
      if (vipRightsList == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SpringLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.balance_text;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vip_banner;
      View vipBanner = ViewBindings.findChildViewById(rootView, id);
      if (vipBanner == null) {
        break missingId;
      }

      id = R.id.tv_score_label;
      TextView tvScoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreLabel == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The root cast throws ClassCastException if
      // the root of activity_wallet is not a ConstraintLayout.
      return new ActivityWalletBinding((ConstraintLayout) rootView, discountText, cl, fl, vipEntry,
          closeButton, tipButton, loginEntry, vipCard, payList, vipRightsList, refreshLayout,
          balanceText, tvTitle, vipBanner, tvScoreLabel, tvScore);
    }
    // Example: a layout that lacks tv_score passes the first fifteen checks, breaks at the last
    // one, and the message ends in id/tv_score.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
