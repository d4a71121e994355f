/*
 * Wraps the root ConstraintLayout of the time-limited upgrade dialog layout and exposes no child
 * views, so any child a caller needs must be found through getRoot. Both inflate overloads end in
 * bind, which only casts.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetec.mhqq.quaverix.R;

/**
 * Binding for R.layout.dialog_time_limited_upgrade_vip. Its only caller inflates it; no view is
 * looked up.
 */
public final class DialogTimeLimitedUpgradeVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  public DialogTimeLimitedUpgradeVipBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeLimitedUpgradeVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimeLimitedUpgradeVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the inflated view and not the parent.
    View root = inflater.inflate(R.layout.dialog_time_limited_upgrade_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no required ids there is no missing-view check; the only failure is a ClassCastException
   * when the root is not a ConstraintLayout.
   */
  @NonNull
  public static DialogTimeLimitedUpgradeVipBinding bind(@NonNull View rootView) {
    return new DialogTimeLimitedUpgradeVipBinding((ConstraintLayout) rootView);
  }
}
