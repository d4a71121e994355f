/*
 * Binds the fragment_home_update_child layout, whose root is itself a SpringLayout. Its fields
 * cover a main list, a second list under a "guess you like it" heading with its group, and a
 * no-data group with an animation and text. inflate builds the layout and calls bind, which
 * resolves each child once in a fixed order and throws on the first absent one. getRoot and the sl
 * field return the same SpringLayout.
 */
package com.dorvetec.mhqq.quaverix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.dorvetec.mhqq.quaverix.R;

public final class FragmentHomeUpdateChildBinding implements ViewBinding {
  @NonNull
  private final SpringLayout rootView;

  @NonNull
  public final Group groupLike;

  @NonNull
  public final Group groupNoData;

  @NonNull
  public final LottieAnimationView ivNoData;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvLike;

  /**
   * Same instance as the root; bind assigns it by a cast, not by lookup.
   */
  @NonNull
  public final SpringLayout sl;

  @NonNull
  public final TextView tvGuessYouLikeIt;

  @NonNull
  public final TextView tvNoData;

  private FragmentHomeUpdateChildBinding(@NonNull SpringLayout rootView,
      @NonNull Group groupLike, @NonNull Group groupNoData,
      @NonNull LottieAnimationView ivNoData, @NonNull RecyclerView rv,
      @NonNull RecyclerView rvLike, @NonNull SpringLayout sl,
      @NonNull TextView tvGuessYouLikeIt, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.groupLike = groupLike;
    this.groupNoData = groupNoData;
    this.ivNoData = ivNoData;
    this.rv = rv;
    this.rvLike = rvLike;
    this.sl = sl;
    this.tvGuessYouLikeIt = tvGuessYouLikeIt;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public SpringLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeUpdateChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeUpdateChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; when attachToParent is true the view is added by hand,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_update_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeUpdateChildBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so the code after the block can name it.
    // For example, a layout that has everything before rv_like but lacks rv_like reports rv_like.
    missingId: {
      id = R.id.group_like;
      Group groupLike = ViewBindings.findChildViewById(rootView, id);
      if (groupLike == null) {
        break missingId;
      }

      id = R.id.group_no_data;
      Group groupNoData = ViewBindings.findChildViewById(rootView, id);
      if (groupNoData == null) {
        break missingId;
      }

      id = R.id.iv_no_data;
      LottieAnimationView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_like;
      RecyclerView rvLike = ViewBindings.findChildViewById(rootView, id);
      if (rvLike == null) {
        break missingId;
      }

      // There is no lookup and no change to id here, so sl can never be reported missing. A root
      // of another type throws ClassCastException instead.
      SpringLayout sl = (SpringLayout) rootView;

      id = R.id.tv_guess_you_like_it;
      TextView tvGuessYouLikeIt = ViewBindings.findChildViewById(rootView, id);
      if (tvGuessYouLikeIt == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Both rootView and sl receive the same root object, so later code may use either one.
      return new FragmentHomeUpdateChildBinding((SpringLayout) rootView, groupLike, groupNoData,
          ivNoData, rv, rvLike, sl, tvGuessYouLikeIt, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name resolved from id, not the raw number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
