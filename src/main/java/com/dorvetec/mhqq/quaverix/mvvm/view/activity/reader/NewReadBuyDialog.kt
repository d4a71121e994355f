/*
 * Shows a bottom-anchored dialog that offers ways to unlock a locked chapter: coins, a rewarded
 * ad, a whole-book purchase, or a VIP SKU from a list. Callers configure it through chained
 * setters that store listeners and data before showing; only the pay-list and coupon setters also
 * re-render when the dialog is already added. init renders the stored pay list and coupon and
 * follows the user session for balance and auto-buy state, while setListeners picks the visible
 * options from the chapter's unlock types and routes every click to onClick. Each click logs an
 * analytics event and hands off to the matching listener, and most of them then dismiss the
 * dialog.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager

import com.melvitix.tools.base.BaseDialogFragment
import com.melvitix.tools.base.BaseExtension
import com.melvitix.tools.business.VolcanoUtils
import com.melvitix.tools.utils.TimeUtils
import com.melvitix.tools.utils.ViewUtils
import com.melvitix.tools.utils.showDefaultToast
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.ChapterList
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.Comic
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.PayItem
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.UserInfo
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.VipPayItemV2
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.canUnlockByAd
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.coupon.CouponDetail
import databinding.DialogReadBuyChapterV2Binding
import session.UserSession

class NewReadBuyDialog : BaseDialogFragment<DialogReadBuyChapterV2Binding>() {
    /**
     * Created on first use and needs the host activity, so it must not be touched before the
     * fragment is attached.
     */
    private val adapter: ReadCommodityAdapterV2 by lazy {
        ReadCommodityAdapterV2(requireActivity, "readBuyDialog")
    }

    override fun getInflate(): (LayoutInflater) -> DialogReadBuyChapterV2Binding = DialogReadBuyChapterV2Binding::inflate

    // 点击关闭按钮和点击dialog外侧
    private var closeAndClickOutListener: ((CouponDetail?) -> Unit)? = null

    // 金币解锁事件
    private var unlockClickListener: (() -> Unit)? = null

    // 看广告解锁事件
    private var adUnlockClickListener: (() -> Unit)? = null

    // 单点开通事件
    private var buyWholeClickListener: ((PayItem) -> Unit)? = null

    // 开通VIP的事件
    private var openVipClickListener: ((PayItem) -> Unit)? = null

    // 查看更多权益
    private var lookMoreClickListener: (() -> Unit)? = null

    // 优惠券倒计时结束
    private var couponOver: (() -> Unit)? = null

    // 自动购买开关
    private var autoBuyClickListener: ((Int) -> Unit)? = null

    // 待购买章节
    private var buyChapterList: ChapterList? = null

    // 漫画详情
    private var comic: Comic? = null
    /**
     * Remembers the SKU the user picked so setPayList can re-check it when the list is replaced;
     * written by item clicks and by setPayList.
     */
    private var selectedSkuId: String? = null

    /**
     * Prefers the stored used count when it is positive; otherwise it derives it as total minus
     * remaining, floored at 0. Example: unlockCount 5, unlockNum 2, unlockUseCount 0 gives 3.
     */
    private fun adUnlockUsedCount(): Int {
        val unlockChapter = UserSession.unlockChapter
        return unlockChapter.unlockUseCount
            .takeIf { it > 0 }
            ?: (unlockChapter.unlockCount - unlockChapter.unlockNum).coerceAtLeast(0)
    }

    /**
     * A negative unlockCoins means no price has been set, so the generic label is used. Otherwise
     * the price goes into the longer "or" label when the ad button sits beside it, and into the
     * short label when it does not.
     */
    private fun coinUnlockText(canUseAd: Boolean): String {
        val chapterCoin = unlockCoins.takeIf { it >= 0 } ?: return getString(R.string.text_coin_unlock)
        return if (canUseAd) {
            getString(R.string.text_coin_unlock_or, chapterCoin)
        } else {
            getString(R.string.text_coin_unlock_short, chapterCoin)
        }
    }

    /**
     * False when adConfig or buyChapterList is null; both the remote switch and the chapter must
     * allow ad unlock.
     */
    private fun shouldShowAdUnlock(): Boolean =
        UserSession.adConfig?.unlockChapterSwitch == 1 && buyChapterList?.canUnlockByAd() == true

    // 解锁的金币
    private var unlockCoins = -1

    // 优惠券
    private var couponDetail: CouponDetail? = null

    // vip商品
    private var payList: VipPayItemV2? = null

    // 用户信息
    private var userInfo: UserInfo? = null

    // 倒计时回调
    var onTick: ((String, String, String) -> Unit)? = null

    // 结束
    var onFinish: (() -> Unit)? = null

    /**
     * 0 or 1. It is seeded from the user session and flipped locally by the auto-buy controls.
     */
    private var autoBuy: Int = 0

    /**
     * Like the other listener setters, it only stores the value and returns this for chaining.
     */
    fun onCloseAndClickOutListener(closeAndClickOutListener: ((CouponDetail?) -> Unit)?): NewReadBuyDialog {
        this.closeAndClickOutListener = closeAndClickOutListener
        return this
    }

    fun onUnlockClickListener(unlockClickListener: (() -> Unit)?): NewReadBuyDialog {
        this.unlockClickListener = unlockClickListener
        return this
    }

    fun onAdUnlockClickListener(adUnlockClickListener: (() -> Unit)?): NewReadBuyDialog {
        this.adUnlockClickListener = adUnlockClickListener
        return this
    }

    fun onBuyWholeClickListener(buyWholeClickListener: ((PayItem) -> Unit)?): NewReadBuyDialog {
        this.buyWholeClickListener = buyWholeClickListener
        return this
    }

    fun onOpenVipClickListener(openVipClickListener: ((PayItem) -> Unit)?): NewReadBuyDialog {
        this.openVipClickListener = openVipClickListener
        return this
    }

    fun onLookMoreClickListener(lookMoreClickListener: (() -> Unit)?): NewReadBuyDialog {
        this.lookMoreClickListener = lookMoreClickListener
        return this
    }

    fun onCouponOverListener(couponOver: (() -> Unit)?): NewReadBuyDialog {
        this.couponOver = couponOver
        return this
    }

    fun onAutoBuyClickListener(autoBuyClickListener: ((Int) -> Unit)?): NewReadBuyDialog {
        this.autoBuyClickListener = autoBuyClickListener
        return this
    }

    /**
     * Once added, the list is drawn right away; before that, init draws the stored value.
     */
    fun setCommodityList(payList: VipPayItemV2?): NewReadBuyDialog {
        this.payList = payList
        if (isAdded) {
            this.setPayList(payList)
        }
        return this
    }

    fun setComicSDetail(comic: Comic): NewReadBuyDialog {
        this.comic = comic
        return this
    }

    fun setCouponDetail(couponDetail: CouponDetail?): NewReadBuyDialog {
        this.couponDetail = couponDetail
        if (this.isAdded) {
            this.setCoupon(couponDetail)
        }
        return this
    }

    /**
     * Copies the price into unlockCoins, which feeds the coin button label.
     */
    fun setNeedBuyChapter(buyChapterList: ChapterList): NewReadBuyDialog {
        unlockCoins = buyChapterList.price
        this.buyChapterList = buyChapterList
        return this
    }

    /**
     * Searches the subscription list when isRenewal is 1 and the plain SKUs otherwise. An unknown
     * id falls back to the first item, and an empty or missing list yields null.
     */
    fun resolveProduct(id: String): PayItem? {
        val products = payList?.let { if (it.isRenewal == 1) it.subscription else it.skus }.orEmpty()
        return products.firstOrNull { it.id == id } ?: products.firstOrNull()
    }

    override fun init() {
        val data = comic

        // initUnlockType also sets groupVip from the unlock types, so whichever of the two runs
        // later decides the final visibility.
        if (data?.isNewestComic == 1) {
            binding.groupVip.visibility = View.GONE
        } else {
            binding.groupVip.visibility = View.VISIBLE
        }

        // Bound to the view lifecycle. Every emission refreshes the balance label and auto-buy
        // icon and resyncs autoBuy, which replaces any local toggle.
        UserSession.userLiveData.observe(viewLifecycleOwner) { result ->
            userInfo = result.data as UserInfo?
            if (isAdded) {
                binding.tvAutomaticPurchase.text = "：${userInfo?.score}"
                binding.ivBuyAuto.setImageResource(if (userInfo?.auto_buy == 1) R.drawable.icon_read_buy_whole_check else R.drawable.icon_read_std_auto_buy)
            }
            userInfo?.let { autoBuy = it.auto_buy }
        }

        setWindowAnimations(com.melvitix.tools.R.style.dialog_anim_bottom_up)
        setGravity(Gravity.BOTTOM)
        // Outside taps and cancel are disabled, so leaving without a choice goes through the close
        // button, which passes the coupon to closeAndClickOutListener.
        this.setCanceledOnTouchOutside(false)
        this.setDialogCancelable(false)
        binding.rv.adapter = adapter

        // Renders data that the setters stored before the fragment was added.
        this.setPayList(payList)
        this.setCoupon(couponDetail)
    }

    override fun setListeners() {
        binding.tvOpen.text =
            if (UserSession.user?.isvip in listOf(3, 4, 6)) getString(R.string.text_once_open_one_month_vip) else
            getString(R.string.text_roll_year_vip)
        // initUnlockType may overwrite this title, so the wait-free text survives only when it
        // returns early (no chapter list, or whole-book only).
        binding.title.text = getString(
            if (buyChapterList?.isAheadChapter == 1) R.string.text_wait_free else R.string.text_unlock_chapters
        )
        this.initUnlockType()
        binding.ivClose.setOnClickListener(this)
        binding.tvOpen.setOnClickListener(this)
        binding.tvBuyWhole.setOnClickListener(this)
        binding.ivQuestion.setOnClickListener(this)
        binding.tvBuyWholeOnly.setOnClickListener(this)
        binding.tvUnlock.setOnClickListener(this)
        binding.tvAdUnlock.setOnClickListener(this)
        binding.tvAutomaticPurchase.setOnClickListener(this)
        binding.ivBuyAuto.setOnClickListener(this)
        binding.tvLookMore.setOnClickListener(this)
        binding.ivLookMore.setOnClickListener(this)
        // Proceeds only when isFastClick() returns true. It then records and checks the item,
        // forwards the resolved PayItem to the VIP listener, and dismisses.
        adapter.onItemClick = { _, _, data, position ->
            if (TimeUtils.isFastClick()) {
                VolcanoUtils.readPageClick(mapOf("lockVipPopClick" to data.id))
                with(BaseExtension) { binding.rv.cancelNextAnimation() }
                selectedSkuId = data.id
                adapter.check(position)
                getPayItem()?.let { payItem ->
                    openVipClickListener?.invoke(payItem)
                }
                dismiss()
            }
        }
        // With a null SKU this still fills defaults, the "IDR" symbol and empty prices.
        bindWholeBuyInfo(payList?.singlePurchaseSku)
        binding.tvNotice.isVisible = false

    }

    /**
     * Type 1 shows the coin row, 2 or 3 the VIP parts, and 4 the whole-book row. Example: [4]
     * shows only the whole-book-only panel, while [1,4] shows the options panel with coin and
     * whole-book rows. An empty list is not treated as whole-only.
     */
    private fun initUnlockType() {
        val chapterList = buyChapterList ?: return
        val type = chapterList.unlockType
        val isWholeOnly = type.isNotEmpty() && type.all { it == 4 }
        binding.clWholeOnly.isVisible = isWholeOnly
        binding.clUnlockOptions.isVisible = !isWholeOnly
        if (isWholeOnly) return
        binding.tvOpen.isVisible = type.contains(2) || type.contains(3)
        // The coin row also appears when only ad unlock applies.
        binding.clCoinUnlock.isVisible = type.contains(1) || shouldShowAdUnlock()
        updateAdUnlockButton()
        if (!type.contains(2) && !type.contains(3)) {
            binding.groupVip.isGone = true
            binding.tvOpen.isGone = true
        } else {
            binding.groupVip.isVisible = true
            binding.tvOpen.isVisible = true
        }
        binding.rlBuyWhole.isVisible = type.contains(4)
        when {
            comic?.isNewestComic == 1 -> {
                binding.title.text = BaseExtension.getString(R.string.text_free_reading_max)
                binding.tvLookMore.isGone = true
                binding.ivLookMore.isGone = true
            }

            else -> {
                binding.tvLookMore.isVisible = true
                binding.ivLookMore.isVisible = true
                binding.title.text = BaseExtension.getString(R.string.text_unlock_chapters)
            }
        }
    }

    /**
     * Shows used versus total ad unlocks. When the ad button shows, the coin button's end is
     * attached to the ad button's start with zero margin; otherwise it is attached to the parent
     * and keeps its margin.
     */
    private fun updateAdUnlockButton() {
        val canUseAd = shouldShowAdUnlock()
        binding.tvAdUnlock.isVisible = canUseAd
        binding.tvAdUnlockCount.text = getString(
            R.string.dialog_read_buy_ad_available_count,
            adUnlockUsedCount(),
            UserSession.unlockChapter.unlockCount,
        )
        binding.tvUnlock.text = coinUnlockText(canUseAd)
        val params = binding.tvUnlock.layoutParams as ConstraintLayout.LayoutParams
        params.endToEnd = if (canUseAd) ConstraintLayout.LayoutParams.UNSET else ConstraintLayout.LayoutParams.PARENT_ID
        params.endToStart = if (canUseAd) binding.tvAdUnlock.id else ConstraintLayout.LayoutParams.UNSET
        params.marginEnd = if (!canUseAd) params.marginEnd else 0
        binding.tvUnlock.layoutParams = params
    }

    /**
     * A check index of -1, or one past the current data, gives null instead of throwing.
     */
    private fun getPayItem(): PayItem? {
        val check = adapter.check
        val dataSize = adapter.getData().size
        return if (check >= 0 && check < dataSize) adapter.getData()[adapter.check] else null
    }

    /**
     * The coupon drives both the countdown row and the adapter's prices.
     */
    private fun setCoupon(data: CouponDetail?) {
        setCountDown(data)
        adapter.setCoupon(data)
    }

    @SuppressLint("SetTextI18n")
    private fun setCountDown(data: CouponDetail?) {
        // Visible only for a non-null coupon whose type is not 3.
        binding.groupCountDown.isVisible = data?.type != 3 && data != null
        if (data != null) {
            // Assigned for every non-null coupon, including type 3, whose row stays hidden.
            // onFinish notifies couponOver and then hides the row.
            onTick = { hour, minute, second -> onCountDownTick(this, hour, minute, second) }
            onFinish = {
                couponOver?.invoke()
                binding.groupCountDown.visibility = View.GONE
            }
        }
    }

    /**
     * A null list changes nothing.
     */
    private fun setPayList(data: VipPayItemV2?) {
        if (data == null) return
        // A null comic counts as not 0 here. INVISIBLE keeps the badge's space in the layout.
        binding.ivSvip.visibility =
            if (comic?.isSvipRead != 0 && UserSession.user?.isvip !in listOf(13, 14, 17)) View.VISIBLE else View.INVISIBLE
        binding.tvSkuTitle.text = data.skuTitle
        bindWholeBuyInfo(data.singlePurchaseSku)

        // For these subscriber VIP states the SKU list is left as it was.
        if (UserSession.user?.isSubscriberVip == 1 && UserSession.user?.isvip in listOf(3, 4, 6)) {
            return
        }
        val skuList = (if (data.isRenewal == 1) data.subscription else data.skus).orEmpty()

        // 记住用户已选中的商品
        val currentSelectedId = selectedSkuId ?: getPayItem()?.id
        adapter.set(skuList)
        val targetIndex = skuList.indexOfFirst { it.id == currentSelectedId }
            .takeIf { it >= 0 } ?: 0
        adapter.check(targetIndex)
        selectedSkuId = skuList.getOrNull(targetIndex)?.id
    }

    @SuppressLint("SetTextI18n")
    private fun bindWholeBuyInfo(info: PayItem?) {
        // A null or blank symbol falls back to "IDR", and null prices become empty strings.
        val symbol = info?.symbol?.takeUnless { it.isBlank() } ?: "IDR"
        val showPrice = info?.showPrice ?: ""
        val originalPrice = info?.originalPrice ?: ""
        binding.tvSymbol.text = symbol
        binding.tvPrice.text = showPrice
        binding.tvSymbolOnly.text = symbol
        binding.tvPriceOnly.text = showPrice

        binding.tvCenterInfo.text = info?.centerInfo?.takeUnless { it.isBlank() } ?: getString(R.string.dialog_reader_known)
        // The original price is hidden when blank. The strike-through flag is ORed in, so repeated
        // calls keep it set.
        binding.tvOriginalPrice.isGone = originalPrice.isBlank()
        binding.tvOriginalPrice.text = getString(R.string.text_old_price, originalPrice)
        binding.tvOriginalPrice.paintFlags = binding.tvOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    /**
     * Ids are matched through both R.id constants and binding view ids.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            // The question icon only reveals the tip and keeps the dialog open.
            R.id.iv_close, binding.ivQuestion.id -> {
                if (view?.id == R.id.iv_close) {
                    VolcanoUtils.readPageClick(mapOf("lockVipPopClick" to "close"))
                    closeAndClickOutListener?.invoke(couponDetail)
                    dismiss()
                } else {
                    binding.tvQuestionTip.visibility = View.VISIBLE
                    return
                }
            }

            // Dismisses even when there is no single-purchase SKU to forward.
            binding.tvBuyWholeOnly.id -> {
                ViewUtils.delay(binding.tvBuyWholeOnly)
                payList?.singlePurchaseSku?.let { data ->
                    buyWholeClickListener?.invoke(data)
                }
                dismiss()
            }

            binding.tvBuyWhole.id -> {
                ViewUtils.delay(binding.tvBuyWhole)
                payList?.singlePurchaseSku?.let { data ->
                    buyWholeClickListener?.invoke(data)
                }
                dismiss()
            }
            R.id.tv_open -> {
                VolcanoUtils.readPageClick(mapOf("lockVipPopClick" to "vipPayNow"))
                ViewUtils.delay(binding.tvOpen, 1000L)
                getPayItem()?.let { data ->
                    openVipClickListener?.invoke(data)
                }
                dismiss()
            }
            // The dialog stays open. With no remaining ad unlocks, a toast is shown instead of
            // calling the listener.
            R.id.tv_ad_unlock -> {
                ViewUtils.delay(binding.tvAdUnlock, 1000L)
                VolcanoUtils.readPageClick(mapOf("lockVipPopClick" to "watchAd"))
                if (UserSession.unlockChapter.unlockNum > 0) {
                    adUnlockClickListener?.invoke()
                } else {
                    showDefaultToast(getString(R.string.no_unlock_chapter_video_num))
                }
            }
            // Unlike ad unlock, coin unlock closes the dialog after notifying the listener.
            R.id.tv_unlock -> {
                ViewUtils.delay(binding.tvUnlock, 1000L)
                VolcanoUtils.readPageClick(mapOf("lockVipPopClick" to "payGold"))
                unlockClickListener?.invoke()
                dismiss()
            }
            // Flips the local flag and icon immediately, reports the new value, and leaves the
            // dialog open.
            R.id.tv_automatic_purchase, R.id.iv_buy_auto -> {
                VolcanoUtils.readPageClick(mapOf("lockVipPopClick" to "automaticPurchase"))
                autoBuy = if (autoBuy == 0) 1 else 0
                binding.ivBuyAuto.setImageResource(if (autoBuy == 1) R.drawable.icon_read_buy_whole_check else R.drawable.icon_read_std_auto_buy)
                autoBuyClickListener?.invoke(autoBuy)
            }
            // Opens the rights page through the listener without dismissing.
            binding.tvLookMore.id, binding.ivLookMore.id -> {
                lookMoreClickListener?.invoke()
                VolcanoUtils.readPageClick(mapOf("lockVipPopClick" to "vipBookRights"))
            }
        }
    }

    enum class UIStatus {
        NORMAL, // 普通
        SINGLE_PURCHASE, // 购买单本
        ADVANCE_CHAPTER,
    }

    /**
     * Logs the show event before super shows the dialog. Ahead chapters report the work id, and
     * other chapters report the coupon's dumpType, which is the string "null" when there is no
     * coupon.
     */
    override fun showNow(manager: FragmentManager) {
        if (buyChapterList?.isAheadChapter == 1) {
            VolcanoUtils.pageShow("newPagePayShow", buyChapterList?.work_id.toString())
        } else {
            VolcanoUtils.readPageShow(
                mapOf(
                    "lockVipPopShow" to "showSuccess",
                    "couponVersion" to couponDetail?.dumpType.toString()
                )
            )
        }
        super.showNow(manager)
    }

    companion object {
        @JvmStatic
        fun onCountDownTick(dialog: NewReadBuyDialog, hour: String, minute: String, second: String) {
            dialog.binding.tvHour.text = hour
            dialog.binding.tvMinute.text = minute
            dialog.binding.tvSecond.text = second
        }
    }
}
