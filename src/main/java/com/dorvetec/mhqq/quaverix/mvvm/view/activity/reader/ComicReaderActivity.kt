/*
 * Shows a comic one chapter at a time and grows the reading view around it. After the first
 * layout, the comic and its chapter list are fetched. openChapter then requests the chosen
 * chapter, and getChapterDetails places it on the ComicView. As the view reaches a neighbouring
 * chapter, preloadChapter fetches it or auto-buys it, and addNeighbour merges the result;
 * requested holds the positions in flight so each is asked for once. Locked chapters go through
 * showPurchase, whose coin, ad and wallet paths end in buyChapter or unlockByAd, which mark the
 * chapter bought and then open or merge it.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader

import android.content.Intent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.core.view.GestureDetectorCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.user.contract.AutoBuyListener
import app.user.contract.ChapterListView
import app.user.contract.ChapterListView2
import app.user.contract.ComicReadView
import app.user.contract.MyAutoBuyView
import com.melvitix.reader.lib.comic.bean.ComicChapter
import com.melvitix.reader.lib.comic.bean.ComicImage
import com.melvitix.reader.lib.comic.model.ComicModel
import com.melvitix.tools.Const
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.base.BaseExtension
import com.melvitix.tools.base.dialog
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.utils.createRetrofit
import com.melvitix.tools.utils.toast
import databinding.ComicReaderBinding
import com.dorvetec.mhqq.quaverix.mvvm.model.api.ApiUrl
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.ChapterDetails
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.ChapterList
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.Comic
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.VipPayItemV2
import com.dorvetec.mhqq.quaverix.mvvm.room.ComicEntity
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.SkipUtil
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.UserUtils
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.dialog.CatalogDialog
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.ComicDetailsViewModelImpl
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.ComicReadViewModelImpl
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.MyAutoBuyViewModelImpl
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.ShelfFollowViewModelImpl
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.UserRefreshViewModelImpl
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.loadProductVipPayList
import com.quaverix.mvvm.view.activity.LoginThirdActivity
import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo
import com.tradplus.ads.open.reward.RewardAdListener
import com.tradplus.ads.open.reward.TPReward
import com.dorvetec.mhqq.quaverix.databinding.DialogLoadingBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import session.UserSession

/**
 * 漫画阅读页
 *
 * Extras: comicId, chapterId (the chapter to open, else the first), comic (the comic as JSON, else
 * it is fetched) and from. The chapters are shown on a ComicView; the neighbours of the shown
 * chapter are fetched and merged as the reader reaches them. A locked chapter is offered through
 * NewReadBuyDialog: coins, a rewarded ad, or auto-buy when it is switched on; its VIP plans open
 * the VIP page.
 */
