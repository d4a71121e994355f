/*
 * Wraps the inflated leave-prompt layout and exposes only its root. inflate creates it, and bind
 * wraps it without searching for any child view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetec.mhqq.quaverix.R;

/**
 * Binding for R.layout.comic_reader_dialog, the reader's leave prompt; its caller hands it to
 * ComicReaderActivity.bindLogoutRetain and looks up no view itself.
 */
public final class ComicReaderDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  public ComicReaderDialogBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComicReaderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComicReaderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the prompt's own root as the result. A true attachToParent then
    // adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.comic_reader_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComicReaderDialogBinding bind(@NonNull View rootView) {
    // With no required children, bind never throws the missing-view NullPointerException. Its only
    // condition is that the root be a ConstraintLayout; otherwise it throws ClassCastException.
    return new ComicReaderDialogBinding((ConstraintLayout) rootView);
  }
}
