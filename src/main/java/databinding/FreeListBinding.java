/*
 * Binds a ConstraintLayout that already exists to its cover image, list and text view. There is no
 * inflate method, so the caller must inflate the layout itself and then either pass the root to
 * bind or build an instance through the public constructor.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetec.mhqq.quaverix.R;

public final class FreeListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvMore;

  /**
   * Because this constructor is public, callers can skip the lookups in bind, and only the
   * annotations stand for non-null arguments.
   */
  public FreeListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull RecyclerView rv, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.iv = iv;
    this.rv = rv;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field names differ from the ids: iv comes from img_cover, rv from rv_list and tvMore
      // from txt_tasks. The lookups run in that order, and the first missing one is reported.
      id = R.id.img_cover;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.txt_tasks;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      return new FreeListBinding((ConstraintLayout) rootView, iv, rv, tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
