/*
 * Runs a VIP purchase screen that hosts one charge fragment in a ViewPager2 and passes coupon
 * state between the presenters and that fragment. init reads the launch extras, then requests the
 * pay list and coupon together, and the VIP rights when none are cached. Each result comes back
 * through a view-interface callback. Coupon changes go through handleCouponDetail and then
 * updateCoupon, which stores the coupon, hands it to the fragment, toggles the coupon views and
 * restarts an expiry timer. A back press can be held to request a coupon, and getCoupon then
 * either loads its detail or finishes the screen.
 */
package com.quaverix.mvvm.view.activity

import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import coil.load
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.base.BaseExtension.asJson
import com.melvitix.tools.base.BaseExtension.setupWithViewPager
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.business.VolcanoUtils
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.event.EventUtils
import com.melvitix.tools.utils.StatusBarUtils
import com.melvitix.tools.utils.log
import com.dorvetec.mhqq.quaverix.R
import databinding.ActivityVipBinding
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.UserInfo
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.VipPayItemV2
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.VipRights
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.coupon.CouponDetail
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.coupon.CouponQuery
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.coupon.CouponReceive
import com.dorvetec.mhqq.quaverix.mvvm.view.fragment.VipChargeFragment
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.CouponGetViewModelImpl
import app.user.contract.PayView
import app.user.contract.CouponQueryView
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.CouponQueryViewModelImpl
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.PayViewModelImpl
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.UserVipRightsViewModelImpl
import contract.CouponGetView
import contract.VipRightsView
import session.UserSession
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.DialogHelper
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.TickingCountdownTimer

