/*
 * Loads coupon data for a coupon screen and hands each result to a CouponGetView. getCoupon and
 * couponDetail go through the model via launcher, then post successes to LiveData that init wires
 * to view callbacks. couponDetailAndPayList bypasses the model: it builds Retrofit services
 * itself, runs two requests in parallel on IO, and delivers both results together on the main
 * thread.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel

import androidx.lifecycle.viewModelScope
import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.utils.createRetrofit
import com.dorvetec.mhqq.quaverix.mvvm.model.CouponModel
import com.dorvetec.mhqq.quaverix.mvvm.model.api.ApiUrl
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.coupon.CouponDetail
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.coupon.CouponReceive
import app.user.contract.CouponApi
import app.user.contract.CouponDetailService
import contract.CouponGetView
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class CouponGetViewModelImpl : BaseViewModel<CouponGetView, CouponApi>(), CouponDetailService {
    private val getVoucher = BaseLiveData<Bean<CouponReceive>>()
    private val voucherDetail = BaseLiveData<Bean<CouponDetail>>()

    override fun init(): CouponModel {
        // Each LiveData is tied here to its view callback, so a successful post reaches the view
        // only through these observers.
        observe(getVoucher) { view.getCoupon(it) }
        observe(voucherDetail) { view.couponDetail(it) }
        return CouponModel()
    }

    override fun getCoupon(type: Int?) {
        launcher { model.getCoupon(type) }
            .success { getVoucher.post(it) }
            .fail {
                // Failures call the view directly, both onFail and getFail, not through LiveData.
                view.onFail(it)
                view.getFail()
            }
            .launch()
    }

    override fun couponDetail(id: Int) {
        launcher { model.couponDetail(id) }
            .success { voucherDetail.post(it) }
            .fail { view.onFail(it) }
            .launch()
    }

    /***点券详情和支付渠道列表***/
    fun couponDetailAndPayList(couponId: Int, type: Int?) {
        viewModelScope.launch(Dispatchers.IO) {
            val userApi = createRetrofit(ApiUrl().baseUrl).create(ApiUrl.Pay::class.java)
            val couponApi = createRetrofit(ApiUrl().baseUrl).create(ApiUrl.Coupon::class.java)
            // Types 1, 2 and 3 each select their own pay-list code; null or any other value, such
            // as 5, falls back to 0x01.
            val payType = when (type) {
                1 -> 0x0B
                2 -> 0x0C
                3 -> 0x0D
                else -> 0x01
            }
            // awaitAll keeps list order, so index 0 is always the coupon detail and index 1 the
            // pay list.
            val result = arrayListOf<Deferred<Bean<*>>>(
                async {
                    try {
                        couponApi.couponDetail(couponId)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // The exception becomes Bean(-1008, message), so one failed request still
                        // leaves two entries for the view.
                        Bean(-1008, e.message)
                    }
                },
                async {
                    try {
                        userApi.getPayList(payType)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Bean(-1008, e.message)
                    }
                }
            ).awaitAll()
            // Switches to Main so the view is updated off the IO thread.
            launch(Dispatchers.Main) { view.couponDetailAndPayList(result) }
        }
    }
}
