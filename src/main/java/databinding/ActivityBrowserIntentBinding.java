/*
 * Wraps the inflated deep-link layout. Unlike the other bindings, bind does no id lookups, so it
 * never throws for a missing view; it only casts the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetec.mhqq.quaverix.R;

/**
 * Binding for R.layout.activity_browser_intent, the invisible screen that takes a deep link; only
 * its root is used.
 */
public final class ActivityBrowserIntentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  public ActivityBrowserIntentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrowserIntentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowserIntentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards so that bind gets the layout root, not parent.
    View root = inflater.inflate(R.layout.activity_browser_intent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowserIntentBinding bind(@NonNull View rootView) {
    // A root that is not a FrameLayout fails this cast with a ClassCastException.
    return new ActivityBrowserIntentBinding((FrameLayout) rootView);
  }
}
