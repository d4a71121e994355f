/*
 * Binds an existing ConstraintLayout-rooted view to a Banner and an IndicatorDotView found by id.
 * It has no inflate method, and its public constructor also allows building an instance from views
 * directly.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetec.mhqq.quaverix.R;
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.indicator.IndicatorDotView;
import com.melvitix.tools.widget.banner.Banner;

public final class VipCommentBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final IndicatorDotView indicator;

  public VipCommentBannerBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull IndicatorDotView indicator) {
    this.rootView = rootView;
    this.banner = banner;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipCommentBannerBinding bind(@NonNull View rootView) {
    int id;
    // banner is searched first, so if both children are absent the message names banner. Otherwise
    // it names whichever lookup returned null.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.indicator;
      IndicatorDotView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view is not a ConstraintLayout.
      return new VipCommentBannerBinding((ConstraintLayout) rootView, banner, indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
