/*
 * Requests to receive a coupon or to load a coupon's details.
 */
package app.user.contract;

public interface CouponDetailService {
    void getCoupon(Integer coupon_id);
    void couponDetail(int productCollectId);
}
