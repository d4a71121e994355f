/*
 * Binds the fragment_shelf layout: an inner ConstraintLayout, a tab strip, a text view, a
 * ViewPager2, and a nested IncludeTeenagerMarkBinding for the included teenager-mark view. inflate
 * builds the layout and calls bind. bind resolves the five ids in order, binds the include as soon
 * as it is found, and returns an instance only if none is absent.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dorvetec.mhqq.quaverix.R;

public final class FragmentShelfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fl;

  /**
   * Nested binding made from the include_teenager view, so its own fields reach the included
   * layout's views; the field name differs from the id.
   */
  @NonNull
  public final IncludeTeenagerMarkBinding customLayout;

  @NonNull
  public final TabLayout tl;

  /**
   * Typed as TextView though named editView; bind assigns whatever view has the id editView
   * through that cast.
   */
  @NonNull
  public final TextView editView;

  @NonNull
  public final ViewPager2 vp;

  private FragmentShelfBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout fl,
      @NonNull IncludeTeenagerMarkBinding customLayout, @NonNull TabLayout tl,
      @NonNull TextView editView, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.fl = fl;
    this.customLayout = customLayout;
    this.tl = tl;
    this.editView = editView;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_shelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShelfBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl;
      ConstraintLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.include_teenager;
      View customLayout = ViewBindings.findChildViewById(rootView, id);
      if (customLayout == null) {
        break missingId;
      }
      // Called before tl, editView and vp are checked, so an exception from the nested bind
      // surfaces ahead of any missing-view error for those later ids.
      IncludeTeenagerMarkBinding binding_customLayout = IncludeTeenagerMarkBinding.bind(customLayout);

      id = R.id.tl;
      TabLayout tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }

      id = R.id.editView;
      TextView editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout runs only after all five lookups succeeded.
      return new FragmentShelfBinding((ConstraintLayout) rootView, fl, binding_customLayout, tl,
          editView, vp);
    }
    // id still holds the last id attempted, for example vp when the first four resolved, and
    // getResourceName turns it into the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
