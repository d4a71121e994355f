/*
 * Runs the comic reading screen: it shows a chapter's pages in one vertical RecyclerView, prepends
 * or appends the neighbouring chapters when the user pulls down or up, and holds back locked
 * chapters behind a coin purchase, membership or a waiting period. The activity is the view for
 * about ten contract view models, and each result arrives in one of the overrides below as a Bean
 * whose code is checked before anything changes. positionMap and pictureHolderMap record where
 * each loaded chapter starts in the adapter and which holders belong to it. currentChapterList is
 * the chapter under the reader's eye and buyChapterList is the one a purchase applies to. A coin
 * or membership purchase runs through cashierDesk, pay, GooglePayUtil, an EventBus event carrying
 * a Play Billing Purchase, googlePayVerify and a final event that shows the success dialog, while
 * coupon queries and the SVIP upgrade offer hook into the same callbacks.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.Purchase
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import com.jalmezo.plugin.ads.listener.AdCallBack
import com.melvitix.tools.Const
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.base.BaseExtension.asJson
import com.melvitix.tools.base.BaseMultipleViewHolder
import com.melvitix.tools.base.FastDialogFragment
import com.melvitix.tools.base.dialog
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.event.EventUtils
import com.melvitix.tools.utils.ActivityUtils
import com.melvitix.tools.utils.toast
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.constant.Constant
import com.dorvetec.mhqq.quaverix.constant.UpgradeSVipConstant
import com.dorvetec.mhqq.quaverix.databinding.ActivityComicReadBinding
import com.dorvetec.mhqq.quaverix.databinding.DialogLoadingBinding
import com.dorvetec.mhqq.quaverix.databinding.DialogTitleTwoButtonVerticalBinding
import com.dorvetec.mhqq.quaverix.databinding.DialogToursHintBinding
import com.dorvetec.mhqq.quaverix.mvvm.contract.ComicContract
import com.dorvetec.mhqq.quaverix.mvvm.contract.CouponContract
import com.dorvetec.mhqq.quaverix.mvvm.contract.HomeContract
import com.dorvetec.mhqq.quaverix.mvvm.contract.MyContract
import com.dorvetec.mhqq.quaverix.mvvm.contract.PayContract
import com.dorvetec.mhqq.quaverix.mvvm.contract.ShelfContract
import com.dorvetec.mhqq.quaverix.mvvm.contract.UserContract
import com.dorvetec.mhqq.quaverix.mvvm.model.ComicModel
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.ChapterDetails
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.ChapterList
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.CheckoutCounter
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.Comic
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.GooglePayItem
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.GooglePayResult
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.LogoutRetain
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.PayItem
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.PayRecommendComic
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.PayResult
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.UpgradeSVipDetail
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.UserInfo
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.coupon.CouponDetail
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.coupon.CouponQuery
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.coupon.CouponReceive
import com.dorvetec.mhqq.quaverix.mvvm.room.ComicEntity
import com.dorvetec.mhqq.quaverix.mvvm.room.Database
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.ComicReadAdapter
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.viewholder.ComicReadAdViewHolder
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.viewholder.ComicReadPictureViewHolder
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.viewholder.ComicReadUrgeUpdateViewHolder
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.AdManager
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.Base64Util
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.CountDownUtils
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.FacebookEventUtil
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.GooglePayUtil
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.MultiplexDialog
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.SkipUtil
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.UserUtils
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.VolcanoUtils
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.log
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.showDefaultToast
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.ComicViewHelper
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.dialog.CatalogDialog
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.dialog.PayDialog
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.dialog.ReadBuyDialog
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.dialog.ReadUpgradeSVipDialog
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Every contract view model below is built with this activity as its view, so each request made
 * through one of them is answered by the override of the same name further down.
 */
