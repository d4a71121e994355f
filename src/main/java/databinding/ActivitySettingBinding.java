/*
 * Gives typed references to the settings screen's views so callers need no repeated lookups.
 * Either inflate overload builds the view tree from the layout and passes its root to bind, which
 * finds each required child by id and hands them all to the constructor. bind can also be called
 * alone on a tree that was inflated elsewhere. The binding holds no state beyond these final
 * references, fixed at construction, and getRoot returns the tree's top view for setting as
 * content or adding to a container.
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
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.SwitchView;

/**
 * Binding for R.layout.activity_setting, the settings page: back and title, the user card (avatar,
 * name, id number or the login hint), auto-buy, account security, clear cache with its size,
 * language, about and logout. Ids are the field names, as the activity's click handler reads them.
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, whose return type narrows the interface's View
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout userInfoLayout;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView usernameText;

  @NonNull
  public final TextView idNumberText;

  @NonNull
  public final TextView loginHintText;

  /**
   * SwitchView is the app's own widget class. If the view at autoBuySwitch is of another type,
   * bind fails with a ClassCastException at the assignment instead of the missing-view error.
   */
  @NonNull
  public final SwitchView autoBuySwitch;

  @NonNull
  public final ConstraintLayout safeRow;

  @NonNull
  public final TextView tvClearCache;

  @NonNull
  public final TextView cacheSizeText;

  @NonNull
  public final ConstraintLayout languageRow;

  @NonNull
  public final TextView languageText;

  @NonNull
  public final ConstraintLayout aboutUsRow;

  @NonNull
  public final TextView tvLogout;

  /**
   * Stores the given views as they are, without any lookup or null check. Callers other than bind
   * must supply every view themselves, in the same order bind finds them.
   */
  public ActivitySettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backView,
      @NonNull TextView titleText, @NonNull ConstraintLayout userInfoLayout,
      @NonNull ImageView ivAvatar, @NonNull TextView usernameText, @NonNull TextView idNumberText,
      @NonNull TextView loginHintText, @NonNull SwitchView autoBuySwitch,
      @NonNull ConstraintLayout safeRow, @NonNull TextView tvClearCache,
      @NonNull TextView cacheSizeText, @NonNull ConstraintLayout languageRow,
      @NonNull TextView languageText, @NonNull ConstraintLayout aboutUsRow,
      @NonNull TextView tvLogout) {
    this.rootView = rootView;
    this.backView = backView;
    this.titleText = titleText;
    this.userInfoLayout = userInfoLayout;
    this.ivAvatar = ivAvatar;
    this.usernameText = usernameText;
    this.idNumberText = idNumberText;
    this.loginHintText = loginHintText;
    this.autoBuySwitch = autoBuySwitch;
    this.safeRow = safeRow;
    this.tvClearCache = tvClearCache;
    this.cacheSizeText = cacheSizeText;
    this.languageRow = languageRow;
    this.languageText = languageText;
    this.aboutUsRow = aboutUsRow;
    this.tvLogout = tvLogout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets default layout params until it is placed in a container.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it. Inflation
    // never attaches, so the returned view is always the layout's own root, which is what bind
    // casts.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated tree whose top view is a ConstraintLayout. A root of another type passes
   * every lookup and then fails on the cast at the end with a ClassCastException.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The first required view that is not found ends the block and is named in the error below.
    int id;
    // Labels and local variables live in separate namespaces, so the String named missingId
    // further down does not clash with this label.
    missingId: {
      id = R.id.backView;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      // Each id is stored before its lookup so that a failure names exactly that view. For
      // example, a layout without titleText passes the backView check, breaks here, and the
      // message ends in id/titleText.
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.userInfoLayout;
      ConstraintLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.usernameText;
      TextView usernameText = ViewBindings.findChildViewById(rootView, id);
      if (usernameText == null) {
        break missingId;
      }

      id = R.id.idNumberText;
      TextView idNumberText = ViewBindings.findChildViewById(rootView, id);
      if (idNumberText == null) {
        break missingId;
      }

      id = R.id.loginHintText;
      TextView loginHintText = ViewBindings.findChildViewById(rootView, id);
      if (loginHintText == null) {
        break missingId;
      }

      id = R.id.autoBuySwitch;
      SwitchView autoBuySwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoBuySwitch == null) {
        break missingId;
      }

      id = R.id.safeRow;
      ConstraintLayout safeRow = ViewBindings.findChildViewById(rootView, id);
      if (safeRow == null) {
        break missingId;
      }

      id = R.id.tvClearCache;
      TextView tvClearCache = ViewBindings.findChildViewById(rootView, id);
      if (tvClearCache == null) {
        break missingId;
      }

      id = R.id.cacheSizeText;
      TextView cacheSizeText = ViewBindings.findChildViewById(rootView, id);
      if (cacheSizeText == null) {
        break missingId;
      }

      id = R.id.languageRow;
      ConstraintLayout languageRow = ViewBindings.findChildViewById(rootView, id);
      if (languageRow == null) {
        break missingId;
      }

      id = R.id.languageText;
      TextView languageText = ViewBindings.findChildViewById(rootView, id);
      if (languageText == null) {
        break missingId;
      }

      id = R.id.aboutUsRow;
      ConstraintLayout aboutUsRow = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsRow == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      // Reached only when all fifteen children were found. The lookup order matches the
      // constructor's argument order.
      return new ActivitySettingBinding((ConstraintLayout) rootView, backView, titleText,
          userInfoLayout, ivAvatar, usernameText, idNumberText, loginHintText, autoBuySwitch,
          safeRow, tvClearCache, cacheSizeText, languageRow, languageText, aboutUsRow, tvLogout);
    }
    // getResourceName gives the full package:type/entry form, so the message identifies the view
    // even when other layouts use the same id name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing, never by returning a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
