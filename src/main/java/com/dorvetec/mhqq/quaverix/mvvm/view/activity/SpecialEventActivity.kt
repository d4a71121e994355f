/*
 * Presents one promotional pay item and runs its purchase through Google Play billing. init reads
 * the extras and asks for pay list 13, and getPayList keeps the first item and shows its title and
 * price. Tapping tv_open calls payViewModel.pay, and the pay callback starts the Google Play flow.
 * Billing results come back as events 137 or 139, which send the purchase for server verification.
 * googlePayVerify then refreshes the user, consumes the token and stores the result that event 140
 * shows in a success dialog. isNeedVerifyPay is set only on the PayDialog path and makes onRestart
 * offer a pay-result check.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.android.billingclient.api.Purchase
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.base.BaseExtension
import com.melvitix.tools.base.FastDialogFragment
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.event.EventUtils
import com.melvitix.tools.utils.ActivityUtils
import com.melvitix.tools.utils.toast
import com.melvitix.tools.widget.span.SpanUtils
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.constant.Constant
import com.dorvetec.mhqq.quaverix.databinding.ActivitySpecialEventBinding
import com.dorvetec.mhqq.quaverix.databinding.DialogLoadingBinding
import com.dorvetec.mhqq.quaverix.databinding.DialogSubtitleTwoButtonBinding
import com.dorvetec.mhqq.quaverix.mvvm.contract.PayContract
import com.dorvetec.mhqq.quaverix.mvvm.contract.UserContract
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.CheckoutCounter
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.GooglePayItem
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.GooglePayResult
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.PayItem
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.PayRecommendComic
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.PayResult
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.UserInfo
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.Base64Util
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.FacebookEventUtil
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.GooglePayUtil
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.MultiplexDialog
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.showDefaultToast
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.VolcanoUtils
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.dialog.PayDialog
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.PayViewModelImpl
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.UserRefreshViewModelImpl
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements PayView and UserRefreshView so the two view models built below deliver their
 * responses to the override methods of this class.
 */
