/*
 * Wraps one inflated add-to-shelf dialog layout and exposes six of its child views as typed
 * fields. inflate builds the view tree and hands it to bind. bind checks the six ids in a fixed
 * order and either constructs the binding or throws, naming the first id it could not find.
 * Nothing is looked up again after construction, so the fields keep pointing at the views that
 * were present at bind time.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetec.mhqq.quaverix.R;

/**
 * Binding for the reader's add-to-shelf dialog (layout 0x7f0c0063): the group of its shelf views,
 * the cover, two labels, the hint and a spacer view.
 */
public final class CollectDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group viewGroup;

  @NonNull
  public final ImageView dbListCl;

  @NonNull
  public final TextView extBoardLabel;

  @NonNull
  public final TextView extBoardName;

  @NonNull
  public final TextView searchInputLabel;

  @NonNull
  public final View viewStub;

  public CollectDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Group viewGroup,
      @NonNull ImageView dbListCl, @NonNull TextView extBoardLabel, @NonNull TextView extBoardName,
      @NonNull TextView searchInputLabel, @NonNull View viewStub) {
    this.rootView = rootView;
    this.viewGroup = viewGroup;
    this.dbListCl = dbListCl;
    this.extBoardLabel = extBoardLabel;
    this.extBoardName = extBoardName;
    this.searchInputLabel = searchInputLabel;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies LayoutParams during inflation. The view is attached
    // afterwards, and only if attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectDialogBinding bind(@NonNull View rootView) {
    // The first required view that is not found ends the block and is named in the error below.
    int id;
    missingId: {
      id = R.id.view_group;
      // findChildViewById searches the subtrees of the root's children but not the root itself. A
      // ConstraintLayout Group is an ordinary View in that tree, so it is found like the others.
      Group viewGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewGroup == null) {
        break missingId;
      }

      id = R.id.db_list_cl;
      ImageView dbListCl = ViewBindings.findChildViewById(rootView, id);
      if (dbListCl == null) {
        break missingId;
      }

      id = R.id.ext_board_label;
      TextView extBoardLabel = ViewBindings.findChildViewById(rootView, id);
      if (extBoardLabel == null) {
        break missingId;
      }

      id = R.id.ext_board_name;
      TextView extBoardName = ViewBindings.findChildViewById(rootView, id);
      if (extBoardName == null) {
        break missingId;
      }

      id = R.id.search_input_label;
      TextView searchInputLabel = ViewBindings.findChildViewById(rootView, id);
      if (searchInputLabel == null) {
        break missingId;
      }

      id = R.id.view_stub;
      // Declared as a plain View, so any widget carrying this id passes; only its absence fails
      // the bind.
      View viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException. That cast runs
      // only after all six lookups have succeeded.
      return new CollectDialogBinding((ConstraintLayout) rootView, viewGroup, dbListCl,
          extBoardLabel, extBoardName, searchInputLabel, viewStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
