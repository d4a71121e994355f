/*
 * Gives the chapter catalogue dialog typed fields for its seven required views. The inflate
 * overloads build the view tree and pass its root to bind, which looks the ids up one after
 * another under that root. bind either builds the binding from all seven or throws a
 * NullPointerException naming the first id it could not find. Every field is final and set once in
 * the constructor, so one binding keeps referring to the same views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetec.mhqq.quaverix.R;

/**
 * Binding for R.layout.dialog_catalog, the chapter catalogue: title, status, count, the sort
 * switch, the locate button and the chapter grid.
 */
public final class DialogCatalogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvCount;

  /**
   * Typed only as View, so code using it can rely on View methods alone; the lookup accepts any
   * view class under v_sort.
   */
  @NonNull
  public final View vSort;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final ImageView ivLocate;

  @NonNull
  public final RecyclerView recyclerView;

  public DialogCatalogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle,
      @NonNull TextView tvStatus, @NonNull TextView tvCount, @NonNull View vSort,
      @NonNull TextView tvSort, @NonNull ImageView ivLocate, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvStatus = tvStatus;
    this.tvCount = tvCount;
    this.vSort = vSort;
    this.tvSort = tvSort;
    this.ivLocate = ivLocate;
    this.recyclerView = recyclerView;
  }

  /**
   * Returns the root passed to the constructor, the same object on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order. If tv_status and iv_locate are both missing, the error names
   * tv_status, because the block is left at the second check.
   */
  @NonNull
  public static DialogCatalogBinding bind(@NonNull View rootView) {
    // The first required view that is not found ends the block and is named in the error below.
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // findChildViewById is generic, so each assignment casts to the declared type. A view of
      // another class under an id fails with ClassCastException, not with the missing-view error.
      id = R.id.v_sort;
      View vSort = ViewBindings.findChildViewById(rootView, id);
      if (vSort == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.iv_locate;
      ImageView ivLocate = ViewBindings.findChildViewById(rootView, id);
      if (ivLocate == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new DialogCatalogBinding((ConstraintLayout) rootView, tvTitle, tvStatus, tvCount,
          vSort, tvSort, ivLocate, recyclerView);
    }
    // This line is reached only through a break, so id still holds the id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
