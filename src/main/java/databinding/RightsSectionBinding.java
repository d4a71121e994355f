/*
 * Wraps an already inflated ConstraintLayout view and resolves, by id, a rounded container, two
 * RecyclerViews and a rounded text view. bind checks the four children in a fixed order and throws
 * on the first one that is absent. The public constructor accepts views without any checks.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetec.mhqq.quaverix.R;
import com.melvitix.tools.widget.round.RoundLayout;
import com.melvitix.tools.widget.round.RoundTextView;

public final class RightsSectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundLayout layoutBox;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final RoundTextView actionText;

  public RightsSectionBinding(@NonNull ConstraintLayout rootView, @NonNull RoundLayout layoutBox,
      @NonNull RecyclerView firstList, @NonNull RecyclerView secondList,
      @NonNull RoundTextView actionText) {
    this.rootView = rootView;
    this.layoutBox = layoutBox;
    this.firstList = firstList;
    this.secondList = secondList;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RightsSectionBinding bind(@NonNull View rootView) {
    int id;
    // Each null result jumps past the return with id set to the view just searched. The thrown
    // message therefore names exactly one id: the first one missing in the order layout_box,
    // first_list, second_list, action_text.
    missingId: {
      id = R.id.layout_box;
      RoundLayout layoutBox = ViewBindings.findChildViewById(rootView, id);
      if (layoutBox == null) {
        break missingId;
      }

      id = R.id.first_list;
      RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = R.id.second_list;
      RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = R.id.action_text;
      RoundTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      return new RightsSectionBinding((ConstraintLayout) rootView, layoutBox, firstList, secondList,
          actionText);
    }
    // Reached only through a break. Every path assigns id before its first lookup, so here it
    // always names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
