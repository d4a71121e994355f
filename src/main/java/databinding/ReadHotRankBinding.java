/*
 * Binds activity_read_hot_rank, exposing an AppBarLayout, a header ConstraintLayout, a Toolbar, a
 * title bar with back and share images, and a RecyclerView. inflate builds the tree and bind
 * resolves the seven children in order. A binding is returned only when every one is found;
 * otherwise bind throws a NullPointerException naming the first missing id. getRoot returns the
 * ConstraintLayout root given to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetec.mhqq.quaverix.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ReadHotRankBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * This is the androidx appcompat Toolbar, not android.widget.Toolbar, so the layout's toolbar
   * element must be the appcompat class for bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final RecyclerView listView;

  /**
   * Private; bind calls it only after all seven lookups return non-null.
   */
  private ReadHotRankBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout headerLayout, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout titleBar, @NonNull ImageView backImage,
      @NonNull ImageView shareImage, @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.headerLayout = headerLayout;
    this.toolbar = toolbar;
    this.titleBar = titleBar;
    this.backImage = backImage;
    this.shareImage = shareImage;
    this.listView = listView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadHotRankBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so root layout params from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadHotRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false so the inflater returns this layout's root instead of the parent; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_read_hot_rank, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadHotRankBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: the first null lookup breaks to the throw below, leaving id at that lookup's
    // value.
    missingId: {
      id = R.id.app_bar;
      // Searches the root's descendants, so app_bar must sit below the root, not be the root.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.back_image;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.share_image;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; if it is not, the cast fails with ClassCastException.
      return new ReadHotRankBinding((ConstraintLayout) rootView, appBar, headerLayout, toolbar,
          titleBar, backImage, shareImage, listView);
    }
    // Example: if app_bar, header_layout and toolbar are found but title_bar is not, the message
    // names title_bar, and back_image, share_image and list_view are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
