/*
 * Holds typed references to the eight named views of the activity_main layout so callers do not
 * repeat id lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up every child by id in a fixed order and either returns a binding with all fields set or
 * throws, so no binding is ever returned with a missing view. getRoot hands back the
 * ConstraintLayout that bind was given.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetec.mhqq.quaverix.R;
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.CouponFloatView;
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.DragFloatActionView;
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.OpenBookView;

public final class MainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView cbn;

  @NonNull
  public final CouponFloatView couponFloatView;

  @NonNull
  public final DragFloatActionView floatVipView;

  @NonNull
  public final View guideMask;

  @NonNull
  public final OpenBookView openBookView;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private MainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout content,
      @NonNull FrameLayout container, @NonNull RecyclerView cbn,
      @NonNull CouponFloatView couponFloatView, @NonNull DragFloatActionView floatVipView,
      @NonNull View guideMask, @NonNull OpenBookView openBookView) {
    this.rootView = rootView;
    this.content = content;
    this.container = container;
    this.cbn = cbn;
    this.couponFloatView = couponFloatView;
    this.floatVipView = floatVipView;
    this.guideMask = guideMask;
    this.openBookView = openBookView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the XML are not resolved against
    // any container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; a non-null parent still supplies layout
    // params for the root. The returned view is this layout's own root, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup that returns null breaks out early, skipping the return, with id
    // still holding the id that failed.
    missingId: {
      id = R.id.content;
      // Searches the root's descendants and gives null when no descendant has this id.
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.activity_main_container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cbn;
      RecyclerView cbn = ViewBindings.findChildViewById(rootView, id);
      if (cbn == null) {
        break missingId;
      }

      id = R.id.coupon_float_view;
      CouponFloatView couponFloatView = ViewBindings.findChildViewById(rootView, id);
      if (couponFloatView == null) {
        break missingId;
      }

      id = R.id.float_vip_view;
      DragFloatActionView floatVipView = ViewBindings.findChildViewById(rootView, id);
      if (floatVipView == null) {
        break missingId;
      }

      id = R.id.guide_mask;
      View guideMask = ViewBindings.findChildViewById(rootView, id);
      if (guideMask == null) {
        break missingId;
      }

      id = R.id.open_book_view;
      OpenBookView openBookView = ViewBindings.findChildViewById(rootView, id);
      if (openBookView == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException instead of the missing-view error.
      return new MainBinding((ConstraintLayout) rootView, content, container, cbn, couponFloatView,
          floatVipView, guideMask, openBookView);
    }
    // Lookups run in field order, so the message names only the first missing view. For example,
    // if content exists but activity_main_container does not, id holds
    // R.id.activity_main_container and its resource name is reported, and the later ids are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
