/*
 * Binds the item_comic layout, a ConstraintLayout root whose children are an inner
 * ConstraintLayout, a cover, a new badge, title and time texts, a check area and a check icon. The
 * inflate overloads create the layout and pass its root to bind. bind looks up all seven children
 * in a fixed order and throws on the first one missing, so an instance always holds every view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetec.mhqq.quaverix.R;

public final class ItemComicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found through findChildViewById by the cl id, unlike rootView, which is the inflated top view
   * itself.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView newBadge;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView timeText;

  /**
   * Typed as plain View, so bind accepts a view of any class under check_area.
   */
  @NonNull
  public final View checkArea;

  @NonNull
  public final ImageView ivCheck;

  private ItemComicBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull ImageView ivCover, @NonNull ImageView newBadge, @NonNull TextView titleText,
      @NonNull TextView timeText, @NonNull View checkArea, @NonNull ImageView ivCheck) {
    this.rootView = rootView;
    this.cl = cl;
    this.ivCover = ivCover;
    this.newBadge = newBadge;
    this.titleText = titleText;
    this.timeText = timeText;
    this.checkArea = checkArea;
    this.ivCheck = ivCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is done separately below so that bind gets the
    // item root, not the parent.
    View root = inflater.inflate(R.layout.item_comic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order is cl, iv_cover, new_badge, title_text, time_text, check_area, iv_check.
      // For example, a layout lacking both new_badge and iv_check fails naming new_badge, and
      // iv_check is never searched.
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.new_badge;
      ImageView newBadge = ViewBindings.findChildViewById(rootView, id);
      if (newBadge == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.check_area;
      View checkArea = ViewBindings.findChildViewById(rootView, id);
      if (checkArea == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      return new ItemComicBinding((ConstraintLayout) rootView, cl, ivCover, newBadge, titleText,
          timeText, checkArea, ivCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
