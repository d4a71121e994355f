/*
 * Runs a coin-recharge wallet screen. On start it watches the shared user state, loads VIP rights
 * (from the UserSession cache or from VipPresenter) and asks CashierPresenter for the cashier desk,
 * the pay list and recommendations. The answers come back through the PayView, PayResultView and
 * VipRightsView overrides, which fill the two adapters and switch between member and non-member
 * views. Tapping a pay item opens PayDialog, and choosing a pay type there calls startPay. The
 * order reply goes to PayManager, and orderResult shows a result dialog with whatever
 * recommendations are cached by then.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.synovo.pay.PayManager
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.base.BaseExtension
import com.melvitix.tools.base.FastDialogFragment
import com.melvitix.tools.base.dialog
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.bean.GooglePayItem
import com.melvitix.tools.business.VolcanoUtils
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.event.EventUtils
import com.melvitix.tools.utils.ActivityUtils
import com.melvitix.tools.utils.log
import com.melvitix.tools.utils.showDefaultToast
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.databinding.ActivityWalletBinding
import com.dorvetec.mhqq.quaverix.databinding.DialogTipBinding
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.CheckoutCounter
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.GooglePayResult
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.PayItem
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.UserInfo
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.VipRights
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.PayItemAdapter
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.VipRightAdapter
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.PayResultDialogFactory
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.PayTrackingUtils
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.dialog.PayDialog
import presenter.CashierPresenter
import presenter.PayResultView
import presenter.PayView
import presenter.VipPresenter
import presenter.VipRightsView
import session.UserSession

class WalletActivity : BaseActivity<ActivityWalletBinding>(), PayView, PayResultView, VipRightsView {

    // 收银台
    var checkoutCounter: CheckoutCounter? = null

    // 选中的充值项
    var selectedPayItem: PayItem? = null

    // 用户信息
    var userInfo: UserInfo? = null

    /**
     * Read from the "comicId" intent extra in init; stays empty when the extra is absent.
     */
    var comicId = ""

    /**
     * Stays null until getRecommendations gets a 200 reply; it is then passed as-is to
     * PayResultDialogFactory, so a result that arrives earlier gets null.
     */
    var recommendations: List<*>? = null

    // Adapter
    val adapter by lazy { PayItemAdapter() }
    /**
     * Attached to rvVipRights only inside bindVipRights, not in init.
     */
    val vipAdapter by lazy { VipRightAdapter() }

    // Presenter
    val payPresenter by lazy { CashierPresenter() }
    /**
     * Used only when UserSession holds no wallet rights, so a cached copy skips the request.
     */
    val vipPresenter by lazy { VipPresenter() }

    // 加载弹窗
    val loadingDialog by lazy { FastDialogFragment() }

    // PayDialog 实例
    val payDialog by lazy { PayDialog() }
    // 活动折扣，对应 item.coinDiscount
    var coinDiscount: String = "50%"

    // 支付回调函数
    val paymentCallback: (GooglePayResult) -> Unit = {
        EventUtils.post(BaseEvent<Any?>(111, null))
    }

    /**
     * BaseActivity uses this to create the binding before init and setListeners run.
     */
    override val inflate: (LayoutInflater) -> ActivityWalletBinding = ActivityWalletBinding::inflate

    /**
     * Registers the user observer first, then reads extras, then starts the VIP-rights, cashier,
     * pay-list and recommendation requests, whose replies come back through the view overrides
     * below.
     */
    override fun init() {
        // Every emission stores the user and reruns updateVipState, which itself reads
        // UserSession.user. The stored field is what center_pay checks for a login.
        UserSession.userLiveData.observe(this) {
            userInfo = it
            updateVipState()
        }

        binding.rvPayList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.rvPayList.adapter = adapter
        intent.extras?.let {
            comicId = it.getString("comicId") ?: ""
            VolcanoUtils.pageShow("walletShow", it.getString("from") ?: "")
        }
        // Uses the rights cached by onVipRightsLoaded on an earlier visit, so no network call is
        // made when they are already present.
        if (UserSession.vipRights?.walletRights.isNullOrEmpty()) {
            vipPresenter.vipRights()
        } else {
            bindVipRights()
        }
        payPresenter.cashierDesk()
        payPresenter.getPayList(2)
        payPresenter.getRecommendations()
    }

    override fun setListeners() {
        binding.ivLeftBack.setOnClickListener(this)
        binding.ivHelp.setOnClickListener(this)
        binding.clVipContent.setOnClickListener(this)
        binding.centerPay.setOnClickListener(this)
        // Pull-to-refresh reloads only the desk and pay list; recommendations and VIP rights are
        // not refetched.
        binding.springLayout.setRefreshEnabled(true).setOnRefresh {
            payPresenter.cashierDesk()
            payPresenter.getPayList(2)
        }
        // PayDialog reports the chosen item back here, and that is what starts payment; a list tap
        // alone only opens the dialog.
        payDialog.onPayTypeChangeListener = {
            selectedPayItem = it
            startPay()
        }
        adapter.setOnItemClick { item, position, _ ->
            selectedPayItem = item
            payDialog.showNow(
                supportFragmentManager, checkoutCounter, selectedPayItem, null, null
            )
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_left_back -> {
                finish()
            }

            // Acts only when no user is known: it opens the login screen tagged "walletPage". A
            // logged-in user's tap does nothing here.
            R.id.center_pay -> {
                if (userInfo == null) {
                    val bundle = Bundle().apply {
                        putString("from", "walletPage")
                    }
                    // Starts from ActivityUtils.currentActivity; when that is null, nothing is
                    // launched.
                    ActivityUtils.currentActivity?.let {
                        it.startActivity(Intent(it, LoginThirdActivity::class.java).putExtras(bundle))
                    }
                }
            }

            R.id.cl_vip_content -> {
                PayTrackingUtils.openVipPage("walletVip")
                VolcanoUtils.pageClick("walletClick", "vipPayPage")
            }

            R.id.iv_help -> {
                val fragment = dialog(DialogTipBinding::inflate)
                fragment.onBinding { }
                    .showNow(supportFragmentManager)
            }
        }
    }

    /**
     * The listed isvip values show the member panels and hide the VIP entry and pay button; any
     * other value, or no user, does the reverse. Both discount labels are refreshed from
     * coinDiscount every time.
     */
    fun updateVipState() {
        // isvip 为 13、14、17 时视为会员
        if (UserSession.user?.isvip == 13 || UserSession.user?.isvip == 14 || UserSession.user?.isvip == 17) {
            binding.vipInfoLayout.visibility = View.VISIBLE
            binding.vipBadgeLayout.visibility = View.VISIBLE
            binding.clVipContent.visibility = View.GONE
            binding.centerPay.visibility = View.GONE
        } else {
            binding.vipInfoLayout.visibility = View.GONE
            binding.vipBadgeLayout.visibility = View.GONE
            binding.clVipContent.visibility = View.VISIBLE
            binding.centerPay.visibility = View.VISIBLE
        }

        binding.tvDiscountDesc.text = getString(R.string.str_vip_desc47, coinDiscount)
        binding.tvDiscount.text = coinDiscount
    }

    /**
     * Does nothing when no item has been chosen. Otherwise it shows the loading dialog, which pay
     * or onFail later dismiss.
     */
    fun startPay() {
        selectedPayItem?.let { item ->
            loadingDialog.showNow(supportFragmentManager)
            // Calling toString on the nullable chain sends the text "null" when no checkoutCounter
            // is held.
            payPresenter.pay(item.id, checkoutCounter?.type.toString(), null)
            VolcanoUtils.pageClick("walletClick", item.id)
        }
    }

    /**
     * Closes the loader only if it is showing, so a failure outside a payment leaves nothing to
     * dismiss.
     */
    override fun onFail(e: Throwable) {
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
        e.message.log()
    }

    override fun onFile(e: Throwable) {
    }

    /**
     * Posts the same event 111 that paymentCallback sends, so coming back to this screen, for
     * example from the billing flow, raises it too.
     */
    override fun onRestart() {
        super.onRestart()
        EventUtils.post(BaseEvent<Any?>(111, null))
    }

    override fun cashierDesk(bean: Bean) {
    }

    override fun getAllVipListAndCoupon(beanList: List<Bean>) {
    }

    /**
     * Only a 200 reply with a non-empty list changes the adapter; an empty or failed reply leaves
     * the previous list on screen.
     */
    override fun getPayList(bean: Bean) {
        if (bean.code == 200) {
            if ((bean.data as Collection<*>?)?.isNotEmpty() == true) {
                (bean.data as List<PayItem>?)?.apply {
                    updateVipState()
                    // Takes the first item's discount: a first item with coinDiscount "30%" stores
                    // "30%", and a null value falls back to "50%".
                    coinDiscount = firstOrNull()?.coinDiscount ?: "50%"
                    adapter.set(this)
                }
            }
        }
    }

    override fun getProductVipPayList(bean: Bean) {
    }

    override fun getRecommendations(bean: Bean) {
        if (bean.code == 200) {
            recommendations = bean.data as List<*>?
        }
    }

    override fun refreshToken(bean: Bean) {
    }

    override fun refreshUser(bean: Bean) {
    }

    /**
     * Dismisses the loader before checking the code, so the success, data-error and server-error
     * paths all close it.
     */
    override fun pay(bean: Bean) {
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
        if (bean.code == 200) {
            val data = bean.data as GooglePayItem?
            if (data != null) {
                // Attaches the checkout counter's detail to the order before it is passed to
                // PayManager.
                data.detail = checkoutCounter?.detail
                PayManager.requestVipOrder(activity, listOf(data)) {
                    // Runs when PayManager's callback fires and reloads the pay list so it shows
                    // the new state.
                    payPresenter.getPayList(2)
                }
            } else {
                showDefaultToast(getString(R.string.msg_data_error))
            }
        } else {
            showDefaultToast(bean.msg)
        }
    }

    override fun payResult(bean: Bean) {
    }

    override fun orderResult(bean: Bean) {
        if (bean.code == 200) {
            (bean.data as GooglePayResult?)?.let {
                // 统一调用支付结果
                paymentCallback(it)
                // Passes the recommendations cached so far; the dialog gets null if they have not
                // loaded.
                val dialog = PayResultDialogFactory.create(it, recommendations)
                dialog.showNow(supportFragmentManager)
            }
        }
    }

    /**
     * Caches the rights in UserSession so later visits take the bindVipRights branch in init without
     * a request.
     */
    override fun onVipRightsLoaded(bean: Bean) {
        if (bean.code == 200) {
            UserSession.vipRights = bean.data as VipRights?
            bindVipRights()
        }
    }

    /**
     * Sets every cached wallet right's textColor to gray in place, changing the shared UserSession
     * objects, then hands the list to vipAdapter. It shows nothing when no rights are cached.
     */
    fun bindVipRights() {
        binding.rvVipRights.adapter = vipAdapter
        UserSession.vipRights?.walletRights?.let { walletRights ->
            walletRights.forEach {
                it.textColor = BaseExtension.getColor(R.color.color_gray_ab)
            }
            vipAdapter.set(walletRights)
        }
    }

    companion object {
        const val INITIAL_CODE = 0
    }
}
