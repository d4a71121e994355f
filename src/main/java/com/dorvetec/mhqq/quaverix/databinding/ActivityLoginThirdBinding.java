/*
 * Binding for the login layout: inflate builds the view tree and passes it to bind, which resolves
 * seven required views by id, in field order, and wraps them with the root. Every field is public
 * and final, so callers read views directly after creation. bind throws on the first absent id, so
 * the binding exists only when all seven views are in the layout.
 */
package com.dorvetec.mhqq.quaverix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetec.mhqq.quaverix.R;

/**
 * Binding for R.layout.activity_login_third, the login page: the top bar (back and visitor login),
 * the Google and Facebook buttons, the agreement check box and the privacy text.
 */
public final class ActivityLoginThirdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageView loginIvBack;

  @NonNull
  public final TextView loginTvTours;

  @NonNull
  public final LinearLayout llGoogleLogin;

  @NonNull
  public final LinearLayout llFacebookLogin;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final TextView tvPrivacyPolicy;

  /**
   * Takes the root and seven views in field order; a direct caller must pass views already found,
   * since nothing here checks for null.
   */
  public ActivityLoginThirdBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout fl,
      @NonNull ImageView loginIvBack, @NonNull TextView loginTvTours,
      @NonNull LinearLayout llGoogleLogin, @NonNull LinearLayout llFacebookLogin,
      @NonNull CheckBox cbAgree, @NonNull TextView tvPrivacyPolicy) {
    this.rootView = rootView;
    this.fl = fl;
    this.loginIvBack = loginIvBack;
    this.loginTvTours = loginTvTours;
    this.llGoogleLogin = llGoogleLogin;
    this.llFacebookLogin = llFacebookLogin;
    this.cbAgree = cbAgree;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginThirdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; attachToParent true adds the root
    // below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login_third, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginThirdBinding bind(@NonNull View rootView) {
    // The first required view that is not found ends the block and is named in the error below.
    int id;
    missingId: {
      // Lookups run in field order and the first null stops the rest; with both fl and cb_agree
      // missing, only fl is reported.
      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.login_iv_back;
      ImageView loginIvBack = ViewBindings.findChildViewById(rootView, id);
      if (loginIvBack == null) {
        break missingId;
      }

      id = R.id.login_tv_tours;
      TextView loginTvTours = ViewBindings.findChildViewById(rootView, id);
      if (loginTvTours == null) {
        break missingId;
      }

      id = R.id.ll_google_login;
      LinearLayout llGoogleLogin = ViewBindings.findChildViewById(rootView, id);
      if (llGoogleLogin == null) {
        break missingId;
      }

      id = R.id.ll_facebook_login;
      LinearLayout llFacebookLogin = ViewBindings.findChildViewById(rootView, id);
      if (llFacebookLogin == null) {
        break missingId;
      }

      // findChildViewById casts to the local's type, so a view under cb_agree that is not a
      // CheckBox throws ClassCastException instead of reaching the error below.
      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      // All seven lookups passed; the cast requires the layout's root to be a ConstraintLayout.
      return new ActivityLoginThirdBinding((ConstraintLayout) rootView, fl, loginIvBack,
          loginTvTours, llGoogleLogin, llFacebookLogin, cbAgree, tvPrivacyPolicy);
    }
    // id still holds the failed lookup's resource id, whose full name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
