/*
 * Holds typed references to the views of the dialog_exit_main layout: an image and two text views
 * under a ConstraintLayout root. Callers either inflate the layout through one of the inflate
 * overloads, which both end in bind, or pass a root they already have straight to bind. bind looks
 * up each child by id and builds an instance only when all three are found, so every field is
 * non-null once an instance exists.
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

public final class ExitMainDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivComicImage;

  @NonNull
  public final TextView tvContinueRead;

  @NonNull
  public final TextView tvExit;

  private ExitMainDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivComicImage,
      @NonNull TextView tvContinueRead, @NonNull TextView tvExit) {
    this.rootView = rootView;
    this.ivComicImage = ivComicImage;
    this.tvContinueRead = tvContinueRead;
    this.tvExit = tvExit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitMainDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitMainDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching through
    // inflate itself would return the parent rather than the new root, so attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.dialog_exit_main, parent, false);
    if (attachToParent) {
      // An attachToParent of true needs a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitMainDialogBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the view just searched for.
    // The exception below therefore names the first missing view in the order image, continue
    // text, exit text.
    missingId: {
      id = R.id.iv_comic_image;
      ImageView ivComicImage = ViewBindings.findChildViewById(rootView, id);
      if (ivComicImage == null) {
        break missingId;
      }

      id = R.id.tv_continue_read;
      TextView tvContinueRead = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueRead == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      return new ExitMainDialogBinding((ConstraintLayout) rootView, ivComicImage, tvContinueRead,
          tvExit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
