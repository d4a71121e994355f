package databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetec.mhqq.quaverix.R;

/**
 * Binding for R.layout.item_video, one page of the video feed: the TextureView the player draws
 * on, the cover shown until playback starts, the container over the video that hides once it
 * plays, the progress bar shown while the video prepares, and the view that takes the taps.
 */
public final class CouponBannerView implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextureView surfaceView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View clickView;

  public CouponBannerView(@NonNull FrameLayout rootView, @NonNull TextureView surfaceView,
      @NonNull ImageView cover, @NonNull FrameLayout container, @NonNull ProgressBar progressBar,
      @NonNull View clickView) {
    this.rootView = rootView;
    this.surfaceView = surfaceView;
    this.cover = cover;
    this.container = container;
    this.progressBar = progressBar;
    this.clickView = clickView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponBannerView inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponBannerView inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponBannerView bind(@NonNull View rootView) {
    // The first required view that is not found ends the block and is named in the error below.
    int id;
    missingId: {
      id = R.id.surface_view;
      TextureView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.click_view;
      View clickView = ViewBindings.findChildViewById(rootView, id);
      if (clickView == null) {
        break missingId;
      }

      return new CouponBannerView((FrameLayout) rootView, surfaceView, cover, container,
          progressBar, clickView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
