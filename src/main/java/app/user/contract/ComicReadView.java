/*
 * Receives reading results as Beans: chapter details, neighbouring chapters, purchases and ad
 * unlocks.
 */
package app.user.contract;

import com.melvitix.tools.bean.Bean;

public interface ComicReadView {
    /**
     * This overload also carries the next-unlock count and the free and auto-buy flags.
     */
    void getChapterDetails(Bean bean, int nextUnlock, Boolean isFree, Boolean isAutoBuy);
    void getChapterDetails(Bean bean);
    void getPrev(Bean bean);
    void getNext(Bean bean);
    void onFail(Throwable throwable);
    void buyChapter(Bean bean,String chapterId,Boolean isAutoBuy, Boolean isVip);
    void buyChapter(Bean bean);
    void unlockByAd(Bean bean,Boolean isAutoBuy, Boolean isVip);

    void onBuyChapterFailed(String chapterId,Throwable throwable);
}
