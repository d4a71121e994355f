/*
 * Wraps the reader's inflated control-panel layout and exposes nineteen of its descendants as
 * final fields, each looked up once. inflate produces the tree and passes it to bind. bind
 * resolves each id in the order b to t and stops at the first missing one, reporting it. Otherwise
 * it passes all nineteen views to the constructor in that same order. The root is kept private and
 * reached only through getRoot, and because the binding never queries the tree again, views
 * swapped in after bind are not reflected in the fields.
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
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.AgileSeekBar;
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.SwitchView;
import com.melvitix.tools.widget.ImmersiveLayout2;

/**
 * Binding for R.layout.comic_controller, the control panel of the reader screen, included in
 * activity_comic_reader. The fields keep the one-letter names the reader's helpers use: b top bar,
 * c bottom bar, d background, e immersive top layer, f to l the back, menu, catalogue,
 * back-to-detail, settings, like and task buttons, m and n the blur and brightness seek bars, o and
 * p the horizontal-scroll and marathon switches, q the title, r the advert container, s and t the
 * reading-direction selectors. cl, title and reader_progress_text only have to exist.
 */
public final class ComicControllerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each one-letter field is filled from the lookup with the same name in bind, for example b from
   * top_bar and q from tv_title. Renaming an id in the layout therefore means editing that lookup.
   */
  @NonNull
  public final ConstraintLayout b;

  @NonNull
  public final ConstraintLayout c;

  @NonNull
  public final ConstraintLayout d;

  @NonNull
  public final ImmersiveLayout2 e;

  @NonNull
  public final ImageView f;

  @NonNull
  public final ImageView g;

  @NonNull
  public final ImageView h;

  @NonNull
  public final ImageView i;

  @NonNull
  public final ImageView j;

  @NonNull
  public final ImageView k;

  @NonNull
  public final ImageView l;

  @NonNull
  public final AgileSeekBar m;

  @NonNull
  public final AgileSeekBar n;

  @NonNull
  public final SwitchView o;

  @NonNull
  public final SwitchView p;

  @NonNull
  public final TextView q;

  @NonNull
  public final ConstraintLayout r;

  @NonNull
  public final View s;

  @NonNull
  public final View t;

  /**
   * Parameters are positional and many share a type: b, c, d and r are all ConstraintLayout, and f
   * to l are seven ImageViews. Swapping two arguments therefore compiles and quietly wires the
   * wrong view.
   */
  public ComicControllerBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout b,
      @NonNull ConstraintLayout c, @NonNull ConstraintLayout d, @NonNull ImmersiveLayout2 e,
      @NonNull ImageView f, @NonNull ImageView g, @NonNull ImageView h, @NonNull ImageView i,
      @NonNull ImageView j, @NonNull ImageView k, @NonNull ImageView l, @NonNull AgileSeekBar m,
      @NonNull AgileSeekBar n, @NonNull SwitchView o, @NonNull SwitchView p, @NonNull TextView q,
      @NonNull ConstraintLayout r, @NonNull View s, @NonNull View t) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
    this.m = m;
    this.n = n;
    this.o = o;
    this.p = p;
    this.q = q;
    this.r = r;
    this.s = s;
    this.t = t;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComicControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComicControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and attaching by hand keeps the returned root the panel itself;
    // LayoutInflater would hand back the parent on attach. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.comic_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComicControllerBinding bind(@NonNull View rootView) {
    // The first required view that is not found ends the block and is named in the error below.
    int id;
    missingId: {
      // Lookup order decides which id the error names. If both image_like and tv_title are absent,
      // the check for k runs first, so image_like is reported.
      id = R.id.top_bar;
      ConstraintLayout b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      ConstraintLayout c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.comic_background;
      ConstraintLayout d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.immersive_layout;
      // findChildViewById is generic, so the check against ImmersiveLayout2 happens at this
      // assignment. A view of another class under this id throws ClassCastException rather than
      // the missing-view error.
      ImmersiveLayout2 e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.image_back_button;
      ImageView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.image_view99;
      ImageView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.image_directory;
      ImageView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.image_set;
      ImageView j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.image_like;
      ImageView k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.image_task;
      ImageView l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.blur_seek_bar;
      AgileSeekBar m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = R.id.bright_seek_bar;
      AgileSeekBar n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      id = R.id.switch_horizontal_scroll;
      SwitchView o = ViewBindings.findChildViewById(rootView, id);
      if (o == null) {
        break missingId;
      }

      id = R.id.switch_marathon_mode;
      SwitchView p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView q = ViewBindings.findChildViewById(rootView, id);
      if (q == null) {
        break missingId;
      }

      id = R.id.top_advertise_container;
      ConstraintLayout r = ViewBindings.findChildViewById(rootView, id);
      if (r == null) {
        break missingId;
      }

      id = R.id.view_selector_start;
      // s and t are typed as plain View, so any widget with these ids satisfies the bind.
      View s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }

      id = R.id.view_selector_end;
      View t = ViewBindings.findChildViewById(rootView, id);
      if (t == null) {
        break missingId;
      }

      // findChildViewById never searches the root itself, so the root is only cast here and must
      // be a ConstraintLayout.
      return new ComicControllerBinding((ConstraintLayout) rootView, b, c, d, e, f, g, h, i, j, k,
          l, m, n, o, p, q, r, s, t);
    }
    // getResourceName turns the int id into its full resource name, so a missing bottom_bar yields
    // a message ending in :id/bottom_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
