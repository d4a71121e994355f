/*
 * Binds the see-more layout's four views and its ConstraintLayout root into one object. inflate
 * hands the newly inflated root to bind. bind looks the views up by id in order and throws at the
 * first one that is missing; if all four are found, it builds the binding.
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
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

/**
 * Binding for R.layout.activity_see_more, the see-more list of a home section: back, title and the
 * list in its SpringLayout.
 */
public final class ActivitySeeMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView titleView;

  /**
   * Typed as SpringLayout, so the view with this id must be that class or one derived from it.
   */
  @NonNull
  public final SpringLayout refreshLayout;

  /**
   * recyclerView is looked up from the root separately from refreshLayout, so the binding does not
   * itself require it to be nested inside the SpringLayout.
   */
  @NonNull
  public final RecyclerView recyclerView;

  public ActivitySeeMoreBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backImage,
      @NonNull TextView titleView, @NonNull SpringLayout refreshLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.titleView = titleView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added by hand, so that bind receives the layout root rather than
    // parent.
    View root = inflater.inflate(R.layout.activity_see_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeeMoreBinding bind(@NonNull View rootView) {
    // The first required view that is not found ends the block and is named in the error below.
    int id;
    missingId: {
      id = R.id.back_image;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // The generic lookup casts its result to SpringLayout here; a view of a different type with
      // this id throws a ClassCastException instead of the missing-id error.
      SpringLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivitySeeMoreBinding((ConstraintLayout) rootView, backImage, titleView,
          refreshLayout, recyclerView);
    }
    // The resource name of the last id tried is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
