/*
 * Binds the item_home_hot_1_big_3_small_image layout, keeping its ConstraintLayout root and six
 * required children: four TextViews, an ImageView and a RecyclerView. Inflation always finishes in
 * bind. bind resolves the six ids in field order and either returns a full binding or throws
 * NullPointerException for the first missing id.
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

import com.dorvetec.mhqq.quaverix.R;

public final class ItemHomeHot1Big3SmallImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvMainComicName;

  @NonNull
  public final TextView tvMainComicDesc;

  @NonNull
  public final RecyclerView rv;

  private ItemHomeHot1Big3SmallImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTitle, @NonNull TextView tvMore, @NonNull ImageView ivCover,
      @NonNull TextView tvMainComicName, @NonNull TextView tvMainComicDesc,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvMore = tvMore;
    this.ivCover = ivCover;
    this.tvMainComicName = tvMainComicName;
    this.tvMainComicDesc = tvMainComicDesc;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHot1Big3SmallImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHot1Big3SmallImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the inflated view is the layout root,
    // which bind needs; the layout params still come from parent.
    View root = inflater.inflate(R.layout.item_home_hot_1_big_3_small_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHot1Big3SmallImageBinding bind(@NonNull View rootView) {
    int id;
    // The block exits at the first null lookup with id set to that view's id; no later view is
    // searched.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_main_comic_name;
      TextView tvMainComicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMainComicName == null) {
        break missingId;
      }

      id = R.id.tv_main_comic_desc;
      TextView tvMainComicDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMainComicDesc == null) {
        break missingId;
      }

      // The RecyclerView is looked up last, so it is searched only once all five text and image
      // views were found.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after every child was found; a root that is not a
      // ConstraintLayout still fails with ClassCastException.
      return new ItemHomeHot1Big3SmallImageBinding((ConstraintLayout) rootView, tvTitle, tvMore,
          ivCover, tvMainComicName, tvMainComicDesc, rv);
    }
    // Example: if tv_title and tv_more exist but iv_cover is missing, id holds R.id.iv_cover and
    // the exception message ends with the resource name of iv_cover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
