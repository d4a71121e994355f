package com.quaverix.mvvm.view.activity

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
import app.user.contract.PayCallback
import app.user.contract.PayView
import app.user.contract.PayViewModel
import app.user.contract.VipRightsPresenter

/**
 * Wallet screen. Presenter results arrive through the PayView and PayCallback overrides below;
 * pull-to-refresh reloads the user and the cashier desk.
 */
class WalletActivity : BaseActivity<ActivityWalletBinding>(), PayView, AutoBuyListener, PayCallback {

    private val payAdapter by lazy { PayItemAdapter(activity) }

    private val vipRightsAdapter by lazy { VipRightAdapter2(activity) }

    private val presenter by lazy { PayViewModel.instance(activity, this, null) }

    private val vipPresenter by lazy { VipRightsPresenter(activity, this) }

    private val orderPresenter by lazy {
        OrderPresenter(activity, this)
    }

    private val loadingDialog by lazy { FastDialog(R.layout.dialog_loading) }

    private val payDialog by lazy { PayDialog() }

    override val inflate: (LayoutInflater) -> ActivityWalletBinding = ActivityWalletBinding::inflate

    private var userInfo: UserInfo? = null

    private var checkoutCounter: CheckoutCounter? = null

    private var selectedPayItem: PayItem? = null

    private var recommendations: List<Comic>? = null

    private var comicId = ""

    override fun init() {
        UserSession.userLiveData.observe(this) {
            userInfo = it
            updateVipState()
        }

        binding.payList.layoutManager = LinearLayoutManager(activity)
        binding.payList.adapter = payAdapter

        // Only read when extras exist. A missing comicId is stored as "", and a missing "from" is
        // reported to pageShow as "".
        intent.extras?.let {
            val comicId: String? = it.getString("comicId")
            this.comicId = comicId ?: ""
            val from: String? = it.getString("from")
            VolcanoUtils.pageShow("walletShow", from ?: "")
        }

        // Cached wallet rights are shown directly. When they are null or empty they are fetched,
        // and onHandled stores them in UserSession and then renders them.
        val vipRights = UserSession.vipRights?.walletRights
        if (vipRights.isNullOrEmpty()) {
            vipPresenter.vipRights()
        } else {
            refreshVipRights()
        }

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
                refreshUser(true)
                presenter.cashierDesk()
            }

        // The adapter's checked item is read when the dialog is confirmed. If it is not a PayItem,
        // selectedPayItem becomes null and no payment starts.
        payDialog.listener = {
            selectedPayItem = payAdapter.checked as? PayItem
            payForSelectedItem()

        }
        payAdapter.setOnItemClick { position, _, bean ->
            if (bean is PayItem) {
                payDialog.setRealPayItem(bean).show(activity)
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.clickView -> finish()
            R.id.vipEntry -> {
                SkipUtil.openVipWithFlags(2, "walletVip")
                VolcanoUtils.pageClick("walletClick", "vipPayPage")
            }

            R.id.tipButton -> dialog(DialogTipBinding::inflate).run {
                onBinding {
                    textView.setText(R.string.Membershippayment)
                    textView.gravity = Gravity.START
                }
            }.showNow(supportFragmentManager)

            R.id.loginEntry -> {
                // Login opens only while the observed userInfo is still null.
                if (userInfo == null) {
                    val bundle = bundleOf("from" to "walletPage")
                    ActivityUtils.currentActivity?.navigate<LoginThirdActivity>(bundle)
                }
            }
        }
    }

    /**
     * Used until getPayList supplies the first item's coinDiscount. It is also the fallback when
     * that field is null.
     */
    private var coinDiscount: String = "50%"

    private fun updateVipState() {
        val isvip = UserSession.userInfo?.isvip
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

        binding.balanceText.text = getString(R.string.Toppingup80, coinDiscount)
        binding.discountText.text = coinDiscount
    }

    override fun getPayList(bean: Bean) {
        if (bean.code == 200) {
            // A non-200 code or an empty list leaves the adapter and the discount unchanged. The
            // discount comes only from the first item, so [{coinDiscount "30%"}, {coinDiscount
            // "20%"}] shows "30%".
            if (!(bean.data as Collection<*>?).isNullOrEmpty()) {
                (bean.data as List<PayItem>?)?.let {
                    coinDiscount = it.firstOrNull()?.coinDiscount ?: "50%"
                    updateVipState()
                    payAdapter.set(it)
                }
            }
        }
    }

    override fun getProductVipPayList(bean: Bean) {

    }

    override fun getAllVipListAndCoupon(beanList: List<Bean>) {

    }

    private fun payForSelectedItem() {
        selectedPayItem?.apply {
            // Shown before the request. pay() or onFail dismisses it.
            loadingDialog.showNow(supportFragmentManager)
            presenter.pay(id, checkoutCounter?.type.toString(), null)
            VolcanoUtils.pageClick("walletClick", this.id)
        }
    }

    private fun refreshVipRights() {
        binding.vipRightsList.adapter = vipRightsAdapter
        UserSession.vipRights?.walletRights?.let {
            // Changes the text colour on the cached UserSession items themselves before handing
            // them to the adapter.
            it.forEach { item ->
                item.textColor = BaseExtension.getColor(R.color.transparent_white_70)
            }
            vipRightsAdapter.set(it)
        }
    }

    override fun getRecommendations(bean: Bean) {
        if (bean.code == 200) {
            recommendations = bean.data as List<Comic>?
        }
    }

    override fun pay(bean: Bean) {
        // Dismissed before the code is checked, so it closes on both success and error. A 200
        // response with null data shows the system error toast.
        loadingDialog.apply { if (isShowing) dismiss() }
        if (bean.code == 200) {
            (bean.data as GooglePayItem?)?.let {
                // The order sent to PayManager carries the cashier desk detail. The store result
                // goes to orderResult for the server check.
                it.detail = checkoutCounter?.detail
                SynoVoPay.pay(activity, PayJsonUtils.toOrderRequest(it)) { result ->
                    presenter.orderResult(result)
                }
            } ?: showDefaultToast(activity.getString(R.string.Systemerror0))

        } else {
            showDefaultToast(bean.msg)
        }
    }

    override fun cashierDesk(bean: Bean) {
    }

    override fun orderResult(bean: Bean) {
        if (bean.code == 200) {
            (bean.data as GooglePayResult?)?.let {
                resultCallback(it)
                // recommendations stays null until getRecommendations succeeds, so the dialog may
                // receive null.
                DialogHelper.showPayWalletSuccessDialog(it, recommendations).showNow(supportFragmentManager)
            }
        }
    }

    private val resultCallback: (GooglePayResult) -> Unit = {
        EventUtils.post(BaseEvent(111, null))
    }

    override fun payResult(bean: Bean) {

    }

    override fun refreshUser(bean: Bean) {

    }

    override fun refreshToken(bean: Bean) {
    }

    override fun onHandled(bean: Bean) {
        if (bean.code == 200) {
            UserSession.vipRights = bean.data as VipRights?
            refreshVipRights()
        }
    }

    /**
     * Both order failures go through onFail, which closes the loading dialog.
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
        // Posts the same event 111 as a successful order each time the activity comes back to the
        // foreground.
        EventUtils.post(BaseEvent(111, null))
    }

    override fun onFail(e: Throwable) {
        loadingDialog.apply { if (isShowing) dismiss() }
        e.message.log()
    }
}
