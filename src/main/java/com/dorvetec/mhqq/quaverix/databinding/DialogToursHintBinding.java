/*
 * Wraps the dialog_tours_hint layout, whose root must be a FrameLayout, and exposes only that
 * root. Both inflate overloads end in bind, which casts the root and looks up no child view.
 */
package com.dorvetec.mhqq.quaverix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetec.mhqq.quaverix.R;

/**
 * Binding for R.layout.dialog_tours_hint, the visitor hint. No view is kept; tv_hint, tv_left,
 * tv_msg and tv_subtitle only have to exist.
 */
public final class DialogToursHintBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  public DialogToursHintBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogToursHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogToursHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the root's layout params are still generated from
    // parent; attaching is done separately below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_tours_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogToursHintBinding bind(@NonNull View rootView) {
    // A root of any other type fails this cast with ClassCastException.
    return new DialogToursHintBinding((FrameLayout) rootView);
  }
}
