/*
 * Handles clicks on dialog and popup buttons for several activities, with the mode choosing the
 * action and fixing which types the activity and data must be. Mode 0 unfollows the comic being
 * shown and closes the dialog. Mode 1 closes the dialog, reports a quit click and finishes the
 * main activity. Mode 2 dismisses a popup window, and mode 3 asks the safe-cancel view model to
 * cancel. Any other mode clears the search history.
 */
package com.quaverix.mvvm.view.activity;

import android.view.View;
import android.widget.PopupWindow;

import com.melvitix.tools.base.BaseActivity;
import com.melvitix.tools.base.FastDialogFragment;
import com.melvitix.tools.business.VolcanoUtils;
import com.melvitix.tools.utils.SharedPreferencesUtils;
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.tag.TagView;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import app.user.contract.SafeCancelViewModel;
import app.user.contract.ShelfViewModel;

public final class DialogActionClickListener implements View.OnClickListener {

    public final BaseActivity activity;
    public final Object data;
    public final int mode;

    public DialogActionClickListener(BaseActivity baseActivity, Object data, int mode) {
        this.mode = mode;
        this.activity = baseActivity;
        this.data = data;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        Object data = this.data;
        BaseActivity baseActivity = this.activity;
        switch (mode) {
            case 0:
                ComicDetailActivity comicDetailActivity = (ComicDetailActivity) baseActivity;
                FastDialogFragment fastDialogFragment = (FastDialogFragment) data;
                ((ShelfViewModel) comicDetailActivity.followPresenter.getValue()).unfollow(comicDetailActivity.comicId);
                fastDialogFragment.dismiss();
                return;
            case 1:
                FastDialogFragment fastDialogFragment2 = (FastDialogFragment) data;
                MainActivity mainActivity = (MainActivity) baseActivity;
                fastDialogFragment2.dismiss();
                // Reports one analytics click with key retainPageClick and value quitClick before
                // the activity finishes.
                VolcanoUtils.INSTANCE.pageClick(MapsKt.mapOf(new Pair("retainPageClick", "quitClick")));
                mainActivity.finish();
                return;
            case 2:
                MainActivity mainActivity2 = (MainActivity) baseActivity;
                PopupWindow popupWindow = (PopupWindow) data;
                mainActivity2.dismissPopupWindow(popupWindow);
                return;
            case 3:
                SafeCancelActivity safeCancelActivity = (SafeCancelActivity) baseActivity;
                FastDialogFragment fastDialogFragment3 = (FastDialogFragment) data;
                ((SafeCancelViewModel) safeCancelActivity.viewModel.getValue()).cancel(null);
                fastDialogFragment3.dismiss();
                return;
            default:
                SearchActivity searchActivity = (SearchActivity) baseActivity;
                FastDialogFragment fastDialogFragment4 = (FastDialogFragment) data;
                // Clear the search history tags and their cached copy
                TagView tagView = searchActivity.getBinding().historyTags;
                // The tag views and the tag list are both cleared, so the screen and the data stay
                // in step.
                tagView.removeAllViews();
                List tags = tagView.getTags();
                tags.clear();
                String cacheKey = tagView.getTagCacheKey();
                if (cacheKey != null) {
                    // The now empty list is written under the cache key so the cleared history is
                    // not restored later; nothing is written when the view has no key.
                    SharedPreferencesUtils.INSTANCE.put(cacheKey, tags);
                }
                searchActivity.showStatus(SearchActivity.Status.DEFAULT);
                fastDialogFragment4.dismiss();
                return;
        }
    }

    /**
     * Shortcut constructor that always builds the mode 1 quit action.
     */
    public DialogActionClickListener(FastDialogFragment fastDialogFragment, MainActivity mainActivity) {
        this.mode = 1;
        this.data = fastDialogFragment;
        this.activity = mainActivity;
    }
}
