/*
 * A bottom-anchored dialog that lets a reader unlock a chapter with coins, buy a coin pack, or buy
 * the whole book. The host configures it through the setters before it is shown; init then
 * observes the user session, and setListeners binds the pack list. The user's score, compared with
 * the chapter price, decides whether the action button unlocks or buys coins. Every purchase or
 * unlock path invokes its callback and then dismisses the dialog, while the wallet link and the
 * auto-buy box leave it open.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.melvitix.tools.R
import com.melvitix.tools.base.BaseDialogFragment
import com.melvitix.tools.base.BaseExtension
import com.melvitix.tools.base.BaseExtension.cancelNextAnimation
import com.melvitix.tools.bean.Bean
import databinding.DialogReadBuyByCoinBinding
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.ChapterList
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.PayItem
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.UserInfo
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.PayItemAdapter2
import session.UserSession

class ReadBuyByCoinDialog : BaseDialogFragment<DialogReadBuyByCoinBinding>() {

    override fun getInflate(): (LayoutInflater) -> DialogReadBuyByCoinBinding = DialogReadBuyByCoinBinding::inflate

    private val adapter by lazy { createAdapter() }

    private var userInfo: UserInfo? = null

    private var payList: List<PayItem>? = null

    private var autoBuyClickListener: ((Int) -> Unit)? = null
    private var unlockClickListener: (() -> Unit)? = null
    private var buyWholeClickListener: ((PayItem) -> Unit)? = null
    private var buyCoinClickListener: ((PayItem) -> Unit)? = null

    private var selectedSkuId: String? = null
    private var currentPayItem: PayItem? = null

    private var autoBuy = 0
    private var coinDiscount = "50%"
    /**
     * Replaced by the chapter price in setNeedBuyChapter and compared against the user's score.
     */
    private var unlockCoins = 49
    private var buyChapterList: ChapterList? = null
    /**
     * Stays BUY_COIN until user info arrives and onUserInfoLoaded decides otherwise.
     */
    private var btnStatus = BtnStatus.BUY_COIN

    private var singlePurchaseSku: PayItem? = null
    var onWalletClick: (() -> Unit)? = null
    var onClosed: (() -> Unit)? = null

    override fun init() {
        UserSession.userLiveData.observe(viewLifecycleOwner, ::onUserInfoLoaded)
        setWindowAnimations(R.style.dialog_anim_bottom_up)
        setGravity(Gravity.BOTTOM)
        setCanceledOnTouchOutside(false)
        setDialogCancelable(false)

        // Read once here, so setNeedBuyChapter must be called before the view is created; with no
        // chapter list the button stays hidden.
        binding.wholeBuyButton.isVisible =
            buyChapterList?.isAheadChapter == 1
    }

    private fun onUserInfoLoaded(bean: Bean<UserInfo>) {
        this.userInfo = bean.data
        // Stored before the checkbox is updated so the checked-change listener sees an unchanged
        // value and does not report the server state back as a user change.
        autoBuy = userInfo?.auto_buy ?: 0
        if (isAdded) {
            binding.scoreText.text = BaseExtension.getString(R.string.app_score) + ": " + userInfo?.score
            binding.autoBuyCheckBox.isChecked = userInfo?.auto_buy == 1
            // A null score counts as 0; with a price of 49, a score of 60 gives COIN_UNLOCK and a
            // score of 30 gives BUY_COIN.
            if ((userInfo?.score ?: 0) >= unlockCoins) {
                binding.actionButton.text = getString(R.string.coin_free_unlock)
                btnStatus = BtnStatus.COIN_UNLOCK
            } else {
                binding.actionButton.text = getString(R.string.enough_read)
                btnStatus = BtnStatus.BUY_COIN
            }
        }
    }

    override fun setListeners() {
        binding.rvCoin.adapter = adapter
        // Tapping a pack selects it, forwards it straight to the buy-coin callback and closes the
        // dialog.
        adapter.onItemClick = { _, _, data, i ->
            val rv =binding.rvCoin
            rv.cancelNextAnimation()
            currentPayItem = data as PayItem
            selectedSkuId = data.id
            adapter.check(i)
            currentPayItem?.let { buyCoinClickListener?.invoke(it) }
            this.dismiss()
        }
        // Applies any list handed over by setCoinPayList before the view existed.
        setPayList(payList)
        binding.closeButton.setOnClickListener(this)
        binding.actionButton.setOnClickListener(this)
        binding.walletText.setOnClickListener(this)
        binding.wholeBuyButton.setOnClickListener(this)
        binding.autoBuyCheckBox.setOnCheckedChangeListener { _, isChecked ->
            if (autoBuy != if (isChecked) 1 else 0) {
                autoBuy = if (isChecked) 1 else 0
                autoBuyClickListener?.invoke(autoBuy)
            }
        }
    }

    private fun createAdapter(): PayItemAdapter2 {
        return PayItemAdapter2(requireActivity)
    }

    override fun onClick(v: View?) {
        val id = v?.id
        if (id == binding.closeButton.id) {
            onClosed?.invoke() //关闭付费view
            this.dismiss()
        }else if (id == binding.actionButton.id) {
            // A chapter status of 1 or enough coins triggers the unlock path; otherwise the
            // selected pack is bought, and with no pack selected nothing is invoked but the dialog
            // still closes.
            if (buyChapterList?.status == 1 || btnStatus == BtnStatus.COIN_UNLOCK) unlockClickListener?.invoke()
            else currentPayItem?.let { buyCoinClickListener?.invoke(it) }
            this.dismiss()
        }
        else if (id == binding.wholeBuyButton.id) {
            singlePurchaseSku?.let { buyWholeClickListener?.invoke(it) }
            this.dismiss()
        }
        else if (id == binding.walletText.id) {
            onWalletClick?.invoke()
        }
    }

    fun setCoinPayList(payList: List<PayItem>?) {
        this.payList = payList
        payList?.let {
            // Taken from the first pack; an empty list falls back to "50%", while a null list
            // leaves the previous value.
            coinDiscount = it.firstOrNull()?.coinDiscount ?: "50%"
        }
        // When not yet attached, the list is applied later from setListeners.
        if (isAdded) setPayList(this.payList)
    }

    fun setNeedBuyChapter(buyChapterList: ChapterList): ReadBuyByCoinDialog {
        unlockCoins = buyChapterList.price
        this.buyChapterList = buyChapterList
        return this
    }

    fun setSinglePurchaseSku(singlePurchaseSku: PayItem?) {
        this.singlePurchaseSku = singlePurchaseSku
    }

    fun onBuyWholeClickListener(buyWholeClickListener: ((PayItem) -> Unit)?): ReadBuyByCoinDialog {
        this.buyWholeClickListener = buyWholeClickListener
        return this
    }

    fun onBuyCoinClickListener(buyCoinClickListener: ((PayItem) -> Unit)?): ReadBuyByCoinDialog {
        this.buyCoinClickListener = buyCoinClickListener
        return this
    }

    fun unlockChapterListener(unlockClickListener: (() -> Unit)?): ReadBuyByCoinDialog {
        this.unlockClickListener = unlockClickListener
        return this
    }

    fun onAutoBuyClickListener(autoBuyClickListener: ((Int) -> Unit)?): ReadBuyByCoinDialog {
        this.autoBuyClickListener = autoBuyClickListener
        return this
    }

    private fun setPayList(list: List<PayItem>?) {
        binding.discountText.text = getString(R.string.first_pay_coin_discount, coinDiscount)
        val validList = list.orEmpty()
        adapter.set(validList)

        // Keeps the previous selection if its id is still present, so with selectedSkuId "b" in
        // [a, b, c] the index is 1; otherwise index 0 is chosen, and an empty list leaves
        // currentPayItem null.
        val defaultIndex = validList.indexOfFirst { it.id == selectedSkuId }.takeIf { it >= 0 } ?: 0
        val defaultItem = validList.getOrNull(defaultIndex)

        currentPayItem = defaultItem
        selectedSkuId = defaultItem?.id
        adapter.check(defaultIndex)
    }

    fun resolveProduct(id: String): PayItem? {
        // Falls back to the first pack when the id is not found; returns null only when the list
        // is null or empty.
        return payList?.firstOrNull { it.id == id } ?: payList?.firstOrNull()
    }


    enum class BtnStatus {
        COIN_UNLOCK,
        BUY_COIN
    }
}
