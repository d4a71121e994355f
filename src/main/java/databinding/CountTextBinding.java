/*
 * Binds a ConstraintLayout root and one TextView found under R.id.footer_text, exposing the root
 * twice, as rootView and contentLayout.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetec.mhqq.quaverix.R;

public final class CountTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView countText;

  public CountTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView countText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.countText = countText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CountTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before the lookup, so a non-ConstraintLayout root fails with
      // ClassCastException even when the text view exists.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // Only descendants are searched; if the root itself carried footer_text it would not match,
      // and the error would name footer_text.
      TextView countText = (TextView) ViewBindings.findChildViewById(rootView, R.id.footer_text);
      if (countText == null) {
        id = R.id.footer_text;
        break missingId;
      }

      return new CountTextBinding((ConstraintLayout) rootView, contentLayout, countText);
    }
    // Reached only through the break, where id has just been set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
