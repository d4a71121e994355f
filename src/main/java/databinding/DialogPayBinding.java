/*
 * Exposes the views of the checkout counter chooser dialog as typed final fields: a list, expand
 * text and icon, pay text and cancel icon. Both inflate overloads end in bind, which looks the
 * five ids up under the given root. bind returns a binding only when all five are present;
 * otherwise it throws a NullPointerException naming the first missing one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetec.mhqq.quaverix.R;

/**
 * Binding for R.layout.dialog_pay, the checkout counter chooser: the counter list, the expand text
 * and button, the pay and cancel buttons.
 */
public final class DialogPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView tvExpand;

  /**
   * Declared as ImageView, so the view under btn_expand must be an ImageView or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final ImageView btnExpand;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final ImageView btnCancel;

  public DialogPayBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list,
      @NonNull TextView tvExpand, @NonNull ImageView btnExpand, @NonNull TextView tvPay,
      @NonNull ImageView btnCancel) {
    this.rootView = rootView;
    this.list = list;
    this.tvExpand = tvExpand;
    this.btnExpand = btnExpand;
    this.tvPay = tvPay;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call. When attaching is asked for, addView below does it, so
    // the same bind path runs either way.
    View root = inflater.inflate(R.layout.dialog_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayBinding bind(@NonNull View rootView) {
    // The first required view that is not found ends the block and is named in the error below.
    int id;
    // Checks run in the order list, tv_expand, btn_expand, tv_pay, btn_cancel. With tv_pay and
    // btn_cancel both missing, the error names tv_pay.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.btn_expand;
      ImageView btnExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnExpand == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      return new DialogPayBinding((ConstraintLayout) rootView, list, tvExpand, btnExpand, tvPay,
          btnCancel);
    }
    // id holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
