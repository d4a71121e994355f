/*
 * Wraps the update-prompt layout, a FrameLayout root with three required TextViews. Both inflate
 * overloads call bind, which checks the ids in order and throws, naming the first one absent. The
 * class sets no text or listeners, so callers wire the actions and fill the content themselves.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetec.mhqq.quaverix.R;

/**
 * Binding for R.layout.dialog_update_prompt: the new version's notes with cancel and install
 * buttons.
 */
public final class DialogUpdatePromptBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * All three fields are plain TextViews; any button behaviour comes only from the layout and
   * whatever the caller attaches.
   */
  @NonNull
  public final TextView tvUpdateCancel;

  @NonNull
  public final TextView tvUpdateContent;

  @NonNull
  public final TextView tvUpdateInstall;

  public DialogUpdatePromptBinding(@NonNull FrameLayout rootView, @NonNull TextView tvUpdateCancel,
      @NonNull TextView tvUpdateContent, @NonNull TextView tvUpdateInstall) {
    this.rootView = rootView;
    this.tvUpdateCancel = tvUpdateCancel;
    this.tvUpdateContent = tvUpdateContent;
    this.tvUpdateInstall = tvUpdateInstall;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdatePromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called on it directly; the
   * inflater itself is never asked to attach.
   */
  @NonNull
  public static DialogUpdatePromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_update_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdatePromptBinding bind(@NonNull View rootView) {
    // The first required view that is not found ends the block and is named in the error below.
    int id;
    // Search order is cancel, content, install. Example: if content and install are both absent,
    // the error names tv_update_content only, since the search stops there.
    missingId: {
      id = R.id.tv_update_cancel;
      TextView tvUpdateCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateCancel == null) {
        break missingId;
      }

      id = R.id.tv_update_content;
      TextView tvUpdateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateContent == null) {
        break missingId;
      }

      id = R.id.tv_update_install;
      TextView tvUpdateInstall = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateInstall == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all three lookups pass, so a wrong root type
      // surfaces as ClassCastException.
      return new DialogUpdatePromptBinding((FrameLayout) rootView, tvUpdateCancel, tvUpdateContent,
          tvUpdateInstall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
