/*
 * Shows the VIP purchase page and runs its payment flow. populateVipList builds the adapter's
 * holders from a VipPayItemV2 and preselects the first subscription or SKU. selectPayCounter picks
 * a checkout counter, either directly or through payDialog, and startPay asks payViewModel to
 * create an order. pay hands the returned GooglePayItem to SynoVoPay, and a type-0
 * VipChargeCallback handles its result; orderResult then reports analytics, reloads the list,
 * posts event 120 and shows the success dialog. selectedPayItem, checkoutCounter and renewal are
 * the state these steps share.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.fragment

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.synovo.pay.SynoVoPay
import com.melvitix.tools.base.BaseFragment
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.bean.GooglePayItem
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.event.EventUtils
import com.melvitix.tools.utils.ActivityUtils
import com.melvitix.tools.utils.startActivity
import android.os.Bundle
import com.melvitix.tools.utils.showDefaultToast
import com.dorvetec.mhqq.quaverix.R
import databinding.FragmentVipBinding
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.CheckoutCounter
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.GooglePayResult
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.PayItem
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.PayRecommendComic
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.UserInfo
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.VipPayItemV2
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.coupon.CouponDetail
import com.quaverix.mvvm.view.activity.LoginThirdActivity
import com.quaverix.mvvm.view.activity.VipViewModelProvider
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.CouponItemViewHolder
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.MultiTypeViewHolder
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.VipPayAdapter
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.VipPayItemAdapter
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.VipSectionViewHolder
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.DialogHelper
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.dialog.PayDialog
import app.user.contract.AutoBuyListener
import app.user.contract.PayView
import app.user.contract.PayViewModel
import app.user.contract.UserViewModel
import session.UserSession
import utils.PayJsonUtils

class VipChargeFragment : BaseFragment<FragmentVipBinding>(), PayView, AutoBuyListener {

    override val inflate: (LayoutInflater) -> FragmentVipBinding
        get() = FragmentVipBinding::inflate

    /**
     * Read from UserSession.user on every use, so a user who logs in from this page can pay.
     */
    private val userInfo: UserInfo? get() = UserSession.user
    /**
     * populateVipList sets this and startPay reads it; while it is null, startPay does nothing.
     */
    var selectedPayItem: PayItem? = null

    /**
     * Created on first use and then reused; startPay shows it and pay dismisses it.
     */
    private val loadingDialog by lazy {
        DialogHelper.showLoadingDialog()
    }

    private val payDialog by lazy { PayDialog() }

    /**
     * Each of these three is fetched once through VipChargeLazyProvider with a selector number and
     * then cast, so an object of the wrong kind throws on first access.
     */
    val payViewModel by lazy { VipChargeLazyProvider(this, 1).invoke() as PayViewModel }
    val userPresenter by lazy { VipChargeLazyProvider(this, 2).invoke() as UserViewModel }
    private val adapter by lazy { VipChargeLazyProvider(this, 3).invoke() as VipPayAdapter }

    /**
     * Its type is sent as the pay type and its detail is copied onto the order item; while it is
     * null, the type goes out as the string "null".
     */
    var checkoutCounter: CheckoutCounter? = null
    /**
     * Copied from vip.isRenewal; the value 1 shows subscriptions and makes selectPayCounter skip
     * the counter dialog.
     */
    var renewal: Int? = null
    /**
     * Sent as payLocation in the success event.
     */
    var from = "vipPayPage"
    var comicId = ""
    /**
     * After each list rebuild, this goes to the coupon holder's inner adapter or onto the holder
     * itself.
     */
    var couponDetail: CouponDetail? = null
    /**
     * Invoked after a confirmed order, but only when the config coupon flag is 1.
     */
    var couponCallback: VipViewModelProvider? = null
    var updateCoupon: (() -> Unit)? = null
    /**
     * Passed to the success dialog and may be null.
     */
    var recommendations: List<PayRecommendComic>? = null

    // Reports a successful payment to the analytics service
    private val paySuccessCallback = VipChargeCallback(this, 1)

    override fun init() {
        binding.recyclerView.apply {
            adapter = this@VipChargeFragment.adapter
            layoutManager = LinearLayoutManager(activity)
        }

        // The adapter is attached to the list before it gets this callback with selector 2.
        adapter.fragment = HomeUpdateCallback(this, 2)
    }

    override fun setListeners() {
        binding.springLayout.apply {
            setLoadMoreEnabled(false)
            setRefreshEnabled(true)
            // Pull-to-refresh only refreshes the user and does not request the VIP list.
            setOnRefresh {
                userPresenter.refreshUser()
            }
        }

        // Payment uses selectedPayItem and the checkoutCounter chosen in the dialog.
        payDialog.listener = CheckoutCallback(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {

        }
    }

    override fun onFail(e: Throwable) {
    }

    override fun onCreateOrderFailed(e: Throwable) {
        onFail(e)
    }

    override fun orderResult(bean: Bean<*>) {
        // Nothing happens unless the code is 200 and the data is non-null.
        if (bean.code == 200) {
            val googlePayResult = bean.data as GooglePayResult?
            if (googlePayResult != null) {
                if (UserSession.config.coupon == 1) {
                    couponCallback?.invoke()
                }
                // The event reads from, comicId and checkoutCounter as they stand at this moment.
                paySuccessCallback(googlePayResult)
                payViewModel.getProductVipPayList(null)
                EventUtils.post(BaseEvent<Any?>(120, null))
                val fragment = DialogHelper.showPayVipSuccessDialog(googlePayResult, recommendations)
                fragment.showNow(requireActivity.supportFragmentManager)
            }
        }
    }

    override fun onOrderResultFailed(e: Throwable) {
        onFail(e)
    }

    override fun pay(bean: Bean<*>) {
        // The loading dialog from startPay is closed first, so it closes on success and on error
        // alike.
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
        if (bean.code == 200) {
            val googlePayItem = bean.data as GooglePayItem?
            if (googlePayItem != null) {
                // The counter's detail must be on the item before it is turned into the SDK order
                // request.
                googlePayItem.detail = checkoutCounter?.detail
                SynoVoPay.pay(
                    requireActivity,
                    PayJsonUtils.toOrderRequest(googlePayItem),
                    VipChargeCallback(this, 0)
                )
            } else {
                // A 200 reply with no data counts as an empty pay code.
                showDefaultToast(getString(R.string.pay_code_empty_error))
            }
        } else showDefaultToast(bean.msg)
    }

    override fun getAllVipListAndCoupon(beanList: List<Bean<*>>) {
    }

    override fun getProductVipPayList(bean: Bean<*>) {
        // Non-200 replies are ignored, so the current list stays on screen.
        if (bean.code == 200) {
            populateVipList(bean)
        }
    }

    override fun getPayList(bean: Bean<*>) {
    }

    override fun cashierDesk(bean: Bean<*>) {
    }

    override fun payResult(bean: Bean<*>) {
    }

    override fun refreshToken(bean: Bean<*>) {
    }

    override fun refreshUserAfterPay(bean: Bean<*>?) {
    }

    override fun onRefreshUserAfterPayFailed(e: Throwable?) {
    }

    override fun refreshUser(bean: Bean<*>) {
    }

    override fun getRecommendations(bean: Bean<*>) {
    }

    fun populateVipList(bean: Bean<*>) {
        val vip = bean.data as VipPayItemV2?
        if (vip != null) {
            // Example: with isRenewal 1 and two subscriptions, subscription[0] is selected. With
            // isRenewal 0 and an empty sku list, selectedPayItem keeps its earlier value.
            renewal = vip.isRenewal
            if (vip.isRenewal == 1) {
                if (vip.subscription?.isNotEmpty() == true) {
                    selectedPayItem = vip.subscription!![0]
                }
            } else {
                if (vip.skus?.isNotEmpty() == true) {
                    selectedPayItem = vip.skus!![0]
                }
            }

            adapter.apply {
                // Both the holder list and the items are cleared, so repeated calls, such as the
                // one after a payment, do not stack sections.
                holders.clear()
                clear()
                selectedItem = vip
                // For renewal, the coupon holder comes first, then the rights of the first
                // subscription, then the pay-item title.
                if (vip.isRenewal == 1) {
                    if (vip.subscription?.isNotEmpty() == true) {
                        vip.subscription?.let {
                            couponHolder = CouponItemViewHolder(this, it, vip.skuTitle)
                            holders.add(couponHolder!!)
                            if (it.isNotEmpty()) {
                                addRightsSection(it[0].rights)
                            }

                            holders.add(
                                MultiTypeViewHolder(context.getString(R.string.payItem), 1).also { holder ->
                                    holder.layoutId = R.layout.item_pay_vip_right_title
                                }
                            )
                        }
                    } else {
                        // With no items, the rights come from the VIP bean itself and no coupon
                        // holder is added.
                        addRightsSection(vip.rights)
                    }

                } else {
                    // For one-time SKUs, the rights of the first SKU come before the coupon
                    // holder, and no title is added.
                    if (vip.skus?.isNotEmpty() == true) {
                        vip.skus?.let {
                            couponHolder = CouponItemViewHolder(this, it, vip.skuTitle)

                            if (it.isNotEmpty()) {
                                addRightsSection(it[0].rights)
                            }

                            holders.add(couponHolder!!)
                        }
                    } else {
                        addRightsSection(vip.rights)
                    }
                }
                vip.comments?.let {
                    if (it.isNotEmpty()) {
                        holders.add(VipSectionViewHolder(this, it, 0))
                    }
                }
                // The cashier footer is always the last holder.
                holders.add(MultiTypeViewHolder(null, 2).also { it.layoutId = R.layout.item_cashier_tv })
                set(holders)
            }

            adapter.couponHolder?.let {
                // If the holder already has a context, its inner adapter takes the coupon and
                // redraws at once; otherwise the coupon is stored on the holder.
                if (it.getContext() != null) {
                    (it.innerAdapter.value as VipPayItemAdapter).run {
                        coupon = this@VipChargeFragment.couponDetail
                        notifyDataSetChanged()
                    }
                } else it.coupon = couponDetail
            }
        }
    }

    /**
     * Without a selected item nothing happens. Without a user it only opens the login page; with a
     * user it shows the loading dialog and creates the order from the item id and the counter
     * type.
     */
    fun startPay() {
        selectedPayItem?.let {
            // Not logged in: open the login page
            if (userInfo == null) {
                Bundle().apply { putString("from", "vipPage") }.run {
                    // The login page, which gets from=vipPage, opens only when a current activity
                    // exists.
                    ActivityUtils.getCurrentActivity()?.let { activity ->
                        startActivity<LoginThirdActivity>(this)
                    }
                }
            }
            (if (userInfo != null) {
                loadingDialog
            } else null)?.let { dialog ->
                dialog.show(requireActivity.supportFragmentManager)
                payViewModel.pay(it.id, checkoutCounter?.type.toString(), null)
            }
        }
    }

    /**
     * With two or more counters, a non-renewal purchase shows payDialog. A renewal picks the last
     * counter typed GooglePay and pays at once, and if none has that type, the earlier
     * checkoutCounter stays. A single counter is used directly, and an empty or null list does
     * nothing.
     */
    fun selectPayCounter() {
        UserSession.checkoutCounters?.let {
            if (it.size > 1) {
                if (renewal == null || renewal != 1) {
                    payDialog.show(requireActivity.supportFragmentManager)
                } else {
                    it.map { item ->
                        if (item.type == "GooglePay") {
                            checkoutCounter = item
                        }
                    }
                    startPay()
                }
            } else if (it.size == 1) {
                checkoutCounter = it[0]
                startPay()
            }
        }
    }

}
