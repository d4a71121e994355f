/*
 * Inflates or wraps the ticket tip layout and exposes only its root, since the binding holds no
 * child views.
 */
package com.jalmezo.plugin.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmezo.plugin.task.R;

/**
 * Binding for R.layout.dialog_ticket_tip, the reading-ticket tip. Its only caller inflates it; no
 * view is looked up.
 */
public final class DialogTicketTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  public DialogTicketTipBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTicketTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTicketTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout's root rather than the parent; the parent is
    // added to only on request and must then be non-null.
    View root = inflater.inflate(R.layout.dialog_ticket_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTicketTipBinding bind(@NonNull View rootView) {
    // The cast is the only check made: a root that is not a ConstraintLayout throws
    // ClassCastException here.
    return new DialogTicketTipBinding((ConstraintLayout) rootView);
  }
}
