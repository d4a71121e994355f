/*
 * Receives chapter list and details results one at a time, or combined as a Bean list tagged with
 * an int type.
 */
package app.user.contract;

import com.melvitix.tools.bean.Bean;

import java.util.List;

public interface ChapterListView2 {
    void getChapterList(Bean info);
    void getComicDetails(Bean info);
    void getComicDetailsAndList(List<Bean> beans,int type);
    void getComicDetailsAndListV2(List<Bean> beans,int type);
    void onFail(Throwable e);
}
