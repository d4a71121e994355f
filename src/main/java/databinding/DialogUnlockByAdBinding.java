/*
 * Wraps the ad-unlock dialog layout: a FrameLayout root with one ImageView and two RoundTextView
 * children, each required. Both inflate overloads call bind, which searches the three ids in order
 * and either returns a complete binding or throws, naming the first one absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetec.mhqq.quaverix.R;
import com.melvitix.tools.widget.round.RoundTextView;

/**
 * Binding for R.layout.dialog_unlock_by_ad: the close button and the two buttons that unlock a
 * chapter by watching an ad.
 */
public final class DialogUnlockByAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * tvAd and tvWatchAd share the RoundTextView type, a custom class only referenced here. Only
   * their ids tell them apart, so swapping them in the constructor call would still compile.
   */
  @NonNull
  public final RoundTextView tvAd;

  @NonNull
  public final RoundTextView tvWatchAd;

  public DialogUnlockByAdBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull RoundTextView tvAd, @NonNull RoundTextView tvWatchAd) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvAd = tvAd;
    this.tvWatchAd = tvWatchAd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnlockByAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent is required, since the view is added to it by hand before
   * bind runs; a null parent then throws NullPointerException.
   */
  @NonNull
  public static DialogUnlockByAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_unlock_by_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnlockByAdBinding bind(@NonNull View rootView) {
    // The first required view that is not found ends the block and is named in the error below.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_ad;
      RoundTextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tv_watch_ad;
      RoundTextView tvWatchAd = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchAd == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all three lookups succeed, so a root of another type
      // fails with ClassCastException, not the missing-view error.
      return new DialogUnlockByAdBinding((FrameLayout) rootView, ivClose, tvAd, tvWatchAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
