/*
 * Binds the fragment_home_hot layout's two required children, a RecyclerView and a SpringLayout,
 * to fields of an immutable holder. inflate creates the tree and delegates to bind, which checks
 * both ids in turn and either returns the holder or throws.
 */
package com.dorvetec.mhqq.quaverix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.dorvetec.mhqq.quaverix.R;

public final class FragmentHomeHotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rv;

  /**
   * Bound from R.id.sl, while rv is bound from R.id.rv.
   */
  @NonNull
  public final SpringLayout springLayout;

  private FragmentHomeHotBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rv,
      @NonNull SpringLayout springLayout) {
    this.rootView = rootView;
    this.rv = rv;
    this.springLayout = springLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so a given parent only contributes layout params.
    View root = inflater.inflate(R.layout.fragment_home_hot, parent, false);
    // When attachToParent is true, parent is dereferenced and must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeHotBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break reports rv or springLayout by name.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sl;
      SpringLayout springLayout = ViewBindings.findChildViewById(rootView, id);
      if (springLayout == null) {
        break missingId;
      }

      // Reached only when both views were found; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new FragmentHomeHotBinding((ConstraintLayout) rootView, rv, springLayout);
    }
    // getResourceName yields the package:type/entry name for the failing id, which becomes part of
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
