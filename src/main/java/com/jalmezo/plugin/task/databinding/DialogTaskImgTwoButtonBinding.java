/*
 * Wraps the reward dialog layout so callers get its seven child views as typed final fields
 * instead of finding them by id. Both inflate overloads inflate the layout and hand its root to
 * bind, which looks up each child by id in a fixed order and builds the binding through the
 * constructor, or throws if one is absent. Nothing is cached between calls, so each inflate or
 * bind yields a new, independent binding.
 */
package com.jalmezo.plugin.task.databinding;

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

import com.jalmezo.plugin.task.R;

/**
 * Binding for R.layout.dialog_task_img_two_button, the welfare reward dialog: the big coin image,
 * title, reward and subtitle, and the double-by-video, retry (or double by coins) and
 * claim-directly buttons.
 */
public final class DialogTaskImgTwoButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBigCoin;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView rewardText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView doubleButton;

  @NonNull
  public final TextView retryButton;

  @NonNull
  public final TextView directButton;

  /**
   * Takes views that are already resolved; only bind checks that they exist, so code calling this
   * directly must supply them itself.
   */
  public DialogTaskImgTwoButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBigCoin, @NonNull TextView titleText, @NonNull TextView rewardText,
      @NonNull TextView subtitleText, @NonNull TextView doubleButton,
      @NonNull TextView retryButton, @NonNull TextView directButton) {
    this.rootView = rootView;
    this.ivBigCoin = ivBigCoin;
    this.titleText = titleText;
    this.rewardText = rewardText;
    this.subtitleText = subtitleText;
    this.doubleButton = doubleButton;
    this.retryButton = retryButton;
    this.directButton = directButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attaching, so the root gets no
   * layout params from a parent.
   */
  @NonNull
  public static DialogTaskImgTwoButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskImgTwoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params, and
    // makes inflate return the layout's own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.dialog_task_img_two_button, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskImgTwoButtonBinding bind(@NonNull View rootView) {
    // The first required view that is not found ends the block and is named in the error below.
    int id;
    // The lookups run in this fixed order, so if both iv_big_coin and title_text are missing, the
    // error names iv_big_coin.
    missingId: {
      id = R.id.iv_big_coin;
      ImageView ivBigCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivBigCoin == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.reward_text;
      TextView rewardText = ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.double_button;
      TextView doubleButton = ViewBindings.findChildViewById(rootView, id);
      if (doubleButton == null) {
        break missingId;
      }

      id = R.id.retry_button;
      TextView retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.direct_button;
      TextView directButton = ViewBindings.findChildViewById(rootView, id);
      if (directButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root makes bind throw
      // ClassCastException instead.
      return new DialogTaskImgTwoButtonBinding((ConstraintLayout) rootView, ivBigCoin, titleText,
          rewardText, subtitleText, doubleButton, retryButton, directButton);
    }
    // getResourceName gives the full package:type/entry form, so the message identifies which
    // layout id was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
