/*
 * Binds the fragment_comic_detail_info layout to typed fields so callers reach its views without
 * repeated lookups. Either inflate overload creates the view tree and hands it to bind. bind finds
 * each required child by id and builds the holder through the private constructor only when all
 * seven are present. Callers keep the returned object and use getRoot as the view to display.
 */
package com.dorvetec.mhqq.quaverix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitix.tools.widget.nestedscrolling.SpringScrollView;
import com.dorvetec.mhqq.quaverix.R;

public final class FragmentComicDetailInfoBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the view it receives to ConstraintLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.rv_like, not from an id matching the field name.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SpringScrollView sv1;

  @NonNull
  public final TextView tcLikeTitle;

  @NonNull
  public final TextView titleTip;

  @NonNull
  public final TextView tvChapterNum;

  @NonNull
  public final TextView tvComicName;

  @NonNull
  public final TextView tvContentInfo;

  private FragmentComicDetailInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SpringScrollView sv1, @NonNull TextView tcLikeTitle,
      @NonNull TextView titleTip, @NonNull TextView tvChapterNum, @NonNull TextView tvComicName,
      @NonNull TextView tvContentInfo) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.sv1 = sv1;
    this.tcLikeTitle = tcLikeTitle;
    this.titleTip = titleTip;
    this.tvChapterNum = tvChapterNum;
    this.tvComicName = tvComicName;
    this.tvContentInfo = tvContentInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComicDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComicDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so a given parent only supplies layout params and
    // attaching happens explicitly below; when attachToParent is true, parent is dereferenced and
    // must not be null.
    View root = inflater.inflate(R.layout.fragment_comic_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComicDetailInfoBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the first required view that was not
    // found.
    int id;
    missingId: {
      id = R.id.rv_like;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sv1;
      SpringScrollView sv1 = ViewBindings.findChildViewById(rootView, id);
      if (sv1 == null) {
        break missingId;
      }

      id = R.id.tc_like_title;
      TextView tcLikeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tcLikeTitle == null) {
        break missingId;
      }

      id = R.id.title_tip;
      TextView titleTip = ViewBindings.findChildViewById(rootView, id);
      if (titleTip == null) {
        break missingId;
      }

      id = R.id.tv_chapter_num;
      TextView tvChapterNum = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterNum == null) {
        break missingId;
      }

      id = R.id.tv_comic_name;
      TextView tvComicName = ViewBindings.findChildViewById(rootView, id);
      if (tvComicName == null) {
        break missingId;
      }

      id = R.id.tv_content_info;
      TextView tvContentInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvContentInfo == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new FragmentComicDetailInfoBinding((ConstraintLayout) rootView, recyclerView, sv1,
          tcLikeTitle, titleTip, tvChapterNum, tvComicName, tvContentInfo);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message; for
    // example, a missing list is reported with the rv_like entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
