/*
 * Turns the inflated activity_comic_reader tree into a binding with typed fields. inflate builds
 * the tree and calls bind; bind looks up six children in order, passes the comic_controller view
 * to ComicControllerBinding.bind, and throws a NullPointerException naming the first absent id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitix.reader.lib.comic.view.ComicView;
import com.melvitix.tools.widget.round.RoundLayout;
import com.dorvetec.mhqq.quaverix.R;
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.CouponFloatView;
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.DragFloatActionView;

/**
 * Holds the reader screen's views (R.layout.activity_comic_reader): the comic view, the control
 * panel as a nested ComicControllerBinding, the coupon float, the two advert floats and the bottom
 * advert container. bind looks them up; a caller may also build it from views it found itself.
 */
public final class ComicReaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Built from the view found under R.id.comic_controller rather than from the root.
   */
  @NonNull
  public final ComicControllerBinding headerBinding;

  @NonNull
  public final ComicView comicView;

  @NonNull
  public final CouponFloatView couponView;

  @NonNull
  public final DragFloatActionView floatButton;

  @NonNull
  public final DragFloatActionView secondFloatButton;

  @NonNull
  public final RoundLayout roundLayout;

  public ComicReaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComicControllerBinding headerBinding, @NonNull ComicView comicView,
      @NonNull CouponFloatView couponView, @NonNull DragFloatActionView floatButton,
      @NonNull DragFloatActionView secondFloatButton, @NonNull RoundLayout roundLayout) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.comicView = comicView;
    this.couponView = couponView;
    this.floatButton = floatButton;
    this.secondFloatButton = secondFloatButton;
    this.roundLayout = roundLayout;
  }

  @NonNull
  public static ComicReaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and attaches nothing, so the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComicReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams; attaching is done by hand so root stays the
    // inflated view, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_comic_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComicReaderBinding bind(@NonNull View rootView) {
    // The first required view that is not found ends the block and is named in the error below.
    int id;
    missingId: {
      id = R.id.comic_controller;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so whatever ComicControllerBinding.bind does on its
      // subtree happens even if a later id here is missing.
      ComicControllerBinding headerBinding = ComicControllerBinding.bind(headerView);

      id = R.id.comic_view;
      // The generic lookup takes its type from the assignment; a view with this id but another
      // class throws ClassCastException rather than the missing-view error.
      ComicView comicView = ViewBindings.findChildViewById(rootView, id);
      if (comicView == null) {
        break missingId;
      }

      id = R.id.coupon_float_view;
      CouponFloatView couponView = ViewBindings.findChildViewById(rootView, id);
      if (couponView == null) {
        break missingId;
      }

      id = R.id.comic_top_advertise_view;
      DragFloatActionView floatButton = ViewBindings.findChildViewById(rootView, id);
      if (floatButton == null) {
        break missingId;
      }

      id = R.id.comic_bottom_advertise_view;
      DragFloatActionView secondFloatButton = ViewBindings.findChildViewById(rootView, id);
      if (secondFloatButton == null) {
        break missingId;
      }

      id = R.id.frame_layout_bottom_ad;
      RoundLayout roundLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundLayout == null) {
        break missingId;
      }

      // The root cast happens last, so missing children are reported before a root that is not a
      // ConstraintLayout fails.
      return new ComicReaderBinding((ConstraintLayout) rootView, headerBinding, comicView,
          couponView, floatButton, secondFloatButton, roundLayout);
    }
    // id holds the id whose lookup failed, for example R.id.coupon_float_view when only that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
