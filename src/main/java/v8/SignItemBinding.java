/*
 * Binds the sign-in item layout: inflate or bind looks up a background view, an icon and a coin
 * text below the root, and keeps them with the root as final fields. Lookup goes bg, icon,
 * tv_coin; the first one absent leaves the labelled block, and its resource name goes into a
 * NullPointerException.
 */
package v8;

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

import com.jalmezo.plugin.task.R;

public final class SignItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvCoin;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private SignItemBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull ImageView icon, @NonNull TextView tvCoin) {
    this.rootView = rootView;
    this.bg = bg;
    this.icon = icon;
    this.tvCoin = tvCoin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the item's own root; it is added to the parent by hand
    // below when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      // bg is kept as a plain View, so any view type with that id passes; the root must be a
      // ConstraintLayout or the cast throws.
      return new SignItemBinding((ConstraintLayout) rootView, bg, icon, tvCoin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
