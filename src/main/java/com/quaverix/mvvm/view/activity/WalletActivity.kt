/*
 * Runs the wallet screen: it lists coin pay items, shows VIP rights and the member state, and
 * takes a chosen item through payment. init sends the first loads (cashier desk, pay list with
 * argument 2, recommendations, and VIP rights when the session cache has none), and the answers
 * update activity fields or UserSession before the views are redrawn. A payment starts in
 * payForSelectedItem, which shows the loading dialog, and continues in pay, which dismisses it and
 * hands the order to SynoVoPay. Adapters, view models and dialogs are lazy, so each is built on
 * first access.
 */
package com.quaverix.mvvm.view.activity

import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.synovo.pay.SynoVoPay
import com.melvitix.tools.R
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.base.BaseExtension
import com.melvitix.tools.base.dialog
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.bean.GooglePayItem
import com.melvitix.tools.business.VolcanoUtils
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.event.EventUtils
import com.melvitix.tools.utils.ActivityUtils
import com.melvitix.tools.utils.log
import com.melvitix.tools.utils.showDefaultToast
import com.dorvetec.mhqq.quaverix.databinding.ActivityWalletBinding
import com.dorvetec.mhqq.quaverix.databinding.DialogTipBinding
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.CheckoutCounter
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.PayRecommendComic
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.GooglePayResult
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.PayItem
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.UserInfo
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.VipRights
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.PayItemAdapter
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.VipRightAdapter2
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.DialogHelper
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.SkipUtil
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.dialog.PayDialog
import utils.PayJsonUtils
import session.UserSession
import app.user.contract.AutoBuyListener
import app.user.contract.PayView
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.PayViewModelImpl
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.UserRefreshViewModelImpl
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.UserVipRightsViewModelImpl
import contract.VipRightsView

/**
 * Wallet screen. View-model results arrive through the PayView and VipRightsView overrides below;
 * pull-to-refresh reloads the user and the cashier desk.
 */
class WalletActivity : BaseActivity<ActivityWalletBinding>(), PayView, AutoBuyListener, VipRightsView {

    /**
     * WalletViewModelProvider picks what it builds by the number passed, so each cast must match
     * that number or first access throws ClassCastException.
     */
    private val payAdapter by lazy { WalletViewModelProvider(this, 2)() as PayItemAdapter }

    private val vipRightsAdapter by lazy { WalletViewModelProvider(this, 3)() as VipRightAdapter2 }

    val presenter by lazy { WalletViewModelProvider(this, 4)() as PayViewModelImpl }

    private val vipPresenter by lazy { WalletViewModelProvider(this, 5)() as UserVipRightsViewModelImpl }

    val orderViewModel by lazy {
        WalletViewModelProvider(this, 4)() as PayViewModelImpl
    }

    @JvmField val userViewModel = lazy { WalletViewModelProvider(this, 0)() as UserRefreshViewModelImpl }

    /**
     * Created on first use; pay and onFail dismiss it only while isShowing, so an answer that
     * arrives with no dialog shown leaves it alone.
     */
    private val loadingDialog by lazy { DialogHelper.showLoadingDialog() }

    val payDialog = lazy { PayDialog() }

    override val inflate: (LayoutInflater) -> ActivityWalletBinding = ActivityWalletBinding::inflate

    var userInfo: UserInfo? = null

    var checkoutCounter: CheckoutCounter? = null

    var selectedPayItem: PayItem? = null

    /**
     * Filled by getRecommendations and passed to the success dialog; it stays null if that call
     * failed or has not answered yet.
     */
    private var recommendations: MutableList<PayRecommendComic>? = null

    var comicId = ""

