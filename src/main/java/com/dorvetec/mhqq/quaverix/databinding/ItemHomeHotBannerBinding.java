/*
 * Binds the item_home_hot_banner layout: a ConstraintLayout root holding one required Banner view
 * under id banner. Either inflate overload passes the new tree to bind, which throws
 * NullPointerException naming banner when that view is absent.
 */
package com.dorvetec.mhqq.quaverix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetec.mhqq.quaverix.R;
import com.melvitix.tools.widget.banner.Banner;

public final class ItemHomeHotBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  private ItemHomeHotBannerBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHotBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHotBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent passed here only supplies layout params. With attachToParent true the view is added
    // to it afterwards, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_hot_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHotBannerBinding bind(@NonNull View rootView) {
    int id;
    // The Banner type comes from the assigned variable; a view with id banner of another class
    // fails with ClassCastException instead of yielding null.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      return new ItemHomeHotBannerBinding((ConstraintLayout) rootView, banner);
    }
    // Only the banner lookup can lead here, so the message always names banner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
