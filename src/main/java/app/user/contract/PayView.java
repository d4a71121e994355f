/*
 * Receives payment, order, list and recommendation Beans, with a separate failure callback for
 * each step.
 */
package app.user.contract;

import com.melvitix.tools.bean.Bean;

import java.util.List;

public interface PayView {
    void pay(Bean info);
    void payResult(Bean payType);
    void onFail(Throwable e);

    void getPayList(Bean info);
    void cashierDesk(Bean pay);

    void orderResult(Bean info);
    void onOrderResultFailed(Throwable e);
    void getProductVipPayList(Bean info);

    void onCreateOrderFailed(Throwable e);

    void getRecommendations(Bean info);
    /**
     * Combined VIP list and coupon results arrive as one Bean list.
     */
    void getAllVipListAndCoupon(List<Bean> beans);
}
