/*
 * Holds the new-comics screen's views after inflation: inflate creates the tree and hands it to
 * bind, which finds iv_back, document and rv in that order and throws naming the first one
 * missing. Callers use the public final fields, and getRoot gives the ConstraintLayout to attach.
 */
package com.dorvetec.mhqq.quaverix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetec.mhqq.quaverix.R;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

/**
 * Binding for R.layout.activity_home_new_comic, the new comics grid: back and the grid in its
 * SpringLayout (document).
 */
public final class ActivityHomeNewComicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SpringLayout document;

  @NonNull
  public final RecyclerView rv;

  public ActivityHomeNewComicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull SpringLayout document, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.document = document;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeNewComicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeNewComicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the root take layout params from it; the addView
    // below does the attaching, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_home_new_comic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeNewComicBinding bind(@NonNull View rootView) {
    // The first required view that is not found ends the block and is named in the error below.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Lookup is by id anywhere under the root, so the order of these checks decides only which
      // missing id is reported first, not where the views must sit.
      id = R.id.document;
      SpringLayout document = ViewBindings.findChildViewById(rootView, id);
      if (document == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new ActivityHomeNewComicBinding((ConstraintLayout) rootView, ivBack, document, rv);
    }
    // getResourceName gives the failing id in package:type/name form, so a missing rv is reported
    // as an id named rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
