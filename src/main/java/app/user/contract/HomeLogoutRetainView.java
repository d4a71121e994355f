/*
 * Receives the logout-retention Bean result or a failure Throwable.
 */
package app.user.contract;

import com.melvitix.tools.bean.Bean;

public interface HomeLogoutRetainView {
    void getLogoutRetain(Bean retainBean);
    void getLogoutRetainFail(Throwable throwable);
}
