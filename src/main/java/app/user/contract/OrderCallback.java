/*
 * Takes a Bean through onDebug and a Throwable through onInfo.
 */
package app.user.contract;

import com.melvitix.tools.bean.Bean;

public interface OrderCallback {
    void onDebug(Bean result);
    void onInfo(Throwable e);
}
