package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.round.RoundTextView;
import com.dorvetec.mhqq.quaverix.R;
import util.ViewFinder;

public final class IconLabelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView labelText;

  public IconLabelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView,
      @NonNull TextView labelText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * All four lookups must succeed, in the order ivIcon, helpView, button, tvText. Any one that is
   * missing throws NullPointerException with its resource name.
   */
  @NonNull
  public static IconLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ImageView iconView = (ImageView) ViewFinder.findChildViewById(rootView, R.id.ivIcon);
      if (iconView == null) {
        id = R.id.ivIcon;
        break missingId;
      }

      ImageView helpView = (ImageView) ViewFinder.findChildViewById(rootView, R.id.helpView);
      if (helpView == null) {
        id = R.id.helpView;
        break missingId;
      }

      // A view with id button that is not a RoundTextView throws ClassCastException here.
      RoundTextView actionButton =
          (RoundTextView) ViewFinder.findChildViewById(rootView, R.id.button);
      if (actionButton == null) {
        id = R.id.button;
        break missingId;
      }

      TextView labelText = (TextView) ViewFinder.findChildViewById(rootView, R.id.tvText);
      if (labelText == null) {
        id = R.id.tvText;
        break missingId;
      }

      return new IconLabelBinding((ConstraintLayout) rootView, iconView, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
