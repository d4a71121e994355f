/*
 * Fetches the coupon list and single coupon details through the model on a launcher. Each success
 * is posted into its own live data, and the observer registered in init passes it on to the view
 * method of the same name. Any failure goes straight to the view's onFail.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel

import app.user.contract.CouponApi
import app.user.contract.CouponQueryService
import app.user.contract.CouponQueryView
import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.dorvetec.mhqq.quaverix.mvvm.model.CouponModel
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.coupon.CouponDetail
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.coupon.CouponQuery

class CouponQueryViewModelImpl : BaseViewModel<CouponQueryView, CouponApi>(), CouponQueryService {
    private val queryCoupon = BaseLiveData<Bean<CouponQuery>>()
    private val couponDetail = BaseLiveData<Bean<CouponDetail>>()
    override fun queryCoupon() {
        launcher({ model.queryCoupon() })
            .success({ queryCoupon.post(it) })
            .fail({ view.onFail(it) })
            .launch()
    }

    override fun couponDetail(id: Int) {
        launcher({ model.couponDetail(id) })
            .success({ couponDetail.post(it) })
            .fail({ view.onFail(it) })
            .launch()
    }

    /**
     * Registers one observer per live data, so each posted Bean is forwarded unchanged to the
     * view; no code or null check happens here.
     */
    override fun init(): CouponModel {
        val model = CouponModel()
        observe(queryCoupon, { view.queryCoupon(it) })
        observe(couponDetail, { view.couponDetail(it) })
        return model
    }
}
