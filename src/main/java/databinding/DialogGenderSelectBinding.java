/*
 * Gives typed access to the male, female and cancel options of the gender picker layout. Inflating
 * builds the view tree, and bind resolves the three ids under its root in that order. It
 * constructs the binding only when all three are found; otherwise it throws a NullPointerException
 * that names the first absent id.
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

/**
 * Binding for R.layout.dialog_gender_select, the gender picker of the profile editor: male, female
 * and cancel.
 */
public final class DialogGenderSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView maleOption;

  @NonNull
  public final TextView femaleOption;

  @NonNull
  public final TextView cancelOption;

  public DialogGenderSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView maleOption, @NonNull TextView femaleOption,
      @NonNull TextView cancelOption) {
    this.rootView = rootView;
    this.maleOption = maleOption;
    this.femaleOption = femaleOption;
    this.cancelOption = cancelOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGenderSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGenderSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so it is used only for layout params. Attaching is
    // left to the addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_gender_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGenderSelectBinding bind(@NonNull View rootView) {
    // The first required view that is not found ends the block and is named in the error below.
    int id;
    missingId: {
      id = R.id.male_option;
      TextView maleOption = ViewBindings.findChildViewById(rootView, id);
      if (maleOption == null) {
        break missingId;
      }

      id = R.id.female_option;
      TextView femaleOption = ViewBindings.findChildViewById(rootView, id);
      if (femaleOption == null) {
        break missingId;
      }

      id = R.id.cancel_option;
      TextView cancelOption = ViewBindings.findChildViewById(rootView, id);
      if (cancelOption == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all three options are found.
      return new DialogGenderSelectBinding((ConstraintLayout) rootView, maleOption, femaleOption,
          cancelOption);
    }
    // For example, if only cancel_option is missing, id still holds R.id.cancel_option and the
    // message ends with its resource name, in the form <package>:id/cancel_option.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