    override fun init() {
        // Each user emission goes to WalletCallback kind 2, including the current value that
        // LiveData hands to a new observer, and delivery follows this activity's lifecycle.
        UserSession.userLiveData.observe(this) {
            WalletCallback(this, 2)(it)
        }

        // The adapter is attached before the pay list arrives, and getPayList fills it later
        // through set.
        binding.payList.layoutManager = LinearLayoutManager(activity)
        binding.payList.adapter = payAdapter

        intent.extras?.let {
            val comicId: String? = it.getString("comicId")
            this.comicId = comicId ?: ""
            val from: String? = it.getString("from")
            // A missing from extra is reported as an empty source.
            VolcanoUtils.pageShow("walletShow", from ?: "")
        }

        // Cached wallet rights are shown directly. When they are null or empty they are fetched,
        // and onBeanEventObserved stores them in UserSession and then renders them.
        val vipRights = UserSession.vipRights?.walletRights
        if (vipRights.isNullOrEmpty()) {
            vipPresenter.vipRights()
        } else {
            refreshVipRights()
        }

        // These requests are sent without waiting for each other, so their answers can arrive in
        // any order.
        presenter.cashierDesk()
        presenter.getPayList(2)
        presenter.getRecommendations()
    }

    override fun setListeners() {
        binding.closeButton.setOnClickListener(this)
        binding.tipButton.setOnClickListener(this)
        binding.vipEntry.setOnClickListener(this)
        binding.loginEntry.setOnClickListener(this)

        binding.refreshLayout
            .setRefreshEnabled(true)
            .setOnRefresh {
                // The pay list, recommendations and VIP rights are not reloaded here and keep the
                // values they had after init.
                userViewModel.value.refreshUser()
                presenter.cashierDesk()
            }

        // The counter picked in the dialog is stored, then the item chosen in the list is paid.
        payDialog.value.listener = CountdownListener(this, 1)
        payAdapter.onItemClick = ItemClickHandler(this, 3)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            binding.closeButton.id -> finish()
            R.id.vipEntry -> {
                SkipUtil.openVip("walletVip")
                VolcanoUtils.pageClick("walletClick", "vipPayPage")
            }

            R.id.tipButton -> dialog(DialogTipBinding::inflate).run {
                onBinding {
                    it.textView.setText(R.string.Membershippayment)
                    it.textView.gravity = Gravity.START
                }
            }.showNow(supportFragmentManager)

            R.id.loginEntry -> {
                // Only a user with no loaded info is sent to login, and otherwise the tap does
                // nothing; nothing starts when ActivityUtils.currentActivity is null.
                if (userInfo == null) {
                    val bundle = bundleOf("from" to "walletPage")
                    ActivityUtils.currentActivity?.let { it.startActivity(Intent(it, LoginThirdActivity::class.java).putExtras(bundle)) }
                }
            }
        }
    }

    /**
     * Shown in the balance and discount texts until a pay list answer replaces it with its first
     * item's discount.
     */
    private var coinDiscount: String = "50%"

    fun updateVipState() {
        // A null user or a null isvip falls into the else branch and shows the entry buttons.
        val isvip = UserSession.user?.isvip
        // Member types that get the VIP cards instead of the entry buttons
        if (isvip == 13 || isvip == 14 || isvip == 17) {
            binding.vipCard.visibility = View.VISIBLE
            binding.vipBanner.visibility = View.VISIBLE
            binding.vipEntry.visibility = View.GONE
            binding.loginEntry.visibility = View.GONE
        } else {
            binding.vipCard.visibility = View.GONE
            binding.vipBanner.visibility = View.GONE
            binding.vipEntry.visibility = View.VISIBLE
            binding.loginEntry.visibility = View.VISIBLE
        }

        // The texts are redrawn on every call, so getPayList calls this after changing
        // coinDiscount to show the new value.
        binding.balanceText.text = getString(R.string.Toppingup80, coinDiscount)
        binding.discountText.text = coinDiscount
    }

    override fun getPayList(bean: Bean<*>) {
        if (bean.code == 200) {
            // Non-200 codes, null data and empty lists leave the adapter and the discount as they
            // were.
            if (!(bean.data as Collection<*>?).isNullOrEmpty()) {
                (bean.data as List<PayItem>?)?.let {
                    // For example, a first item with coinDiscount "30%" makes both texts show 30%,
                    // and a null discount falls back to 50%.
                    coinDiscount = it.firstOrNull()?.coinDiscount ?: "50%"
                    updateVipState()
                    payAdapter.set(it)
                }
            }
        }
    }

    override fun getProductVipPayList(bean: Bean<*>) {

    }

    override fun getAllVipListAndCoupon(beanList: List<Bean<*>>) {

    }

    fun payForSelectedItem() {
        // Does nothing when no item has been selected.
        selectedPayItem?.apply {
            loadingDialog.showNow(supportFragmentManager)
            presenter.pay(id, checkoutCounter?.type.toString(), null)
            VolcanoUtils.pageClick("walletClick", this.id)
        }
    }

    private fun refreshVipRights() {
        // Attaching here covers both the cached path in init and the later fetch; if walletRights
        // is null, the list stays empty.
        binding.vipRightsList.adapter = vipRightsAdapter
        UserSession.vipRights?.walletRights?.let {
            // The color is written onto the items held in UserSession itself, so the change stays
            // for any later reader of that cache.
            it.forEach { item ->
                item.textColor = BaseExtension.getColor(R.color.transparent_white_70)
            }
            vipRightsAdapter.set(it)
        }
    }

    override fun getRecommendations(bean: Bean<*>) {
        if (bean.code == 200) {
            recommendations = bean.data as MutableList<PayRecommendComic>?
        }
    }

    override fun pay(bean: Bean<*>) {
        // Dismissed before the code is checked, so the dialog closes on success and on error
        // alike.
        loadingDialog.apply { if (isShowing) dismiss() }
        if (bean.code == 200) {
            (bean.data as GooglePayItem?)?.let {
                // The counter detail is copied onto the item before PayJsonUtils turns it into the
                // order request.
                it.detail = checkoutCounter?.detail
                SynoVoPay.pay(activity, PayJsonUtils.toOrderRequest(it)) { result ->
                    WalletCallback(this@WalletActivity, 0)(result)
                }
            } ?: showDefaultToast(activity.getString(R.string.Systemerror0))

        } else {
            // A non-200 answer shows the server message, while a 200 answer without data shows the
            // system error text above.
            showDefaultToast(bean.msg)
        }
    }

    override fun cashierDesk(bean: Bean<*>) {
    }

    override fun orderResult(bean: Bean<*>) {
        if (bean.code == 200) {
            (bean.data as GooglePayResult?)?.let {
                // The result handler runs before the success dialog opens, and the dialog gets
                // recommendations even when they are still null.
                resultCallback(it)
                DialogHelper.showPayWalletSuccessDialog(it, recommendations).showNow(supportFragmentManager)
            }
        }
    }

    /**
     * Forwards the result to WalletCallback kind 1 and then posts event 111, the same event that
     * onRestart posts.
     */
    private val resultCallback: (GooglePayResult) -> Unit = {
        WalletCallback(this, 1)(it)
        EventUtils.post(BaseEvent(111, null))
    }

    override fun payResult(bean: Bean<*>) {

    }

    override fun refreshUser(bean: Bean<*>) {

    }

    override fun refreshToken(bean: Bean<*>) {
    }

    override fun refreshUserAfterPay(bean: Bean<*>) = Unit

    override fun onRefreshUserAfterPayFailed(e: Throwable) = Unit

    override fun onBeanEventObserved(bean: Bean<*>) {
        if (bean.code == 200) {
            // The fetched rights replace the session cache, so a later init can show them without
            // a request; non-200 answers leave the list unchanged.
            UserSession.vipRights = bean.data as VipRights?
            refreshVipRights()
        }
    }

    /**
     * Failures in order creation and in the order result are both handled by onFail.
     */
    override fun onCreateOrderFailed(e: Throwable) {
        onFail(e)
    }

    override fun onOrderResultFailed(e: Throwable) {
        onFail(e)
    }

    override fun onFile(e: Throwable) {
    }

    override fun onRestart() {
        super.onRestart()
        // Posted every time the screen comes back from the stopped state.
        EventUtils.post(BaseEvent(111, null))
    }

    override fun onFail(e: Throwable) {
        // Only closes the loading dialog and logs the message, so the user sees no error text.
        loadingDialog.apply { if (isShowing) dismiss() }
        e.message.log()
    }
}
