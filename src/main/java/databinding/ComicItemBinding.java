/*
 * Wraps one inflated shelf cell and exposes the root plus five child views as final fields. Every
 * path goes through bind: inflate creates the cell and passes it on. bind casts the root, checks
 * five ids in order, and either builds the binding or throws naming the first missing id.
 */
package databinding;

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

/**
 * Binding for R.layout.comic_item, a followed comic on the shelf: the edit mark, cover, name, last
 * update and chapter; clItem is the root itself, the click target.
 */
public final class ComicItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final TextView tvChapter;

  public ComicItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clItem,
      @NonNull ImageView ivSelect, @NonNull ImageView ivCover, @NonNull TextView tvName,
      @NonNull TextView tvUpdateTime, @NonNull TextView tvChapter) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivSelect = ivSelect;
    this.ivCover = ivCover;
    this.tvName = tvName;
    this.tvUpdateTime = tvUpdateTime;
    this.tvChapter = tvChapter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComicItemBinding bind(@NonNull View rootView) {
    // The first required view that is not found ends the block and is named in the error below.
    int id;
    missingId: {
      // clItem is the root cast, not a lookup, because findChildViewById never matches the root.
      // clItem and rootView are one object, and a root of any other class fails with
      // ClassCastException before the lookups start.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.iv_select;
      // iv_select is required like the rest, so a layout lacking it fails bind whatever visibility
      // the mark would have had.
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = R.id.tv_chapter;
      TextView tvChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvChapter == null) {
        break missingId;
      }

      // ivSelect and ivCover are both ImageView and the last three are TextView, so the
      // constructor accepts them swapped without a compile error. Keep the argument order matching
      // the field order.
      return new ComicItemBinding((ConstraintLayout) rootView, clItem, ivSelect, ivCover, tvName,
          tvUpdateTime, tvChapter);
    }
    // Example: a cell whose tv_update_time is missing passes the first three lookups. id then
    // holds R.id.tv_update_time, and the message ends in :id/tv_update_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
