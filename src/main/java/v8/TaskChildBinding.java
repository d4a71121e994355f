/*
 * Binds one child-task row: a title, a coin text, a progress area with two ProgressView widgets
 * and a progress text, a reward text and a go text. Both inflate forms end in bind. bind looks the
 * eight views up below the root in the order the fields are declared and keeps them with the root.
 * The first view absent stops the lookup and is named in a NullPointerException.
 */
package v8;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmezo.plugin.task.ProgressView;
import com.jalmezo.plugin.task.R;

public final class TaskChildBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final ConstraintLayout progressLayout;

  /**
   * progressBar and progressView are both ProgressView but come from different ids, progress_bar
   * and progress_view; swapping the ids in bind would swap which widget each field drives.
   */
  @NonNull
  public final ProgressView progressBar;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvGo;

  /**
   * Private: bind is the only way in, so every field is non-null once the binding is built.
   */
  private TaskChildBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle,
      @NonNull TextView tvCoin, @NonNull ConstraintLayout progressLayout,
      @NonNull ProgressView progressBar, @NonNull TextView tvProgress,
      @NonNull ProgressView progressView, @NonNull TextView tvReward, @NonNull TextView tvGo) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvCoin = tvCoin;
    this.progressLayout = progressLayout;
    this.progressBar = progressBar;
    this.tvProgress = tvProgress;
    this.progressView = progressView;
    this.tvReward = tvReward;
    this.tvGo = tvGo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the row itself, not the parent; the manual
    // addView below attaches it and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_child_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskChildBinding bind(@NonNull View rootView) {
    // id always holds the id tried last: if tv_progress is absent after progress_layout and
    // progress_bar were found, the block is left with id = R.id.tv_progress and that name is
    // reported.
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      ConstraintLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new TaskChildBinding((ConstraintLayout) rootView, tvTitle, tvCoin, progressLayout,
          progressBar, tvProgress, progressView, tvReward, tvGo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
