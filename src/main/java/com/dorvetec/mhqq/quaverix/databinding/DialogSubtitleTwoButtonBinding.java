/*
 * Binds four text views, a title, a subtitle and two buttons, found under the ConstraintLayout
 * root of one inflated layout. bind resolves them in the order title, tv_sub_title, tv_left,
 * tv_right and throws on the first that is missing. Both inflate overloads end in bind, so every
 * instance they return carries all four views.
 */
package com.dorvetec.mhqq.quaverix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetec.mhqq.quaverix.R;

/**
 * Binding for R.layout.dialog_subtitle_two_button: a title, a subtitle and left and right buttons.
 */
public final class DialogSubtitleTwoButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  /**
   * Stores the views as given; only bind checks that they are present in one tree.
   */
  public DialogSubtitleTwoButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView title, @NonNull TextView tvSubTitle, @NonNull TextView tvLeft,
      @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.title = title;
    this.tvSubTitle = tvSubTitle;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubtitleTwoButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubtitleTwoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the layout root that bind
    // needs.
    View root = inflater.inflate(R.layout.dialog_subtitle_two_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubtitleTwoButtonBinding bind(@NonNull View rootView) {
    // The first required view that is not found ends the block and is named in the error below.
    int id;
    // The block exits through the return or through a break; after a break, id holds the last
    // attempted lookup, for example R.id.tv_left if title and tv_sub_title were found.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      return new DialogSubtitleTwoButtonBinding((ConstraintLayout) rootView, title, tvSubTitle,
          tvLeft, tvRight);
    }
    // Runs only on the failure path, turning the int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
