/*
 * Binds the fragment_my layout, whose named views include a SpringLayout, a header with avatar,
 * username, VIP tag and id text, a VIP section with a toggle and an expandable area, and two
 * RecyclerViews. inflate resolves the layout and delegates to bind. bind resolves sixteen child
 * views and builds the binding only when all are present; otherwise it throws, naming the first
 * absent id. Fields are final and set once in the constructor, so a binding always mirrors one
 * inflated tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetec.mhqq.quaverix.R;
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.MultiGradientTextView;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

public final class MyBinding implements ViewBinding {
  /**
   * The view that was passed to bind, kept as the tree's root; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bind requires the view with the spring_layout id to be of this class; a view of another type
   * fails the assignment.
   */
  @NonNull
  public final SpringLayout springLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView headerBackground;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * Typed as MultiGradientTextView rather than TextView, so the layout's tv_username must be that
   * class or the assignment in bind fails.
   */
  @NonNull
  public final MultiGradientTextView tvUsername;

  @NonNull
  public final ImageView ivVipTag;

  @NonNull
  public final TextView tvIdNumber;

  @NonNull
  public final TextView goLogin;

  @NonNull
  public final TextView tvVipTagDesc;

  @NonNull
  public final ConstraintLayout vipLayout;

  @NonNull
  public final ConstraintLayout vipInfoLayout;

  @NonNull
  public final ImageView ivVipToggle;

  @NonNull
  public final FrameLayout expandView;

  @NonNull
  public final RecyclerView rvVipRights;

  @NonNull
  public final RecyclerView rvMenu;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument here is null.
   */
  private MyBinding(@NonNull ConstraintLayout rootView, @NonNull SpringLayout springLayout,
      @NonNull ConstraintLayout headerLayout, @NonNull ImageView headerBackground,
      @NonNull ImageView ivTopBg, @NonNull ImageView ivAvatar,
      @NonNull MultiGradientTextView tvUsername, @NonNull ImageView ivVipTag,
      @NonNull TextView tvIdNumber, @NonNull TextView goLogin, @NonNull TextView tvVipTagDesc,
      @NonNull ConstraintLayout vipLayout, @NonNull ConstraintLayout vipInfoLayout,
      @NonNull ImageView ivVipToggle, @NonNull FrameLayout expandView,
      @NonNull RecyclerView rvVipRights, @NonNull RecyclerView rvMenu) {
    this.rootView = rootView;
    this.springLayout = springLayout;
    this.headerLayout = headerLayout;
    this.headerBackground = headerBackground;
    this.ivTopBg = ivTopBg;
    this.ivAvatar = ivAvatar;
    this.tvUsername = tvUsername;
    this.ivVipTag = ivVipTag;
    this.tvIdNumber = tvIdNumber;
    this.goLogin = goLogin;
    this.tvVipTagDesc = tvVipTagDesc;
    this.vipLayout = vipLayout;
    this.vipInfoLayout = vipInfoLayout;
    this.ivVipToggle = ivVipToggle;
    this.expandView = expandView;
    this.rvVipRights = rvVipRights;
    this.rvMenu = rvMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false, whatever attachToParent says, so the inflater returns the layout's own root
    // rather than the parent. Attaching happens afterwards.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id left at the failed id. The return below
    // runs only when all sixteen lookups succeed.
    missingId: {
      id = R.id.spring_layout;
      // Lookup covers the root's descendants only and gives null when the id is absent.
      SpringLayout springLayout = ViewBindings.findChildViewById(rootView, id);
      if (springLayout == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.header_background;
      ImageView headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      // Some ids here are camelCase (ivAvatar, goLogin, vipLayout, ivVipToggle) and the rest use
      // underscores; the R field names must match the layout ids exactly.
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_username;
      MultiGradientTextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.iv_vip_tag;
      ImageView ivVipTag = ViewBindings.findChildViewById(rootView, id);
      if (ivVipTag == null) {
        break missingId;
      }

      id = R.id.tv_id_number;
      TextView tvIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvIdNumber == null) {
        break missingId;
      }

      id = R.id.goLogin;
      TextView goLogin = ViewBindings.findChildViewById(rootView, id);
      if (goLogin == null) {
        break missingId;
      }

      id = R.id.tv_vip_tag_desc;
      TextView tvVipTagDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTagDesc == null) {
        break missingId;
      }

      id = R.id.vipLayout;
      ConstraintLayout vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      id = R.id.vip_info_layout;
      ConstraintLayout vipInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipInfoLayout == null) {
        break missingId;
      }

      id = R.id.ivVipToggle;
      ImageView ivVipToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivVipToggle == null) {
        break missingId;
      }

      id = R.id.expand_view;
      FrameLayout expandView = ViewBindings.findChildViewById(rootView, id);
      if (expandView == null) {
        break missingId;
      }

      id = R.id.rv_vip_rights;
      RecyclerView rvVipRights = ViewBindings.findChildViewById(rootView, id);
      if (rvVipRights == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      // The cast requires fragment_my's top element to be a ConstraintLayout; otherwise
      // ClassCastException is thrown rather than the missing-view error.
      return new MyBinding((ConstraintLayout) rootView, springLayout, headerLayout,
          headerBackground, ivTopBg, ivAvatar, tvUsername, ivVipTag, tvIdNumber, goLogin,
          tvVipTagDesc, vipLayout, vipInfoLayout, ivVipToggle, expandView, rvVipRights, rvMenu);
    }
    // Example: if every view up to tv_id_number is found but goLogin is absent, id equals
    // R.id.goLogin here, its full resource name goes into the message, and the views after it are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
