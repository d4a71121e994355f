/*
 * Wraps one inflated like-and-urge row and exposes its four child views. inflate creates the row
 * and passes it to bind. bind finds iv_like, iv_urge, tv_like and tv_urge, in that order, under
 * the root and either builds the binding or throws naming the first one missing.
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

import com.airbnb.lottie.LottieAnimationView;
import com.dorvetec.mhqq.quaverix.R;

/**
 * Binding for R.layout.comic_read_urge_update, the like and urge-update row after a chapter: the
 * like animation with its count and the urge button with its label.
 */
public final class ComicReadUrgeUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView ivLike;

  @NonNull
  public final ImageView ivUrge;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvUrge;

  public ComicReadUrgeUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView ivLike, @NonNull ImageView ivUrge, @NonNull TextView tvLike,
      @NonNull TextView tvUrge) {
    this.rootView = rootView;
    this.ivLike = ivLike;
    this.ivUrge = ivUrge;
    this.tvLike = tvLike;
    this.tvUrge = tvUrge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComicReadUrgeUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComicReadUrgeUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflated row, not the parent, comes back as root. When
    // attachToParent is true the row is added manually, which needs a non-null parent.
    View root = inflater.inflate(R.layout.comic_read_urge_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComicReadUrgeUpdateBinding bind(@NonNull View rootView) {
    // The first required view that is not found ends the block and is named in the error below.
    int id;
    missingId: {
      id = R.id.iv_like;
      // The typed assignment is where the class is checked. A view with this id that is not a
      // LottieAnimationView throws ClassCastException, not the missing-view error.
      LottieAnimationView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_urge;
      ImageView ivUrge = ViewBindings.findChildViewById(rootView, id);
      if (ivUrge == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_urge;
      TextView tvUrge = ViewBindings.findChildViewById(rootView, id);
      if (tvUrge == null) {
        break missingId;
      }

      // tvLike and tvUrge share a type, so their order in this call must follow the constructor;
      // otherwise the like count lands in the urge label's field.
      return new ComicReadUrgeUpdateBinding((ConstraintLayout) rootView, ivLike, ivUrge, tvLike,
          tvUrge);
    }
    // Example: if iv_urge is the first id not found, id still holds R.id.iv_urge and the message
    // ends in :id/iv_urge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
