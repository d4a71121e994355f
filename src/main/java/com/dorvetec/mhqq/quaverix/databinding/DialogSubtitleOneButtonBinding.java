/*
 * Wraps the ConstraintLayout root of one layout without binding any child; callers reach its
 * contents only through getRoot.
 */
package com.dorvetec.mhqq.quaverix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetec.mhqq.quaverix.R;

/**
 * Binding for R.layout.dialog_subtitle_one_button. Its callers only use the root, which closes the
 * dialog when tapped.
 */
public final class DialogSubtitleOneButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * No null check runs; the annotation only documents that rootView must not be null.
   */
  public DialogSubtitleOneButtonBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubtitleOneButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubtitleOneButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a non-null parent only lends layout params, and attaching happens
    // on the next line if asked.
    View root = inflater.inflate(R.layout.dialog_subtitle_one_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubtitleOneButtonBinding bind(@NonNull View rootView) {
    // Nothing inside the layout is checked, so this succeeds for any ConstraintLayout and throws
    // ClassCastException for other roots.
    return new DialogSubtitleOneButtonBinding((ConstraintLayout) rootView);
  }
}
