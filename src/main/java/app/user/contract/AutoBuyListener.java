/*
 * Callbacks that receive token, user and post-payment user Bean results, with separate failure
 * paths.
 */
package app.user.contract;

import com.melvitix.tools.bean.Bean;

public interface AutoBuyListener {
    void refreshToken(Bean bean);
    void refreshUser(Bean bean);
    void refreshUserAfterPay(Bean bean);
    void onRefreshUserAfterPayFailed(Throwable e);
    void onFail(Throwable e);
}
