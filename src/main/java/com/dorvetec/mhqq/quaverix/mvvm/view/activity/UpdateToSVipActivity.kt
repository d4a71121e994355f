/*
 * Runs the page that upgrades a member to SVIP through Google Play billing, and shows the rights
 * list, a banner image and clickable terms text. init loads cached or fetched rights,
 * recommendations and upgrade info. The confirm button asks the pay view model for an order, and
 * pay() hands that order to GooglePayUtil. Purchase events 137 or 139 start server verification,
 * and googlePayVerify() then refreshes the user, consumes the token and stores the result. Event
 * 140 shows the success dialog only after that result is stored, and the dialog's close callback
 * finishes the page only if the user refresh succeeded.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import coil.Coil
import coil.request.ImageRequest
import com.android.billingclient.api.Purchase
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.base.BaseExtension
import com.melvitix.tools.base.FastDialogFragment
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.utils.ActivityUtils
import com.melvitix.tools.utils.SizeUtils
import com.melvitix.tools.utils.ViewUtils
import com.melvitix.tools.widget.span.SpanUtils
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.constant.Constant
import com.dorvetec.mhqq.quaverix.databinding.ActivityUpdateToSvipBinding
import com.dorvetec.mhqq.quaverix.databinding.DialogLoadingBinding
import com.dorvetec.mhqq.quaverix.mvvm.contract.PayContract
import com.dorvetec.mhqq.quaverix.mvvm.contract.UserContract
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.GooglePayItem
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.GooglePayResult
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.PayItem
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.PayRecommendComic
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.UpgradeSVipDetail
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.UserInfo
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.RightsHAdapter
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.FacebookEventUtil
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.GooglePayUtil
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.MultiplexDialog
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.SkipUtil
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.UserUtils
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.VolcanoUtils
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.log
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.showDefaultToast
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.PayViewModelImpl
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.UserRefreshViewModelImpl
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.UserVipRightsViewModelImpl
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *s升级Svip页面
 */
