/*
 * Wraps one inflated update-recommend cell and exposes the root plus the cover, new mark and
 * title. inflate creates the cell and hands it to bind. bind casts the root, looks up three ids in
 * turn, and builds the binding or throws naming the first one absent.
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
 * Binding for R.layout.item_update_recommend_comic (0x7f0c00f5), a comic in the update-recommend
 * dialog: cover, title and the new mark; clItem is the root itself, the click target.
 */
public final class ComicItemBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final TextView tvTitle;

  public ComicItemBinding2(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clItem,
      @NonNull ImageView ivCover, @NonNull ImageView ivNew, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivCover = ivCover;
    this.ivNew = ivNew;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComicItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComicItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned root is the cell and not the parent. The parent, if
    // any, only supplies LayoutParams, and attaching afterwards requires it to be non-null.
    View root = inflater.inflate(R.layout.item_update_recommend_comic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComicItemBinding2 bind(@NonNull View rootView) {
    // The first required view that is not found ends the block and is named in the error below.
    int id;
    missingId: {
      // The root doubles as clItem because findChildViewById skips it. If the root is not a
      // ConstraintLayout, the cast fails with ClassCastException before any lookup.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_new;
      ImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // ivCover and ivNew share the ImageView type, so exchanging them here would compile yet bind
      // the cover field to the new mark.
      return new ComicItemBinding2((ConstraintLayout) rootView, clItem, ivCover, ivNew, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
