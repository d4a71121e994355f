/*
 * Receives query and detail Bean results, or a failure Throwable.
 */
package app.user.contract;

import com.melvitix.tools.bean.Bean;

public interface CouponQueryView {
    void queryCoupon(Bean info);
    void couponDetail(Bean info);
    void onFail(Throwable e);
}
