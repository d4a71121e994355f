/*
 * Requests the coupon query or one coupon's details by id.
 */
package app.user.contract;

public interface CouponQueryService {
    void queryCoupon();
    void couponDetail(int coupon_id);
}
