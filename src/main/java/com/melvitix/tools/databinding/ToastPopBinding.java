/*
 * View binding for the toast_pop layout. inflate creates the view tree, and bind looks up the
 * tv_content RoundTextView and returns a binding that exposes it together with the root. rootView
 * and cl are set from the same view, so both fields refer to one ConstraintLayout.
 */
package com.melvitix.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.R;
import com.melvitix.tools.widget.round.RoundTextView;

import androidx.viewbinding.ViewBindings;

public final class ToastPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final RoundTextView tvContent;

  private ToastPopBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull RoundTextView tvContent) {
    this.rootView = rootView;
    this.cl = cl;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false so the view is not attached here; it is added once below when
    // requested. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.toast_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastPopBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block and ends in the error below.
    int id;
    missingId: {
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = R.id.tv_content;
      // The search runs under rootView, and a null result means no view with this id exists there.
      RoundTextView tvContent = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ToastPopBinding((ConstraintLayout) rootView, cl, tvContent);
    }
    // id still holds the id that failed, so the exception message carries its resource name.
    // tv_content is the only id checked, so the message always names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
