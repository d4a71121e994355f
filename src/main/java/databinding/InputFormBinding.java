package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the form's views as passed in. There is no bind method, so the caller supplies both inputs
 * and the included SwitchableRootBinding.
 */
public final class InputFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText firstInput;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final SwitchableRootBinding includedBinding;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView errorText;

  public InputFormBinding(@NonNull ConstraintLayout rootView, @NonNull EditText firstInput,
      @NonNull EditText secondInput, @NonNull SwitchableRootBinding includedBinding,
      @NonNull TextView labelText, @NonNull TextView errorText) {
    this.rootView = rootView;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.includedBinding = includedBinding;
    this.labelText = labelText;
    this.errorText = errorText;
  }

  /**
   * Returns the outer form root, not the included binding's root.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
