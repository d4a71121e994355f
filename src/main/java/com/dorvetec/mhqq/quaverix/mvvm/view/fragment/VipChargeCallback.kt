/*
 * Turns payment outcomes into follow-up actions for VipChargeFragment. With type 0 it takes the
 * pay SDK's PayResult and, on success, refreshes the user and asks the fragment's payViewModel to
 * check the order by its server order id. With any other type it takes a GooglePayResult and sends
 * a paySuccess event built from fragment fields and that result. The fragment makes a new type-0
 * instance for each pay call and keeps one type-1 instance for orderResult.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.fragment

import com.synovo.pay.bean.PayResult
import com.melvitix.tools.base.BaseExtension
import com.melvitix.tools.business.VolcanoUtils
import com.melvitix.tools.utils.log
import com.melvitix.tools.utils.showDefaultToast
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.GooglePayResult
import session.UserSession

// Type 0 handles the pay SDK result, any other type reports a successful payment
class VipChargeCallback(val fragment: VipChargeFragment, private val type: Int) :
    (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        when (type) {
            0 -> {
                // The cast assumes type-0 callers pass a PayResult; any other value throws
                // ClassCastException.
                val result = p0 as PayResult
                // The SDK result can arrive after the fragment has gone, so it is used only while
                // the fragment is attached and is dropped otherwise.
                if (fragment.isAdded && !fragment.isDetached) {
                    log("ExamplePay :" + BaseExtension.asJson(result))
                    // Only status 1000 counts as success; every other status shows the pay-failure
                    // toast.
                    if (result.payStatus == 1000) {
                        fragment.userPresenter.refreshUser()
                        fragment.payViewModel.orderResult(result.serverOrderId.toString())
                    } else showDefaultToast(BaseExtension.getString(R.string.pay_fail_dialog_message))
                }
            }
            else -> {
                val result = p0 as GooglePayResult
                VolcanoUtils.paySuccess(
                    mapOf(
                        "payLocation" to fragment.from,
                        "novelID" to fragment.comicId,
                        "packPrice" to result.price.toString(),
                        "payChannel" to if (UserSession.gender == 1) "male" else "female",
                        "payType" to fragment.checkoutCounter?.type.toString(),
                        "currency" to result.currency.toString(),
                        "USPrice" to result.USPrice.toString(),
                        "orderSn" to result.orderSn.toString(),
                    )
                )
            }
        }
    }
}
