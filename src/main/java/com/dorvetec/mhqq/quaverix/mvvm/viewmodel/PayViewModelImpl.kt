/*
 * Handles the payment screens: each request runs through launcher against the PayModel returned by
 * init, and its result is either written to a LiveData field or passed straight to a view
 * callback. The observers registered in init forward each LiveData field to its matching view
 * method. getAllVipListAndCoupon skips the model, builds its own Retrofit clients and runs two
 * requests at once before calling the view once. Order and result calls also add local values to
 * the server data before posting it.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel

import app.user.contract.PayRepository
import app.user.contract.PayView
import app.user.contract.PayViewModel
import com.melvitix.tools.base.BaseExtension.tryCatch
import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.bean.GooglePayItem
import com.melvitix.tools.business.VolcanoUtils
import com.melvitix.tools.utils.createRetrofit
import com.dorvetec.mhqq.quaverix.mvvm.model.PayModel
import com.dorvetec.mhqq.quaverix.mvvm.model.api.ApiUrl
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.CheckoutCounter
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.GooglePayResult
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.PayItem
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.PayResult
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.VipPayItemV2
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.coupon.CouponQuery
import session.UserSession
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class PayViewModelImpl : BaseViewModel<PayView, PayRepository>(), PayViewModel {

    /**
     * 支付结果
     */
    private var payResult: BaseLiveData<Bean<PayResult>> = BaseLiveData()

    /**
     * 订单结果
     */
    private var orderResult: BaseLiveData<Bean<GooglePayResult>> = BaseLiveData()

    /**
     * 创建支付订单
     */
    private var pay = BaseLiveData<Bean<GooglePayItem>>()

    /**
     * VIP商品支付列表
     */
    private var getProductVipPayList = BaseLiveData<Bean<VipPayItemV2>>()

    /**
     * 收银台
     */
    private var checkoutCounter = BaseLiveData<Bean<List<CheckoutCounter>>>()

    /**
     * 获取充值列表
     */
    private var item = BaseLiveData<Bean<List<PayItem>>>()

    /**
     * 创建模型
     */
    override fun init(): PayModel {
        val payRepository = PayModel()
        /**
         * 关联LiveData
         */
        this.observe(item) { view.getPayList(it) }
        // Each field has its own observer, so data posted to one field only reaches its matching
        // view callback.
        this.observe(getProductVipPayList) { view.getProductVipPayList(it) }
        this.observe(pay) { view.pay(it) }
        this.observe(checkoutCounter) { view.cashierDesk(it) }
        this.observe(payResult) { view.payResult(it) }
        this.observe(orderResult) { view.orderResult(it) }
        return payRepository
    }

    override fun getAllVipListAndCoupon() {
        viewModelScope.launch {
            val payApi = createRetrofit(ApiUrl().baseUrl).create<ApiUrl.Pay>(ApiUrl.Pay::class.java)
            val userCouponApi =
                createRetrofit(ApiUrl().baseUrl).create<ApiUrl.Coupon>(ApiUrl.Coupon::class.java)
            // A slot is null when tryCatch gave no Bean, and filterNotNull drops it, so the view
            // gets zero to two items in this list's order.
            val list = mutableListOf<Deferred<Bean<*>?>>()
            list.add(async {
                // Unlike getProductVipPayList below, this call always sends an empty comicId.
                payApi.tryCatch { getProductVipPayList("") }
            })
            list.add(async {
                // 未开启优惠券时返回空结果
                var result: Bean<*> = Bean<Any>(200, "")
                if (UserSession.config.coupon == 1) {
                    val bean = userCouponApi.tryCatch { queryCoupon() }
                    if (bean != null && bean.code == 200) {
                        // The detail lookup runs only when the query call returns code 200 and its
                        // data is a non-null CouponQuery.
                        val query = bean.data as CouponQuery?
                        if (query != null) {
                            // If the detail call gives nothing, result keeps the default Bean, so
                            // a coupon failure never removes this slot.
                            val couponDeatil = userCouponApi.tryCatch { couponDetail(query.id) }
                            if (couponDeatil != null) {
                                result = couponDeatil
                            }
                        }
                    }
                }
                result
            })

            // awaitAll waits for both requests, so the view is called only after the slower one
            // ends.
            val result = list.awaitAll().filterNotNull()
            // The view callback is sent to the main dispatcher, whatever thread the awaits resumed
            // on.
            launch(Dispatchers.Main) {
                view.getAllVipListAndCoupon(result)
            }

        }

    }


    fun payResult() {
        launcher { model.payResult() }.success { payResult.post(it) }
            .fail { view.onFail(it) }.launch()
    }

    override fun pay(id: String, payType: String, comicId: String?) {
        launcher { model.pay(id, payType, comicId.toString()) }
            .success {
                // result.data points to the same object as it.data, so setting comicId below
                // changes both.
                val result = it.copy()
                result.data = it.data
                // The order is given to VolcanoUtils before it is posted, and only when data is
                // non-null.
                result.data?.let { data ->
                    VolcanoUtils.createOrder(data)
                }
                // Adds the caller's comicId to the order so the view can tell which comic the
                // purchase is for.
                result.data?.comicId = comicId
                pay.post(result)
            }
            .fail { view.onCreateOrderFailed(it) }.launch()
    }

    override fun orderResult(orderSn: String) {
        launcher { model.orderResult(orderSn) }
            .success {
                val data = it.data
                // Stores the queried orderSn on the response, so the view can match the result to
                // its order; null data stays null.
                data?.orderSn = orderSn
                it.data = data
                orderResult.post(it)
            }
            .fail { view.onOrderResultFailed(it) }.launch()
    }

    override fun getProductVipPayList(comicId: String?) {
        launcher { model.getProductVipPayList(comicId) }
            .success { getProductVipPayList.set(it) }
            .fail { view.onFail(it) }.launch()
    }

    override fun getPayList(type: Int) {
        launcher { model.getPayList(type) }
            .success { item.set(it) }
            .fail { view.onFail(it) }.launch()
    }

    override fun getRecommendations() {
        // No LiveData sits between this call and the view; success calls the view directly.
        launcher { model.getRecommendations() }
            .success { view.getRecommendations(it) }
            .fail { view.onFail(it) }.launch()
    }

    override fun cashierDesk() {
        launcher { model.cashierDesk() }.success {
            // 缓存收银台数据
            if (it.code == 200) {
                it.data?.let { data ->
                    UserSession.checkoutCounters = data
                }
            }
            checkoutCounter.post(it)
        }
            .fail { view.onFail(it) }.launch()
    }

}
