package contract

import com.melvitix.tools.bean.Bean

/**
 * Receives a claimed coupon, a coupon's detail, and the coupon detail with its pay list.
 */
interface CouponGetView {
    fun getCoupon(bean: Bean<*>)
    fun couponDetail(bean: Bean<*>)
    fun couponDetailAndPayList(beanList: List<Bean<*>>)
    fun getFail()
    fun onFail(e: Throwable)
}