class SpecialEventActivity : BaseActivity<ActivitySpecialEventBinding>(), PayContract.PayView,
    UserContract.UserRefreshView {

    override val inflate: (LayoutInflater) -> ActivitySpecialEventBinding
        get() = {ActivitySpecialEventBinding.inflate(it)}
    /**
     * Created lazily on first access, which is the getPayList call in init; build(this) hands this
     * activity to the view model as its view.
     */
    private val payViewModel: PayContract.PayViewModel by lazy {
        ViewModelProvider(this)[PayViewModelImpl::class.java].apply {
            build(this@SpecialEventActivity)
        }
    }

    /**
     * Used only to trigger refreshUser after a confirmed payment; its refreshUser callback below
     * does nothing with the answer.
     */
    private val userRefreshViewModel: UserContract.UserRefreshViewModel by lazy {
        ViewModelProvider(this)[UserRefreshViewModelImpl::class.java].apply {
            build(this@SpecialEventActivity)
        }
    }
    /**
     * Shown while a Google purchase is being verified; pay and googlePayVerify each dismiss it if
     * it is still showing.
     */
    private val loadingDialog: FastDialogFragment<DialogLoadingBinding> by lazy { MultiplexDialog.loadingDialog() }
    private val payResultDialog: FastDialogFragment<DialogSubtitleTwoButtonBinding> by lazy {
        MultiplexDialog.payResultDialog()
    }
    /**
     * Last pay type chosen in PayDialog, passed unchanged to payViewModel.pay.
     */
    private var payType: Int = 0
    /**
     * First item from getPayList; while it is null, tapping tv_open does nothing.
     */
    private var payItem: PayItem? = null
    /**
     * Used only as an analytics field in the event 140 success report.
     */
    private var comicId: String = ""
    /**
     * Set only after a successful googlePayVerify; event 140 shows the success dialog only when it
     * is non-null.
     */
    private var googlePayResult: GooglePayResult? = null
    private var payDialog: PayDialog? = null
    /**
     * Becomes true when a PayDialog option is chosen and is cleared only by a payResult with code
     * 200.
     */
    private var isNeedVerifyPay = false
    private var paySuccessRecommendList: List<PayRecommendComic>? = null
    private var from: String = ""

    override fun init() {
        intent.extras?.let {
            comicId = it.getString("comicId") ?: ""
            from = it.getString("from") ?: ""
            VolcanoUtils.pageShow("SpecialEventActivity",from)
        }
        // The answer arrives asynchronously in getPayList, which fills the price views and
        // payItem.
        payViewModel.getPayList(13)
    }

    /**
     * Runs when the activity returns from being stopped. If a PayDialog payment is still
     * unconfirmed, it shows the result dialog, whose button queries payViewModel.payResult.
     */
    override fun onRestart() {
        super.onRestart()
        if (isNeedVerifyPay) {
            MultiplexDialog.setPayResultDialogClick{
                payViewModel.payResult()
            }
            payResultDialog.showNow(supportFragmentManager)
        }
        // Event 111 is posted on every restart, whether or not a payment is pending.
        EventUtils.post(BaseEvent(111,null))
    }

    override fun setListeners() {
        binding.tvOpen.setOnClickListener(this)

        // The styling and click spans are located by these bracketed strings, so they take effect
        // only where the assembled text contains them exactly.
        val userAgreement = "<${getString(R.string.user_agreement)}>,"
        val privacyPolicy = "<${getString(R.string.privacy_policy)}>"
        val userFeedback = getString(R.string.user_faceback)
        val text = getString(R.string.special_tip_0) +
                getString(R.string.user_agreement) +
                getString(R.string.special_tip_1) +
                getString(R.string.privacy_policy) +
                getString(R.string.special_tip_2) + " " +
                getString(R.string.user_faceback) + " " +
                getString(R.string.special_tip_3)
        SpanUtils.load(
            SpanUtils.toSpannableString(text) {
                with(SpanUtils) {
                    setFontStyle(
                        userAgreement,
                        color = BaseExtension.getResColor(R.color._4EA3FC)
                    )
                    setFontStyle(
                        privacyPolicy,
                        color = BaseExtension.getResColor(R.color._4EA3FC)
                    )
                    setFontStyle(
                        userFeedback,
                        color = BaseExtension.getResColor(R.color._4EA3FC)
                    )
                    // Each link starts its target from ActivityUtils.currentActivity; if that is
                    // null, the tap is ignored.
                    setOnClick(userAgreement) {
                        val bundle = Bundle()
                        bundle.putString("title", getString(R.string.user_agreement))
                        bundle.putString("url", Constant.urlUser)
                        ActivityUtils.currentActivity?.let { act ->
                            act.startActivity(Intent(act, WebViewActivity::class.java).apply {
                                putExtras(bundle)
                            })
                        }
                    }
                    setOnClick(privacyPolicy) {
                        val bundle = Bundle()
                        bundle.putString("title", getString(R.string.privacy_policy))
                        bundle.putString("url", Constant.urlPrivacy)
                        ActivityUtils.currentActivity?.let { act ->
                            act.startActivity(Intent(act, WebViewActivity::class.java).apply {
                                putExtras(bundle)
                            })
                        }
                    }
                    setOnClick(userFeedback) {
                        ActivityUtils.currentActivity?.let { act ->
                            act.startActivity(Intent(act, FaceBackActivity::class.java))
                        }
                    }
                }
            }, binding.tip2)

        // Fade the top bar in over the first half of the header image
        binding.ssv.addOnScrollChangeListener { _, _, scrollY, _, _ ->
            val ratio = (scrollY / (binding.ivTopBg.bottom / 2.0F)).coerceAtMost(1.0F)
            // ratio is scrollY divided by half the image's bottom, capped at 1. With a bottom of
            // 400, scrollY 100 gives alpha 0.5, scrollY 250 gives 1, and scrollY 0 hides the bar.
            binding.imLy.visibility = if (ratio > 0) View.VISIBLE else View.GONE
            binding.imLy.alpha = ratio
        }

        // Created once here; cashierDesk later fills it with checkout options and shows it.
        payDialog = PayDialog(getActivity())
        // The listener stores the chosen type, marks the payment as needing verification, starts
        // the order and closes the dialog; the other two lambda arguments are ignored.
        payDialog?.setOnClickListener { payType, productId, _, _ ->
            VolcanoUtils.readPageClick(mapOf("cashierClick" to "wallet"))
            isNeedVerifyPay = true
            this.payType = payType
            payViewModel.pay(productId, this.payType)
            payDialog?.dismiss()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_open -> {
                // The direct button always pays with type 1 and does not set isNeedVerifyPay, so
                // onRestart offers no result check for this path.
                payItem?.let { item ->
                    item.id?.let { id ->
                        payViewModel.pay(id, 1)
                    }
                }
            }

        }
    }

    /**
     * Only the first item is used. A non-200 code, null data or an empty list leaves the screen
     * and payItem unchanged, with no message.
     */
    override fun getPayList(bean: Bean<List<PayItem>>) {
        if (bean.code == 200) {
            bean.data?.apply {
                if (isNotEmpty()) {
                    this[0].apply {
                        payItem = this
                        binding.vipTitle.text = title
                        binding.tvPrice.text = showPrice
                        binding.symbol.text = symbol
                    }
                }
            }
        }
    }

    /**
     * On success it logs a checkout event with the order number and product, then hands the order
     * to GooglePayUtil.doPay. The billing outcome returns later as an EventBus event, not through
     * this method.
     */
    override fun pay(bean: Bean<GooglePayItem>) {
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }

        if (bean.code == 200) {
            bean.data?.apply {
                FacebookEventUtil.onCheckout(
                    mapOf(
                        "orderId" to this.orderSn,
                        "productId" to productId
                    )
                )
                GooglePayUtil.doPay(getActivity(), this)
            } ?: run {
                getString(R.string.create_order_failed).showDefaultToast()
            }
        } else {
            bean.msg.showDefaultToast()
        }
    }

    /**
     * Decodes the salted Base64 payload into a JSON array and parses each element as a
     * CheckoutCounter. Elements that fail to parse are skipped, so three elements with one
     * malformed show two options. The dialog opens only if at least one option survives.
     */
    override fun cashierDesk(bean: Bean<String>) {
        if (bean.code == 200) {
            if (!bean.data.isNullOrEmpty()) {
                val decode = Base64Util.decodeSaltToString(bean.data)
                // A null decode result or a parse failure leaves dataList null, so the loop adds
                // nothing and no dialog is shown.
                val dataList: JsonArray? = decode?.let {
                    try {
                        Gson().fromJson(it, object : TypeToken<JsonArray>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
                val list = ArrayList<CheckoutCounter>()
                dataList?.forEach {
                    val counter: CheckoutCounter? = try {
                        Gson().fromJson(it.toString(), object : TypeToken<CheckoutCounter>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    counter?.apply {
                        list.add(this)
                    }
                }
                if (list.isNotEmpty()) {
                    payDialog?.setDataList(list)?.setPayItem(payItem)
                        ?.showNow(supportFragmentManager)
                }
            }
        } else {
            bean.msg.toast()
        }
    }

    /**
     * Any 200 response clears the pending flag, even when the order is unpaid; the user is
     * refreshed only when orderStatus is 1.
     */
    override fun payResult(bean: Bean<PayResult>) {
        if (bean.code == 200) {
            isNeedVerifyPay = false
            bean.data?.apply {
                if (orderStatus == 1) {
                    userRefreshViewModel.refreshUser()
                }
            }
        }
    }

    /**
     * Dismisses the loading dialog opened by onEvent, then completes a verified purchase. Non-200
     * codes and null data only show a toast.
     */
    override fun googlePayVerify(bean: Bean<GooglePayResult>) {
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
        if (bean.code == 200) {
            bean.data?.apply {
                userRefreshViewModel.refreshUser()
                // The token is consumed only after the server has accepted it. The stored result
                // is what lets event 140 show the success dialog.
                GooglePayUtil.consume(purchaseToken)
                googlePayResult = this
            } ?: run {
                getString(R.string.payment_verification_failed).showDefaultToast()
            }
        } else {
            bean.msg.showDefaultToast()
        }
    }

    override fun getRecommendations(bean: Bean<List<PayRecommendComic>>) {
        if (bean.code == 200) {
            paySuccessRecommendList = bean.data
        }
    }

    /**
     * Delivered on the main thread, because the handlers show dialogs and touch the view models.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: BaseEvent<Any>) {
        when (event.code) {
            137, 139 -> {
                // Only the foreground instance acts, because every subscribed screen receives the
                // same billing event.
                if (ActivityUtils.currentActivity == this) {
                    loadingDialog.showNow(supportFragmentManager)
                    // Assumes the event data is a Purchase; the cast throws otherwise. Only the
                    // first product id is sent for verification.
                    with(event.data as Purchase) {
                        payViewModel.googlePayVerify(
                            orderId,
                            packageName,
                            products[0] as String,
                            purchaseTime,
                            purchaseState,
                            purchaseToken,
                            accountIdentifiers?.obfuscatedAccountId,
                            accountIdentifiers?.obfuscatedProfileId,
                            quantity,
                            isAcknowledged
                        )
                    }
                }
            }

            // Shows the success report and dialog only after this screen's own verification has
            // stored googlePayResult.
            140 -> {
                if (ActivityUtils.currentActivity == this && googlePayResult != null) {
                    VolcanoUtils.paySuccess(mapOf(
                        "payLocation" to "SpecialEventActivity",
                        "comicId" to comicId,
                        "packPrice" to payItem?.price.toString(),
                        "payChannel" to if (Constant.gender == 1) "male" else "female",
                    ))
                    // Closing the success dialog finishes this activity.
                    MultiplexDialog.payVipSuccessDialog(googlePayResult!!,paySuccessRecommendList) {
                        finish()
                    }.showNow(supportFragmentManager)
                }
            }
        }
    }

    /**
     * Errors from either view model are ignored here, so a failed request leaves the loading
     * dialog and screen as they were.
     */
    override fun onFail(e: Throwable) {
    }

    override fun refreshUser(bean: Bean<UserInfo>) {
    }

    override fun refreshToken(bean: Bean<String>) {
    }
}
