/*
 * Binds a ConstraintLayout root with a SwitchView, two ImageViews, three TextViews and a plain
 * divider View. bind looks up mSwitchView first, then casts the root, then looks up the remaining
 * children in order, and throws a NullPointerException naming the first id not found.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorvetec.mhqq.quaverix.R;
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.SwitchView;
import androidx.viewbinding.ViewBindings;

public final class SwitchRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SwitchView switchView;

  /**
   * Same object as rootView, taken from the root cast in bind.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  /**
   * Declared as a plain View, so any view class under R.id.dividerView is accepted.
   */
  @NonNull
  public final View dividerView;

  public SwitchRowBinding(@NonNull ConstraintLayout rootView, @NonNull SwitchView switchView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView iconImage,
      @NonNull ImageView arrowImage, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView valueText, @NonNull View dividerView) {
    this.rootView = rootView;
    this.switchView = switchView;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.arrowImage = arrowImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup before the root cast: a missing switch is reported even when the
      // root is not a ConstraintLayout, while a missing icon or later view is not, because the
      // cast throws ClassCastException first.
      SwitchView switchView = (SwitchView) ViewBindings.findChildViewById(rootView, R.id.mSwitchView);
      if (switchView == null) {
        id = R.id.mSwitchView;
        break missingId;
      }

      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // From here on id is set before each lookup, so each break leaves it on the view not found;
      // for example, a missing arrowImage yields a message naming arrowImage, and titleText onward
      // is not searched.
      id = R.id.iconView;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.arrowImage;
      ImageView arrowImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      // valueText comes from R.id.footer_text.
      TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      return new SwitchRowBinding((ConstraintLayout) rootView, switchView, contentLayout, iconImage,
          arrowImage, titleText, subtitleText, valueText, dividerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
