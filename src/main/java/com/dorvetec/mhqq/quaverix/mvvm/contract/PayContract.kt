/*
 * Declares the payment contracts: VIP comments, SVIP upgrade info, pay item lists,
 * recommendations, order creation, Google Play purchase verification and reporting, order results,
 * the cashier desk and deduction. PayViewModel methods take request data and return nothing,
 * PayModel returns each result as a Flow of Bean, and PayView receives the Beans. Only getPayList,
 * getRecommendations, pay and googlePayVerify lack default bodies, so a view must implement these
 * four and may skip the rest.
 */
package com.dorvetec.mhqq.quaverix.mvvm.contract

import com.melvitix.tools.bean.Bean
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.Deduct
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.GooglePayItem
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.GooglePayResult
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.PayItem
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.PayRecommendComic
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.PayResult
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.UpgradeSVipDetail
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.VipComment
import kotlinx.coroutines.flow.Flow

interface PayContract {
    interface PayView{

        //获取VIP评语列表
        fun payComment(bean: Bean<List<List<VipComment>>>){}

        //获取升级提示信息
         fun getUpgradeSVipInfo(bean: Bean<UpgradeSVipDetail>){}

        //获取升级提示信息失败
         fun getUpgradeSVipInfoFailed(e: Throwable){}

        //直接获取SVIP支付信息
         fun directPaymentToSVip(bean: Bean<PayItem>){}

        //获取支付列表
        fun getPayList(bean: Bean<List<PayItem>>)

        //获取推荐列表
        fun getRecommendations(bean: Bean<List<PayRecommendComic>>)

        /**
         * Receives the Bean<GooglePayItem> that PayModel.pay emits for the id and payType passed
         * to PayViewModel.pay.
         */
        fun pay(bean: Bean<GooglePayItem>)

        //获取订合结果
        fun payResult(bean: Bean<PayResult>){}

        //收银台
        fun cashierDesk(bean: Bean<String>){}

        //向服务器发送订单
        fun deductVolume(bean: Bean<Deduct>){}

        //google 成功直接提交服务器
        fun googlePayVerify(bean: Bean<GooglePayResult>)

        fun onFail(e: Throwable) {}

        fun googlePayReport(bean: Bean<Any>){}

    }

    interface PayViewModel{

        fun payComment()

        fun getUpgradeSVipInfo()

        /**
         * Takes no arguments; its model counterpart by result type is getSVipPayItem, which also
         * yields Bean<PayItem>.
         */
        fun directPaymentToSVip()

        fun getPayList(type: Int)

        fun getRecommendations()

        fun pay(id: String, payType: Int)

        fun payResult()

        /**
         * The default is evaluated anew on each call that omits orderSn and gives the current
         * epoch milliseconds as a decimal string, so two such calls within one millisecond get the
         * same value.
         */
        fun cashierDesk(orderSn: String = System.currentTimeMillis().toString())

        fun deductVolume(orderSn: String)

        /**
         * The parameters carry the names of the fields of a Play Billing Purchase, and only the
         * two account and profile ids are nullable.
         */
        fun googlePayVerify(orderId: String,
                              packageName: String,
                              productId: String,
                              purchaseTime: Long,
                              purchaseState: Int,
                              purchaseToken: String,
                              obfuscatedAccountId: String?,
                              obfuscatedProfileId: String?,
                              quantity: Int,
                              acknowledged: Boolean)

        /**
         * All four values are Strings, subtime included, and the model answers with an untyped
         * Bean<Any>.
         */
        fun googlePayReport(userId: String,
                              userName: String,
                              originalBill: String,
                              subtime: String)

    }

    interface PayModel{

        suspend fun payComment(): Flow<Bean<List<List<VipComment>>>>

        suspend fun getUpgradeSVipInfo(): Flow<Bean<UpgradeSVipDetail>>

        suspend fun getSVipPayItem(): Flow<Bean<PayItem>>

        suspend fun getPayList(type: Int): Flow<Bean<List<PayItem>>>

        suspend fun getRecommendations(): Flow<Bean<List<PayRecommendComic>>>

        suspend fun pay(id: String, payType: Int): Flow<Bean<GooglePayItem>>

        suspend fun googlePayVerify(
            orderId : String,
            packageName : String,
            productId : String,
            purchaseTime : Long,
            purchaseState : Int,
            purchaseToken : String,
            obfuscatedAccountId : String?,
            obfuscatedProfileId : String?,
            quantity : Int,
            acknowledged : Boolean
        ): Flow<Bean<GooglePayResult>>

        suspend fun googlePayReport(userId : String, userName : String, originalBill : String, subtime : String): Flow<Bean<Any>>

        suspend fun payResult(): Flow<Bean<PayResult>>

        suspend fun cashierDesk(orderSn: String): Flow<Bean<String>>

        suspend fun deductVolume(orderSn: String): Flow<Bean<Deduct>>

    }
}
