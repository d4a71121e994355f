/*
 * Binds the fragment_message_interact layout, whose root is a SpringLayout, to fields for an
 * empty-state image and a list. inflate builds the layout and hands it to bind, which looks up the
 * two children in order and throws on the first missing one. getRoot and sl return the same root
 * object.
 */
package com.dorvetec.mhqq.quaverix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.dorvetec.mhqq.quaverix.R;

public final class FragmentMessageInteractBinding implements ViewBinding {
  @NonNull
  private final SpringLayout rootView;

  /**
   * A plain ImageView, so callers set the empty-state image directly rather than through an
   * animation view.
   */
  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final RecyclerView rv;

  /**
   * Same object as rootView; bind fills it by casting the root, not by lookup.
   */
  @NonNull
  public final SpringLayout sl;

  private FragmentMessageInteractBinding(@NonNull SpringLayout rootView,
      @NonNull ImageView ivNoData, @NonNull RecyclerView rv, @NonNull SpringLayout sl) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.rv = rv;
    this.sl = sl;
  }

  @Override
  @NonNull
  public SpringLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageInteractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageInteractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_message_interact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageInteractBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the absent view. For example, it
    // names rv when iv_no_data was found but rv was not.
    missingId: {
      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // There is no lookup here, so sl is never the reported id; a root that is not a SpringLayout
      // throws ClassCastException.
      SpringLayout sl = (SpringLayout) rootView;

      return new FragmentMessageInteractBinding((SpringLayout) rootView, ivNoData, rv, sl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
