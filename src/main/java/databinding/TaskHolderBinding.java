/*
 * Inflates the item_task_holder layout and holds its two text views and one RecyclerView. The
 * layout and ids come from the R class imported here, not the one most other bindings in this
 * package use. inflate passes the new root to bind, which checks the three ids in order and
 * throws, naming the first one absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmezo.plugin.task.R;

public final class TaskHolderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNormal;

  @NonNull
  public final TextView tvRefreshTip;

  @NonNull
  public final RecyclerView rvNormal;

  private TaskHolderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvNormal,
      @NonNull TextView tvRefreshTip, @NonNull RecyclerView rvNormal) {
    this.rootView = rootView;
    this.tvNormal = tvNormal;
    this.tvRefreshTip = tvRefreshTip;
    this.rvNormal = rvNormal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root. It is attached below only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_task_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskHolderBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is tv_normal, tv_refresh_tip, rv_normal. The id of the first lookup that
    // returns null survives the break and appears in the exception message.
    missingId: {
      id = R.id.tv_normal;
      TextView tvNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvNormal == null) {
        break missingId;
      }

      id = R.id.tv_refresh_tip;
      TextView tvRefreshTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshTip == null) {
        break missingId;
      }

      id = R.id.rv_normal;
      RecyclerView rvNormal = ViewBindings.findChildViewById(rootView, id);
      if (rvNormal == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new TaskHolderBinding((ConstraintLayout) rootView, tvNormal, tvRefreshTip, rvNormal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
