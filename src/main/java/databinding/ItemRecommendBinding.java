/*
 * Binds a pre-inflated ConstraintLayout holding a TabLayout, two texts and a ViewPager2. There is
 * no inflate method, so the caller passes the root to bind. bind searches tl, moreTxt, name and vp
 * in that order and builds the binding only when all four are found.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dorvetec.mhqq.quaverix.R;
import com.google.android.material.tabs.TabLayout;

public final class ItemRecommendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tl;

  @NonNull
  public final TextView moreTxt;

  @NonNull
  public final TextView name;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Public, so code can pair views directly without the lookups; nothing in this class connects tl
   * to vp.
   */
  public ItemRecommendBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tl,
      @NonNull TextView moreTxt, @NonNull TextView name, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.tl = tl;
    this.moreTxt = moreTxt;
    this.name = name;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tl;
      TabLayout tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }

      id = R.id.moreTxt;
      TextView moreTxt = ViewBindings.findChildViewById(rootView, id);
      if (moreTxt == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.vp;
      // vp is searched last, so a missing pager is reported only after the tab layout and both
      // texts were found.
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      return new ItemRecommendBinding((ConstraintLayout) rootView, tl, moreTxt, name, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
