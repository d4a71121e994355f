/*
 * Binds the activity_feedback layout. inflate creates the tree and passes it to bind, which looks
 * up two EditTexts, the view under R.id.included_binding and two TextViews in that order, handing
 * the included view to SwitchableRootBinding.bind. Any absent id stops the search and is named in
 * the NullPointerException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetec.mhqq.quaverix.R;

/**
 * Binding for R.layout.activity_feedback, the feedback form: the included title bar (bound by
 * SwitchableRootBinding), the content and contact inputs, the character counter and the submit
 * text.
 */
public final class InputFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText firstInput;

  @NonNull
  public final EditText secondInput;

  /**
   * Created by SwitchableRootBinding.bind from the view found under R.id.included_binding, not
   * from the root.
   */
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

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static InputFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives root LayoutParams from it while still returning
    // the inflated view; the manual addView follows and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputFormBinding bind(@NonNull View rootView) {
    // The first required view that is not found ends the block and is named in the error below.
    int id;
    missingId: {
      id = R.id.first_input;
      EditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.second_input;
      EditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.included_binding;
      View includedBindingView = ViewBindings.findChildViewById(rootView, id);
      if (includedBindingView == null) {
        break missingId;
      }
      // Runs before label_text and error_text are checked, so SwitchableRootBinding.bind is called
      // on the included view even if a later id turns out to be missing.
      SwitchableRootBinding includedBinding = SwitchableRootBinding.bind(includedBindingView);

      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // rootView is cast only now; a root other than a ConstraintLayout throws ClassCastException
      // after all five lookups have passed.
      return new InputFormBinding((ConstraintLayout) rootView, firstInput, secondInput,
          includedBinding, labelText, errorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
