package app.user.contract;

import kotlin.coroutines.Continuation;

/**
 * getCoupon takes a boxed Integer; couponDetail takes a primitive int.
 */
public interface CouponApi {
    Object queryCoupon(Continuation t);
    Object couponDetail(int coupon_id, Continuation t);
    Object getCoupon(Integer coupon_id,Continuation t);
}
