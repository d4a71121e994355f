/*
 * Binds the fragment_home_vip layout: a list, its spring container, and a nested
 * IncludeTeenagerMarkBinding built from the included teenager-mark view. inflate builds the layout
 * and calls bind. bind resolves and binds the include, then resolves the list and the container,
 * and returns an instance only when all three were found.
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

public final class FragmentHomeVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding produced by IncludeTeenagerMarkBinding.bind, so its own fields reach the views
   * inside the included layout.
   */
  @NonNull
  public final IncludeTeenagerMarkBinding includeTeenager;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SpringLayout refreshLayout;

  private FragmentHomeVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeTeenagerMarkBinding includeTeenager, @NonNull RecyclerView recyclerView,
      @NonNull SpringLayout refreshLayout) {
    this.rootView = rootView;
    this.includeTeenager = includeTeenager;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only shapes the layout parameters; attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_home_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeVipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The include is first found as a plain View and only then handed to
      // IncludeTeenagerMarkBinding.bind. Any exception from that call propagates before recyclerView and refreshLayout
      // are checked.
      id = R.id.include_teenager;
      View includeTeenager = ViewBindings.findChildViewById(rootView, id);
      if (includeTeenager == null) {
        break missingId;
      }
      IncludeTeenagerMarkBinding binding_includeTeenager = IncludeTeenagerMarkBinding.bind(includeTeenager);

      // recyclerView and refreshLayout come from the short ids rv and sl, not from ids matching
      // their field names.
      id = R.id.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sl;
      SpringLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of a different type raises
      // ClassCastException only after every lookup has succeeded.
      return new FragmentHomeVipBinding((ConstraintLayout) rootView, binding_includeTeenager, recyclerView,
          refreshLayout);
    }
    // Reports include_teenager, recyclerView or refreshLayout, whichever lookup came back null first.
    String missingId = rootView.getResources().getResourceName(id);
    // The same exception type is thrown whichever view is absent; only the resolved resource name
    // in the message tells them apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
