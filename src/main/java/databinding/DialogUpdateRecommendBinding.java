/*
 * Wraps the update-recommend layout: a ConstraintLayout root holding a RecyclerView, one ImageView
 * and three TextViews, all required. Both inflate overloads end in bind, which searches the five
 * ids in order and throws, naming the first one absent. The class holds references only; list
 * contents, the no-remind state and button actions are all left to the caller.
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
 * Binding for R.layout.dialog_update_recommend: the updated comics, cancel and confirm buttons and
 * the no-remind check box with its label.
 */
public final class DialogUpdateRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * list is bound as found; no adapter is set here.
   */
  @NonNull
  public final RecyclerView list;

  /**
   * btnNoRemind is an ImageView, which has no checked state of its own, so any no-remind flag has
   * to be kept by the caller and shown through the image.
   */
  @NonNull
  public final ImageView btnNoRemind;

  @NonNull
  public final TextView btnNoRemindTitle;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  /**
   * Arguments are stored unchecked. btnNoRemindTitle, btnCancel and btnOk share the TextView type,
   * so the compiler does not catch a wrong order in a call.
   */
  public DialogUpdateRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView list, @NonNull ImageView btnNoRemind,
      @NonNull TextView btnNoRemindTitle, @NonNull TextView btnCancel, @NonNull TextView btnOk) {
    this.rootView = rootView;
    this.list = list;
    this.btnNoRemind = btnNoRemind;
    this.btnNoRemindTitle = btnNoRemindTitle;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_update_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateRecommendBinding bind(@NonNull View rootView) {
    // The first required view that is not found ends the block and is named in the error below.
    int id;
    // Searched in the order list, btn_no_remind, btn_no_remind_title, btn_cancel, btn_ok; a root
    // lacking both btn_cancel and btn_ok is reported as missing btn_cancel.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.btn_no_remind;
      ImageView btnNoRemind = ViewBindings.findChildViewById(rootView, id);
      if (btnNoRemind == null) {
        break missingId;
      }

      id = R.id.btn_no_remind_title;
      TextView btnNoRemindTitle = ViewBindings.findChildViewById(rootView, id);
      if (btnNoRemindTitle == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after the lookups, so a wrong root type with all ids
      // present raises ClassCastException.
      return new DialogUpdateRecommendBinding((ConstraintLayout) rootView, list, btnNoRemind,
          btnNoRemindTitle, btnCancel, btnOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