class VipActivity : BaseActivity<ActivityVipBinding>(),
    PayView, VipRightsView, CouponQueryView, CouponGetView {
    override val inflate: (LayoutInflater) -> ActivityVipBinding = ActivityVipBinding::inflate

    private val vipRightsPresenter by lazy { VipViewModelProvider(this, 3)() as UserVipRightsViewModelImpl }

    private val payViewModel by lazy { VipViewModelProvider(this, 4)() as PayViewModelImpl }

    private val payPresenter by lazy { VipViewModelProvider(this, 4)() as PayViewModelImpl }

    private val couponGetViewModel by lazy { VipViewModelProvider(this, 5)() as CouponGetViewModelImpl }

    /**
     * Unlike the other presenters, this is held as the Lazy object itself rather than delegated,
     * so readers go through its value property.
     */
    val couponQueryViewModel = lazy { VipViewModelProvider(this, 6)() as CouponQueryViewModelImpl }

    private val mainAdapter by lazy { VipViewModelProvider(this, 1)() as MainFragmentAdapter }

    /**
     * These are the fragments given to the pager adapter; init adds only vipChargeFragment, so the
     * list holds one page.
     */
    private val pages = arrayListOf<VipChargeFragment>()

    private val vipChargeFragment by lazy { VipChargeFragment() }

    /**
     * Written by updatePosition from the launch extras and from page changes; onClick starts
     * payment only while it is 0.
     */
    private var position = DEFAULT_POSITION

    var userInfo: UserInfo? = UserSession.user

    private var couponDetail: CouponDetail? = null

    /**
     * Set only in getCoupon, just before the coupon detail is requested, so the coupon dialog
     * appears only for coupons reached from the back-press flow; it is never reset.
     */
    private var needCouponDetail = false

    var isHold = false

    /**
     * At most one timer is kept, so each new coupon cancels the previous one's countdown.
     */
    private var countDownTimer: CountDownTimer? = null

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun init() {
        StatusBarUtils.run { setStatusBarLight(true) }
        StatusBarUtils.run { binding.clPay.setBottomBarPadding() }
        intent.extras?.let {
            val comicId = it.getString("comicId")
            vipChargeFragment.comicId = comicId ?: ""
            val from = it.getString("from") ?: "vipPayPage"
            vipChargeFragment.from = from
            // getInt returns 0 when the key is missing, so the first page is selected by default.
            updatePosition(it.getInt("position"))
            val fromView = it.getString("from")
            VolcanoUtils.pageShow(
                "vipPayShow",
                fromView ?: "unknown"
            )
        }

        userInfo = UserSession.user
        UserSession.userLiveData.observe(this) { ActivityResultHandler(this, 4)(it) }
        pages.add(vipChargeFragment)
        binding.vp2.adapter = mainAdapter
        // This equals the page count, so every page is kept alive off screen.
        binding.vp2.offscreenPageLimit = pages.size
        payViewModel.getAllVipListAndCoupon()
        // The rights request is skipped when the session already holds a non-empty list; the
        // result lands in onBeanEventObserved.
        if (UserSession.vipRights?.vipRights.isNullOrEmpty()) {
            vipRightsPresenter.vipRights()
        }
        // The pages are handed to the adapter only after it is attached and the requests are sent;
        // setCurrentItem comes last so the target page exists.
        mainAdapter.set(pages)
        binding.vp2.setCurrentItem(position, true)
    }

    override fun setListeners() {
        binding.clPay.setOnClickListener(this)
        binding.ivBack.setOnClickListener(this)
        // This reapplies the held coupon; with none held, handleCouponDetail takes its null branch
        // and finishes the activity.
        vipChargeFragment.updateCoupon = {
            handleCouponDetail(couponDetail)
        }
        vipChargeFragment.couponCallback = VipViewModelProvider(this, 0)
        binding.vp2.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    updatePosition(position)
                }
            }
        )
        binding.tl.setupWithViewPager(binding.vp2) { _, _ -> }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // onBack returns true when it has started a coupon request, so the first press is
            // consumed instead of closing the screen.
            binding.ivBack.id -> if (!onBack()) finish()
            binding.clPay.id -> if (position == 0) {
                VolcanoUtils.pageClick("vipPayClick", "payNowclick")
                vipChargeFragment.selectPayCounter()
            }
        }
    }

    // Holds the first back press to request a coupon while none is shown
    override fun onBack(): Boolean {
        if (UserSession.config.coupon == 1 && couponDetail == null) {
            couponGetViewModel.getCoupon(1)
            return true
        }
        return false
    }

    // Index 0 carries the VIP pay list, index 1 the coupon detail
    override fun getAllVipListAndCoupon(beanList: List<Bean<*>>) {
        var productVipPayListRepo: Bean<*>? = null
        // Indexes other than 0 and 1 are only logged.
        beanList.forEachIndexed { index, bean ->
            log("getVipAndQueryCouponV2 index = $index bean = ${bean.asJson()}")
            when (index) {
                0 -> if (bean.code == 200 && bean.data is VipPayItemV2) {
                    productVipPayListRepo = bean
                }

                // A successful empty slot clears the coupon through updateCoupon without
                // finishing, unlike handleCouponDetail(null).
                1 -> if (bean.code == 200) {
                    if (bean.data == null) updateCoupon(null)
                    if (bean.data is CouponDetail) handleCouponDetail(bean.data as CouponDetail)
                }

            }
        }
        // The pay list is populated after the loop, so the coupon in slot 1 has already been
        // applied by then.
        productVipPayListRepo?.let {
            vipChargeFragment.populateVipList(it)
        }
    }

    override fun onCreateOrderFailed(e: Throwable) {
        onFail(e)
    }

    override fun onOrderResultFailed(e: Throwable) {
        onFail(e)
    }

    override fun onFail(e: Throwable) {
    }

    override fun getFail() {}

    override fun getPayList(bean: Bean<*>) {}

    override fun pay(bean: Bean<*>) {}

    override fun payResult(bean: Bean<*>) {}

    override fun onFile(e: Throwable) {}

    override fun couponDetail(bean: Bean<*>) {
        if (bean.code == 200) {
            handleCouponDetail(bean.data as CouponDetail?)
        }
    }

    /**
     * The result of the back-press coupon request. A coupon already received, a failed call or a
     * missing id all finish the screen. Only a coupon id loads its detail, which comes back
     * through couponDetail.
     */
    override fun getCoupon(bean: Bean<*>) {
        if (bean.code == 200) {
            val couponReceive = (bean.data as CouponReceive?)
            if (couponReceive != null) {
                if (couponReceive.received == 1) {
                    finish()
                    return
                }
                val couponId = couponReceive.id
                if (couponId != null) {
                    needCouponDetail = true
                    couponGetViewModel.couponDetail(couponId)
                    return
                }
            }
        }
        finish()
    }

    /**
     * A null coupon finishes the activity, but updateCoupon still runs afterward to clear the
     * stored state and views.
     */
    fun handleCouponDetail(coupon: CouponDetail?) {
        if (coupon != null) {
            if (needCouponDetail) {
                DialogHelper.showCouponDialog(activity, coupon) { _, _ -> }
            }
            EventUtils.post(BaseEvent(136, coupon))
        } else {
            finish()
        }
        updateCoupon(coupon)
    }

    fun updateCoupon(coupon: CouponDetail?) {
        this.couponDetail = coupon
        // The fragment's pay list is reloaded only when the coupon differs from the one it already
        // holds, so repeated calls with the same coupon do not reload it.
        val couponChange = vipChargeFragment.couponDetail != coupon
        if (couponChange) {
            vipChargeFragment.payViewModel.getProductVipPayList(null)
        }
        vipChargeFragment.couponDetail = coupon
        // Both conditions are needed: the config switch must equal 1 and the coupon's dumpType
        // must equal 1.
        binding.ivSsvipCoupon.isVisible =
            UserSession.config.ssvipCouponSwitch == 1 && couponDetail?.dumpType == 1
        binding.groupCoupon.isVisible = couponDetail != null
        // Drops the coupon when the countdown ends; the timer of an earlier coupon stops first
        countDownTimer?.cancel()
        // The countdown runs for the duration plus three, converted from seconds to milliseconds,
        // so a duration of 60 gives 63000 ms. On expiry it calls handleCouponDetail(null), which
        // finishes the activity.
        countDownTimer = couponDetail?.duration?.let { duration ->
            TickingCountdownTimer(CountdownListener(this, 0), {
                handleCouponDetail(null)
            }, (duration + 3) * 1000).start()
        }
    }

    /**
     * An id triggers a detail request whose answer arrives in couponDetail. A successful response
     * with no data clears the coupon.
     */
    override fun queryCoupon(bean: Bean<*>) {
        if (bean.code == 200) {
            (bean.data as CouponQuery?)?.id?.let { couponId ->
                couponGetViewModel.couponDetail(couponId)
            }
            if (bean.data == null) {
                updateCoupon(null)
            }
        }
    }

    override fun couponDetailAndPayList(beanList: List<Bean<*>>) {}

    override fun getProductVipPayList(bean: Bean<*>) {}

    override fun orderResult(bean: Bean<*>) {}

    override fun cashierDesk(bean: Bean<*>) {}

    /**
     * The timer is cancelled here so its finish callback cannot run against a destroyed activity.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    /**
     * Only positions 0 and 1 change the tab mask and title background; any other value is stored
     * with the visuals left unchanged.
     */
    fun updatePosition(position: Int) {
        this.position = position
        when (position) {
            0 -> {
                binding.tlMask.load(R.mipmap.vip_charge_tab_0)
                binding.tvTitle.setBackgroundResource(R.drawable.bg_vip_charge_title)
            }

            1 -> {
                binding.tlMask.load(R.mipmap.vip_charge_tab_1)
                binding.tvTitle.setBackgroundResource(R.mipmap.bg_vip_charge_title)
            }
        }
    }

    /**
     * This receives the rights requested in init; a non-200 result leaves the cached rights
     * unchanged.
     */
    override fun onBeanEventObserved(bean: Bean<*>) {
        if (bean.code == 200) {
            val userNow = UserSession.user
            UserSession.vipRights = bean.data as VipRights?
        }
    }

    /**
     * Only a 200 result updates the fragment's recommendations; other codes are ignored.
     */
    override fun getRecommendations(bean: Bean<*>) {
        when (bean.code) {
            200 -> {
                vipChargeFragment.recommendations = bean.data as List<Nothing>?
            }
        }
    }

}
