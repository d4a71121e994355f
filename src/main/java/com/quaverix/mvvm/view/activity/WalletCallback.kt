/*
 * Handles payment and account callbacks for WalletActivity, branching on a type code. Type 0 logs
 * a PayResult as JSON and maps its status to success handling or a toast. Type 1 reports a
 * completed GooglePayResult through VolcanoUtils.paySuccess along with wallet context. Any other
 * type refreshes the stored user info, the score labels and the VIP state when the user data
 * changed.
 */
package com.quaverix.mvvm.view.activity

import com.synovo.pay.bean.PayResult
import com.melvitix.tools.base.BaseExtension
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.business.VolcanoUtils
import com.melvitix.tools.utils.log
import com.melvitix.tools.utils.showDefaultToast
import com.melvitix.tools.utils.toast
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.GooglePayResult
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.UserInfo
import session.UserSession
import com.dorvetec.mhqq.quaverix.R

class WalletCallback(
    private val wallet: WalletActivity,
    private val type: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                p1 as PayResult
                "SynoVoPay :${BaseExtension.asJson(p1)}".log()
                // The ActivityResultAction is built up front but invoked only for status 1000;
                // statuses outside 1000, 2000, 3000 and 4000 produce neither a toast nor success
                // handling.
                val paySuccess = ActivityResultAction(wallet, p1, 1)
                when (p1.payStatus) {
                    1000 -> {
                        paySuccess()
                    }
                    2000 -> {
                        showDefaultToast(BaseExtension.getString(R.string.wallet_pay_failed))
                    }
                    3000 -> {
                        toast(BaseExtension.getString(R.string.wallet_pay_cancelled))
                    }
                    4000 -> {
                        toast(BaseExtension.getString(R.string.wallet_pay_pending))
                    }
                }
            }
            1 -> {
                // Every value goes through toString, so a missing checkoutCounter or
                // selectedPayItem is sent as the text "null" rather than dropped. payChannel is
                // "male" only when UserSession.gender is 1 and "female" for any other value.
                VolcanoUtils.paySuccess(
                    mapOf(
                        "payLocation" to "wallet",
                        "comicId" to wallet.comicId,
                        "payType" to wallet.checkoutCounter?.name.toString(),
                        "packPrice" to wallet.selectedPayItem?.price.toString(),
                        "payChannel" to (if (UserSession.gender == 1) "male" else "female"),
                        "currencyType" to (p1 as GooglePayResult).currency.toString(),
                        "USPrice" to p1.USPrice.toString(),
                        "orderSn" to p1.orderSn.toString()
                    )
                )
            }
            else -> {
                p1 as Bean<*>
                val current = wallet.userInfo
                val data = p1.data as UserInfo?
                if (if (current != null) !current.isEqual(data) else data != null) {
                    wallet.userInfo = p1.data as UserInfo?
                    (p1.data as UserInfo?).let {
                        // The score keeps a trailing space, so a score of 120 gives tvScore "120 "
                        // and tvScoreLabel " :120 "; null user info yields "null ".
                        val score = "${it?.score} "
                        wallet.binding.tvScoreLabel.text = " :$score"
                        wallet.binding.tvScore.text = score
                    }
                    // updateVipState runs only inside the change branch, after userInfo has been
                    // replaced.
                    wallet.updateVipState()
                }
            }
        }
        return Unit
    }

}