class ComicReaderActivity : BaseActivity<ComicReaderBinding>(),
    ComicReadView,
    ChapterListView2,
    ChapterListView,
    MyAutoBuyView,
    AutoBuyListener {

    override val inflate: (LayoutInflater) -> ComicReaderBinding = ::inflateComicReader

    /**
     * Each view model is created on first use and given this activity through build. Their results
     * come back through the view interface overrides below.
     */
    val readViewModel by lazy {
        ViewModelProvider(this)[ComicReadViewModelImpl::class.java].apply { build(this@ComicReaderActivity) }
    }
    val detailsViewModel by lazy {
        ViewModelProvider(this)[ComicDetailsViewModelImpl::class.java].apply { build(this@ComicReaderActivity) }
    }
    private val followViewModel by lazy {
        ViewModelProvider(this)[ShelfFollowViewModelImpl::class.java].apply { build(this@ComicReaderActivity) }
    }
    private val autoBuyViewModel by lazy {
        ViewModelProvider(this)[MyAutoBuyViewModelImpl::class.java].apply { build(this@ComicReaderActivity) }
    }
    private val userViewModel by lazy {
        ViewModelProvider(this)[UserRefreshViewModelImpl::class.java].apply { build(this@ComicReaderActivity) }
    }

    /**
     * Shown by openChapter and onPostedAction. Dismissed by getChapterList, getChapterDetails and
     * onFail.
     */
    val loadingDialog by lazy { dialog(DialogLoadingBinding::inflate) }
    private val catalogDialog by lazy { CatalogDialog() }
    /**
     * Set only in onPostedAction. Reading it before that posted action runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var helper: ComicViewNewHelper
    private lateinit var gestureDetector: GestureDetectorCompat

    var comicId = ""
    var currentChapterId = ""
    var comic: Comic? = null
    var from = ""

    // 待购买章节
    var buyChapterList: ChapterList? = null

    // 已显示的章节详情，按章节 id
    val detailList = mutableMapOf<String?, ChapterDetails>()

    /**
     * Empty until getChapterList succeeds. Until then, every openChapter or preloadChapter call
     * stops at getOrNull.
     */
    private var chapterList: List<ChapterList> = emptyList()
    /**
     * This stays -1 until a chapter is shown. An early onBottom then opens position 0, and an
     * early onTop asks for -2, which is ignored.
     */
    private var currentPosition = -1

    // 正在请求的相邻章节位置
    private val requested = mutableSetOf<Int>()

    // 章节位置 -> 页数
    private val pageCounts = mutableMapOf<Int, Int>()

    // 去钱包充值后回来时再次弹出购买
    private val purchaseFlow = ReaderPurchaseFlow()
    /**
     * The scheduler is given the activity lifecycle, a way to post and cancel work on the root
     * view, a test for whether the purchase flow is at its WALLET stage, and an advancer built on
     * this activity. init registers it as a lifecycle observer.
     */
    private val purchaseScheduler by lazy {
        ReaderPurchaseScheduler(
            lifecycle,
            { binding.root.post(it) },
            { binding.root.removeCallbacks(it) },
            { purchaseFlow.stage == ReaderPurchaseFlow.Stage.WALLET },
            PurchaseFlowAdvancer(this)
        )
    }
    /**
     * Only one rewarded ad is kept. The previous one is destroyed before a new one is made, and
     * the last one is destroyed in onDestroy.
     */
    private var rewardAd: TPReward? = null

    override fun init() {
        // Missing extras become empty strings. An empty chapterId matches no chapter, so
        // getChapterList falls back to the first chapter.
        intent.extras?.run {
            comicId = getString("comicId").orEmpty()
            currentChapterId = getString("chapterId").orEmpty()
            from = getString("from").orEmpty()
            comic = BaseExtension.asEntity<Comic>(getString("comic"))
        }
        // The observer is added before the layout post, so it is in place before any chapter or
        // purchase work starts.
        lifecycle.addObserver(purchaseScheduler)
        // The panel helper needs the measured heights of its views, so it is made after layout.
        binding.root.post { onPostedAction(this) }
    }

    override fun setListeners() {
        binding.comicView.onPrevLoadChapter = { position, _ -> preloadChapter(position) }
        binding.comicView.onChapterChanged = { position -> onChapterShown(position) }
        // At the end of the loaded chapters the next one is opened, which offers it when locked.
        binding.comicView.onBottom = { openChapter(currentPosition + 1) }
        binding.comicView.onTop = { openChapter(currentPosition - 1) }
    }

    override fun onClick(v: View?) {
    }

    private fun setupHelper() {
        helper.onBackClick = { finish() }
        // showNow shows the catalog at once. A pick made in it reaches openChapter through
        // onChapterListenerClick, which looks the chapter up by id.
        helper.onCatalogOnClick = { catalogDialog.showNow(supportFragmentManager) }
        helper.onPrevAndNext = { action ->
            openChapter(if (action == "prev") currentPosition - 1 else currentPosition + 1)
        }
        // When comic has not loaded yet, isFollow is not 1, so the click follows.
        helper.onCollectOnClick = {
            if (comic?.isFollow == 1) followViewModel.unfollow(comicId) else followViewModel.follow(comicId)
        }
        // The progress bar runs from 0 to 100 over the pages of the current chapter.
        helper.onProgress = { progress ->
            val pages = pageCounts[currentPosition] ?: 0
            if (pages > 0) binding.comicView.goToChapter(currentPosition, progress * (pages - 1) / 100)
        }
        catalogDialog.readerHost = ComicChapterFunction2(this, helper)
        binding.comicView.onClick = { _, _ ->
            helper.panel()
            true
        }
        // A null event is reported as not handled. Every other event goes to the gesture detector
        // made in onPostedAction.
        binding.comicView.onTouchEvent = { e -> e != null && dispatchGestureTouch(gestureDetector, e) }
        binding.comicView.onLoadChapter = { chapter, pages -> onChapterPagesLoaded(helper, this, chapter, pages) }
    }

    /**
     * A chapter is readable when it is free or bought. A locked chapter needs a logged-in VIP: an
     * SVIP reads it at once, an ordinary VIP once its unlock wait is over.
     */
    private fun readable(chapter: ChapterList): Boolean {
        // status other than 1 counts as free. For example, status 1, is_buy 0 for a VIP who is not
        // SVIP, with an unlockTime of 5000, returns false.
        if (chapter.status != 1 || chapter.is_buy == 1) return true
        if (UserSession.user == null || !UserUtils.isVip()) return false
        return UserUtils.isSVip() || chapter.unlockTime == 0L
    }

    /**
     * Auto-buy spends coins only when it is on, the chapter sells for coins and the balance covers
     * its price.
     */
    private fun canAutoBuy(chapter: ChapterList): Boolean {
        val user = UserSession.user ?: return false
        // Example: auto_buy 1, unlockType [1], price 30 and score 25 returns false, and the
        // purchase dialog is shown instead.
        return user.auto_buy == 1 && chapter.unlockType.contains(1) && user.score >= chapter.price
    }

    fun openChapter(position: Int) {
        // Positions outside the list, such as -1 or the size, are ignored. This is how reaching
        // either end of the comic stops.
        val chapter = chapterList.getOrNull(position) ?: return
        // A locked chapter leaves currentChapterId and the view unchanged; only the purchase path
        // starts.
        if (!readable(chapter)) {
            showPurchase(chapter)
            return
        }
        currentChapterId = chapter.chapter_id.orEmpty()
        if (!loadingDialog.isShowing) {
            loadingDialog.showNow(supportFragmentManager)
        }
        // The result arrives in getChapterDetails, which checks the server's buyStatus once more.
        readViewModel.getChapterDetails(comicId, currentChapterId)
    }

    private fun preloadChapter(position: Int) {
        val chapter = chapterList.getOrNull(position) ?: return
        val chapterId = chapter.chapter_id ?: return
        // add returns false for a position already in flight, so repeated requests from the view
        // cause only one fetch.
        if (!requested.add(position)) return
        // ComicView asks for the neighbours before it reports the chapter change, so the shown
        // chapter is read from its current page.
        val shown = binding.comicView.currentModel?.page?.chapterPosition ?: currentPosition
        when {
            readable(chapter) ->
                if (position < shown) readViewModel.getPrev(comicId, chapterId)
                else readViewModel.getNext(comicId, chapterId)
            // 自动购买下一话
            position == shown + 1 && canAutoBuy(chapter) -> {
                buyChapterList = chapter
                readViewModel.buyChapter(comicId, chapterId, true, true)
            }
            else -> requested.remove(position)
        }
    }

    private fun showPurchase(chapter: ChapterList) {
        // Stored first so that buyChapter(bean) and the ad unlock callback know which chapter was
        // offered.
        buyChapterList = chapter
        if (UserSession.user == null) {
            startActivity(Intent(this, LoginThirdActivity::class.java).putExtra("from", "readPage"))
            return
        }
        // When auto-buy covers the price, the purchase starts straight away with no dialog.
        if (canAutoBuy(chapter)) {
            readViewModel.buyChapter(comicId, chapter.chapter_id.orEmpty(), false, true)
            return
        }
        val buyDialog = NewReadBuyDialog()
            .setNeedBuyChapter(chapter)
            .onUnlockClickListener { unlockByCoins(chapter) }
            .onAdUnlockClickListener { unlockByAd(chapter) }
            .onAutoBuyClickListener { autoBuyViewModel.autoBuy(it.toString()) }
            .onOpenVipClickListener { SkipUtil.openVip("readPage") }
            .onLookMoreClickListener { SkipUtil.openVip("readPage") }
        comic?.let { buyDialog.setComicSDetail(it) }
        buyDialog.showNow(supportFragmentManager)
        // The dialog's VIP plans and whole-comic offer: product_joint/list for this comic.
        lifecycleScope.launch {
            val plans = loadProductVipPayList(createRetrofit(ApiUrl().baseUrl).create(ApiUrl.Pay::class.java), comicId)
            if (plans.code == 200) buyDialog.setCommodityList(plans.data as VipPayItemV2?)
        }
    }

    /**
     * Without enough coins the wallet opens; the chapter is offered again on the way back.
     */
    private fun unlockByCoins(chapter: ChapterList) {
        val chapterId = chapter.chapter_id ?: return
        // A missing user counts as a balance of 0. For example, price 40 with score 10 opens the
        // wallet instead of buying.
        if ((UserSession.user?.score ?: 0) < chapter.price) {
            // The pending chapter is recorded so that advancePurchaseFlow can offer it again once
            // the wallet returns.
            purchaseFlow.openWallet(ReaderPurchase(comicId, chapterId, chapter.isAheadChapter == 1))
            SkipUtil.openWallet()
            return
        }
        readViewModel.buyChapter(comicId, chapterId, false, false)
    }

    private fun unlockByAd(chapter: ChapterList) {
        val chapterId = chapter.chapter_id ?: return
        rewardAd?.onDestroy()
        val ad = TPReward(this, REWARD_UNIT_ID)
        rewardAd = ad
        ad.setAdListener(object : RewardAdListener {
            override fun onAdLoaded(info: TPAdInfo?) {
                // The ad is shown as soon as it loads, so each tap means one load and then one
                // display.
                ad.showAd(this@ComicReaderActivity, "")
            }
            override fun onAdReward(info: TPAdInfo?) {
                // The chapter is unlocked only on the reward callback, not when the ad is shown or
                // closed. The result arrives in unlockByAd(bean, ...).
                readViewModel.unlockByAd(comicId, chapterId, false, false)
            }
            override fun onAdFailed(error: TPAdError?) {
                toast(error?.errorMsg)
            }
            override fun onAdVideoError(info: TPAdInfo?, error: TPAdError?) {
                toast(error?.errorMsg)
            }
            override fun onAdClicked(info: TPAdInfo?) {}
            override fun onAdImpression(info: TPAdInfo?) {}
            override fun onAdClosed(info: TPAdInfo?) {}
            override fun onAdVideoStart(info: TPAdInfo?) {}
            override fun onAdVideoEnd(info: TPAdInfo?) {}
        })
        ad.loadAd()
    }

    fun advancePurchaseFlow() {
        // Nothing happens unless the flow reports a pending purchase from a wallet visit.
        val purchase = purchaseFlow.walletReturned() ?: return
        // The flow is finished before the chapter is offered again, so a second wallet trip starts
        // a fresh purchase.
        purchaseFlow.finish()
        userViewModel.refreshUser()
        // The chapter is found by id in the current list. If it is no longer there, nothing is
        // offered.
        chapterList.firstOrNull { it.chapter_id == purchase.chapterId }?.let { showPurchase(it) }
    }

    private fun onChapterShown(position: Int) {
        val chapter = chapterList.getOrNull(position) ?: return
        currentPosition = position
        currentChapterId = chapter.chapter_id.orEmpty()
        // Keeps the catalog's checked row on the chapter now on screen.
        catalogDialog.checkedPosition = position
        // Reading history is saved only when comicId parses as an Int, because the history entity
        // takes a numeric id.
        val id = comicId.toIntOrNull() ?: return
        val history = ComicEntity(
            id, comic?.title, comic?.vThumb, UserSession.userId, chapter.chapter_id, chapter.title,
            position, chapterList.size, System.currentTimeMillis(), Const.appLanguage, comic?.hThumb
        )
        // The write runs on the IO dispatcher, off the main thread.
        lifecycleScope.launch(Dispatchers.IO) { saveHistoryRecord(history, this@ComicReaderActivity) }
    }

    /**
     * Only content entries of type 0 become pages; other types are left out. The chapter also
     * carries the total chapter count and its own position.
     */
    private fun comicChapterOf(details: ChapterDetails, position: Int) = ComicChapter(
        details.title.orEmpty(),
        details.content.orEmpty().filter { it.type == 0 }.map { ComicImage(it.url, it.width, it.height) },
        chapterList.size,
        position
    )

    /**
     * A neighbour that arrives readable is merged beside the shown chapters.
     */
    private fun addNeighbour(bean: Bean<*>) {
        val details = bean.data as ChapterDetails? ?: run {
            // A reply with no data clears every pending position, so all neighbours can be asked
            // for again.
            requested.clear()
            return
        }
        val position = chapterList.indexOfFirst { it.chapter_id == details.chapterId }
        // An unknown chapter gives -1 here, and removing -1 changes nothing.
        requested.remove(position)
        // A neighbour that failed or is still locked is dropped. Its position is already free, so
        // it can be requested again later.
        if (bean.code != 200 || position < 0 || details.buyStatus != 1) return
        detailList[details.chapterId] = details
        binding.comicView.addChapter(comicChapterOf(details, position))
    }

    override fun getChapterList(info: Bean<*>) {
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
        @Suppress("UNCHECKED_CAST")
        val list = info.data as List<ChapterList>?
        if (info.code != 200 || list.isNullOrEmpty()) {
            toast(info.msg)
            return
        }
        chapterList = list
        catalogDialog.items = list
        catalogDialog.title = comic?.title
        // The catalog mode is 0 for a finished comic and 1 otherwise.
        catalogDialog.mode = if (comic?.isEnd == 1) 0 else 1
        // When no chapter matches, indexOfFirst gives -1 and coerceAtLeast(0) turns it into 0, so
        // the first chapter opens.
        openChapter(list.indexOfFirst { it.chapter_id == currentChapterId }.coerceAtLeast(0))
    }

    override fun getComicDetails(info: Bean<*>) {
        if (info.code == 200) {
            // comic is replaced only on success, so a failed fetch keeps any comic passed in the
            // extras.
            comic = info.data as Comic?
            catalogDialog.title = comic?.title
        }
    }

    override fun getComicDetailsAndList(beans: MutableList<Bean<*>>, type: Int) {
    }

    override fun getComicDetailsAndListV2(beans: MutableList<Bean<*>>, type: Int) {
    }

    override fun getChapterDetails(bean: Bean<*>) {
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
        val details = bean.data as ChapterDetails?
        val position = chapterList.indexOfFirst { it.chapter_id == details?.chapterId }
        if (bean.code != 200 || details == null || position < 0) {
            toast(bean.msg)
            return
        }
        // The server has the last word: a chapter it keeps locked is offered for purchase.
        if (details.buyStatus != 1) {
            showPurchase(chapterList[position])
            return
        }
        detailList[details.chapterId] = details
        // currentPosition is also set here, because onChapterShown may not have run yet for this
        // chapter.
        currentPosition = position
        binding.comicView.addChapter(comicChapterOf(details, position), 0)
    }

    override fun getChapterDetails(bean: Bean<*>, type: Int, isNext: Boolean?, autoshow: Boolean?) =
        getChapterDetails(bean)

    override fun getPrev(bean: Bean<*>) = addNeighbour(bean)

    override fun getNext(bean: Bean<*>) = addNeighbour(bean)

    override fun buyChapter(bean: Bean<*>) =
        buyChapter(bean, buyChapterList?.chapter_id.orEmpty(), false, false)

    /**
     * After a purchase the balance is fetched again; a chapter bought ahead by auto-buy is merged,
     * any other is opened.
     */
    override fun buyChapter(bean: Bean<*>, chapterId: String, isNext: Boolean?, autoshow: Boolean?) {
        val position = chapterList.indexOfFirst { it.chapter_id == chapterId }
        // The position is freed first, so a failed purchase can be tried again.
        requested.remove(position)
        if (bean.code != 200) {
            toast(bean.msg)
            return
        }
        // Marking the local row bought makes readable return true for it without fetching the list
        // again.
        chapterList.getOrNull(position)?.is_buy = 1
        userViewModel.refreshUser()
        // add succeeds here because the position was just removed above. Registering it again
        // keeps preloadChapter from requesting the same chapter while getNext is in flight.
        if (isNext == true && requested.add(position)) {
            readViewModel.getNext(comicId, chapterId)
        } else {
            // For an unknown chapter the position is -1, and openChapter ignores it.
            openChapter(position)
        }
    }

    override fun unlockByAd(bean: Bean<*>, isNext: Boolean?, autoshow: Boolean?) {
        if (bean.code != 200) {
            toast(bean.msg)
            return
        }
        (bean.data as UnlockChapter?)?.let { UserSession.unlockChapter = it }
        val chapter = buyChapterList ?: return
        chapter.is_buy = 1
        // The chapter is matched with indexOf, that is, by equals, against the stored
        // buyChapterList object.
        openChapter(chapterList.indexOf(chapter))
    }

    override fun onBuyChapterFailed(chapterId: String, throwable: Throwable) {
        // Freeing the position lets the view trigger the purchase or fetch again.
        requested.remove(chapterList.indexOfFirst { it.chapter_id == chapterId })
        onFail(throwable)
    }

    override fun follow(follow: Bean<*>) {
        // The local flag changes only on success, so the next collect tap chooses follow or
        // unfollow from the server's last accepted state.
        if (follow.code == 200) comic?.isFollow = 1 else toast(follow.msg)
    }

    override fun unfollow(unfollow: Bean<*>) {
        if (unfollow.code == 200) comic?.isFollow = 0 else toast(unfollow.msg)
    }

    override fun autoBuy(info: Bean<*>) {
        // The switch lives on the user, so the user is fetched again to pick it up.
        if (info.code == 200) userViewModel.refreshUser() else toast(info.msg)
    }

    override fun refreshToken(bean: Bean<*>) {
    }

    override fun refreshUser(bean: Bean<*>) {
    }

    override fun refreshUserAfterPay(bean: Bean<*>) {
    }

    override fun onRefreshUserAfterPayFailed(e: Throwable) {
    }

    override fun onFail(e: Throwable) {
        // Clearing every pending position means no neighbour stays blocked after an error.
        requested.clear()
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
        toast(e.message)
    }

    override fun onDestroy() {
        // The ad is destroyed before super.onDestroy so that its listener no longer reaches this
        // activity.
        rewardAd?.onDestroy()
        super.onDestroy()
    }

    companion object {
        private const val REWARD_UNIT_ID = "readerUnlockChapter"

        /**
         * Runs once the first layout is done: makes the panel helper, then loads the comic and its
         * chapter list.
         */
        @JvmStatic
        fun onPostedAction(activity: ComicReaderActivity) = activity.run {
            // The helper is created before setupHelper runs and before any helper callback is
            // wired. The gesture detector exists before onTouchEvent can use it.
            helper = ComicViewNewHelper(this, binding.headerBinding)
            gestureDetector = GestureDetectorCompat(this, ComicReaderGestureListener(this, helper))
            setupHelper()
            // Comic details are fetched only when no comic came in the extras. The chapter list is
            // always fetched, and getChapterList then opens the first chapter.
            if (comic == null) detailsViewModel.getComicDetails(comicId)
            loadingDialog.showNow(supportFragmentManager)
            detailsViewModel.getChapterList(comicId)
        }

        @JvmStatic
        fun dispatchGestureTouch(detector: GestureDetectorCompat, e: MotionEvent): Boolean =
            detector.onTouchEvent(e)

        /**
         * A chapter picked in the catalog; the catalog may be reversed, so it is found by id.
         */
        @JvmStatic
        fun onChapterListenerClick(
            activity: ComicReaderActivity,
            helper: ComicViewNewHelper,
            chapterList: ChapterList,
            position: Int
        ) {
            helper.closePanel()
            // The catalog row's own position is not used; the chapter is looked up by id. If its
            // id is not in the list, -1 reaches openChapter and nothing opens.
            activity.openChapter(activity.chapterList.indexOfFirst { it.chapter_id == chapterList.chapter_id })
        }

        /**
         * Records how many pages a chapter has, for the progress bar; the pages are kept as made.
         */
        @JvmStatic
        fun onChapterPagesLoaded(
            helper: ComicViewNewHelper,
            activity: ComicReaderActivity,
            chapter: ComicChapter,
            pageChapter: List<ComicModel<*>>
        ): List<ComicModel<*>> {
            // The count is keyed by the chapter's position, which matches the currentPosition key
            // that onProgress reads.
            activity.pageCounts[chapter.position] = pageChapter.size
            return pageChapter
        }
    }
}
