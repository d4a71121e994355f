/*
 * Declares coupon claiming, querying and detail lookup. The claim and query views share the
 * couponDetail callback shape, and CouponModel serves all three as suspend Flows of Beans.
 */
package com.dorvetec.mhqq.quaverix.mvvm.contract

import com.melvitix.tools.bean.Bean
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.coupon.CouponDetail
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.coupon.CouponQuery
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.coupon.CouponReceive
import kotlinx.coroutines.flow.Flow

interface CouponContract {
    interface CouponGetView{

        fun getCoupon(bean: Bean<CouponReceive>)

        fun couponDetail(bean: Bean<CouponDetail>)

        /**
         * getFail takes no Throwable, unlike onFail; both have empty defaults, so a view ignores
         * either one unless it overrides it.
         */
        fun getFail(){}

        fun onFail(e: Throwable){}

    }

    interface CouponGetViewModel{

        /**
         * type is null for callers that omit it; CouponModel.getCoupon also accepts a nullable
         * Int.
         */
        fun getCoupon(type: Int? = null)

        fun couponDetail(id: Int)

    }

    interface CouponQueryView{

        fun queryCoupon(bean: Bean<CouponQuery>)

        fun couponDetail(bean: Bean<CouponDetail>)

        fun onFail(e: Throwable) {}

    }

    interface CouponQueryViewModel{

        fun queryCoupon()

        fun couponDetail(id: Int)

    }

    interface CouponModel{

        suspend fun getCoupon(type: Int?): Flow<Bean<CouponReceive>>

        suspend fun couponDetail(id: Int): Flow<Bean<CouponDetail>>

        suspend fun queryCoupon(): Flow<Bean<CouponQuery>>

    }
}
