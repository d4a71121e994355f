/*
 * Holds the views of the item_home_hot_history layout: a title text and a RecyclerView. inflate
 * inflates the layout, adds the view to the parent only when asked, and passes the root to bind.
 * bind looks up both children by id and throws a NullPointerException naming the first id it could
 * not find, so a built instance never holds a null view.
 */
package com.dorvetec.mhqq.quaverix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetec.mhqq.quaverix.R;

public final class ItemHomeHotHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView rv;

  private ItemHomeHotHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHotHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHotHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given and attach false, the parent only supplies layout params at this point.
    View root = inflater.inflate(R.layout.item_home_hot_history, parent, false);
    if (attachToParent) {
      // This path requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHotHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor call and falls through to the throw, with
    // id set to the failed lookup.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemHomeHotHistoryBinding((ConstraintLayout) rootView, tvTitle, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
