/*
 * Binds the item_home_hot_banner_child layout, holding its ConstraintLayout root and four required
 * children found by id: a nested ConstraintLayout, an ImageView and two TextViews. The inflate
 * overloads create the tree and pass it to bind. bind looks the children up in order and throws
 * NullPointerException naming the first that is missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetec.mhqq.quaverix.R;

public final class ItemHomeHotBannerChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubTitle;

  private ItemHomeHotBannerChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull ImageView ivIcon, @NonNull TextView tvTitle,
      @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.cl = cl;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHotBannerChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHotBannerChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout's own root, which bind casts;
    // attaching to parent, when asked, happens on the next line.
    View root = inflater.inflate(R.layout.item_home_hot_banner_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHotBannerChildBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cl, iv_icon, tv_title, then tv_sub_title. Each failure jumps past the
    // constructor call to the throw below, with id still set to the failed lookup.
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The constructor arguments follow the field order; tvTitle and tvSubTitle share a type, so
      // swapping them would compile but bind the wrong views.
      return new ItemHomeHotBannerChildBinding((ConstraintLayout) rootView, cl, ivIcon, tvTitle,
          tvSubTitle);
    }
    // Example: if cl, iv_icon and tv_title resolve but tv_sub_title is missing, id equals
    // R.id.tv_sub_title and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
