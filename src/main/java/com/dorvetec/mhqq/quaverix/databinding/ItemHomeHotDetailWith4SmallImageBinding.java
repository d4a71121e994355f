/*
 * Binds the item_home_hot_detail_with_4_small_image layout: a title, a cover image, a name and a
 * description text, a ConstraintLayout Group and a RecyclerView. inflate hands the inflated root
 * to bind. bind looks up the six views in a fixed order and returns an instance only when all of
 * them are found, so no field is ever null. If any view is missing, it throws with the resource
 * name of the first one absent.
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

import com.dorvetec.mhqq.quaverix.R;

public final class ItemHomeHotDetailWith4SmallImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvMainComicName;

  @NonNull
  public final TextView tvMainComicDesc;

  /**
   * A ConstraintLayout Group draws nothing itself. Visibility set on it is applied to the views it
   * references in the layout, so callers can show or hide those views in one call.
   */
  @NonNull
  public final Group groupMainComic;

  @NonNull
  public final RecyclerView rv;

  private ItemHomeHotDetailWith4SmallImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTitle, @NonNull ImageView ivCover, @NonNull TextView tvMainComicName,
      @NonNull TextView tvMainComicDesc, @NonNull Group groupMainComic, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.ivCover = ivCover;
    this.tvMainComicName = tvMainComicName;
    this.tvMainComicDesc = tvMainComicDesc;
    this.groupMainComic = groupMainComic;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHotDetailWith4SmallImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHotDetailWith4SmallImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false uses the parent only to build layout params. With a null parent,
    // the layout params declared on the root are not applied.
    View root = inflater.inflate(R.layout.item_home_hot_detail_with_4_small_image, parent, false);
    if (attachToParent) {
      // This line needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHotDetailWith4SmallImageBinding bind(@NonNull View rootView) {
    int id;
    // The order of the lookups decides which id is reported when several views are missing. If
    // both iv_cover and rv are absent, iv_cover is named because it is looked up first.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      id = R.id.group_main_comic;
      // findChildViewById returns null when the id is absent or the root is not a ViewGroup. The
      // search runs inside the root's children, never on the root itself.
      Group groupMainComic = ViewBindings.findChildViewById(rootView, id);
      if (groupMainComic == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // This cast runs only after all six lookups succeed. It throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ItemHomeHotDetailWith4SmallImageBinding((ConstraintLayout) rootView, tvTitle,
          ivCover, tvMainComicName, tvMainComicDesc, groupMainComic, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
