/*
 * Binds a chapter row's title, tag views and SVIP group to fields, and exposes the
 * ConstraintLayout root both through getRoot and as clItemUpdateChapterList. inflate builds the
 * layout and calls bind. bind casts the root first, then finds the five children in order, and it
 * returns a binding only when all five are present.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetec.mhqq.quaverix.R;

/**
 * Binding for R.layout.chapter_item, a chapter of the update list: its title, the status, new and
 * advance tags and the SVIP group; clItemUpdateChapterList is the root itself, the click target.
 */
public final class ChapterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set by bind to the same object as rootView, not to a separate child view.
   */
  @NonNull
  public final ConstraintLayout clItemUpdateChapterList;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView statusTag;

  @NonNull
  public final TextView newTag;

  @NonNull
  public final TextView aheadTag;

  /**
   * Setting this Group's visibility applies it to every view it references in the row, so the SVIP
   * views are shown or hidden together.
   */
  @NonNull
  public final Group groupSvip;

  public ChapterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemUpdateChapterList, @NonNull TextView tvTitle,
      @NonNull TextView statusTag, @NonNull TextView newTag, @NonNull TextView aheadTag,
      @NonNull Group groupSvip) {
    this.rootView = rootView;
    this.clItemUpdateChapterList = clItemUpdateChapterList;
    this.tvTitle = tvTitle;
    this.statusTag = statusTag;
    this.newTag = newTag;
    this.aheadTag = aheadTag;
    this.groupSvip = groupSvip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row root's layout_ attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the addView below attaches the root only on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.chapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChapterItemBinding bind(@NonNull View rootView) {
    // The first required view that is not found ends the block and is named in the error below.
    int id;
    missingId: {
      // The cast comes before any lookup, so a wrong root type throws ClassCastException before
      // any missing ID can be reported.
      ConstraintLayout clItemUpdateChapterList = (ConstraintLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.status_tag;
      TextView statusTag = ViewBindings.findChildViewById(rootView, id);
      if (statusTag == null) {
        break missingId;
      }

      id = R.id.new_tag;
      TextView newTag = ViewBindings.findChildViewById(rootView, id);
      if (newTag == null) {
        break missingId;
      }

      id = R.id.ahead_tag;
      TextView aheadTag = ViewBindings.findChildViewById(rootView, id);
      if (aheadTag == null) {
        break missingId;
      }

      // group_svip is checked last, so it is reported only when the title and all three tags were
      // found.
      id = R.id.group_svip;
      Group groupSvip = ViewBindings.findChildViewById(rootView, id);
      if (groupSvip == null) {
        break missingId;
      }

      // rootView fills both the root and clItemUpdateChapterList, so these two always refer to one
      // view.
      return new ChapterItemBinding((ConstraintLayout) rootView, clItemUpdateChapterList, tvTitle,
          statusTag, newTag, aheadTag, groupSvip);
    }
    // For example, a row without new_tag gives a message ending in id/new_tag, since id held that
    // value when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
