/*
 * Shows a bottom-anchored, non-cancelable purchase dialog on the comic reading page. It offers a
 * list of VIP commodities, a coin unlock price, an auto-buy toggle, a one-page privilege carousel
 * with an indicator, and a coupon countdown. Callers chain the setters to store data and callbacks
 * before showing. `init` then builds the views from that stored state. Commodity lists and coupons
 * set after the dialog is added or showing are pushed to the adapter directly. Each click logs an
 * event through `readPageClick` and then invokes the matching callback.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.widget.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.melvitix.tools.base.BaseDialogFragment
import com.melvitix.tools.base.BaseExtension.cancelNextAnimation
import com.melvitix.tools.utils.TimeUtils.isFastClick
import com.melvitix.tools.utils.ViewUtils.delay
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.constant.Constant
import com.dorvetec.mhqq.quaverix.databinding.DialogReadBuyChapterBinding
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.PayItem
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.UserInfo
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.VipPrivilege
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.coupon.CouponDetail
import com.dorvetec.mhqq.quaverix.mvvm.view.activity.ComicReadActivity
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.ReadCommodityAdapter
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.ReadPrivilegeAdapter
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.VolcanoUtils.readPageClick
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.VolcanoUtils.readPageShow

// 阅读页面：VIP 商品购买
class ReadBuyDialog(private val activity: ComicReadActivity) : BaseDialogFragment<DialogReadBuyChapterBinding>() {
    //是否自动购买，即是否勾选、 自动购买下集
    private var autoBuy = 0
    override fun getInflate(): (LayoutInflater) -> DialogReadBuyChapterBinding = DialogReadBuyChapterBinding::inflate
    /**
     * Created on first access, which can happen as early as `onAttach` through `setCoupon`, before
     * `init` attaches it to the RecyclerView.
     */
    private val adapter by lazy { ReadCommodityAdapter(requireActivity) }
    private var userInfo: UserInfo? = null
    /**
     * -1 means no coin price is known, and `init` then hides `tvUnlockPrice`.
     */
    private var unlockCoins = -1

    /**
     * Last settled page of the privilege pager; the scroll callback compares against it to decide
     * the scroll direction.
     */
    private var currentItem = 0
    private var payList: List<PayItem>? = null
        set(value) {
            // Storing and then refreshing lets a list set after the dialog is added reach the
            // adapter at once; a list set earlier is applied in `init`.
            field = value
            refreshPayList()
        }
    //阅读页面：VIP权限、立即开通
    private var openVipClickListener: ((PayItem) -> Unit)? = null
    //阅读页面：VIP 权限、开通权益、查看更多
    private var lookMoreClickListener: ((PayItem?) -> Unit)? = null
    //阅读页面：VIP购买-金币购买
    private var unlockClickListener: (() -> Unit)? = null
    //阅读页面：关闭购买弹窗
    private var closeAndClickOutListener: ((couponDetail: CouponDetail?) -> Unit)? = null
    //阅读页面：自动勾选购买
    private var autoBuyClickListener: ((autoBuy: Int) -> Unit)? = null
    //阅读页面：优惠券过期回调
    private var couponOver: (() -> Unit)? = null
    //阅读页面：优惠券倒计时
    private var couponDetail: CouponDetail? = null

    /**
     * Used by the row-click handler right after `adapter.check(position)` has set the index.
     */
    val payItem: PayItem
        get() = adapter.data[adapter.check]

    /**
     * Like the other setters here, it only stores its argument and returns this dialog so calls
     * can be chained before showing.
     */
    fun setOpenVipClickListener(l: ((PayItem) -> Unit)?): ReadBuyDialog {
        openVipClickListener = l
        return this@ReadBuyDialog
    }

    fun setLookMoreClickListener(l: ((PayItem?) -> Unit)?): ReadBuyDialog {
        lookMoreClickListener = l
        return this@ReadBuyDialog
    }

    fun setUnlockClickListener(l: (() -> Unit)?): ReadBuyDialog {
        unlockClickListener = l
        return this@ReadBuyDialog
    }

    fun setCloseAndClickOutListener(l: ((couponDetail: CouponDetail?) -> Unit)?): ReadBuyDialog {
        closeAndClickOutListener = l
        return this@ReadBuyDialog
    }

    fun setAutoBuyClickListener(l: ((autoBuy: Int) -> Unit)?): ReadBuyDialog {
        autoBuyClickListener = l
        return this@ReadBuyDialog
    }
    /**
     * Assigns through the `payList` setter, so the list also reaches the adapter if the dialog is
     * already added.
     */
    fun setCommodityList(payList: List<PayItem>?): ReadBuyDialog {
        this.payList = payList
        return this@ReadBuyDialog
    }

    /**
     * Pass -1 to keep the coin unlock price hidden.
     */
    fun setUnlockCoins(unlockCoins: Int): ReadBuyDialog {
        this.unlockCoins = unlockCoins
        return this@ReadBuyDialog
    }

    fun setCouponOver(couponOver: (() -> Unit)?): ReadBuyDialog {
        this.couponOver = couponOver
        return this@ReadBuyDialog
    }

    /**
     * When the dialog is already showing, the countdown and the adapter's coupon are updated at
     * once; otherwise the value waits for `init` and `onAttach`.
     */
    fun setCouponDetail(coupon: CouponDetail?): ReadBuyDialog {
        couponDetail = coupon
        if (isShowing) {
            setCountDown(coupon)
            adapter.setCoupon(coupon)
        }
        return this@ReadBuyDialog
    }

    override fun init() {
        // This is observed on the dialog's lifecycle. The isAdded check keeps binding from being
        // touched while detached, but autoBuy is still
        // synced from the server value.
        Constant.userInfo.observe(this@ReadBuyDialog) {
            // Kept so the balance text and tick always reflect the latest emitted user data.
            userInfo = it.data
            if (isAdded){
                binding.tvBalance.text = String.format(requireActivity.getString(R.string.gold_coin_balance), userInfo?.score)
                binding.ivTick.setImageResource(if (userInfo != null && userInfo!!.auto_buy==1) R.mipmap.icon_checked_privacy else R.mipmap.icon_uncheck_privacy)
            }
            // The toggle in `onClick` flips from this server value, so a later emission overwrites
            // any local change.
            userInfo?.run { autoBuy=auto_buy }
        }
        setWindowAnimations(R.style.dialog_anim_bottom_up)
        setGravity(Gravity.BOTTOM)
        setCanceledOnTouchOutside(false)
        setDialogCancelable(false)
        binding.rv.layoutManager = LinearLayoutManager(requireActivity).apply { orientation = LinearLayoutManager.VERTICAL }
        binding.rv.adapter = adapter
        // The pager receives the single page built by `initData`, four privileges in one list.
        val privilegeAdapter = ReadPrivilegeAdapter(requireActivity)
        binding.rcVipPrivilege.adapter = privilegeAdapter
        binding.rcVipPrivilege.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        privilegeAdapter.set(initData())
        // The indicator count equals the number of pages from `initData`, currently 1.
        binding.indicatorView
                .setColor(ContextCompat.getColor(requireContext, R.color._595B5C))
                .setSelectColor(ContextCompat.getColor(requireContext, R.color._31CEF7))
                .setCount(initData().size)
                .setCurrent(1)
                .setGravity(Gravity.CENTER_HORIZONTAL)
        // A check of -1 leaves no row preselected, so "open" does nothing until the user picks a
        // row.
        payList?.run {
            adapter.check = -1
            adapter.set(this)
        }

        binding.tvUnlockPrice.visibility = if (unlockCoins == -1) View.GONE else View.VISIBLE
        // The text is filled even when hidden, using -1 in that case.
        binding.tvUnlockPrice.text = String.format(requireActivity.getString(R.string.gold_coin_unlock), unlockCoins)
        // Applies a coupon that was set before the view existed.
        couponDetail?.run {
            setCountDown(this)
            adapter.setCoupon(this)
        }
    }

    override fun setListeners() {
        binding.ivClose.setOnClickListener(this@ReadBuyDialog)
        binding.tvOpen.setOnClickListener(this@ReadBuyDialog)
        binding.tvUnlock.setOnClickListener(this@ReadBuyDialog)
        binding.tvBalance.setOnClickListener(this@ReadBuyDialog)
        binding.ivTick.setOnClickListener(this@ReadBuyDialog)
        binding.tvLookMore.setOnClickListener(this@ReadBuyDialog)
        binding.enter.setOnClickListener(this@ReadBuyDialog)
        // Only acts when `isFastClick()` returns true. It then logs the item id, marks the row as
        // checked, reports the checked item and closes the dialog.
        adapter.setOnItemClick { _, _, data, position ->
            if (isFastClick()) {
                readPageClick(mapOf("lockVipPopClick" to data.id))
                binding.rv.cancelNextAnimation()
                adapter.check(position)
                openVipClickListener?.invoke(payItem)
                dismiss()
            }
        }
        binding.rcVipPrivilege.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Zero offset and zero pixels mean the pager has settled, so only then is the
                // current page recorded.
                if (positionOffset == 0.0f && positionOffsetPixels == 0) {
                    currentItem = position
                } else {
                    val from: Int
                    val to: Int
                    val offset: Float
                    // Page 1 on a leftward scroll maps to `size - 2`, and `size - 2` on a
                    // rightward scroll maps to 1, wrapping the indicator ends. Example going
                    // right: `currentItem` 0, `position` 0, offset 0.3 gives from 0, to 1, offset
                    // 0.7.
                    if (currentItem > position) { // left scroll
                        from = position + 1
                        to = if (position == 1) initData().size - 2 else position
                        offset = positionOffset
                    } else {
                        from = position
                        to = if (position == initData().size - 2) 1 else position + 1
                        offset = 1 - positionOffset
                    }
                    // Skipped when both ends are the same page, since there is nothing to animate.
                    if (from != to) binding.indicatorView.onScrolled(from, to, offset)
                }

            }
        })
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> { //阅读页面：关闭购买弹窗
                readPageClick(mapOf("lockVipPopClick" to "close"))
                closeAndClickOutListener?.invoke(couponDetail)
                dismiss()
            }
            R.id.tv_open -> { //阅读页面：VIP权限、立即开通
                readPageClick(mapOf("lockVipPopClick" to "vipPayNow"))
                binding.tvOpen.delay(1000L)
                // With no row checked (check -1), it returns before invoking and the dialog stays
                // open.
                val item = adapter.data.getOrNull(adapter.check) ?: return
                openVipClickListener?.invoke(item)
                dismiss()
            }
            R.id.enter,R.id.tv_look_more -> { //阅读页面：VIP 权限、开通权益、查看更多
                // Passes null when no row is checked, and the dialog is not dismissed.
                lookMoreClickListener?.invoke(adapter.data.getOrNull(adapter.check))
                readPageClick(mapOf("lockVipPopClick" to "vipBookRights"))
            }
            R.id.tv_unlock -> { //阅读页面：VIP购买-金币购买
                readPageClick(mapOf("lockVipPopClick" to "payGold"))
                // Leaves the dialog open; the caller decides what follows the coin purchase.
                unlockClickListener?.invoke()
            }
            R.id.tv_balance, R.id.iv_tick -> {
                readPageClick(mapOf("lockVipPopClick" to "automaticPurchase"))
                 // Any value other than 0 becomes 0, and 0 becomes 1, so the reported value is
                 // always 0 or 1.
                 autoBuy = if (autoBuy==0){
                    1
                }else{
                    0
                }
                binding.ivTick.setImageResource(if (autoBuy==1) R.mipmap.icon_checked_privacy else R.mipmap.icon_uncheck_privacy)
                autoBuyClickListener?.invoke(autoBuy)
            }
        }
    }

    /**
     * Pairs each description string with the icon at the same index into one page. It is rebuilt
     * on every call, including each scroll callback.
     */
    private fun initData(): List<List<VipPrivilege>> {
        val data: MutableList<List<VipPrivilege>> = ArrayList()
        val vipPrivilegeList: MutableList<VipPrivilege> = ArrayList()
        val descList = mutableListOf(getString(R.string.watch_at_will), getString(R.string.no_gold_coins_required),
                getString(R.string.fast_update), getString(R.string.new_comic_first_look))
        val drawableList = mutableListOf(R.mipmap.icon_vip_rights_0, R.mipmap.icon_vip_rights_1, R.mipmap.icon_vip_rights_2, R.mipmap.icon_vip_rights_3)
        //描述和图片一一对应形成集合
        for (i in descList.indices) vipPrivilegeList.add(VipPrivilege(descList[i], drawableList[i]))
        //内部item bean集合传入外部办一个大的bean中
        data.add(vipPrivilegeList)
        return data
    }

    private fun setCountDown(couponDetail: CouponDetail?) {
        // The time group is shown only for a non-null coupon whose `type` is not 3, but a type 3
        // coupon still gets the tick and finish callbacks below.
        binding.gpCouponTime.visibility = if (couponDetail != null && couponDetail.type != 3) View.VISIBLE else View.GONE
        couponDetail?:return
        // The activity drives the countdown, and this dialog only writes the hour, minute and
        // second strings it receives.
        activity.setOnTick { hours, minutes, seconds ->
            binding.hour.text = hours
            binding.minute.text = minutes
            binding.second.text = seconds
        }
        // On expiry, the caller is told first and the countdown group is then hidden.
        activity.setOnFinish {
            couponOver?.invoke()
            binding.gpCouponTime.visibility = View.GONE
        }
    }

    /**
     * Does nothing before the dialog is added; `init` applies the stored list in that case.
     */
    private fun refreshPayList() {
        val payList = this.payList ?: return
        if (isAdded){
            adapter.check = -1
            adapter.set(payList)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Gives the adapter the stored coupon before the view is built.
        adapter.setCoupon(couponDetail)
    }

    override fun showNow(manager: FragmentManager) {
        // The show event is logged before delegating, so it is recorded even if the base `showNow`
        // fails.
        readPageShow(mapOf("lockVipPopShow" to "showSuccess"))
        super.showNow(manager)
    }

}
