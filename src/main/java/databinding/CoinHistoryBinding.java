/*
 * Wraps one inflated history-screen layout and exposes its back button, tab strip and pager as
 * typed fields. Both inflate overloads lead into bind, which is also the entry point for a layout
 * inflated elsewhere. bind looks each view up under the root and either builds the binding or
 * throws, naming the first id it could not find. The fields are final and set only in the
 * constructor, so a binding refers to the one view tree it was created from.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.jalmezo.plugin.task.R;

/**
 * Binding for R.layout.activity_coin_history, the coin and ticket history screen: back button, tabs
 * and pages.
 */
public final class CoinHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackOff;

  @NonNull
  public final TabLayout tl;

  @NonNull
  public final ViewPager2 vp;

  public CoinHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBackOff,
      @NonNull TabLayout tl, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.ivBackOff = ivBackOff;
    this.tl = tl;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, because LayoutInflater returns the parent rather
    // than the new view when asked to attach. Adding the view by hand keeps root the layout's own
    // top view, which bind then casts. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_coin_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinHistoryBinding bind(@NonNull View rootView) {
    // The first required view that is not found ends the block and is named in the error below.
    int id;
    missingId: {
      id = R.id.iv_back_off;
      ImageView ivBackOff = ViewBindings.findChildViewById(rootView, id);
      if (ivBackOff == null) {
        break missingId;
      }

      id = R.id.tl;
      TabLayout tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      return new CoinHistoryBinding((ConstraintLayout) rootView, ivBackOff, tl, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
