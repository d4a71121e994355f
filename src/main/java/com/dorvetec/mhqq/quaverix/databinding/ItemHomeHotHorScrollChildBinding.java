/*
 * Binds the item_home_hot_hor_scroll_child layout: an inner ConstraintLayout, a cover image and
 * three texts. bind tries five ids in a fixed order and builds the binding only when all five
 * views are found. If one is missing, it throws a NullPointerException naming the first id that
 * failed. The inflate overloads inflate the layout, optionally add it to the parent, and then
 * delegate to bind, so both paths apply the same checks.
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

public final class ItemHomeHotHorScrollChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is found among the root's descendants, so it is a different ConstraintLayout from the one
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMore;

  private ItemHomeHotHorScrollChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull ImageView ivCover, @NonNull TextView tvTitle,
      @NonNull TextView tvDesc, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.cl = cl;
    this.ivCover = ivCover;
    this.tvTitle = tvTitle;
    this.tvDesc = tvDesc;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHotHorScrollChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHotHorScrollChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater.
    View root = inflater.inflate(R.layout.item_home_hot_hor_scroll_child, parent, false);
    if (attachToParent) {
      // This line requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHotHorScrollChildBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned before each lookup, a break leaves it naming the view that was null.
    // For example, if only tv_more is absent, the four earlier lookups pass and the message names
    // tv_more.
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all five children are found.
      return new ItemHomeHotHorScrollChildBinding((ConstraintLayout) rootView, cl, ivCover, tvTitle,
          tvDesc, tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
