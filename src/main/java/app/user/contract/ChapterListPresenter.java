/*
 * Requests the chapter list and details by comic id; the V2 call also carries a dialog fragment
 * and a FragmentManager.
 */
package app.user.contract;

import com.melvitix.tools.base.FastDialogFragment;

public interface ChapterListPresenter {
    void getChapterList(String comicId);
    void getComicDetails(String comicId);
    void getComicDetailsAndListV2(String comicId,String chapterId,int type,FastDialogFragment fastDialogFragment, androidx.fragment.app.FragmentManager manager);
}
