/*
 * Gives typed access to a Banner inside a ConstraintLayout root: bind checks the one child and
 * either builds the binding or throws a NullPointerException naming R.id.banner.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitix.tools.widget.banner.Banner;
import com.dorvetec.mhqq.quaverix.R;

/**
 * Holds the root and its Banner (R.layout.banner). The constructor takes both as passed in; bind
 * looks the Banner up under the root.
 */
public final class BannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerView;

  public BannerBinding(@NonNull ConstraintLayout rootView, @NonNull Banner bannerView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
  }

  @NonNull
  public static BannerBinding bind(@NonNull View rootView) {
    // findChildViewById searches the root's descendants, not the root itself, and returns null if
    // the root is not a ViewGroup, so a Banner passed as the root is reported missing.
    Banner bannerView = ViewBindings.findChildViewById(rootView, R.id.banner);
    if (bannerView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.banner);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new BannerBinding((ConstraintLayout) rootView, bannerView);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
