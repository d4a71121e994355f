/*
 * Inflates the safe_activity layout and exposes its back icon, facebook and google text views with
 * their Groups, a divider, two further Groups and a cancel text. Both inflate overloads end in
 * bind, which finds each of the nine children by id and throws, naming the first one absent. The
 * constructor is private, so every instance has passed those lookups.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetec.mhqq.quaverix.R;

public final class SafeActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView facebookText;

  /**
   * A ConstraintLayout Group. Setting its visibility changes the visibility of every view it
   * references, so one call can show or hide them together.
   */
  @NonNull
  public final Group facebookGroup;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView googleText;

  @NonNull
  public final Group googleGroup;

  @NonNull
  public final Group groupInfo;

  @NonNull
  public final Group groupExtra;

  @NonNull
  public final TextView tvCancel;

  private SafeActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView facebookText, @NonNull Group facebookGroup, @NonNull View divider,
      @NonNull TextView googleText, @NonNull Group googleGroup, @NonNull Group groupInfo,
      @NonNull Group groupExtra, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.facebookText = facebookText;
    this.facebookGroup = facebookGroup;
    this.divider = divider;
    this.googleText = googleText;
    this.googleGroup = googleGroup;
    this.groupInfo = groupInfo;
    this.groupExtra = groupExtra;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SafeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SafeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. parent is still used to build layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.safe_activity, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SafeActivityBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in declared order, and on the first null the break leaves id naming that
    // view. If divider and tv_cancel are both absent, the message names divider because it is
    // searched first.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.facebook_text;
      TextView facebookText = ViewBindings.findChildViewById(rootView, id);
      if (facebookText == null) {
        break missingId;
      }

      id = R.id.facebook_group;
      Group facebookGroup = ViewBindings.findChildViewById(rootView, id);
      if (facebookGroup == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.google_text;
      TextView googleText = ViewBindings.findChildViewById(rootView, id);
      if (googleText == null) {
        break missingId;
      }

      id = R.id.google_group;
      Group googleGroup = ViewBindings.findChildViewById(rootView, id);
      if (googleGroup == null) {
        break missingId;
      }

      id = R.id.group_info;
      Group groupInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupInfo == null) {
        break missingId;
      }

      id = R.id.group_extra;
      Group groupExtra = ViewBindings.findChildViewById(rootView, id);
      if (groupExtra == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a ConstraintLayout.
      return new SafeActivityBinding((ConstraintLayout) rootView, ivBack, facebookText,
          facebookGroup, divider, googleText, googleGroup, groupInfo, groupExtra, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
