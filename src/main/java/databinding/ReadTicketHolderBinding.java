/*
 * Binds item_task_read_ticket_holder, a ConstraintLayout root with a title text and a
 * RecyclerView. Its layout and ids are resolved through an R class imported from a different
 * package than the other bindings here. inflate builds the tree and bind looks up tv_title then
 * rv, throwing on the first one that is absent.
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

public final class ReadTicketHolderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView rv;

  /**
   * Private; only bind constructs it, once both views are found.
   */
  private ReadTicketHolderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadTicketHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadTicketHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is this item's root; a given parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_task_read_ticket_holder, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadTicketHolderBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still holding that lookup, so the throw below names it.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Casting the root requires the item layout's top element to be a ConstraintLayout.
      return new ReadTicketHolderBinding((ConstraintLayout) rootView, tvTitle, rv);
    }
    // If tv_title is present but rv is absent, id equals R.id.rv and its resource name, from the
    // imported R package, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
