/*
 * Inflates the activity_search layout and gathers fifteen typed references. These are the search
 * field with its clear and cancel controls, a scrolling home area with history and hot tag views
 * and lists, a recommendation list, a result container and an empty-state layout. inflate creates
 * the view tree and hands its root to bind, which resolves the fourteen children by id and rejects
 * the tree if any is missing; the root itself is the fifteenth reference. The private constructor
 * sets the public final fields once, and callers read them afterwards.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetec.mhqq.quaverix.R;
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.tag.TagView;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

public final class SearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final NestedScrollView homeLayout;

  @NonNull
  public final LinearLayout defaultLayout;

  @NonNull
  public final ImageView ivClearHistory;

  @NonNull
  public final TagView historyTags;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final TagView hotTags;

  /**
   * A ConstraintLayout Group, so toggling its visibility shows or hides all the views it
   * references together.
   */
  @NonNull
  public final Group tagGroup;

  @NonNull
  public final RecyclerView hotList;

  @NonNull
  public final RecyclerView recommendList;

  @NonNull
  public final SpringLayout searchResultLayout;

  @NonNull
  public final ConstraintLayout emptyLayout;

  private SearchBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivClear, @NonNull TextView cancelText,
      @NonNull NestedScrollView homeLayout, @NonNull LinearLayout defaultLayout,
      @NonNull ImageView ivClearHistory, @NonNull TagView historyTags,
      @NonNull RecyclerView historyList, @NonNull TagView hotTags, @NonNull Group tagGroup,
      @NonNull RecyclerView hotList, @NonNull RecyclerView recommendList,
      @NonNull SpringLayout searchResultLayout, @NonNull ConstraintLayout emptyLayout) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.cancelText = cancelText;
    this.homeLayout = homeLayout;
    this.defaultLayout = defaultLayout;
    this.ivClearHistory = ivClearHistory;
    this.historyTags = historyTags;
    this.historyList = historyList;
    this.hotTags = hotTags;
    this.tagGroup = tagGroup;
    this.hotList = hotList;
    this.recommendList = recommendList;
    this.searchResultLayout = searchResultLayout;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated root gets no layout params from a container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root itself. Attaching through addView
    // below yields the same tree, while bind still receives the root and not the parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBinding bind(@NonNull View rootView) {
    int id;
    // Fourteen lookups run in the order of the fields, and id is updated before each one, so a
    // null result carries that id to the error path. For example, if history_tags is missing, the
    // first six lookups succeed, the seventh breaks, and the message names history_tags.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.cancel_text;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.home_layout;
      NestedScrollView homeLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeLayout == null) {
        break missingId;
      }

      id = R.id.default_layout;
      LinearLayout defaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultLayout == null) {
        break missingId;
      }

      id = R.id.iv_clear_history;
      ImageView ivClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivClearHistory == null) {
        break missingId;
      }

      id = R.id.history_tags;
      TagView historyTags = ViewBindings.findChildViewById(rootView, id);
      if (historyTags == null) {
        break missingId;
      }

      id = R.id.history_list;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.hot_tags;
      TagView hotTags = ViewBindings.findChildViewById(rootView, id);
      if (hotTags == null) {
        break missingId;
      }

      id = R.id.tag_group;
      Group tagGroup = ViewBindings.findChildViewById(rootView, id);
      if (tagGroup == null) {
        break missingId;
      }

      id = R.id.hot_list;
      RecyclerView hotList = ViewBindings.findChildViewById(rootView, id);
      if (hotList == null) {
        break missingId;
      }

      id = R.id.recommend_list;
      RecyclerView recommendList = ViewBindings.findChildViewById(rootView, id);
      if (recommendList == null) {
        break missingId;
      }

      id = R.id.search_result_layout;
      SpringLayout searchResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchResultLayout == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      // The generic lookup is assigned to a ConstraintLayout here, so a view with this id of
      // another type raises ClassCastException instead of the missing-id error.
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      // Every child is known to be non-null here, matching the @NonNull fields. The root cast
      // throws ClassCastException if the layout root is not a ConstraintLayout.
      return new SearchBinding((ConstraintLayout) rootView, etSearch, ivClear, cancelText,
          homeLayout, defaultLayout, ivClearHistory, historyTags, historyList, hotTags, tagGroup,
          hotList, recommendList, searchResultLayout, emptyLayout);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
