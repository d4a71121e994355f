/*
 * Wraps the fragment_home_you_liao layout, which has no child fields, only its ConstraintLayout
 * root. inflate builds the layout and passes it to bind, which just checks the root and casts it.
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

public final class FragmentHomeYouLiaoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentHomeYouLiaoBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeYouLiaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeYouLiaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_you_liao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeYouLiaoBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only place a null root is caught; it
    // throws with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails here with ClassCastException.
    return new FragmentHomeYouLiaoBinding((ConstraintLayout) rootView);
  }
}
