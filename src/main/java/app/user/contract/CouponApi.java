/*
 * Suspend-form coupon calls for the query, details by id and receiving a coupon, each delivering a
 * Flow of Bean.
 */
package app.user.contract;

import kotlin.coroutines.Continuation;
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.coupon.CouponDetail;
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.coupon.CouponQuery;
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.coupon.CouponReceive;
import com.melvitix.tools.bean.Bean;
import kotlinx.coroutines.flow.Flow;

public interface CouponApi {
    Object queryCoupon(Continuation<? super Flow<Bean<CouponQuery>>> t);
    Object couponDetail(int coupon_id, Continuation<? super Flow<Bean<CouponDetail>>> t);
    /**
     * Takes a boxed Integer id here, whereas couponDetail takes a primitive int.
     */
    Object getCoupon(Integer coupon_id,Continuation<? super Flow<Bean<CouponReceive>>> t);
}
