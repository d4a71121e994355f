/*
 * Binds a ConstraintLayout root with an image under R.id.ivIcon and a TextView under R.id.tvText.
 * bind checks four ids in order, ivIcon, helpView, button and tvText, and throws a
 * NullPointerException naming the first one absent; only the icon and the text become fields.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.round.RoundTextView;
import com.dorvetec.mhqq.quaverix.R;
import androidx.viewbinding.ViewBindings;

public final class IconLabelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvText;

  public IconLabelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.iv = iv;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static IconLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ImageView iv = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivIcon);
      if (iv == null) {
        id = R.id.ivIcon;
        break missingId;
      }

      // helpView and button must exist for bind to succeed, and each must have its cast type,
      // ImageView and RoundTextView, otherwise a ClassCastException is thrown.
      ImageView helpView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.helpView);
      if (helpView == null) {
        id = R.id.helpView;
        break missingId;
      }

      RoundTextView actionButton =
          (RoundTextView) ViewBindings.findChildViewById(rootView, R.id.button);
      if (actionButton == null) {
        id = R.id.button;
        break missingId;
      }

      TextView tvText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvText);
      if (tvText == null) {
        id = R.id.tvText;
        break missingId;
      }

      // The root cast comes after all four lookups, so a wrong root type surfaces only when every
      // child is present.
      return new IconLabelBinding((ConstraintLayout) rootView, iv, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
