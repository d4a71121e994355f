/*
 * Wraps a layout whose root is itself a RecyclerView. bind only casts the root, so any
 * RecyclerView root yields a binding and any other view throws ClassCastException.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class HomeButtonsBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public HomeButtonsBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeButtonsBinding bind(@NonNull View rootView) {
    // Both fields receive the same view.
    return new HomeButtonsBinding((RecyclerView) rootView, (RecyclerView) rootView);
  }
}
