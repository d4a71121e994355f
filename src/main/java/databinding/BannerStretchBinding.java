/*
 * Binds a comic card whose description can expand. It resolves the cover, title and description
 * below the root and also exposes the root as cl. As in the sibling bindings, inflate defers to
 * bind, which returns a binding only when every lookup succeeds and otherwise throws, naming the
 * first missing ID.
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
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.StretchTextView;

/**
 * Binding for R.layout.banner_stretch_item, a comic with cover, title and an expandable
 * description; cl is the root itself, the click target.
 */
public final class BannerStretchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView title;

  @NonNull
  public final StretchTextView desc;

  public BannerStretchBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull ImageView ivCover, @NonNull TextView title, @NonNull StretchTextView desc) {
    this.rootView = rootView;
    this.cl = cl;
    this.ivCover = ivCover;
    this.title = title;
    this.desc = desc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerStretchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerStretchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent is applied by the addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.banner_stretch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerStretchBinding bind(@NonNull View rootView) {
    // The first required view that is not found ends the block and is named in the error below.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException at once and never reaches the missing-ID error.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.desc;
      // findChildViewById is generic, so this assignment casts to StretchTextView. A view of
      // another class under R.id.desc throws ClassCastException here rather than being reported as
      // missing.
      StretchTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      return new BannerStretchBinding((ConstraintLayout) rootView, cl, ivCover, title, desc);
    }
    // The message carries the resource name of the last ID tried, which is the first one not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
