/*
 * Wraps a ConstraintLayout root holding a RoundImageView and a TextView so callers reach them as
 * fields. bind finds both children under the root, stores the root twice (as rootView and
 * rootLayout) and returns the binding, or throws a NullPointerException naming the first id it
 * could not find.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitix.tools.widget.round.RoundImageView;
import com.dorvetec.mhqq.quaverix.R;

public final class AvatarTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final TextView nameText;

  public AvatarTextBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout,
      @NonNull RoundImageView avatarImage, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarTextBinding bind(@NonNull View rootView) {
    int id;
    // id is set only on a failed lookup, just before the break, so it names that view when control
    // reaches the throw.
    missingId: {
      RoundImageView avatarImage =
          (RoundImageView) ViewBindings.findChildViewById(rootView, R.id.avatarImage);
      if (avatarImage == null) {
        id = R.id.avatarImage;
        break missingId;
      }

      // nameText is taken from R.id.footer_text.
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, R.id.footer_text);
      if (nameText == null) {
        id = R.id.footer_text;
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a ConstraintLayout
      // throws ClassCastException rather than the missing-view error.
      return new AvatarTextBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView,
          avatarImage, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
