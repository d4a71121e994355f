/*
 * Requests chapter details, a chapter purchase or an ad unlock for a comic.
 */
package app.user.contract;

import com.melvitix.tools.base.FastDialogFragment;

public interface ReadViewModel {
    /**
     * Besides the ids and flags, takes a dialog fragment and its FragmentManager.
     */
    void getChapterDetails(String comicId, String chapterId, int nextUnlock, Boolean isFree, Boolean isAutoBuy, FastDialogFragment fastDialogFragment, androidx.fragment.app.FragmentManager manager);

    void buyChapter(String comicId, String chapterId,Boolean isAutoBuy, Boolean isVip);
    void unlockByAd(String comicId, String chapterId,Boolean isAutoBuy, Boolean isVip);
}
