/*
 * Receives like, unlike and urge results, with onFile taking failures.
 */
package app.user.contract;

import com.melvitix.tools.bean.Bean;

public interface LikeAndUrgeView {
    void likes(Bean like);
    void unlikes(Bean unlikes);
    void urgeUpdate(Bean urge);
    void onFile(Throwable e);
}
