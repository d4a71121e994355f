/*
 * Binds the fragment_message_system layout, whose root is a SpringLayout, to fields for an
 * empty-state image and a list. inflate builds the layout and passes it to bind, which resolves
 * the two children in order and throws on the first one not found. getRoot and sl hand back the
 * same root object.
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

public final class FragmentMessageSystemBinding implements ViewBinding {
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

  private FragmentMessageSystemBinding(@NonNull SpringLayout rootView,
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
  public static FragmentMessageSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; when attachToParent is true the manual addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_message_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageSystemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the absent view. For example, it
    // names iv_no_data if that view is absent, even when rv would have resolved.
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
      // fails with ClassCastException.
      SpringLayout sl = (SpringLayout) rootView;

      return new FragmentMessageSystemBinding((SpringLayout) rootView, ivNoData, rv, sl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
