/*
 * Binds dialog_new_user_gift, giving typed access to its gold_text and confirm_button text views.
 * inflate creates the tree and passes its root to bind, which requires both children and a
 * ConstraintLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetec.mhqq.quaverix.R;

public final class NewUserGiftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView goldText;

  @NonNull
  public final TextView confirmButton;

  /**
   * Reached only from bind, after both lookups have succeeded.
   */
  private NewUserGiftBinding(@NonNull ConstraintLayout rootView, @NonNull TextView goldText,
      @NonNull TextView confirmButton) {
    this.rootView = rootView;
    this.goldText = goldText;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewUserGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params from the XML are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewUserGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false so the inflater returns this layout's root. Attaching, when requested, happens on the
    // next lines and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_new_user_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewUserGiftBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out here with id set to that lookup, so if both views are absent the
    // message reports gold_text, not confirm_button.
    missingId: {
      id = R.id.gold_text;
      TextView goldText = ViewBindings.findChildViewById(rootView, id);
      if (goldText == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      return new NewUserGiftBinding((ConstraintLayout) rootView, goldText, confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