class ComicReadActivity : BaseActivity<ActivityComicReadBinding>(),

    ComicContract.ComicReadView,
    PayContract.PayView,
    MyContract.MyAutoBuyView,
    UserContract.UserRefreshView,
    ComicContract.ComicDetailsView,
    ShelfContract.ShelfFollowView,
    CouponContract.CouponGetView,
    CouponContract.CouponQueryView,
    ShelfContract.LikeAndUrgeView,
    HomeContract.HomeLogoutRetainView {

    override val inflate: (LayoutInflater) -> ActivityComicReadBinding = ActivityComicReadBinding::inflate

    /**
     * The view models are lazy, so none exists until its first request. For example,
     * readViewModel.getChapterDetails is answered by getChapterDetails(bean).
     */
    private val readViewModel by lazy { ComicContract.ComicReadViewModel(this) }
    private val payViewModel by lazy { PayContract.PayViewModel(this) }
    private val autoViewModel by lazy { MyContract.MyAutoBuyViewModel(this) }
    private val userViewModel by lazy { UserContract.UserRefreshViewModel(this) }
    private val detailsViewModel by lazy { ComicContract.ComicDetailsViewModel(this) }
    private val shelfViewModel by lazy { ShelfContract.ShelfFollowViewModel(this) }
    private val likeAndUrgeViewModel by lazy { ShelfContract.LikeAndUrgeViewModel(this) }
    private val inquireViewModel by lazy { CouponContract.CouponQueryViewModel(this) }
    private val receiveViewModel by lazy { CouponContract.CouponGetViewModel(this) }
    private val logoutRetainViewModel by lazy { HomeContract.HomeLogoutRetainViewModel(this) }

    /**
     * Holds every loaded chapter's rows in reading order. initProgress reads each row's data as a
     * ChapterDetails.Content.
     */
    private val adapter by lazy { ComicReadAdapter(this) }

    private val catalogDialog by lazy { CatalogDialog() }
    /**
     * The buy and pay dialogs take this activity. Their listeners are wired once in setListeners.
     */
    private val buyDialog by lazy { ReadBuyDialog(this) }
    private val payDialog by lazy { PayDialog(this) }
    private val upgradeSVipDialog by lazy { ReadUpgradeSVipDialog() }
    private val loadingDialog by lazy { dialog(DialogLoadingBinding::inflate) }
    private val linearLayoutManager = LinearLayoutManager(activity)
    /**
     * Maps a chapter id to the holders added for that chapter. It is filled alongside positionMap
     * and cleared on every full reload in getChapterDetails.
     */
    private val pictureHolderMap = LinkedHashMap<String, List<BaseMultipleViewHolder<*, *>>>()

    private var comic: Comic? = null
    /**
     * The reading-history row is loaded on the IO dispatcher in init. Until that load finishes it
     * is null and initHistory saves nothing.
     */
    private var history: ComicEntity? = null
    /**
     * Comes from the intent, or from the first entry of the chapter list when the intent has none.
     * getChapterDetails overwrites it with the chapter it actually loaded.
     */
    private var chapterId: String? = null
    /**
     * The row under the first visible adapter position, set by initProgress. getChapterPosition,
     * and therefore getPrev and getNext, work from its id.
     */
    private var content: ChapterDetails.Content? = null
    private var chapterList: List<ChapterList>? = null
    /**
     * Assign this only through setCurrentChapterList, so isNeedShowBuyDialog stays in step with
     * it.
     */
    private var currentChapterList: ChapterList? = null
    /**
     * The chapter that an unlock, auto-buy or buy-dialog purchase applies to. unlockChapter
     * re-requests it after a successful buy.
     */
    private var buyChapterList: ChapterList? = null
    private var upgradeSVipDetail: UpgradeSVipDetail? = null
    private var payItem: PayItem? = null
    private var userInfo: UserInfo? = null
    /**
     * Snapshot of the user taken at init. refreshUserAfterPay compares against it to spot a move
     * from non-VIP to ordinary VIP after paying.
     */
    private var userInfoBeforePayment: UserInfo? = null
    private var comicId: String? = null
    private var likeAndUrgeHolder: ComicReadUrgeUpdateViewHolder? = null

    private var vipComic = false
    /**
     * Built by initWatchInAdvanceDialog at the very start of init. The user observer, buyChapter
     * and the chapter callbacks all touch it, so it must exist before any of them runs.
     */
    private lateinit var waitingToUnlockDialog: FastDialogFragment<DialogTitleTwoButtonVerticalBinding>
    /**
     * Recomputed on every setCurrentChapterList call: true only when the chapter has status 1 and
     * is_buy 0.
     */
    private var isNeedShowBuyDialog = false
    /**
     * Set when the payment-success event is handled. getUpgradeSVipInfo consumes it once to start
     * refreshUserAfterPay.
     */
    private var isNeedShowUpgradeDialog = false

    // 阅读进度
    private var readProgress = 0
    /**
     * Last first-visible adapter position seen by the scroll listener. initProgress runs only when
     * this changes, not on every scroll pixel.
     */
    private var contentPosition = 0
    /**
     * Set back to true one second after each full chapter load.
     */
    private var isUpdateProgress = true

    // 面板状态
    var isOpenPanel = true
    var isOpenProgress = false
    var isOpenBrightness = false
    var isOpenCateLog = false
    private var toursDialog: FastDialogFragment<DialogToursHintBinding>? = null
    // 计时器
    private var countdown: CountDownTimer? = null
    /**
     * Timer callbacks forward to these public lambdas. The tick passes three strings (d, h, m).
     * When a lambda is unset, the tick or finish is simply dropped.
     */
    var onTick: ((String, String, String) -> Unit)? = null
    var onFinish: (() -> Unit)? = null

    // 优惠券
    private var canCoupon = false
    private var couponDetail: CouponDetail? = null

    /**
     * Stored only after a successful payment verification. The payment-success event does nothing
     * while this is null.
     */
    private var googlePayResult: GooglePayResult? = null
    private var paySuccessRecommendList: List<PayRecommendComic>? = null

    /**
     * The "from" intent extra, empty when absent. The value "updateComicPage" changes coupon exit
     * behaviour and reporting labels.
     */
    private var from = ""
    private var payType = 0
    private var isResume = true
    /**
     * Cleared when payResult returns code 200.
     */
    private var isNeedVerifyPay = false
    /**
     * Keeps the banner loop in startBannerAd alive. After each banner finishes it is reset from
     * UserUtils.isHasAd(), and once false the loop ends after its next delay.
     */
    private var isShowAd = true
    /**
     * Marks that the pending payment was started from the SVIP upgrade dialog. It selects the
     * location and price reported on success, and is reset on a failed pay, onFail and after
     * success.
     */
    private var isUpgradeSVip = false
    /**
     * True while a follow request started by the leave-prompt dialog is pending, so a successful
     * follow also closes the screen.
     */
    private var isCollectFromBackDialog = false
    private var scrollCount = 0
    /**
     * Id of the chapter for which preloading last fired. It starts as an empty string, so the
     * first chapter shown always triggers it.
     */
    private var cid: String? = ""
    private var sendText: String? = null
    // -1：上一章，0：当前选中章节，1：下一章
    private var action = 0
    /**
     * Copied from userInfo.auto_buy whenever the observed user changes.
     */
    private var autoBuy = 0
    /**
     * Chapter id to that chapter's first adapter index. Example: chapter A with 12 rows loads at
     * 0, and appending B records 12. Prepending Z with 8 rows then shifts A to 8 and B to 20 and
     * records Z at 0.
     */
    private var positionMap: MutableMap<String?, Int> = mutableMapOf()

    // 协程
    private val asyncPayList by lazy { mutableListOf<Deferred<*>>() }
    private val asyncComicDetail by lazy { mutableListOf<Deferred<*>>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing zero for both animations before super.onCreate opens the screen without a
        // transition.
        overridePendingTransition(0, 0)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // The banner loop reads this flag and loads ads only while the screen is resumed.
        isResume = true
    }

    override fun onPause() {
        super.onPause()
        isResume = false
    }

    override fun onDestroy() {
        // Posts event 102 with no data, and stops the coupon timer so its callbacks cannot fire
        // after teardown.
        EventUtils.post(BaseEvent(102, null))
        countdown?.cancel()
        countdown = null
        super.onDestroy()
    }

    private fun getCouponConfigOpen(): Boolean {
        // Coupon features are active only when the remote config's coupon value is exactly 1.
        return Constant.config.coupon == 1
    }

    private fun setCurrentChapterList(value: ChapterList?) {
        // The flag is computed from the incoming value before it is stored. A null value gives
        // false.
        isNeedShowBuyDialog = isNeedShowBuyDialog(value)
        currentChapterList = value
    }

    private fun isNeedShowBuyDialog(data: ChapterList?): Boolean {
        return if (null != data) {
            // Example: status 1 and is_buy 0 gives true; status 1 and is_buy 1, or status 0, gives
            // false.
            data.status == 1 && data.is_buy == 0
        } else {
            false
        }
    }

    /**
     * Runs the setup in a fixed order. The waiting dialog is built first because the user observer
     * can dismiss it. The intent is read next, and the chapter source is chosen before the initial
     * requests go out.
     */
    override fun init() {
        ActivityUtils.closeRepeat(this)
        initWatchInAdvanceDialog()
        startBannerAd()
        userInfoBeforePayment = Constant.user
        // The observer acts only when UserUtils reports a real change. It then redraws the coupon
        // float and re-runs preLoading, since readability depends on membership. It closes the
        // tours dialog for VIPs and the upgrade dialog for SVIPs, and always closes the waiting
        // dialog.
        Constant.userInfo.observe(this) {
            if (UserUtils.userInfoIsChange(this@ComicReadActivity.userInfo, it.data)) {
                this@ComicReadActivity.userInfo = it.data
                couponFloat(couponDetail)
                this@ComicReadActivity.userInfo?.let { userInfo ->
                    autoBuy = userInfo.auto_buy
                }
                preLoading()
                if (UserUtils.isVip()) {
                    if (toursDialog?.isShowing == true) {
                        toursDialog?.dismiss()
                    }
                }
                if (upgradeSVipDialog.isShowing && UserUtils.isSVip()) {
                    upgradeSVipDialog.dismiss()
                }
                if (waitingToUnlockDialog.isShowing) {
                    waitingToUnlockDialog.dismiss()
                }
            }
        }
        lifecycleScope.launch {
            asyncPayList.awaitAll()
            asyncComicDetail.awaitAll()
        }
        // Reads comicId, chapterId, from and an optional serialized comic from the launching
        // intent.
        intent.extras?.run {
            comicId = getString("comicId")
            comicId?.let { Constant.curReadComicId.add(it) }
            chapterId = getString("chapterId")
            from = getString("from") ?: ""

            VolcanoUtils.readPageShow(
                mapOf(
                    "location" to from,
                    "comicId" to "$comicId",
                    "gender" to if (Constant.gender == 1) "male" else "female"
                )
            )
            FacebookEventUtil.onView(
                mapOf(
                    "content_type" to "TestReadPageShow",
                    "content_id" to "$comicId",
                    "from" to from,
                )
            )
            // The comic is parsed from the JSON extra, and a parse error leaves it null. The
            // fallback that shows the loading dialog and fetches details runs only when the extra
            // is absent, because the assignment block yields Unit otherwise.
            getString("comic")?.run {
                comic = try {
                    Gson().fromJson<Comic>(this, object : TypeToken<Comic>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } ?: run {
                loadingDialog.showNow(supportFragmentManager)
                val model = ComicModel()
                lifecycleScope.launch {
                    val bean = model.comicDetails(comicId)
                    if (loadingDialog.isShowing) {
                        loadingDialog.dismiss()
                    }
                    // Any code other than 200 leaves comic null. Later steps that need it, such as
                    // history saving and preloading, then skip their work.
                    if (bean.code == 200) {
                        this@ComicReadActivity.comic = bean.data
                    }
                }
            }
            // A chapter list left in Constant is taken over and cleared, so only the next reading
            // screen consumes it.
            Constant.chapterList?.run {
                chapterList = this
                Constant.chapterList = null
            }
        }
        // Room access is kept off the main thread. history fills in whenever this finishes.
        lifecycleScope.launch(Dispatchers.IO) {
            history = Database.get(applicationContext).comicDao().getDocument(comicId)
        }

        when {
            // Without a chapterId the list is fetched, and getChapterList then picks its first
            // chapter. A chapterId without a list also fetches it. Only when both are present does
            // the screen build straight away.
            chapterId == null && !comicId.isNullOrEmpty() -> {
                detailsViewModel.getChapterList(comicId!!)
            }

            chapterList == null -> {
                detailsViewModel.getChapterList(comicId!!)
            }

            else -> {
                initView()
            }
        }

        // Recommendations are kept for the payment-success dialog. SVIP info may open the upgrade
        // offer for ordinary VIPs.
        payViewModel.getRecommendations()
        if (getCouponConfigOpen() && !UserUtils.isVip()) {
            inquireViewModel.queryCoupon()
        }
        payViewModel.getUpgradeSVipInfo()
        rankFloat()
    }

    /**
     * A null chapter is ignored. buyChapter shows any login, wait or purchase dialog itself, and
     * only a readable chapter becomes current and is loaded as a full reload with action 0.
     */
    private fun changeChapter(chapterList: ChapterList?) {
        if (null != chapterList) {
            if (buyChapter(chapterList)) {
                setCurrentChapterList(chapterList)
                catalogDialog.setCheck(getChapterPosition())
                action = 0
                readViewModel.getChapterDetails(chapterList.work_id!!, chapterList.chapter_id!!)
            }
        }
    }

    /**
     * Both ids are needed to load. Otherwise only the coupon float is wired. A null item animator
     * means inserting a whole chapter at either end is not animated.
     */
    private fun initView() {
        if (!comicId.isNullOrEmpty() && !chapterId.isNullOrEmpty()) {
            catalogDialog
                .setData(chapterList)
                .setTitle(comic?.title)
                .setUpdateStatus(comic?.isEnd)
            readViewModel.getChapterDetails(comicId!!, chapterId!!)
            binding.rv.adapter = adapter
            binding.rv.layoutManager = linearLayoutManager
            binding.rv.itemAnimator = null
            // The icon reflects comic.isFollow at this moment. follow and unfollow update it
            // later.
            binding.controller.ivCollect.setImageResource(if (comic?.isFollow == 1) R.mipmap.icon_read_collected else R.mipmap.icon_read_uncollect)
        }
        showFloatBall()
    }

    /**
     * Sets the float's click and close handlers. couponFloat sets them again whenever a coupon is
     * shown.
     */
    private fun showFloatBall() {
        if (getCouponConfigOpen() && !UserUtils.isVip()) {
            binding.floatCoupon.setClickIcon {
                SkipUtil.skipTimeCouponActivity("readFloat")
            }
            binding.floatCoupon.setClickClose {
                binding.floatCoupon.visibility = View.GONE
            }
        }
    }

    /**
     * Nothing is shown until getUpgradeSVipInfo has stored details. Confirming sets isUpgradeSVip
     * and requests a direct SVIP order, and directPaymentToSVip then calls pay with that item's id
     * and type 1.
     */
    private fun showUpgradeSVipDialog(from: String) {
        upgradeSVipDetail?.let {
            UpgradeSVipConstant.mainNeedShowFloat = true
            upgradeSVipDialog.setUpgradeSVipDetail(it)
            upgradeSVipDialog.setConfirmBtnClick {
                isUpgradeSVip = true
                loadingDialog.showNow(supportFragmentManager)
                payViewModel.directPaymentToSVip()
            }
            VolcanoUtils.pageShow("readUpgradePageShowLocation", from)
            upgradeSVipDialog.show(supportFragmentManager)
        }
    }

    override fun setListeners() {
        // Pull-down asks for the previous chapter and pull-up for the next. action records the
        // direction, so a purchase made from the resulting buy dialog is re-requested at the same
        // end.
        binding.sl
            .setRefreshEnabled(true)
            .setLoadMoreEnabled(true)
            .setOnRefresh {
                action = -1
                getPrev()?.let {
                    if (buyChapter(it)) {
                        readViewModel.getPrev(it.work_id!!, it.chapter_id!!)
                    }
                }
            }
            .setOnLoadMore {
                action = 1
                getNext()?.let {
                    if (buyChapter(it)) {
                        readViewModel.getNext(it.work_id!!, it.chapter_id!!)
                    }
                }
            }
        binding.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val position = linearLayoutManager.findFirstVisibleItemPosition()
                // findFirstVisibleItemPosition returns -1 when nothing is visible, and that case
                // is skipped.
                if (position >= 0 && position != contentPosition) {
                    contentPosition = position
                    initProgress(position)
                }
            }
        })
        // "Look more" opens the cashier desk, which then shows the pay dialog. Closing the dialog
        // tries to grant a coupon when coupons are on for a non-VIP, and otherwise leaves the
        // screen. getCoupon may still finish the activity.
        buyDialog
            .setLookMoreClickListener { _ ->
                payViewModel.cashierDesk()
            }
            .setAutoBuyClickListener { _ ->
                comicId?.let {
                    autoViewModel.autoBuy(it)
                }
            }
            .setUnlockClickListener {
                buyChapterList?.let {
                    readViewModel.buyChapter(it.work_id!!, it.chapter_id!!)
                }
            }
            .setOpenVipClickListener { from ->
                SkipUtil.skipVipActivity(from)
            }
            .setCloseAndClickOutListener { _ ->
                if (getCouponConfigOpen() && !UserUtils.isVip()) {
                    receiveViewModel.getCoupon()
                } else {
                    finish()
                }
            }
            .setCouponOver {
                finish()
            }
        // Keeps the chosen pay type and item so the success event can report the price, then
        // creates the order.
        payDialog.setOnClickListener { dialog, code, type, price ->
            payType = type
            payItem = payDialog.payItem
            loadingDialog.showNow(supportFragmentManager)
            payViewModel.pay(code, type)
        }
        // Deferred with post so the catalog listener and ComicViewHelper are set up after the
        // controller view has been laid out.
        binding.controller.root.post {
            catalogDialog.setOnClickListener { v, chapterList ->
                changeChapter(chapterList)
            }
            val helper = ComicViewHelper(this, binding.controller)
            helper
                .setCatalogOnclick {
                    catalogDialog.showNow(supportFragmentManager)
                }
                .setSendRecommendOnclick { text ->
                    sendText = text.toString()
                }
                .setPrevAndNext { v ->
                    when (v) {
                        // The prev and next buttons go through changeChapter, so they replace the
                        // list rather than append to it as pull gestures do.
                        binding.controller.tvPrev -> changeChapter(getPrev())
                        binding.controller.tvNext -> changeChapter(getNext())
                    }
                }
                .setCollectOnClick {
                    // Toggles by the current follow state. The icon changes only when the follow
                    // or unfollow callback succeeds.
                    comicId?.run {
                        if (comic?.isFollow == 1) {
                            shelfViewModel.unfollow(this)
                        } else {
                            shelfViewModel.follow(this)
                        }
                    }
                }
                .setBackOnClick {
                    // Mirrors onBackPressed: a followed comic closes at once, otherwise the
                    // collect prompt is shown.
                    if (comic?.isFollow == 1) {
                        finish()
                    } else {
                        showCollectDialog()
                    }
                }

            binding.rv
                .setOnTouchListener { event ->
                    if (event.actionMasked == MotionEvent.ACTION_MOVE) {
                        // Any move gesture closes the control panel and clears the three sub-panel
                        // flags.
                        helper.close()
                        isOpenBrightness = false
                        isOpenProgress = false
                        isOpenCateLog = false
                    }
                    true
                }
                .setOnScrollListener { x, y, oldX, oldY ->
                    log("onScrollListener -> x = $x, y = $y, oldX = $oldX, oldY = $oldY")
                    // Scrolling closes the panel only while isOpenPanel is set. Flinging closes it
                    // whenever it is open.
                    if (isOpenPanel && helper.isOpened) {
                        helper.close()
                    }
                }
                .setOnFlingListener { x, y, oldX, oldY ->
                    if (helper.isOpened) {
                        helper.close()
                    }
                    false
                }
        }
        binding.controller.sbProgress
            .setOnChangingListener { progress ->
                readProgress = progress.toInt()
            }
            .setOnStopChangeListener { progress ->
                content?.let { c ->
                    val start = positionMap[c.id] ?: 0
                    // Jumps to the current chapter's start plus the chosen page. Example: start 20
                    // and progress 5 put row 25 at the top. An unknown chapter uses start 0.
                    linearLayoutManager.scrollToPositionWithOffset(start + progress.toInt(), 0)
                }
            }
        adapter.setOnItemClick { view, holder ->
            if (holder is ComicReadUrgeUpdateViewHolder) {
                // Remembers the urge/like row the user touched, so later likes and urgeUpdate
                // results change that holder.
                likeAndUrgeHolder = holder
            }
        }
        // The remove-ad button is handled in onClick below.
        binding.removeAd.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.remove_ad -> {
                VolcanoUtils.pageClick("bannerAdClick", "enterVipPage")
                SkipUtil.skipVipActivity("bannerAd")
            }
        }
    }

    private fun getChapterPosition(): Int {
        // Index of the shown chapter in the catalog. getPrev, getNext, changeChapter and
        // initProgress all count on this index lining up with chapterList.
        return catalogDialog.getPositionById(content?.id)
    }

    private fun getPrev(): ChapterList? {
        var result: ChapterList? = null
        chapterList?.run {
            val c = getChapterPosition()
            // Example: index 3 yields entry 2. Index 0 yields null, so at the first chapter a
            // pull-down loads nothing.
            if (c in 1..size) {
                result = get(getChapterPosition() - 1)
            }
        }
        return result
    }

    private fun getNext(): ChapterList? {
        var result: ChapterList? = null
        chapterList?.run {
            val c = getChapterPosition()
            // Example with 10 chapters (lastIndex 9): index 8 yields entry 9, while index 9 or a
            // negative index yields null.
            if (c in 0 until lastIndex) {
                result = get(c + 1)
            }
        }
        return result
    }

    /**
     * Returns null and saves nothing when either the comic or the loaded history row is missing.
     * Otherwise it copies the comic fields and the given page into the row and stores it.
     */
    private fun initHistory(content: ChapterDetails.Content): ComicEntity? {
        return comic?.run {
            history?.let { history ->
                history.id = id?.toInt() ?: 0
                history.name = title
                history.cover = vThumb
                history.hThumb = hThumb
                history.uid = Constant.userId
                history.chapterId = content.id
                history.chapterName = content.title
                history.chapterPosition = content.position
                history.chapterCount = content.count
                history.updateTime = System.currentTimeMillis()
                history.language = Const.appLanguage
                saveHistory(history)
            }
        }
    }

    /**
     * Returns the entity at once. The Room insert runs later on the IO dispatcher.
     */
    private fun saveHistory(comicEntity: ComicEntity?): ComicEntity? {
        comicEntity?.run {
            val history = this
            lifecycleScope.launch(Dispatchers.IO) {
                Database.get(applicationContext).comicDao().addDocument(history)
            }
        }
        return comicEntity
    }

    private fun updateHistoryPosition(position: Int) {
        // Only content rows are saved into the history.
        val data = adapter.data[position].data
        if (data is ChapterDetails.Content) {
            initHistory(data)
        }
    }

    /**
     * Syncs the controls with the row at the given adapter position: title, seek bar and catalog
     * selection. Example: a 15-row chapter viewed at its row 4 gives max 14 and progress 4.
     * Preloading fires once per chapter change, and only when init is true.
     */
    fun initProgress(position: Int, init: Boolean = true) {
        if (adapter.data.isEmpty()) {
            return
        }
        // Every row's data is treated as a ChapterDetails.Content here.
        content = adapter.data[position].data as ChapterDetails.Content?
        content?.run {
            binding.controller.tvTitle.text = title
            binding.controller.sbProgress.setMax(count - 1f)
                .setProgress(this.position.toFloat())
            catalogDialog.setCheck(catalogDialog.getPositionById(id))
            chapterList?.run {
                // The catalog index is used for chapterList only when it falls inside the list.
                if (getChapterPosition() in 0 until size) {
                    setCurrentChapterList(get(getChapterPosition()))
                }
            }
            // Compares against cid so neighbours are requested once per chapter change rather than
            // on every scroll step. With init false, cid still moves on but nothing is preloaded.
            if (cid != id && comic != null) {
                if (init) {
                    preLoading()
                }
                cid = id
            }
            // 此处 position 为列表位置参数
            updateHistoryPosition(position)
        }
    }

    /**
     * A null chapter or a status other than 1 is readable. A locked chapter needs a signed-in
     * user, and is readable for non-VIPs only when bought and for ordinary VIPs only when
     * unlockTime is 0. SVIPs fall through to true.
     */
    private fun readable(chapterList: ChapterList?): Boolean {
        chapterList?.run {
            if (status == 1) {
                if (null == userInfo) {
                    return false
                }
                if (!UserUtils.isVip()) {
                    return is_buy == 1
                }
                if (UserUtils.isVip() && !UserUtils.isSVip()) {
                    return unlockTime == 0L
                }
            }
        }
        return true
    }

    /**
     * Returns true when the chapter may be loaded now. Otherwise it shows the login prompt, the
     * waiting dialog or the buy dialog, or starts an auto-buy, and returns false. A later
     * successful buy reloads the chapter through unlockChapter.
     */
    private fun buyChapter(chapterList: ChapterList): Boolean {
        val buy = readable(chapterList)
        if (!buy) {
            if (null == userInfo) {
                val dialog = dialog(DialogTitleTwoButtonVerticalBinding::inflate)
                dialog.onBinding { binding ->
                    binding.root.setOnClickListener {
                        dialog.dismiss()
                        UserUtils.goLogin(activity)
                    }
                }.showNow(supportFragmentManager)
                return false
            }
            if (!UserUtils.isVip()) {
                buyChapterList = chapterList
                // A chapter without a price shows -1 coins.
                buyDialog.setUnlockCoins(buyChapterList?.price ?: -1)
                // A non-zero unlockTime means the chapter is waiting to unlock, so the waiting
                // dialog is shown instead of a coin purchase.
                if (chapterList.unlockTime != 0L) {
                    waitingToUnlockDialog.showNow(supportFragmentManager)
                    VolcanoUtils.pageShow(
                        mapOf(
                            "upgradeSvipShow" to "showSuccess",
                            "comicId" to (comic?.id ?: null).toString()
                        )
                    )
                    return false
                }
                val auto = userInfo?.auto_buy == 1
                // Auto-buy spends coins without asking when the balance covers the price. Example:
                // 60 coins for a 50-coin chapter buys at once, while 30 coins opens the buy dialog
                // instead.
                if (auto) {
                    if (userInfo?.score!! < buyChapterList?.price!!) {
                        buyDialog.showNow(supportFragmentManager)
                    } else {
                        readViewModel.buyChapter(buyChapterList?.work_id!!, buyChapterList?.chapter_id!!)
                    }
                } else {
                    buyDialog.showNow(supportFragmentManager)
                }
                return false
            }
            // For members, SVIPs proceed. Ordinary VIPs facing a non-zero unlockTime get the
            // waiting dialog.
            if (UserUtils.isSVip()) {
                return true
            }
            if (UserUtils.isVip() && chapterList.unlockTime != 0L) {
                waitingToUnlockDialog.showNow(supportFragmentManager)
                VolcanoUtils.pageShow(
                    mapOf(
                        "upgradeSvipShow" to "showSuccess",
                        "comicId" to (comic?.id ?: null).toString()
                    )
                )
                return false
            }
        }
        return true
    }

    /**
     * Adds extra rows to the chapter's content list in place and returns it. An ad row (type 1) is
     * added after a final picture when ads are on for this user. An end row (type 2) is added when
     * there is no next chapter. Example: 10 pictures with both added give 12 rows numbered 0..11,
     * each with count 12.
     */
    private fun details2Content(chapterDetails: ChapterDetails): List<ChapterDetails.Content>? {
        return chapterDetails.content?.apply {
            // 普通广告
            if (
                Constant.config.adStatus == 1 &&
                Constant.config.googleAd?.comicReadInformationAd == 1 &&
                isNotEmpty() &&
                UserUtils.isHasAd()
            ) {
                last().run {
                    if (type == 0) {
                        // The ad row is a copy of the last picture with only type changed.
                        // getChapterDetails turns type 1 into an ad holder.
                        this@apply.add(
                            copy(type = 1, position = position + 1)
                        )
                    }
                }
            }
            // 没有下一章时追加类型 2 的条目
            if (chapterDetails.isNext == 0 && isNotEmpty()) {
                last().run {
                    this@apply.add(
                        copy(type = 2, position = position + 1)
                    )
                }
            }
            // Every row is stamped with the chapter id, title, its own index and the final size,
            // so the positions set by the copies above are replaced.
            for ((position, it) in this.withIndex()) {
                it.id = chapterDetails.chapterId
                it.title = chapterDetails.title
                it.position = position
                it.count = size
            }
        }
    }

    private fun initWatchInAdvanceDialog() {
        // The dialog can be closed only by a click on its root, not by back or by touching
        // outside.
        waitingToUnlockDialog = dialog(DialogTitleTwoButtonVerticalBinding::inflate).apply {
            setCanceledOnTouchOutside(false)
            isCancelable = false
            setDialogCancelable(false)
            onBinding { binding ->
                binding.root.setOnClickListener {
                    dismiss()
                }
            }
        }
    }

    override fun autoBuy(bean: Bean<Any>) {
    }

    override fun refreshToken(bean: Bean<String>) {
    }

    override fun refreshUser(bean: Bean<UserInfo>) {
    }

    /**
     * On success the returned item is paid for at once with type 1. Any other code only shows the
     * server message.
     */
    override fun directPaymentToSVip(bean: Bean<PayItem>) {
        if (bean.code == 200) {
            bean.data?.run {
                payViewModel.pay(id, 1)
            }
        } else {
            showDefaultToast(bean.msg)
        }
    }

    /**
     * The payload is decoded with Base64Util.decodeSaltToString and parsed with Gson. A decode or
     * parse failure leaves the list null, but initView still runs.
     */
    override fun getChapterList(bean: Bean<String>) {
        if (bean.code == 200) {
            bean.data?.run {
                val json = Base64Util.decodeSaltToString(this)
                val list: List<ChapterList>? = if (json != null) {
                    try {
                        Gson().fromJson<List<ChapterList>>(json, object : TypeToken<List<ChapterList>>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    null
                }
                chapterList = list
                if (chapterId == null) {
                    // With no requested chapter, the list's first chapter is opened.
                    chapterId = list?.firstOrNull()?.chapter_id
                }
                initView()
            }
        }
    }

    /**
     * Does nothing until a row is showing. Each neighbour is requested only when readable and not
     * yet in positionMap. The next chapter also waits until the current chapter is readable, so a
     * locked chapter does not pull its successor.
     */
    private fun preLoading() {
        if (content != null) {
            getPrev()?.run {
                if (readable(this) && positionMap[chapter_id] == null) {
                    readViewModel.getPrev(work_id!!, chapter_id!!)
                }
            }
            getNext()?.run {
                if (
                    readable(this) &&
                    readable(currentChapterList) &&
                    positionMap[chapter_id] == null
                ) {
                    readViewModel.getNext(work_id!!, chapter_id!!)
                }
            }
        }
    }

    /**
     * Full reload for a chosen chapter. Codes 200 and 201 both count. It clears the adapter and
     * both maps, builds holders and shows them from row 0, then checks whether a lock dialog is
     * needed.
     */
    override fun getChapterDetails(bean: Bean<ChapterDetails>) {
        log(bean.data.asJson().toString())
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
        if (bean.code in 200..201) {
            bean.data?.run {
                // 清理
                positionMap.clear()
                adapter.clear()
                pictureHolderMap.clear()
                // 当前章节id对应的位置
                positionMap[chapterId] = adapter.itemCount
                details2Content(this)?.run ct@{
                    val list = mutableListOf<BaseMultipleViewHolder<*, *>>()
                    this@ct.forEach {
                        // Row type 0 becomes a picture holder, 1 an ad holder and 2 the like/urge
                        // holder, which is also remembered for the like and urge callbacks.
                        when (it.type) {
                            0 -> {
                                list.add(ComicReadPictureViewHolder(it))
                            }
                            1 -> {
                                list.add(ComicReadAdViewHolder())
                            }
                            2 -> {
                                lifecycleScope.launch {
                                    val holder = ComicReadUrgeUpdateViewHolder(this@ComicReadActivity.comic)
                                    likeAndUrgeHolder = holder
                                    list.add(holder)
                                }
                            }
                        }
                    }
                    // Adding the holders and calling initProgress(0) share one coroutine, so the
                    // first row is read after the list is in the adapter.
                    lifecycleScope.launch {
                        adapter.addToEnd(list)
                        chapterId?.let { pictureHolderMap[it] = list }
                        initProgress(0)
                    }
                }
                this@ComicReadActivity.chapterId = chapterId
                lifecycleScope.launch {
                    delay(1000)
                    isUpdateProgress = true
                }
                // Non-VIPs see the waiting dialog when the chapter has a waiting time. Otherwise a
                // locked, unbought chapter becomes buyChapterList and the buy dialog opens one
                // second later. Ordinary VIPs see only the waiting dialog.
                if (!UserUtils.isVip()) {
                    if (currentChapterList != null && currentChapterList?.unlockTime != 0L) {
                        waitingToUnlockDialog.showNow(supportFragmentManager)
                        VolcanoUtils.pageShow(
                            mapOf(
                                "upgradeSvipShow" to "showSuccess",
                                "comicId" to (comic?.id ?: null).toString()
                            )
                        )
                    } else if (status == 1 && currentChapterList?.is_buy == 0) {
                        buyChapterList = currentChapterList
                        lifecycleScope.launch {
                            delay(1000)
                            buyDialog.showNow(supportFragmentManager)
                        }
                    }
                } else if (!UserUtils.isSVip()) {
                    if (currentChapterList != null && currentChapterList?.unlockTime != 0L) {
                        waitingToUnlockDialog.showNow(supportFragmentManager)
                        VolcanoUtils.pageShow(
                            mapOf(
                                "upgradeSvipShow" to "showSuccess",
                                "comicId" to (comic?.id ?: null).toString()
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Prepends a previous chapter. A chapter already in positionMap is ignored, so repeated pulls
     * or preloads do not duplicate rows.
     */
    override fun getPrev(bean: Bean<ChapterDetails>) {
        if (bean.code == 200) {
            bean.data?.run {
                if (null != positionMap[chapterId]) {
                    return
                }
                this@ComicReadActivity.vipComic = vipComic == 1
                details2Content(this)?.run ct@{
                    val imageList = mutableListOf<BaseMultipleViewHolder<*, *>>()
                    this@ct.forEach {
                        when (it.type) {
                            0 -> {
                                imageList.add(ComicReadPictureViewHolder(it))
                            }
                            1 -> {
                                imageList.add(ComicReadAdViewHolder())
                            }
                            2 -> {
                                lifecycleScope.launch {
                                    val holder = ComicReadUrgeUpdateViewHolder(this@ComicReadActivity.comic)
                                    likeAndUrgeHolder = holder
                                    imageList.add(holder)
                                }
                            }
                        }
                    }
                    lifecycleScope.launch {
                        // 已加载章节的位置后移
                        for (key in positionMap.keys.toList()) {
                            positionMap[key] = (positionMap[key] ?: 0) + imageList.size
                        }
                        positionMap[chapterId] = 0
                        chapterId?.let { pictureHolderMap[it] = imageList }
                        adapter.addToStart(imageList)
                    }
                }
            }
        }
    }

    override fun getNext(bean: Bean<ChapterDetails>) {
        if (bean.code == 200) {
            bean.data?.run {
                if (null != positionMap[chapterId]) {
                    return
                }
                // An appended chapter starts at the current item count. Example: 12 rows already
                // loaded means it starts at 12.
                positionMap[chapterId] = adapter.itemCount
                this@ComicReadActivity.vipComic = vipComic == 1
                details2Content(this)?.run ct@{
                    val imageList = mutableListOf<BaseMultipleViewHolder<*, *>>()
                    this@ct.forEach {
                        when (it.type) {
                            0 -> {
                                imageList.add(ComicReadPictureViewHolder(it))
                            }
                            1 -> {
                                imageList.add(ComicReadAdViewHolder())
                            }
                            2 -> {
                                lifecycleScope.launch {
                                    val holder = ComicReadUrgeUpdateViewHolder(this@ComicReadActivity.comic)
                                    likeAndUrgeHolder = holder
                                    imageList.add(holder)
                                }
                            }
                        }
                    }
                    lifecycleScope.launch {
                        chapterId?.let { pictureHolderMap[it] = imageList }
                        adapter.addToEnd(imageList)
                    }
                }
            }
        }
    }

    /**
     * Loads one banner into the banner container. When it finishes, isShowAd is refreshed so the
     * loop stops once the user no longer has ads.
     */
    private fun loadBannerAd() {
        AdManager.getBanner(
            activity,
            binding.bannerAd,
            object : AdCallBack() {
                override fun onAdFinished() {
                    super.onAdFinished()
                    isShowAd = UserUtils.isHasAd()
                }
            }
        )
    }

    /**
     * Tries a banner every 60 seconds while isShowAd holds, and skips the load while paused or for
     * ad-free users.
     */
    private fun startBannerAd() {
        lifecycleScope.launch {
            while (isShowAd) {
                if (isResume && UserUtils.isHasAd()) {
                    loadBannerAd()
                }
                delay(60000)
            }
        }
    }

    /**
     * Only code 200 unlocks. Any other code leaves the dialog open.
     */
    override fun buyChapter(bean: Bean<Any>) {
        if (bean.code == 200) {
            unlockChapter()
            if (buyDialog.isShowing) {
                buyDialog.dismiss()
            }
        }
    }

    /**
     * Marks the chapter bought locally so readable passes, then re-requests it at the end given by
     * action. The user is refreshed afterwards to update the coin balance.
     */
    private fun unlockChapter() {
        buyChapterList?.run {
            FacebookEventUtil.spentCoins(
                mapOf(
                    "content_type" to "butChapter",
                    "content_id" to "$chapter_id"
                )
            )
            is_buy = 1
            if (work_id.isNullOrEmpty() || chapter_id.isNullOrEmpty()) {
                // Missing ids skip only the re-request, and the user refresh still runs.
                return@run
            }
            when (action) {
                -1 -> readViewModel.getPrev(work_id!!, chapter_id!!)
                0 -> readViewModel.getChapterDetails(work_id!!, chapter_id!!)
                1 -> readViewModel.getNext(work_id!!, chapter_id!!)
            }
        }
        userViewModel.refreshUser()
    }

    /**
     * Fills the buy dialog's product list and, when a chapter is pending, its coin price.
     */
    override fun getPayList(bean: Bean<List<PayItem>>) {
        if (bean.code == 200) {
            bean.data?.run {
                buyChapterList?.run {
                    buyDialog.setUnlockCoins(price)
                }
                buyDialog.setCommodityList(this)
            }
        }
    }

    /**
     * Keeps the upgrade details. The offer is shown to ordinary VIPs once, as guarded by
     * readDialogHasShow. When a payment just succeeded, the user is refreshed to see whether the
     * payment-path offer applies.
     */
    override fun getUpgradeSVipInfo(bean: Bean<UpgradeSVipDetail>) {
        if (bean.code == 200) {
            bean.data?.run {
                upgradeSVipDetail = this
                if (!UpgradeSVipConstant.readDialogHasShow && UserUtils.isOrdinaryVip(userInfo)) {
                    UpgradeSVipConstant.readDialogHasShow = true
                    showUpgradeSVipDialog("enterRead")
                }
                // 支付后返回弹窗
                if (isNeedShowUpgradeDialog) {
                    isNeedShowUpgradeDialog = false
                    userViewModel.refreshUserAfterPay()
                }
            }
        }
    }

    /**
     * Shows the upgrade offer once when the user was not a VIP before paying and is an ordinary
     * VIP now. The snapshot is then updated so the comparison does not repeat.
     */
    override fun refreshUserAfterPay(bean: Bean<UserInfo>) {
        if (bean.code == 200) {
            bean.data?.run {
                // 支付前非会员、支付后为普通会员时弹出升级 SVIP 弹窗
                if (!UpgradeSVipConstant.readPayDialogHasShow && !UserUtils.isVip(
                        userInfoBeforePayment
                    ) && UserUtils.isOrdinaryVip(this)
                ) {
                    userInfoBeforePayment = this
                    UpgradeSVipConstant.readPayDialogHasShow = true
                    UpgradeSVipConstant.mainNeedShowDialog = false
                    showUpgradeSVipDialog("payVip")
                }
            }
        }
    }

    /**
     * Hides loading first on every outcome. With order data it starts the store purchase through
     * GooglePayUtil.doPay, and the result returns later as an EventBus event. A failed order also
     * clears isUpgradeSVip.
     */
    override fun pay(bean: Bean<GooglePayItem>) {
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
        if (bean.code == 200) {
            bean.data?.run {
                FacebookEventUtil.onCheckout(
                    mapOf(
                        "orderId" to orderSn,
                        "productId" to productId
                    )
                )
                GooglePayUtil.doPay(this@ComicReadActivity, this)
            } ?: run {
                showDefaultToast(getString(R.string.create_order_failed))
            }
        } else {
            isUpgradeSVip = false
            showDefaultToast(bean.msg)
        }
    }

    /**
     * Decodes the payload into a JSON array and parses each element on its own, so one bad entry
     * is skipped rather than dropping the whole list. Empty data shows nothing.
     */
    override fun cashierDesk(bean: Bean<String>) {
        if (bean.code == 200) {
            val data = bean.data
            if (!data.isNullOrEmpty()) {
                val json = Base64Util.decodeSaltToString(data)
                val array: JsonArray? = if (json != null) {
                    try {
                        Gson().fromJson<JsonArray>(json, object : TypeToken<JsonArray>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    null
                }
                val list = mutableListOf<CheckoutCounter>()
                array?.forEach {
                    val counter: CheckoutCounter? = try {
                        Gson().fromJson<CheckoutCounter>(it.toString(), object : TypeToken<CheckoutCounter>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    if (counter != null) {
                        list.add(counter)
                    }
                }
                // The pay dialog reuses the item chosen in the buy dialog.
                payDialog.setDataList(list)
                    .setPayItem(buyDialog.payItem)
                    .showNow(
                        supportFragmentManager
                    )
            }
        } else {
            toast(bean.msg)
        }
    }

    /**
     * An order status of 1 refreshes the user so the membership or coins update on screen.
     */
    override fun payResult(bean: Bean<PayResult>) {
        if (bean.code == 200) {
            isNeedVerifyPay = false
            bean.data?.run {
                if (orderStatus == 1) {
                    userViewModel.refreshUser()
                }
            }
        }
    }

    /**
     * isCollectFromBackDialog is cleared on every outcome. A successful follow from the leave
     * prompt also closes the screen.
     */
    override fun follow(bean: Bean<String>) {
        if (bean.code == 200) {
            binding.controller.ivCollect.setImageResource(R.mipmap.icon_read_collected)
            comic?.isFollow = 1
            if (isCollectFromBackDialog) {
                isCollectFromBackDialog = false
                finish()
            }
        } else {
            toast(if (bean.msg.isNullOrEmpty()) getString(R.string.follow_failed) else bean.msg)
        }
        isCollectFromBackDialog = false
    }

    /**
     * On failure an empty server message falls back to a local string.
     */
    override fun unfollow(bean: Bean<String>) {
        if (bean.code == 200) {
            binding.controller.ivCollect.setImageResource(R.mipmap.icon_read_uncollect)
            comic?.isFollow = 0
        } else {
            toast(if (bean.msg.isNullOrEmpty()) getString(R.string.unfollow_failed) else bean.msg)
        }

    }

    private fun couponTimer(coupon: CouponDetail?) {
        coupon?.run {
            // Any running timer is cancelled before the new one starts from the coupon's duration.
            countdown?.cancel()
            countdown = null
            countdown = CountDownUtils.countdown(
                duration,
                { d, h, m ->
                    this@ComicReadActivity.onTick?.invoke(d, h, m)
                },
                {
                    this@ComicReadActivity.onFinish?.invoke()
                }
            )
            countdown?.start()
        }
    }

    /**
     * A found coupon is followed by a detail request, answered in couponDetail.
     */
    override fun queryCoupon(bean: Bean<CouponQuery>) {
        if (bean.code == 200) {
            bean.data?.run {
                inquireViewModel.couponDetail(id)
            }
        }
    }

    /**
     * An unreceived coupon (received 0) is claimed for display through couponDetail, whose dialog
     * closes the screen. Otherwise, and also with no data, a non-VIP who came from
     * "updateComicPage" leaves at once.
     */
    override fun getCoupon(bean: Bean<CouponReceive>) {
        if (bean.code == 200) {
            bean.data?.run {
                if (received == 0) {
                    canCoupon = true
                    id?.let {
                        receiveViewModel.couponDetail(it)
                    }
                } else {
                    if (from == "updateComicPage") {
                        if (!UserUtils.isVip()) {
                            finish()
                        }
                    }
                }
            } ?: run {
                if (from == "updateComicPage") {
                    if (!UserUtils.isVip()) {
                        finish()
                    }
                }
            }
        }
    }

    override fun couponDetail(bean: Bean<CouponDetail>) {
        if (bean.code == 200) {
            bean.data?.run {
                // The coupon type picks which pay list to request: 1, 2 and 3 map to 11, 12 and
                // 13, and anything else to 1.
                when (type) {
                    1 -> {
                        payViewModel.getPayList(11)
                    }
                    2 -> {
                        payViewModel.getPayList(12)
                    }
                    3 -> {
                        payViewModel.getPayList(13)
                    }
                    else -> {
                        payViewModel.getPayList(1)
                    }
                }
                // The coupon is stored and shared with the float and the buy dialog, and its
                // countdown starts. The grant dialog shows only once per getCoupon claim.
                couponDetail = this
                couponFloat(bean.data)
                buyDialog.couponDetail = this
                couponTimer(this)
                if (canCoupon) {
                    canCoupon = false
                    MultiplexDialog.couponDialog(activity, this) { _, _ ->
                        finish()
                    }
                }
                // The coupon detail is broadcast as event 136.
                EventUtils.post(BaseEvent(136, this))
            }
        }
    }

    /**
     * VIPs never see the float, and its timer is stopped. For others it shows only with a coupon,
     * and the icon reports a different source when opened from "updateComicPage".
     */
    private fun couponFloat(coupon: CouponDetail?) {
        if (UserUtils.isVip()) {
            binding.floatCoupon.visibility = View.GONE
            binding.floatCoupon.cancelTime()
            return
        }
        coupon?.run {
            binding.floatCoupon.visibility = View.VISIBLE
            binding.floatCoupon.setCoupon(coupon)
        }
        binding.floatCoupon.setClickClose {
            binding.floatCoupon.visibility = View.GONE
        }
        binding.floatCoupon.setVoucherOver {
            binding.floatCoupon.visibility = View.GONE
        }
        binding.floatCoupon.setClickIcon {
            SkipUtil.skipTimeCouponActivity(if (from == "updateComicPage") "readUpdateFloat" else "readFloat")
        }
    }

    private fun rankFloat() {
        // Sets the rank float's images. Both clicks only report the comic id through VolcanoUtils.
        binding.rankFloat.setImageResource(R.mipmap.icon_read_hot_rank_float)
        binding.rankFloat.setCloseImageRes(R.mipmap.icon_float_close_black)
        binding.rankFloat.setClickIcon {
            VolcanoUtils.pageClick("readHotRankFloatImageClick", "$comicId")
        }
        binding.rankFloat.setClickClose {
            VolcanoUtils.pageClick("readHotRankFloatCloseClick", "$comicId")
        }
    }

    // 点赞&催更
    override fun likes(bean: Bean<Any>) {
        // Updates the remembered like/urge holder. A null holder ignores the result.
        if (bean.code == 200) {
            likeAndUrgeHolder?.changeStatus(1)
        } else {
            toast(bean.msg)
        }
    }

    override fun unlikes(bean: Bean<Any>) {
        if (bean.code == 200) {
            likeAndUrgeHolder?.changeStatus(0)
        } else {
            toast(bean.msg)
        }
    }

    override fun urgeUpdate(bean: Bean<Any>) {
        if (bean.code == 200) {
            likeAndUrgeHolder?.urgeUpdate(1)
        }
    }

    /**
     * Shows a prompt whose click dismisses it and closes the screen.
     */
    override fun getLogoutRetain(bean: Bean<LogoutRetain>) {
        if (bean.code == 200) {
            bean.data?.run {
                dialog(DialogTitleTwoButtonVerticalBinding::inflate).apply {
                    setGravity(Gravity.CENTER)
                    onBinding { binding ->
                        binding.root.setOnClickListener {
                            dismiss()
                            this@ComicReadActivity.finish()
                        }
                    }
                    VolcanoUtils.pageShow("promptPopupShow", "$comicId")
                }.show(supportFragmentManager)
            }
        }
    }

    /**
     * Shared failure path: it resets the pending SVIP and leave-prompt flags and hides loading,
     * without showing a message.
     */
    override fun onFail(e: Throwable) {
        isUpgradeSVip = false
        isCollectFromBackDialog = false
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }

    /**
     * On success it refreshes the user, consumes the purchase token and stores the result that the
     * success event (140) waits for.
     */
    override fun googlePayVerify(bean: Bean<GooglePayResult>) {
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
        if (waitingToUnlockDialog.isShowing) {
            waitingToUnlockDialog.dismiss()
        }
        if (bean.code == 200) {
            bean.data?.run {
                userViewModel.refreshUser()
                GooglePayUtil.consume(purchaseToken)
                googlePayResult = this
            } ?: run {
                showDefaultToast(getString(R.string.payment_verification_failed))
            }
        } else {
            showDefaultToast(bean.msg)
        }
    }

    /**
     * Kept for the payment-success dialog, which may receive null if this has not arrived.
     */
    override fun getRecommendations(bean: Bean<List<PayRecommendComic>>) {
        if (bean.code == 200) {
            paySuccessRecommendList = bean.data
        }
    }

    override fun getComicDetails(bean: Bean<Comic>) {
        if (bean.code == 200) {
            comic = bean.data
            catalogDialog.setTitle(comic?.title)
        }
    }

    /**
     * Leaving goes through the collect prompt unless the comic is already followed.
     */
    override fun onBackPressed() {
        if (comic?.isFollow == 1) {
            super.onBackPressed()
        } else {
            showCollectDialog()
        }
    }

    /**
     * Confirming sets isCollectFromBackDialog and follows the comic, so a successful follow closes
     * the screen.
     */
    private fun showCollectDialog() {
        val dialog = dialog(DialogTitleTwoButtonVerticalBinding::inflate)
        dialog.onBinding { binding ->
            binding.root.setOnClickListener {
                dialog.dismiss()
                isCollectFromBackDialog = true
                comicId?.let { shelfViewModel.follow(it) }
            }
        }.showNow(supportFragmentManager)
        VolcanoUtils.pageShow(mapOf("collectTipPageShow" to "showSuccess"))
    }

    /**
     * Delivered on the main thread by EventBus. Each branch acts only while this activity is the
     * current one, except the buy-dialog part of 138.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: BaseEvent<Any?>) {
        when (event.code) {
            137, 139 -> {
                if (ActivityUtils.getCurrentActivity() == this) {
                    loadingDialog.showNow(supportFragmentManager)
                    (event.data as Purchase).run {
                        payViewModel.googlePayVerify(
                            orderId,
                            packageName,
                            products[0],
                            purchaseTime,
                            purchaseState,
                            purchaseToken,
                            accountIdentifiers?.obfuscatedAccountId,
                            accountIdentifiers?.obfuscatedProfileId,
                            quantity,
                            isAcknowledged
                        )
                    }
                }
            }
            138 -> {
                // Re-queries a coupon when none is held yet. For non-VIPs the buy dialog reopens
                // unless the current chapter is waiting to unlock.
                if (ActivityUtils.getCurrentActivity() == this && getCouponConfigOpen() && couponDetail == null && !UserUtils.isVip()) {
                    inquireViewModel.queryCoupon()
                }
                if (!UserUtils.isVip() && currentChapterList?.unlockTime == 0L) {
                    buyDialog.showNow(supportFragmentManager)
                }
            }
            140 -> {
                if (ActivityUtils.getCurrentActivity() == this) {
                    if (googlePayResult != null) {
                        when {
                            getCouponConfigOpen() -> {
                                inquireViewModel.queryCoupon()
                            }
                        }
                        // Example: an SVIP upgrade reports "readUpgradePage" with the upgrade
                        // price. A normal purchase opened from "updateComicPage" reports
                        // "updateComic" with payItem's price.
                        val location = if (isUpgradeSVip) "readUpgradePage" else if (from == "updateComicPage") "updateComic" else "lockVipPop"
                        val price = if (isUpgradeSVip) upgradeSVipDetail?.price else payItem?.price
                        VolcanoUtils.paySuccess(
                            mapOf(
                                "payLocation" to location,
                                "comicId" to "$comicId",
                                "packPrice" to "$price",
                                "payChannel" to if (Constant.gender == 1) "male" else "female"
                            )
                        )
                        isUpgradeSVip = false
                        // Closing the success dialog re-fetches SVIP info. With this flag set,
                        // that then calls refreshUserAfterPay, which may show the upgrade offer.
                        isNeedShowUpgradeDialog = true
                        MultiplexDialog.payVipSuccessDialog(
                            googlePayResult!!,
                            paySuccessRecommendList
                        ) {
                            payViewModel.getUpgradeSVipInfo()
                        }.showNow(supportFragmentManager)
                    }
                }
            }
        }
    }
}
