/*
 * Binds the include_teenager_mark layout and exposes its ConstraintLayout root under two names,
 * getRoot and containerLayout. No child is looked up, so binding cannot fail for a missing view,
 * only for a root that is not a ConstraintLayout.
 */
package com.dorvetec.mhqq.quaverix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorvetec.mhqq.quaverix.R;

public final class IncludeTeenagerMarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  private IncludeTeenagerMarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTeenagerMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTeenagerMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_teenager_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTeenagerMarkBinding bind(@NonNull View rootView) {
    // The same root object fills both fields, so containerLayout and getRoot() always return one
    // instance, and any change made through one is seen through the other.
    return new IncludeTeenagerMarkBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView);
  }
}