class UpdateToSVipActivity : BaseActivity<ActivityUpdateToSvipBinding>(),
    PayContract.PayView,
    UserContract.UserRefreshView,
    UserContract.UserVipRightsView{

    override val inflate: (LayoutInflater) -> ActivityUpdateToSvipBinding = ActivityUpdateToSvipBinding::inflate
    /**
     * Each view model is created on first use and gets this activity through build, so its results
     * come back through the PayView, UserRefreshView and UserVipRightsView callbacks below.
     */
    private val payViewModel: PayContract.PayViewModel by lazy {
        val viewModel = ViewModelProvider(this)[PayViewModelImpl::class.java]
        viewModel.build(this)
        viewModel
    }
    private val userViewModel: UserContract.UserRefreshViewModel by lazy {
        val viewModel = ViewModelProvider(this)[UserRefreshViewModelImpl::class.java]
        viewModel.build(this)
        viewModel
    }
    private val vipRightsViewModel: UserContract.UserVipRightsViewModel by lazy {
        val viewModel = ViewModelProvider(this)[UserVipRightsViewModelImpl::class.java]
        viewModel.build(this)
        viewModel
    }
    /**
     * Set only by a successful googlePayVerify, and event 140 does nothing while it is still null.
     */
    private var googlePayResult: GooglePayResult? = null  //支付结果
    /**
     * Saved when an order is created, so event 140 can report its money as packPrice.
     */
    private var payItem: GooglePayItem? = null  //支付项目信息
    private val rightsAdapter by lazy { //特权列表的Adapter
        RightsHAdapter(activity)
    }

    private var userInfo: UserInfo? = null  //用户信息

    private val loadingDialog: FastDialogFragment<DialogLoadingBinding> by lazy { //加载状态的对话框
        MultiplexDialog.loadingDialog()
    }

    private var paySuccessRecommendList: List<PayRecommendComic>? = null    //支付后推荐漫画
    /**
     * Holds the product to buy, and while it is null the confirm button does nothing.
     */
    private var upgradeSVipDetail: UpgradeSVipDetail? = null
    /**
     * Becomes true only after refreshUser returns code 200, and it decides whether closing the
     * success dialog also closes this page.
     */
    private var refreshUserSuccess = false
    /**
     * Empty when the extra is missing, and the value "updateComicPage" changes the payLocation
     * that is reported on success.
     */
    private var from: String = ""

    //是否登录 如果未登录则跳转
    private val checkLogin: Boolean
        get() {
            // Reading this property has a side effect: with no user it opens the login page tagged
            // "updateSVip" and then returns false.
            if (userInfo == null) {
                SkipUtil.skipLoginActivity("updateSVip")
            }
            return userInfo != null
        }

    override fun init() {
        //获取传递参数
        intent.extras?.run {
            from = getString("from").orEmpty()
            // Runs only when the intent has extras, and "showSuccess" is the reported location
            // when the "from" key is missing.
            VolcanoUtils.pageShow("activityPageShowLocation", getString("from") ?: "showSuccess")
        }

        //监测用户登录状态
        userInfo = Constant.user
        Constant.userInfo.observe(this) {
            // The cached user is replaced only when UserUtils reports a change, so repeated
            // identical emissions are ignored.
            if (UserUtils.userInfoIsChange(userInfo, it.data)) {
                userInfo = it.data
            }
        }

        binding.tvTopLayout.layoutParams = binding.tvTopLayout.layoutParams.apply { //设置完美刘海适配
            // The bar's height is SizeUtils.getPx(50) plus the status bar height, so the padding
            // added on the next line keeps 50 units of bar below the status bar.
            height = (SizeUtils.getPx(50) + ViewUtils.getStatusBarHeight(this@UpdateToSVipActivity)).toInt()
        }
        ViewUtils.paddingTopByStatusBar(binding.tvTopLayout)

        // Cached rights are reused when specialRights is non-empty; otherwise they are fetched,
        // and the vipRights callback caches them and calls initRights.
        if (!Constant.vipRights?.specialRights.isNullOrEmpty()) {
            initRights()
        } else {
            vipRightsViewModel.vipRights()
        }
        initSpannableString()
        payViewModel.getRecommendations()
        payViewModel.getUpgradeSVipInfo()
    }

    override fun setListeners() {
        binding.tvUpdateToSvipConfirm.setOnClickListener(this)
        binding.ivTopBack.setOnClickListener(this)
        binding.svUpdateToSvip.apply {
            viewTreeObserver.addOnScrollChangedListener {
                val scrollY = binding.svUpdateToSvip.scrollY
                when {
                    // The top bar fades in over the first getPx(50) of scrolling. For example, if
                    // getPx(50) is 150 and scrollY is 75, alpha is 0.5. At 0 or above the top it
                    // is hidden, and past 150 it is fully opaque.
                    scrollY <= 0 -> {
                        binding.tvTopLayout.alpha = 0f
                        binding.tvTopLayout.visibility = View.INVISIBLE
                    }
                    scrollY.toFloat() <= SizeUtils.getPx(50) -> {
                        binding.tvTopLayout.visibility = View.VISIBLE
                        binding.tvTopLayout.alpha = scrollY.toFloat() / SizeUtils.getPx(50)
                    }
                    else -> {
                        binding.tvTopLayout.visibility = View.VISIBLE
                        binding.tvTopLayout.alpha = 1f
                    }
                }
            }
        }

        // A pull on this layout reloads only the upgrade info (banner and product), not the rights
        // or recommendations.
        binding.sl.setRefreshEnabled(true).setOnRefresh {
            payViewModel.getUpgradeSVipInfo()
        }
    }

    @SuppressLint("NonConstantResourceId")
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_update_to_svip_confirm -> {
                ViewUtils.delay(binding.tvUpdateToSvipConfirm, 1000L)
                // The loading dialog is shown before the order request, and pay() or onFail()
                // dismisses it.
                upgradeSVipDetail?.let {
                    loadingDialog.showNow(supportFragmentManager)
                    payViewModel.pay(it.productId, 1)
                }
            }
            R.id.iv_top_back -> {
                finish()
            }
        }
    }

    //初始化特权数据
    private fun initRights() {
        Constant.vipRights?.specialRights?.let { list ->
            list.forEach {
                // This sets the colour on the shared objects held in Constant.vipRights, so the
                // same items as seen elsewhere change too.
                it.textColor = BaseExtension.getResColor(R.color._2F3030)
            }
            binding.rvUpdateToSvipRights.adapter = rightsAdapter
            rightsAdapter.set(list)
        }
    }

    //初始化富文本
    private fun initSpannableString() {
        val text = getString(R.string.tips_for_svip_upgrade_terms)
        // These three strings are the parts of the terms text that get the blue style and click
        // handlers, so they are expected to appear in tips_for_svip_upgrade_terms.
        val value1 = "<Perjanjian Pengguna Comic Box>,"
        val value2 = "<Kebijakan Privasi Comic Box>"
        val value3 = "Umpan Balik"
        with(SpanUtils) {
            toSpannableString(text) {
                setFontStyle(value1, color = Color.parseColor("#4EA3FC"))
                setFontStyle(value2, color = Color.parseColor("#4EA3FC"))
                setFontStyle(value3, color = Color.parseColor("#4EA3FC"))
                setOnClick(value1) {
                    val bundle = Bundle()
                    bundle.putString("title", getString(R.string.user_agreement))
                    bundle.putString("url", Constant.urlUser)
                    // The page is opened from whatever activity is current, and nothing happens if
                    // there is none.
                    ActivityUtils.getCurrentActivity()
                        ?.let { a -> a.startActivity(Intent(a, WebViewActivity::class.java).putExtras(bundle)) }
                }
                setOnClick(value2) {
                    val bundle = Bundle()
                    bundle.putString("title", getString(R.string.privacy_policy))
                    bundle.putString("url", Constant.urlPrivacy)
                    ActivityUtils.getCurrentActivity()
                        ?.let { a -> a.startActivity(Intent(a, WebViewActivity::class.java).putExtras(bundle)) }
                }
                setOnClick(value3) {
                    // Feedback needs a logged-in user; without one, checkLogin has already sent
                    // the user to login.
                    if (checkLogin) {
                        ActivityUtils.getCurrentActivity()
                            ?.let { a -> a.startActivity(Intent(a, FaceBackActivity::class.java)) }
                    }
                }
            }.load(binding.tvUpdateToSvipTips2)
        }
    }


    override fun pay(bean: Bean<GooglePayItem>) {
        // A response in either case ends the wait that the confirm click started.
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
        if (bean.code == 200) {
            // A 200 with no data is treated as a failed order; a non-200 shows the server's own
            // message instead.
            bean.data?.let {
                payItem = it
                FacebookEventUtil.onCheckout(mapOf("orderId" to it.orderSn, "productId" to it.productId))
                GooglePayUtil.doPay(activity, it)
            } ?: run {
                getString(R.string.create_order_failed).showDefaultToast()
            }
        } else {
            bean.msg.showDefaultToast()
        }
    }

    /**
     * Any code other than 200 is ignored, so the rights list stays empty until another load
     * succeeds.
     */
    override fun vipRights(bean: Bean<VipRights>) {
        if (bean.code == 200) {
            Constant.vipRights = bean.data
            initRights()
        }
    }

    override fun googlePayVerify(bean: Bean<GooglePayResult>) {
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
        if (bean.code == 200) {
            // The user is refreshed so the new membership is known, and the token is consumed; the
            // result is stored last, ready for event 140.
            bean.data?.let {
                userViewModel.refreshUser()
                GooglePayUtil.consume(it.purchaseToken)
                googlePayResult = it
            } ?: run {
                getString(R.string.payment_verification_failed).showDefaultToast()
            }
        } else {
            bean.msg.showDefaultToast()
        }
    }

    override fun getRecommendations(bean: Bean<List<PayRecommendComic>>) {
        if (bean.code == 200) {
            // May stay null, and is passed as it is to the success dialog.
            paySuccessRecommendList = bean.data
        }
    }

    override fun getUpgradeSVipInfo(bean: Bean<UpgradeSVipDetail>) {
        if (bean.code == 200) {
            bean.data?.let {
                upgradeSVipDetail = it
                val ivUpdateToSvipTitle = binding.ivUpdateToSvipTitle
                // Coil loads the banner asynchronously into the view, which is shown at once; the
                // return skips the GONE below, which covers non-200 codes and null data.
                Coil.imageLoader(ivUpdateToSvipTitle.context).enqueue(
                    ImageRequest.Builder(ivUpdateToSvipTitle.context)
                        .data(it.image)
                        .target(ivUpdateToSvipTitle)
                        .build()
                )
                binding.ivUpdateToSvipTitle.visibility = View.VISIBLE
                return
            }
        }
        binding.ivUpdateToSvipTitle.visibility = View.GONE
    }

    override fun getUpgradeSVipInfoFailed(e: Throwable) {
        // A failed info request hides the banner, the same as an empty response.
        binding.ivUpdateToSvipTitle.visibility = View.GONE
    }

    override fun refreshUser(bean: Bean<UserInfo>) {
        if (bean.code == 200) {
            refreshUserSuccess = true
        }
    }

    /**
     * Shared failure path for the pay view model requests: it closes any loading dialog and only
     * logs the message, with no toast.
     */
    override fun onFail(e: Throwable) {
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
        e.message.log()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: BaseEvent<Any?>) {
        when (event.code) {
            // a Google Play purchase arrived: verify it with the server
            137,
            139 -> {
                // Only the activity in front handles the purchase, so instances further back in
                // the stack ignore it. The data is expected to be a Purchase with at least one
                // product, because products[0] is read.
                if (ActivityUtils.getCurrentActivity() == this) {
                    loadingDialog.showNow(supportFragmentManager)
                    val purchase = event.data as Purchase
                    payViewModel.googlePayVerify(
                        purchase.orderId,
                        purchase.packageName,
                        purchase.products[0],
                        purchase.purchaseTime,
                        purchase.purchaseState,
                        purchase.purchaseToken,
                        purchase.accountIdentifiers?.obfuscatedAccountId,
                        purchase.accountIdentifiers?.obfuscatedProfileId,
                        purchase.quantity,
                        purchase.isAcknowledged
                    )
                }
            }
            // verification finished: report and show the success dialog
            140 -> {
                // Both conditions are required: this page must be current and a verification must
                // have succeeded. packPrice becomes the text "null" if no order was stored.
                if (ActivityUtils.getCurrentActivity() == this && googlePayResult != null) {
                    VolcanoUtils.paySuccess(
                        mapOf(
                            "payLocation" to if (from == "updateComicPage") "updateComic" else "activityPage",
                            "packPrice" to payItem?.money.toString(),
                            "payChannel" to if (Constant.gender == 1) "male" else "female"
                        )
                    )
                    MultiplexDialog.payVipSuccessDialog(googlePayResult!!, paySuccessRecommendList) {
                        // If the refresh has not succeeded by the time the dialog closes, the page
                        // stays open.
                        if (refreshUserSuccess) {
                            finish()
                        }
                    }.showNow(supportFragmentManager)
                }
            }
        }
    }


    /**
     * The pay list and token refresh are not used on this page, so these callbacks do nothing.
     */
    override fun getPayList(bean: Bean<List<PayItem>>) = Unit

    override fun refreshToken(bean: Bean<String>) = Unit
}
