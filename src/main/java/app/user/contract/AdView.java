/*
 * Receives ad and unlock-count Bean results, with two distinct failure callbacks.
 */
package app.user.contract;

import com.melvitix.tools.bean.Bean;

public interface AdView {
    void getAD(Bean info);
    void getUnlockChapterNum(Bean info);
    void onFail(Throwable e);
    void getInterVideoADConfigFail(Throwable e);
}
