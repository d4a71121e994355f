/*
 * Binding for the fragment_vip_comment layout that exposes only its ConstraintLayout root; no
 * child views are looked up.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorvetec.mhqq.quaverix.R;

public final class FragmentVipCommentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  private FragmentVipCommentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vip_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does no id lookups here, so any inflated root passes through as long as it is a
    // ConstraintLayout.
    return bind(root);
  }

  @NonNull
  public static FragmentVipCommentBinding bind(@NonNull View rootView) {
    // The unchecked cast is the only validation. A root of another type fails with
    // ClassCastException rather than the missing-view NullPointerException that the other bindings
    // in this package throw.
    return new FragmentVipCommentBinding((ConstraintLayout) rootView);
  }
}
