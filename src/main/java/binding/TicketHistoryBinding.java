/*
 * Binding for R.layout.fragment_ticket_history: the record list rv and the empty state clNo with
 * its animation lvNo, looked up by id and held with the root. The constructor is private, so every
 * instance comes from bind, called directly or through either inflate.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jalmezo.plugin.task.R;

public final class TicketHistoryBinding implements ViewBinding {
  /**
   * Public as well as returned by getRoot, so callers may read the root either way.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ConstraintLayout clNo;

  @NonNull
  public final LottieAnimationView lvNo;

  private TicketHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rv,
      @NonNull ConstraintLayout clNo, @NonNull LottieAnimationView lvNo) {
    this.rootView = rootView;
    this.rv = rv;
    this.clNo = clNo;
    this.lvNo = lvNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ticket_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching; a null result leaves the block with id naming that
    // view, so the message after the block reports the first one absent.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.cl_no;
      ConstraintLayout clNo = ViewBindings.findChildViewById(rootView, id);
      if (clNo == null) {
        break missingId;
      }

      id = R.id.lv_no;
      LottieAnimationView lvNo = ViewBindings.findChildViewById(rootView, id);
      if (lvNo == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast fails if the root is not a
      // ConstraintLayout.
      return new TicketHistoryBinding((ConstraintLayout) rootView, rv, clNo, lvNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
