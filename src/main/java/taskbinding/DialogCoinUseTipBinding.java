/*
 * Binds the coin-tip dialog, whose only required child is the confirm button. inflate creates the
 * layout, either detached or attached to a parent, and passes it to bind. bind throws with the
 * id's name if btn_confirm is absent.
 */
package taskbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmezo.plugin.task.R;

/**
 * Binding for R.layout.dialog_coin_use_tip: a tip on how coins are used, closed by its confirm
 * button.
 */
public final class DialogCoinUseTipBinding implements ViewBinding {
  /**
   * Reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  public DialogCoinUseTipBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnConfirm) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoinUseTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static DialogCoinUseTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here, so the returned view is the dialog root; attaching is done explicitly
    // afterwards.
    View root = inflater.inflate(R.layout.dialog_coin_use_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoinUseTipBinding bind(@NonNull View rootView) {
    // The first required view that is not found ends the block and is named in the error below.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new DialogCoinUseTipBinding((ConstraintLayout) rootView, btnConfirm);
    }
    // Resolves the missing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
