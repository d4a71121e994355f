/*
 * Binds a ConstraintLayout root holding two ImageViews, under R.id.ivIcon and R.id.ivThumb, and a
 * TextView under R.id.tvText. bind checks them in that order and returns the binding, or throws a
 * NullPointerException naming the first id it could not find.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorvetec.mhqq.quaverix.R;
import androidx.viewbinding.ViewBindings;

public final class PromoItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView thumbView;

  @NonNull
  public final TextView textView;

  public PromoItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView,
      @NonNull ImageView thumbView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.thumbView = thumbView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoItemBinding bind(@NonNull View rootView) {
    // id is set just before each break, so the throw names the lookup that returned null; with
    // both ivThumb and tvText missing, only ivThumb is named.
    int id;
    missingId: {
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivIcon);
      if (iconView == null) {
        id = R.id.ivIcon;
        break missingId;
      }

      ImageView thumbView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivThumb);
      if (thumbView == null) {
        id = R.id.ivThumb;
        break missingId;
      }

      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvText);
      if (textView == null) {
        id = R.id.tvText;
        break missingId;
      }

      // The root is cast after the lookups; a non-ConstraintLayout root fails with
      // ClassCastException only when all three children exist.
      return new PromoItemBinding((ConstraintLayout) rootView, iconView, thumbView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
