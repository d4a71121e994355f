/*
 * Receives coupon and detail Beans, a combined detail-and-pay list, or failures.
 */
package app.user.contract;

import com.melvitix.tools.bean.Bean;

import java.util.List;

public interface CouponDetailView {
    void getCoupon(Bean info);
    void couponDetail(Bean info);
    void onFail(Throwable e);
    void getFail();
    void couponDetailAndPayList(List<Bean> beans);
}
