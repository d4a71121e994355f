/*
 * Binds the item_home_button_child layout: a ConstraintLayout root with a nested ConstraintLayout,
 * an ImageView and a TextView, found by ids cl, iv0 and tv0. The inflate overloads feed bind,
 * which checks those three in order and throws for the first missing one.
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

public final class ItemHomeButtonChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView iv0;

  @NonNull
  public final TextView tv0;

  private ItemHomeButtonChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull ImageView iv0, @NonNull TextView tv0) {
    this.rootView = rootView;
    this.cl = cl;
    this.iv0 = iv0;
    this.tv0 = tv0;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeButtonChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeButtonChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root. With attachToParent true it
    // is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.item_home_button_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeButtonChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cl is searched below the root, so it is a separate view from rootView even though both are
      // ConstraintLayouts.
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.iv0;
      ImageView iv0 = ViewBindings.findChildViewById(rootView, id);
      if (iv0 == null) {
        break missingId;
      }

      id = R.id.tv0;
      TextView tv0 = ViewBindings.findChildViewById(rootView, id);
      if (tv0 == null) {
        break missingId;
      }

      return new ItemHomeButtonChildBinding((ConstraintLayout) rootView, cl, iv0, tv0);
    }
    // Example: if cl and iv0 exist but tv0 does not, id was last set to R.id.tv0 and the message
    // names tv0.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
