/*
 * Holds the two views of the item_home_recommend_banner_child layout: an inner ConstraintLayout
 * and an icon image. inflate inflates the layout, adds it to the parent only when asked, and calls
 * bind. bind looks up cl and then iv_icon, and builds the binding only when both are present. If
 * either is missing, it throws with the resource name of the first one absent.
 */
package com.dorvetec.mhqq.quaverix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetec.mhqq.quaverix.R;

public final class ItemHomeRecommendBannerChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a child of the root, distinct from the ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView ivIcon;

  private ItemHomeRecommendBannerChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.cl = cl;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecommendBannerChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecommendBannerChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the parent supplies layout params only.
    View root = inflater.inflate(R.layout.item_home_recommend_banner_child, parent, false);
    if (attachToParent) {
      // This line requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecommendBannerChildBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. If cl is absent, the block ends there and cl is reported even
    // when iv_icon is also missing.
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      return new ItemHomeRecommendBannerChildBinding((ConstraintLayout) rootView, cl, ivIcon);
    }
    // The name has the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
