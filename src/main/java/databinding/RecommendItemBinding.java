/*
 * Holds typed references to the six required child views of an item whose root is a
 * ConstraintLayout. The class has no inflate method, so the caller must already have the root view
 * and pass it to bind. bind looks up each child by id and throws as soon as one is absent. The
 * public constructor lets a caller build a binding directly from views, without those lookups.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetec.mhqq.quaverix.R;
import com.melvitix.tools.widget.round.RoundImageView;

public final class RecommendItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView coverImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView moreButton;

  @NonNull
  public final TextView labelText;

  public RecommendItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView coverImage, @NonNull RecyclerView recyclerView,
      @NonNull TextView descText, @NonNull TextView titleText, @NonNull TextView moreButton,
      @NonNull TextView labelText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.recyclerView = recyclerView;
    this.descText = descText;
    this.titleText = titleText;
    this.moreButton = moreButton;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every failed lookup to the error path. id is reassigned before each
    // lookup, so on exit it holds the id that was not found. If iv_cover is present but rv_list is
    // absent, the break leaves id equal to R.id.rv_list, and only that name is reported even when
    // later views are also missing.
    missingId: {
      id = R.id.iv_cover;
      RoundImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_comic_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_comic_name;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new RecommendItemBinding((ConstraintLayout) rootView, coverImage, recyclerView,
          descText, titleText, moreButton, labelText);
    }
    // getResourceName expands the int id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
