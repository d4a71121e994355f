/*
 * Gives the account deletion screen typed access to its root and five views. inflate resolves the
 * layout and passes it to bind. bind finds each view by id in order and throws, naming the first
 * one that is absent; otherwise it builds the binding through the constructor. getRoot returns the
 * ConstraintLayout root.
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
 * Binding for R.layout.activity_safe_cancel, account deletion: the close button, the account
 * (avatar, name, id number) and the confirm button.
 */
public final class ActivitySafeCancelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView username;

  @NonNull
  public final TextView idNumber;

  @NonNull
  public final TextView confirmButton;

  /**
   * Takes the views as already found and does no checks of its own.
   */
  public ActivitySafeCancelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull ImageView ivAvatar, @NonNull TextView username,
      @NonNull TextView idNumber, @NonNull TextView confirmButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.ivAvatar = ivAvatar;
    this.username = username;
    this.idNumber = idNumber;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySafeCancelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySafeCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards, since attaching through the inflater
    // would return parent and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_safe_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySafeCancelBinding bind(@NonNull View rootView) {
    // The first required view that is not found ends the block and is named in the error below.
    int id;
    missingId: {
      // Each lookup searches below rootView. The id variable is set first so that the error below
      // can name whichever view was missing.
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.id_number;
      TextView idNumber = ViewBindings.findChildViewById(rootView, id);
      if (idNumber == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      // confirmButton is typed as a TextView, so a confirm view of another class fails this
      // assignment with a ClassCastException.
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      return new ActivitySafeCancelBinding((ConstraintLayout) rootView, closeButton, ivAvatar,
          username, idNumber, confirmButton);
    }
    // Reached only through a break; the id left in the variable is turned into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
