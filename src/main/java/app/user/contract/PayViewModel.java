/*
 * Requests payment, the cashier desk, pay lists, order status, VIP lists and recommendations.
 */
package app.user.contract;

public interface PayViewModel {
    void pay(String skuId,String channelId,String type);
    void cashierDesk();
    void getPayList(int type);
    void orderResult(String orderId);

    void getProductVipPayList(String productId);
    void getRecommendations();

    void getAllVipListAndCoupon();
}
