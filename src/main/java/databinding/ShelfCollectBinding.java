/*
 * Inflates the fragment_shelf_collect layout and exposes twelve children. They are two tab texts,
 * a scroll container with the collection list, a no-data section, a recommendation section with
 * its own list, and an edit section with check-all and delete views. inflate creates the tree and
 * passes the root to bind, which resolves the children by id and throws on the first one absent,
 * so a binding always holds non-null references. Because the constructor is private, bind is the
 * only way to obtain an instance.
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

public final class ShelfCollectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTabFirst;

  @NonNull
  public final TextView tvTabSecond;

  @NonNull
  public final SpringLayout springLayout;

  @NonNull
  public final RecyclerView rvCollect;

  @NonNull
  public final ConstraintLayout clNoData;

  @NonNull
  public final ConstraintLayout clRecommend;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final ConstraintLayout clEdit;

  /**
   * Declared as a plain View, so a view of any type with the v_check_all id satisfies the lookup.
   */
  @NonNull
  public final View vCheckAll;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvCheckAll;

  @NonNull
  public final View vDelete;

  private ShelfCollectBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTabFirst,
      @NonNull TextView tvTabSecond, @NonNull SpringLayout springLayout,
      @NonNull RecyclerView rvCollect, @NonNull ConstraintLayout clNoData,
      @NonNull ConstraintLayout clRecommend, @NonNull RecyclerView rvRecommend,
      @NonNull ConstraintLayout clEdit, @NonNull View vCheckAll, @NonNull ImageView ivCheck,
      @NonNull TextView tvCheckAll, @NonNull View vDelete) {
    this.rootView = rootView;
    this.tvTabFirst = tvTabFirst;
    this.tvTabSecond = tvTabSecond;
    this.springLayout = springLayout;
    this.rvCollect = rvCollect;
    this.clNoData = clNoData;
    this.clRecommend = clRecommend;
    this.rvRecommend = rvRecommend;
    this.clEdit = clEdit;
    this.vCheckAll = vCheckAll;
    this.ivCheck = ivCheck;
    this.tvCheckAll = tvCheckAll;
    this.vDelete = vDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShelfCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent. The root's layout_ attributes are not turned
    // into layout params because no container is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShelfCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root. parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_shelf_collect, parent, false);
    // A true flag requires a non-null parent, and the root is appended after any existing
    // children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShelfCollectBinding bind(@NonNull View rootView) {
    int id;
    // Twelve lookups run in a fixed order, from tv_tab_first to v_delete. A null result breaks
    // with id still set to that lookup, so when rv_collect and cl_edit are both missing, only
    // rv_collect is reported.
    missingId: {
      id = R.id.tv_tab_first;
      TextView tvTabFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvTabFirst == null) {
        break missingId;
      }

      id = R.id.tv_tab_second;
      TextView tvTabSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvTabSecond == null) {
        break missingId;
      }

      id = R.id.spring_layout;
      SpringLayout springLayout = ViewBindings.findChildViewById(rootView, id);
      if (springLayout == null) {
        break missingId;
      }

      id = R.id.rv_collect;
      RecyclerView rvCollect = ViewBindings.findChildViewById(rootView, id);
      if (rvCollect == null) {
        break missingId;
      }

      id = R.id.cl_no_data;
      ConstraintLayout clNoData = ViewBindings.findChildViewById(rootView, id);
      if (clNoData == null) {
        break missingId;
      }

      id = R.id.cl_recommend;
      ConstraintLayout clRecommend = ViewBindings.findChildViewById(rootView, id);
      if (clRecommend == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.cl_edit;
      ConstraintLayout clEdit = ViewBindings.findChildViewById(rootView, id);
      if (clEdit == null) {
        break missingId;
      }

      id = R.id.v_check_all;
      View vCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (vCheckAll == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_check_all;
      TextView tvCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckAll == null) {
        break missingId;
      }

      id = R.id.v_delete;
      View vDelete = ViewBindings.findChildViewById(rootView, id);
      if (vDelete == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ShelfCollectBinding((ConstraintLayout) rootView, tvTabFirst, tvTabSecond,
          springLayout, rvCollect, clNoData, clRecommend, rvRecommend, clEdit, vCheckAll, ivCheck,
          tvCheckAll, vDelete);
    }
    // Runs only after a break, where id names the missing child. getResourceName expands it into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
