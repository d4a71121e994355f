package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvitix.reader.lib.comic.view.ComicView;
import com.melvitix.tools.widget.round.RoundLayout;
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.CouponFloatView;
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.DragFloatActionView;

/**
 * Holds the reader screen's views. There is no bind method here, so the caller must look up every
 * view, including the nested header binding, and pass it in.
 */
public final class ComicReaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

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

  /**
   * Returns the outer reader layout, not the root of headerBinding.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
