package com.dorvetec.mhqq.quaverix.mvvm.view.fragment

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.billingclient.api.a_2
import com.synovo.pay.SynoVoPay
import com.melvitix.tools.base.BaseFragment
import com.melvitix.tools.base.FastDialogFragment
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.bean.GooglePayItem
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.event.EventUtils
import com.melvitix.tools.utils.ActivityUtils
import com.melvitix.tools.utils.showDefaultToast
import com.dorvetec.mhqq.quaverix.R
import databinding.FragmentVipBinding
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.CheckoutCounter
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.GooglePayResult
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.PayItem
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
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.dialog.PayListener
import app.user.contract.AutoBuyListener
import app.user.contract.PayView
import app.user.contract.PayViewModel
import app.user.contract.UserViewModel
import session.UserSession
import util.PayJsonUtils

class VipChargeFragment : BaseFragment<FragmentVipBinding>(), PayView, AutoBuyListener {

    override val inflate: (LayoutInflater) -> FragmentVipBinding
        get() = FragmentVipBinding::inflate

    /**
     * Read once when the fragment is created, so later changes to UserSession.user are not seen by
     * startPay.
     */
    private val userInfo: UserInfo? = UserSession.user
    private var selectedPayItem: PayItem? = null

    private val loadingDialog by lazy {
        FastDialogFragment(R.layout.fast_dialog_loading_blue, false)
    }

    private val payDialog by lazy { PayDialog() }

    val presenter by lazy { PayViewModel(this, this) }
    val userPresenter by lazy { UserViewModel(this, this) }
    private val adapter by lazy { VipPayAdapter() }

    var checkoutCounter: CheckoutCounter? = null
    var renewal: Int? = null
    var payPage = "vipPayPage"
    var novelId = ""
    var coupon: CouponDetail? = null
    var couponCallback: VipViewModelProvider? = null
    private var payCounters: List<CheckoutCounter>? = null

    // Reports a successful payment to the analytics service
    private val paySuccessCallback = VipChargeCallback(this, 1)

    override fun init() {
        binding.recyclerView.apply {
            adapter = this@VipChargeFragment.adapter
            layoutManager = LinearLayoutManager(activity)
        }

        adapter.onPayClick = {
            selectPayCounter()
        }
    }

    override fun setListeners() {
        binding.springLayout.apply {
            setLoadMoreEnabled(false)
            setRefreshEnabled(true)
            setOnRefresh {
                userPresenter.refreshUser()
            }
        }

        // The clicked item is ignored; payment uses selectedPayItem and the checkoutCounter chosen
        // in the dialog.
        payDialog.listener = object : PayListener {
            override fun onPayItemClick(item: PayItem?) {
                startPay()
            }
        }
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

    /**
     * Reacts only to code 200 with data. Steps: coupon callback, analytics, reload the VIP list,
     * broadcast event 120, then the success dialog.
     */
    override fun orderResult(bean: Bean) {
        if (bean.code == 200) {
            val googlePayResult = bean.data as GooglePayResult?
            if (googlePayResult != null) {
                if (UserSession.config.coupon == 1) {
                    couponCallback?.invoke()
                }
                paySuccessCallback(googlePayResult)
                presenter.getProductVipPayList(null)
                EventUtils.post(BaseEvent<Any?>(120, null))
                val fragment = DialogHelper.showPayVipSuccessDialog(googlePayResult, payCounters)
                fragment.showNow(requireActivity.supportFragmentManager)
            }
        }
    }

    override fun onOrderResultFailed(e: Throwable) {
        onFail(e)
    }

    /**
     * The loading dialog is dismissed before the code is checked, so it closes on failure too.
     */
    override fun pay(bean: Bean) {
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
        if (bean.code == 200) {
            val googlePayItem = bean.data as GooglePayItem?
            if (googlePayItem != null) {
                // Copies the counter's detail onto the item before it is serialized for the pay
                // SDK. A null counter leaves detail null.
                googlePayItem.detail = checkoutCounter?.detail
                SynoVoPay.pay(
                    requireActivity,
                    PayJsonUtils.toJson(googlePayItem),
                    VipChargeCallback(this, 0)
                )
            } else {
                showDefaultToast(getString(R.string.pay_code_empty_error))
            }
        } else showDefaultToast(bean.msg)
    }

    override fun getAllVipListAndCoupon(beanList: List<Bean>) {
    }

    override fun getProductVipPayList(bean: Bean) {
        if (bean.code == 200) {
            populateVipList(bean)
        }
    }

    override fun getPayList(bean: Bean) {
    }

    override fun cashierDesk(bean: Bean) {
    }

    override fun payResult(bean: Bean) {
    }

    override fun refreshToken(bean: Bean) {
    }

    override fun refreshUser(bean: Bean) {
    }

    override fun getRecommendations(bean: Bean) {
    }

    /**
     * Renewal (isRenewal == 1) uses the subscription list, otherwise the skus list; the first
     * entry is preselected. An empty or null list keeps the earlier selectedPayItem.
     */
    private fun populateVipList(bean: Bean) {
        val vip = bean.data as VipPayItemV2?
        if (vip != null) {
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
                // Clears existing holders so a refresh rebuilds the list instead of appending
                // duplicates.
                holders.clear()
                clear()
                selectedItem = vip
                // For renewal the order is coupon holder, rights, then the pay-item title. For
                // skus the rights come before the coupon holder and no title is added.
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
                        // No items to offer, so only the top-level rights are shown.
                        addRightsSection(vip.rights)
                    }

                } else {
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
                // The cashier text row is always added last, even when the list has no items.
                holders.add(MultiTypeViewHolder<Any>().also { it.layoutId = R.layout.item_cashier_tv })
                set(holders)
            }

            // If the inner adapter already exists, the coupon is set and redrawn now. Otherwise it
            // is stored on the holder for when it is built.
            adapter.couponHolder?.let {
                if (it.isContextInitialized) {
                    (it.innerAdapter.value as VipPayItemAdapter).run {
                        coupon = this@VipChargeFragment.coupon
                        notifyDataSetChanged()
                    }
                } else it.coupon = coupon
            }
        }
    }

    /**
     * Does nothing until populateVipList has selected an item.
     */
    private fun startPay() {
        selectedPayItem?.let {
            // Not logged in: open the login page
            if (userInfo == null) {
                // A logged-out user is sent to login and no order is created.
                a_2.g("from", "vipPage").run {
                    ActivityUtils.getCurrentActivity()?.let { activity ->
                        a_2.v(activity, LoginThirdActivity::class.java, this)
                    }
                }
            }
            (if (userInfo != null) {
                loadingDialog
            } else null)?.let { dialog ->
                dialog.show(requireActivity.supportFragmentManager)
                // With no counter chosen, checkoutCounter?.type.toString() sends the string
                // "null".
                presenter.pay(it.id, checkoutCounter?.type.toString(), null)
            }
        }
    }

    /**
     * Null or empty counter lists do nothing. A single counter is used directly.
     */
    private fun selectPayCounter() {
        UserSession.checkoutCounters?.let {
            if (it.size > 1) {
                // Several counters on a non-renewal offer let the user pick in the pay dialog. A
                // renewal skips the dialog.
                if (renewal == null || renewal != 1) {
                    payDialog.show(requireActivity.supportFragmentManager)
                } else {
                    // The last "GooglePay" counter wins; with none, checkoutCounter keeps its
                    // earlier value.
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
