/*
 * Gives typed access to the profile editor's views: the name and signature fields, the signature
 * count, the id number and the gender row. inflate builds the tree and calls bind, which checks
 * the nine required children in a fixed order and passes them with the root to the constructor.
 * bind alone serves a tree that was inflated elsewhere.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetec.mhqq.quaverix.R;

/**
 * Binding for R.layout.activity_setting_edit, the profile editor: back and save (right) buttons,
 * nickname and signature fields with the signature's length count, the id number, and the gender
 * row (sex_content with tv_sex and its arrow).
 */
public final class ActivitySettingEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView right;

  /**
   * etName and etSign are assigned as EditText, so a plain TextView at those ids would make bind
   * throw a ClassCastException.
   */
  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView tvIdNumber;

  @NonNull
  public final ConstraintLayout sexContent;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final ImageView sexValueArrowRight;

  @NonNull
  public final EditText etSign;

  @NonNull
  public final TextView tvCount;

  /**
   * Stores the views exactly as passed; it does no lookup and no null check.
   */
  public ActivitySettingEditBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView right, @NonNull EditText etName, @NonNull TextView tvIdNumber,
      @NonNull ConstraintLayout sexContent, @NonNull TextView tvSex,
      @NonNull ImageView sexValueArrowRight, @NonNull EditText etSign, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.right = right;
    this.etName = etName;
    this.tvIdNumber = tvIdNumber;
    this.sexContent = sexContent;
    this.tvSex = tvSex;
    this.sexValueArrowRight = sexValueArrowRight;
    this.etSign = etSign;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the layout params. The addView call below is the only
    // place attaching happens, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingEditBinding bind(@NonNull View rootView) {
    // The first required view that is not found ends the block and is named in the error below.
    int id;
    // Ids use the layout's snake_case names, and the fields take the camelCase form. For example,
    // R.id.sex_value_arrow_right fills sexValueArrowRight.
    missingId: {
      // iv_back is also used by the VIP layout. Each search stays under this root, so only this
      // screen's view can match.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.right;
      TextView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.tv_id_number;
      TextView tvIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvIdNumber == null) {
        break missingId;
      }

      id = R.id.sex_content;
      ConstraintLayout sexContent = ViewBindings.findChildViewById(rootView, id);
      if (sexContent == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.sex_value_arrow_right;
      ImageView sexValueArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (sexValueArrowRight == null) {
        break missingId;
      }

      id = R.id.et_sign;
      EditText etSign = ViewBindings.findChildViewById(rootView, id);
      if (etSign == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // Reached only when all nine views were found. The root cast throws a ClassCastException if
      // the layout's top view is not a ConstraintLayout.
      return new ActivitySettingEditBinding((ConstraintLayout) rootView, ivBack, right, etName,
          tvIdNumber, sexContent, tvSex, sexValueArrowRight, etSign, tvCount);
    }
    // If et_sign is missing, the seven checks before it pass and the message ends in id/et_sign.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
