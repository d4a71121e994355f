/*
 * Wraps the ad popup that pairs a picture with an action button, giving typed access to the
 * picture, the button and the close button. inflate builds the tree, and bind checks the three ids
 * in order before the constructor stores the views with the root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetec.mhqq.quaverix.R;

/**
 * Binding for R.layout.ad_item, the home ad popup with a picture and a button: the picture, the
 * button and the close button.
 */
public final class AdItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAd;

  /**
   * Bound as a TextView, so any TextView subclass in the layout, such as a Button, casts to it.
   */
  @NonNull
  public final TextView adButton;

  @NonNull
  public final ImageView closeButton;

  /**
   * Stores the views as given, without lookup or null check.
   */
  public AdItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAd,
      @NonNull TextView adButton, @NonNull ImageView closeButton) {
    this.rootView = rootView;
    this.ivAd = ivAd;
    this.adButton = adButton;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout's own root. addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.ad_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdItemBinding bind(@NonNull View rootView) {
    // The first required view that is not found ends the block and is named in the error below.
    int id;
    // If ad_button is missing, iv_ad passes and id still holds ad_button when the block is left,
    // so the message ends in id/ad_button.
    missingId: {
      id = R.id.iv_ad;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.ad_button;
      TextView adButton = ViewBindings.findChildViewById(rootView, id);
      if (adButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The root cast is the final check; a top view that is not a ConstraintLayout throws a
      // ClassCastException.
      return new AdItemBinding((ConstraintLayout) rootView, ivAd, adButton, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
