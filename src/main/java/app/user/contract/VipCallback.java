/*
 * Receives VIP updated, expired, renewed or canceled Beans, or a failure.
 */
package app.user.contract;

import com.melvitix.tools.bean.Bean;

public interface VipCallback {
    void onVipUpdated(Bean info);
    void onVipExpired(Bean info);
    void onVipRenewed(Bean info);
    void onVipCanceled(Bean info);
    void onFail(Throwable e);
}
