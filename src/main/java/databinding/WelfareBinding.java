/*
 * Holds typed references to the fourteen child views of the activity_welfare screen, which has a
 * ConstraintLayout root. inflate builds R.layout.activity_welfare and hands the root to bind. bind
 * looks up the fourteen ids in order and either returns a complete binding or throws, naming the
 * first id it could not find. Because the constructor is private, every instance comes from these
 * factory methods, so each field is non-null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmezo.plugin.task.R;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.melvitix.tools.widget.nestedscrolling.SpringScrollView;

public final class WelfareBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ImageView topBackground;

  @NonNull
  public final SpringLayout sl;

  @NonNull
  public final SpringScrollView ssv;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextView tvGoldNum;

  @NonNull
  public final TextView tvSignIn;

  @NonNull
  public final RecyclerView rvSignIn;

  @NonNull
  public final RecyclerView rvTask;

  @NonNull
  public final ConstraintLayout titleBarTransparent;

  @NonNull
  public final ImageView ivBackOffWhite;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final ImageView ivBackOff;

  @NonNull
  public final TextView tvBlackTitle;

  /**
   * Private, so a binding exists only after bind has found every view.
   */
  private WelfareBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout topLayout,
      @NonNull ImageView topBackground, @NonNull SpringLayout sl, @NonNull SpringScrollView ssv,
      @NonNull ConstraintLayout header, @NonNull TextView tvGoldNum, @NonNull TextView tvSignIn, @NonNull RecyclerView rvSignIn,
      @NonNull RecyclerView rvTask, @NonNull ConstraintLayout titleBarTransparent,
      @NonNull ImageView ivBackOffWhite, @NonNull ConstraintLayout titleBar,
      @NonNull ImageView ivBackOff, @NonNull TextView tvBlackTitle) {
    this.rootView = rootView;
    this.topLayout = topLayout;
    this.topBackground = topBackground;
    this.sl = sl;
    this.ssv = ssv;
    this.header = header;
    this.tvGoldNum = tvGoldNum;
    this.tvSignIn = tvSignIn;
    this.rvSignIn = rvSignIn;
    this.rvTask = rvTask;
    this.titleBarTransparent = titleBarTransparent;
    this.ivBackOffWhite = ivBackOffWhite;
    this.titleBar = titleBar;
    this.ivBackOff = ivBackOff;
    this.tvBlackTitle = tvBlackTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout params are ignored and the root stays detached.
   */
  @NonNull
  public static WelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is then called on it.
   */
  @NonNull
  public static WelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attaching. The parent still supplies the root's layout
    // params, and the explicit addView attaches it, so the returned view is the layout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_welfare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a layout that lacks one of the fourteen ids throws here when the
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static WelfareBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a break leaves the block it holds the id that came back
    // null.
    int id;
    missingId: {
      // Lookups follow field order. If several ids are missing, only the first in this sequence,
      // starting with top_layout, is reported.
      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.top_background;
      ImageView topBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBackground == null) {
        break missingId;
      }

      id = R.id.sl;
      SpringLayout sl = ViewBindings.findChildViewById(rootView, id);
      if (sl == null) {
        break missingId;
      }

      id = R.id.ssv;
      SpringScrollView ssv = ViewBindings.findChildViewById(rootView, id);
      if (ssv == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.tv_gold_num;
      TextView tvGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldNum == null) {
        break missingId;
      }

      id = R.id.tv_sign_in;
      TextView tvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignIn == null) {
        break missingId;
      }

      id = R.id.rv_sign_in;
      RecyclerView rvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (rvSignIn == null) {
        break missingId;
      }

      id = R.id.rv_task;
      RecyclerView rvTask = ViewBindings.findChildViewById(rootView, id);
      if (rvTask == null) {
        break missingId;
      }

      id = R.id.title_bar_transparent;
      ConstraintLayout titleBarTransparent = ViewBindings.findChildViewById(rootView, id);
      if (titleBarTransparent == null) {
        break missingId;
      }

      id = R.id.iv_back_off_white;
      ImageView ivBackOffWhite = ViewBindings.findChildViewById(rootView, id);
      if (ivBackOffWhite == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.iv_back_off;
      ImageView ivBackOff = ViewBindings.findChildViewById(rootView, id);
      if (ivBackOff == null) {
        break missingId;
      }

      id = R.id.tv_black_title;
      TextView tvBlackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackTitle == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException after
      // all the lookups have succeeded.
      return new WelfareBinding((ConstraintLayout) rootView, topLayout, topBackground, sl, ssv,
          header, tvGoldNum, tvSignIn, rvSignIn, rvTask, titleBarTransparent, ivBackOffWhite, titleBar,
          ivBackOff, tvBlackTitle);
    }
    // Callers that catch by type must expect NullPointerException here, not a resource error; the
    // message carries the "package:id/name" form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
