/*
 * Receives follow and unfollow Bean results, or a failure Throwable.
 */
package app.user.contract;

import com.melvitix.tools.bean.Bean;

public interface ChapterListView {
    void follow(Bean follow);
    void unfollow(Bean unfollow);
    void onFail(Throwable e);
}
