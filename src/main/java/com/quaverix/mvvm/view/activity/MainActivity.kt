/*
 * Runs the app's main tabbed screen: it builds an ordered list of tab fragments, gives it to
 * FragmentUtils for the main container, and keeps the bottom navigation adapter's clickPosition
 * matched to the fragment on screen. At startup, init branches on whether UserSession holds a
 * user. With a user it sends a batch of presenter requests; without one it schedules a repeating
 * TourInitTask. Presenters are created lazily through MainActivityAction with this activity as
 * their view, and their results come back through the contract callbacks below, which mostly write
 * into UserSession, refresh the coupon and VIP floats or open dialogs. BaseEvent codes received on
 * the main thread drive login, logout, coupon state, tab switching and status-bar colour, and
 * setupFragments reorders the tab list whenever welfare or VIP state changes.
 */
package com.quaverix.mvvm.view.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bytedance.applog.AppLog
import com.jalmezo.plugin.task.TaskManager
import com.jalmezo.plugin.task.model.TaskModel2
import com.melvitix.tools.BaseApplication
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.base.BaseExtension
import com.melvitix.tools.base.FastDialogFragment
import com.melvitix.tools.base.dialog
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.business.VolcanoUtils
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.event.EventUtils
import com.melvitix.tools.utils.ActivityUtils
import com.melvitix.tools.utils.FragmentUtils
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.melvitix.tools.utils.StatusBarUtils
import com.melvitix.tools.utils.TimeUtils
import com.melvitix.tools.utils.log
import com.melvitix.tools.utils.showDefaultToast
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.app.helper.DeepLinkManager
import com.dorvetec.mhqq.quaverix.app.helper.NavigationHelper
import com.dorvetec.mhqq.quaverix.app.helper.InstallSources
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.AD
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.LogoutRetain
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.SERecommend
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.UserInfo
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.Version
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.VipRights
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.coupon.CouponDetail
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.coupon.CouponQuery
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.coupon.CouponReceive
import com.dorvetec.mhqq.quaverix.mvvm.room.DatabaseManager
import com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader.AdConfig
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.NavigationAdapter
import com.dorvetec.mhqq.quaverix.mvvm.view.fragment.HomeFragment
import com.dorvetec.mhqq.quaverix.mvvm.view.fragment.HomeVipFragment
import com.dorvetec.mhqq.quaverix.mvvm.view.fragment.MyFragment
import com.dorvetec.mhqq.quaverix.mvvm.view.fragment.ShelfFragment
import com.dorvetec.mhqq.quaverix.mvvm.view.fragment.VideoRechargeFragment
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.DialogHelper
import app.user.contract.AdConfigView
import app.user.contract.AdView
import app.user.contract.AutoBuyListener
import app.user.contract.CouponQueryView
import app.user.contract.HomeLogoutRetainView
import app.user.contract.HomeSERecommendView
import app.user.contract.LoginCallback
import app.user.contract.NewUserGiftView
import app.user.contract.OrderCallback
import app.user.contract.PayView
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.AdConfigViewModelImpl
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.AdViewModelImpl
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.CouponGetViewModelImpl
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.CouponQueryViewModelImpl
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.HomeLogoutRetainViewModelImpl
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.HomeSERecommendViewModelImpl
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.NewUserGiftViewModelImpl
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.PayViewModelImpl
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.ShelfIsHaveUpdateViewModelImpl
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.UserRefreshViewModelImpl
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.UserThirdPartyLoginViewModelImpl
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.UserToursLoginViewModelImpl
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.UserVipRightsViewModelImpl
import com.melvitix.tools.utils.MultiActionLambda
import contract.CouponGetView
import contract.ShelfIsHaveUpdateView
import contract.VipRightsView
import databinding.AdBannerBinding
import databinding.AdItemBinding
import databinding.ExitMainDialogBinding
import databinding.MainBinding
import databinding.OneRvDialogBinding
import com.dorvetec.mhqq.quaverix.app.event.OpenBookEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import session.UserSession
import session.LoginUtils
import java.lang.ref.WeakReference
import java.security.MessageDigest
import java.util.Timer
import java.util.TimerTask

/**
 * The contract callbacks that have bodies store results in UserSession, refresh the floats or open
 * dialogs; those with empty bodies receive their result and drop it.
 */
class MainActivity : BaseActivity<MainBinding>(), AutoBuyListener, AdView,
    HomeLogoutRetainView, LoginCallback, PayView, OrderCallback, NewUserGiftView,
    CouponQueryView, CouponGetView, AdConfigView, VipRightsView, HomeSERecommendView,
    ShelfIsHaveUpdateView {

    /**
     * Set only by the userLiveData observer in init, and only from Beans with code 200. onResume
     * runs a deferred coupon query only while this is non-null.
     */
    var userInfo: UserInfo? = null
    /**
     * Assigned in init and reshaped by setupFragments. A list index equals the bottom navigation
     * position, because clicks index straight into it. Example with welfare on and VIP: [Home,
     * Shelf, My] becomes [Home, Shelf, VideoRecharge, My] and then [Home, Shelf, HomeVip,
     * VideoRecharge, My].
     */
    lateinit var fragments: ArrayList<Fragment>
    /**
     * Created on the first setupFragments call. Later calls hand it the reshaped list through
     * resetFragments instead of building a new one.
     */
    private var fragmentUtils: FragmentUtils? = null
    private lateinit var homeFragment: HomeFragment
    private var shelfFragment: ShelfFragment? = null
    /**
     * Created and inserted only while config.welfare is 1. No shown code removes it again, so it
     * stays in the list once added.
     */
    private var videoRechargeFragment: VideoRechargeFragment? = null
    var navAdapter: NavigationAdapter? = null
    /**
     * Non-null exactly while it sits at index 2 of fragments. When the user is no longer VIP,
     * setupFragments removes it and sets this back to null.
     */
    private var homeVipFragment: HomeVipFragment? = null
    /**
     * True while a logout-retain request is in flight, so repeated back presses send only one
     * request. Both getLogoutRetain and getLogoutRetainFail clear it.
     */
    private var logoutRetainPending: Boolean = false
    /**
     * Set by event 142 when another activity is on top. onResume consumes it once userInfo is
     * known.
     */
    private var pendingCouponQuery = false
    /**
     * The last tab value received with event 142. A repeat of the same value is ignored, and -1
     * lets the first value through.
     */
    private var pendingTabIndex = -1
    /**
     * Handle to the dialog opened in couponDetail, so that the coupon float's close button and
     * event 142 can dismiss it.
     */
    private var couponDialog: FastDialogFragment<*>? = null
    /**
     * Stays 0 when the package lookup fails. The install-day checks then pass 0 to
     * TimeUtils.isSameDay.
     */
    private var firstInstallTime = 0L
    /**
     * Loaded from preferences in init and set by onBack, so the first-day retention popup appears
     * at most once across launches.
     */
    private var retentionPopupShown: Boolean = false
    private var newUserGiftReceived: Boolean = false
    var isReady = false

    /**
     * Gives the base class the factory that creates MainBinding from a LayoutInflater.
     */
    override val inflate: (LayoutInflater) -> MainBinding = MainBinding::inflate

    companion object {
        /**
         * Passed to setupFragments from init, so index 0 (HomeFragment) is selected first.
         */
        const val DEFAULT_INDEX = 0 // 首页
    }

    /**
     * Kept as a Lazy object. userPresenter delegates to it, so code outside the class that holds
     * this Lazy gets the same instance, created on first access.
     */
    val userService = lazy { MainActivityAction(this, MainActivityAction.U_REFRESH_INDEX)() as UserRefreshViewModelImpl }
    val vipPayService = lazy { MainActivityAction(this, MainActivityAction.HOME_SE_RECOMMEND_INDEX)() as HomeSERecommendViewModelImpl }
    @JvmField val couponQueryService = lazy { MainActivityAction(this, MainActivityAction.COUPON_QUERY_INDEX)() as CouponQueryViewModelImpl }
    private val userPresenter by userService
    /**
     * Each presenter is built on first use by invoking a MainActivityAction with an index constant
     * and casting the result. A different returned type would throw ClassCastException at that
     * first access.
     */
    private val adConfigPresenter by lazy { MainActivityAction(this, MainActivityAction.AD_CONFIG_INDEX)() as AdConfigViewModelImpl }
    private val unlockChapterPresenter by lazy { MainActivityAction(this, MainActivityAction.AD_INDEX)() as AdViewModelImpl }
    private val vipRightsPresenter by lazy { MainActivityAction(this, MainActivityAction.VIP_INDEX)() as UserVipRightsViewModelImpl }
    private val chapterUpdatePresenter by lazy { MainActivityAction(this, MainActivityAction.SHELF_UPDATE_INDEX)() as ShelfIsHaveUpdateViewModelImpl }
    private val loginPresenter by lazy { MainActivityAction(this, MainActivityAction.THIRD_LOGIN_INDEX)() as UserThirdPartyLoginViewModelImpl }
    private val toursLoginPresenter by lazy { MainActivityAction(this, MainActivityAction.TOURS_LOGIN_INDEX)() as UserToursLoginViewModelImpl }
    private val newUserGiftPresenter by lazy { MainActivityAction(this, MainActivityAction.NEW_USER_GIFT_INDEX)() as NewUserGiftViewModelImpl }
    private val couponQueryPresenter by couponQueryService
    private val couponPresenter by lazy { MainActivityAction(this, MainActivityAction.COUPON_GET_INDEX)() as CouponGetViewModelImpl }
    private val cashierPresenter by lazy { MainActivityAction(this, MainActivityAction.U_PAY_INDEX)() as PayViewModelImpl }
    private val logoutRetainPresenter by lazy { MainActivityAction(this, MainActivityAction.HOME_LOGOUT_RETAIN_INDEX)() as HomeLogoutRetainViewModelImpl }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fragments restored by the system into the container are removed after super.onCreate,
        // except those in the fresh fragment list that init builds with FragmentUtils for the same
        // container. Without this, restored and new instances would stack in the container.
        // Failures are only printed, so startup continues either way.
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            try {
                // 移除系统恢复的 Fragment，由 init 重新创建
                val restoredFragments = supportFragmentManager.fragments
                for (fragment in restoredFragments) {
                    if (fragment.id == R.id.activity_main_container && fragment !in fragments) {
                        // Each restored fragment gets its own transaction. commit() is
                        // asynchronous, so the removals take effect after onCreate has returned.
                        supportFragmentManager.beginTransaction().remove(fragment).commit()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Removes every attached fragment, not only those in the main container, in one transaction
     * before recreating. commitAllowingStateLoss avoids the exception that commit would throw once
     * state has been saved. Other failures are only printed, so super.recreate still runs.
     */
    override fun recreate() {
        try {
            val transaction = supportFragmentManager.beginTransaction()
            for (fragment in supportFragmentManager.fragments) {
                transaction.remove(fragment)
            }
            transaction.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.recreate()
    }

    /**
     * Assigns homeFragment and the fragment list, which setListeners and setupFragments read, so
     * it must run before them. The user branch reads UserSession.user once, and every presenter
     * call here is async, with results arriving in the callbacks below.
     */
    override fun init() {
        // run brings StatusBarUtils into scope so that its extension setBottomBarPadding applies
        // to the bottom bar.
        StatusBarUtils.run { binding.cbn.setBottomBarPadding() }
        WeakReference(this)
        // The first adapter. setupFragments replaces it whenever the tab list is rebuilt after the
        // first call.
        navAdapter = NavigationHelper.initBottom(this)
        // Holds code 200 and the stored user only when one exists. Otherwise it stays a default
        // Bean; either way it is published at the set call below.
        val value = Bean<UserInfo>()
        val user = UserSession.user
        if (user != null) {
            value.code = 200
            value.data = UserSession.user
            // toString on a nullable value gives the text "null", so a missing id or token is
            // stored as that text rather than as null.
            UserSession.userId = UserSession.user?.id.toString()
            UserSession.casualToken = UserSession.user?.access_token.toString()
            userPresenter.refreshUser()

            // The coupon query runs only when the remote config flag coupon equals 1. Its result
            // continues in queryCoupon.
            if (UserSession.config.coupon == 1) {
                couponQueryPresenter.queryCoupon()
            }
            vipRightsPresenter.vipRights()
            cashierPresenter.cashierDesk()
            adConfigPresenter.getAdConfig()
            unlockChapterPresenter.getUnlockChapterNum()
            chapterUpdatePresenter.chapterIsHaveUpdates()
            // The tasks' saved countdowns are keyed by UserSession.userId.
            TaskManager.currentActivity = activity
            TaskManager.currentTaskModel = TaskModel2()
            TaskManager.refreshTaskList()
            BaseApplication.addOnProcessLifecycleObserver { _, _ ->
            }
        } else {
            // With no stored user, the ssid is saved first. Then a Timer runs TourInitTask with no
            // initial delay and every 200 ms after that; the task receives the timer itself and
            // this activity.
            val ssid = AppLog.getSsid()
            UserSession.updateSsid(ssid)
            val timer = Timer()
            timer.schedule(TourInitTask(timer, this, 1), 0L, 200L)
        }
        InstallSources.getSEChannel(MainActivityCallback(this, 3))
        // An attribution that brings another channel than the session's fetches its recommendations.
        UserSession.seResLiveData.observe(this) { MainActivityCallback(this, 1)(it) }
        UserSession.userLiveData.set(value)
        // Beans with any code other than 200, such as the empty Bean published on logout, leave
        // the previous userInfo in place.
        UserSession.userLiveData.observe(this) { loginBean ->
            if (loginBean.code == 200) {
                userInfo = loginBean.data as UserInfo?
            }
        }

        UserSession.tokenLiveData.observe(activity) {
        }

        // This order sets the starting navigation positions: Home 0, Shelf 1, My 2, before
        // setupFragments inserts the optional tabs.
        fragments = ArrayList()
        homeFragment = HomeFragment()
        shelfFragment = ShelfFragment()
        fragments.add(homeFragment)
        shelfFragment?.let {
            fragments.add(it)
        }
        fragments.add(MyFragment())

        // The first call creates FragmentUtils over the list and shows index 0. It does not
        // rebuild the adapter, because fragmentUtils is still null.
        setupFragments(DEFAULT_INDEX)
        val packageInfo: PackageInfo
        try {
            // API 28 and up reads the signers through GET_SIGNING_CERTIFICATES and signingInfo;
            // older versions use GET_SIGNATURES. Both paths log each signature's SHA digest as
            // Base64 under the tag KeyHash:.
            if (Build.VERSION.SDK_INT >= 28) {
                packageInfo = packageManager.getPackageInfo(
                    packageName,
                    PackageManager.GET_SIGNING_CERTIFICATES
                )
                val signingInfo = packageInfo.signingInfo
                val signatures = signingInfo?.apkContentsSigners
                signatures?.let {
                    for (signature in it) {
                        // A fresh MessageDigest for each signature keeps the digests from mixing
                        // when there is more than one signer.
                        val md = MessageDigest.getInstance("SHA")
                        md.update(signature.toByteArray())
                        Log.d(
                            "KeyHash:",
                            Base64.encodeToString(md.digest(), Base64.DEFAULT)
                        )
                    }
                }

            } else {
                packageInfo = packageManager.getPackageInfo(
                    packageName,
                    PackageManager.GET_SIGNATURES
                )
                val signatures = packageInfo.signatures
                signatures?.let {
                    for (signature in it) {
                        val md = MessageDigest.getInstance("SHA")
                        md.update(signature.toByteArray())
                        Log.d(
                            "KeyHash:",
                            Base64.encodeToString(md.digest(), Base64.DEFAULT)
                        )
                    }
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // Only NameNotFoundException is caught here, and it is printed, so init carries on
            // without the log.
            e.printStackTrace()
        }

        cashierPresenter.getRecommendations()
        DeepLinkManager.initialize(lifecycleScope)
        DeepLinkManager.observePendingDeepLink(this)

        firstInstallTime = try {
            packageManager.getPackageInfo(packageName, 0).firstInstallTime
        } catch (e: Exception) {
            0L
        }

        retentionPopupShown = SharedPreferencesUtils.getBoolean("retentionPopupDisplayed")
        newUserGiftReceived = SharedPreferencesUtils.getBoolean("newUserGiftHasBeenReceived")

        // The new-user gift is requested only after the install day, only while the preference
        // says it was not yet received, and only with a stored user.
        if (!TimeUtils.isSameDay(firstInstallTime) && !newUserGiftReceived && UserSession.user != null) {
            newUserGiftPresenter.getNewUserGift()
        }

        // The shortcut is added only on the install day. init never removes it on later days.
        if (TimeUtils.isSameDay(firstInstallTime)) {
            updateShortcuts(true)
        }
        // The update prompt depends on version.type. Type 1 shows at most once per calendar day: a
        // stored time of 0 means never shown. Example: shown yesterday, so it shows now and stores
        // the current time; a second launch today skips it. Type 2 shows on every launch with true
        // as the third argument and stores no time.
        val lastShown: Long =
            SharedPreferencesUtils.getLong("lastShowUpdatePromptDialogTime")
        val version: Version? = UserSession.config.version
        version?.let {
            if (it.type == 1) {
                if (lastShown == 0L || !TimeUtils.isSameDay(
                        lastShown
                    )
                ) {
                    val dialog = DialogHelper.showUpdatePromptDialog(
                        this,
                        { openAppStore() },
                        false,
                        it.content ?: ""
                    )
                    dialog.showNow(supportFragmentManager)
                    VolcanoUtils.pageShow("updatePageShow", "ShowSuccess")
                    SharedPreferencesUtils.put(
                        "lastShowUpdatePromptDialogTime",
                        System.currentTimeMillis()
                    )
                }
            } else if (it.type == 2) {
                val dialog = DialogHelper.showUpdatePromptDialog(
                    this,
                    { openAppStore() },
                    true,
                    it.content ?: ""
                )
                dialog.showNow(supportFragmentManager)
                VolcanoUtils.pageShow("forcedUpdatePageShow", "ShowSuccess")
            }
        }
        // Handles the intent that started the activity. Intents delivered later go through
        // onNewIntent.
        handleDeepLinkIntent(intent)
        // The runtime notification permission exists from API 33. If it is already granted, only
        // the preference flag is written; on the request path the callback is empty, so nothing is
        // stored here.
        if (Build.VERSION.SDK_INT >= 33) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    "android.permission.POST_NOTIFICATIONS"
                )
                != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermission("android.permission.POST_NOTIFICATIONS") {
                }
            } else {
                SharedPreferencesUtils.put("notificationPermissionRequested", true)
            }
        }
    }

    /**
     * Runs from the base class and again from every later setupFragments call. Each run posts
     * another MainActivityRunnable and replaces both the item-click handler and onTabChanged, so
     * the newly built adapter gets its listener.
     */
    override fun setListeners() {

        binding.content.post(MainActivityRunnable(this, 0))

        // clickPosition is set and the adapter refreshed before showFragment, so showFragment
        // finds the positions already equal and skips a second refresh. Example: tapping position
        // 1 shows fragments[1], which is Shelf in the starting order.
        navAdapter?.setOnItemClick { adapter, _, position ->
            val tabAdapter = (adapter as NavigationAdapter)
            tabAdapter.clickPosition = position
            tabAdapter.notifyDataSetChanged()
            showFragment(fragments[position])
        }

        homeFragment.onTabChanged = {
            updateStatusBarForTab(it)
        }
    }

    /**
     * Stores unlockChapterConfig only for code 200 with non-null data and config. Any other result
     * keeps the previous UserSession.unlockChapter.
     */
    override fun getUnlockChapterNum(bean: Bean<*>) {
        when (bean.code) {
            200 -> {
                val adConfig = bean.data as AdConfig?
                if (adConfig != null) {
                    val config = adConfig.unlockChapterConfig
                    if (config != null) {
                        UserSession.unlockChapter = config
                    }
                }
            }
        }
    }

    override fun getPayList(bean: Bean<*>) {

    }

    override fun getRecommendations(bean: Bean<*>) {
        when (bean.code) {
            200 -> {
                val recommendations = bean.data as List<*>?
            }
        }
    }

    override fun getProductVipPayList(bean: Bean<*>) {
    }

    /**
     * On code 200, data is stored even when it is null, which clears UserSession.vipRights. Other
     * codes change nothing.
     */
    override fun onBeanEventObserved(bean: Bean<*>) {
        when (bean.code) {
            200 -> {
                UserSession.vipRights = bean.data as VipRights?
            }

            else -> {
            }
        }
    }

    override fun onInfo(e: Throwable) {
    }

    override fun cashierDesk(bean: Bean<*>) {
    }

    override fun couponDetailAndPayList(beanList: List<Bean<*>>) {
    }

    override fun getAllVipListAndCoupon(beanList: List<Bean<*>>) {
    }

    /**
     * Only the first element's adId chooses the dialog, but the whole list goes to the binding
     * action. adId 9 opens a banner dialog that cannot be cancelled by back or by touching
     * outside, with mode 0. adId 18 opens an item dialog with default cancel behaviour and mode 1.
     * Any other id shows nothing.
     */
    override fun getAD(bean: Bean<*>) {
        if (bean.code == 200) {
            val data = bean.data as List<*>?
            if (!data.isNullOrEmpty()) {
                val adId = (data[0] as AD).adId
                if (adId == 9) {
                    val dialogFragment = dialog(AdBannerBinding::inflate)
                    dialogFragment.setCanceledOnTouchOutside(false)
                        .setDialogCancelable(false)
                        .onBinding(AdImageBindingAction(data as List<AD>, dialogFragment, 0))
                        .showNow(supportFragmentManager)
                } else if (adId == 18) {
                    val dialogFragment = dialog(AdItemBinding::inflate)
                    dialogFragment.onBinding(AdImageBindingAction(data as List<AD>, dialogFragment, 1)).showNow(supportFragmentManager)
                }
            }
        }
    }

    /**
     * A result with an id goes on to fetch the coupon detail, whose answer arrives in
     * couponDetail. A null result clears the coupon and refreshes the float. Non-null data without
     * an id does neither.
     */
    override fun getCoupon(bean: Bean<*>) {
        if (bean.code == 200) {
            val data = bean.data as CouponReceive?
            data?.id?.let {
                couponPresenter.couponDetail(it.toInt())
            }
            if (bean.data == null) {
                UserSession.couponDetail = null
                couponFloat()
            }
        }
    }

    /**
     * Middle step of the coupon chain queryCoupon → getCoupon → couponDetail → couponFloat. With
     * no existing coupon it asks to receive one with getCoupon(null); otherwise it fetches the
     * detail directly by id.
     */
    override fun queryCoupon(bean: Bean<*>) {
        if (bean.code == 200) {
            if (bean.data == null) {
                couponPresenter.getCoupon(null)
            }
            val data = bean.data as CouponQuery?
            if (data != null) {
                couponPresenter.couponDetail(data.id)
            }
        }
    }

    /**
     * The pending flag is cleared first, so a later back press can ask again. Code 200 with data
     * opens the exit dialog and keeps the activity. Code 200 without data finishes. Any other code
     * does neither, so the activity stays until the next back press.
     */
    override fun getLogoutRetain(bean: Bean<*>) {
        logoutRetainPending = false
        if (bean.code == 200) {
            val data = bean.data as LogoutRetain?
            if (data != null) {
                val dialogFragment = dialog(ExitMainDialogBinding::inflate)
                dialogFragment.onBinding { MultiActionLambda(data, 4, dialogFragment, this)(it) }.showNow(supportFragmentManager)
                VolcanoUtils.pageShow(
                    mapOf(
                        "retainPageShow" to "showSuccess",
                        "comicID" to data.id.toString()
                    )
                )
                return
            }
            finish()
        }
    }

    /**
     * A failed retention request does not block exit: the activity simply finishes.
     */
    override fun getLogoutRetainFail(e: Throwable) {
        logoutRetainPending = false
        finish()
    }

    /**
     * The new access token is written into the existing user object and republished with code 200.
     * Non-200 results, null data, or a missing user drop the token.
     */
    override fun refreshToken(bean: Bean<*>) {
        if (bean.code == 200 && bean.data != null) {
            val user = UserSession.user
            if (user != null) {
                user.access_token = bean.data as String
                val value = Bean<UserInfo>()
                value.code = 200
                value.data = user
                UserSession.userId = user.id.toString()
                UserSession.casualToken = user.access_token.toString()
                UserSession.userLiveData.set(value)
            }
        }
    }

    /**
     * Only type 1 recommendations open a dialog. It goes onto the fragment manager of whichever
     * activity ActivityUtils reports as current, which may not be this one. show is used here, not
     * showNow.
     */
    fun showRecommendDialog(bean: Bean<*>) {
        if (bean.code == 200) {
            val data = bean.data as SERecommend?
            if (data != null && data.type == 1) {
                ActivityUtils.currentActivity?.let { currentActivity ->
                    val dialogFragment = dialog(OneRvDialogBinding::inflate)
                    dialogFragment.onBinding(ActivityBindingAction(2, dialogFragment, data))
                    dialogFragment.show(currentActivity.supportFragmentManager)
                }
            }
        }
    }

    /**
     * The guard admits API 25 and up, above N, where ShortcutManager exists. true adds the gift
     * shortcut unless one with the same id already exists; false removes every dynamic shortcut.
     * Any exception is printed and ignored.
     */
    fun updateShortcuts(state: Boolean) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            try {
                val shortcutManager =
                    getSystemService(ShortcutManager::class.java)
                if (state) {
                    // 开启态
                    val dynamicShortcuts = shortcutManager?.dynamicShortcuts
                    dynamicShortcuts?.let {
                        if (it.isNotEmpty()) {
                            for (shortcutInfo in it) {
                                if (shortcutInfo.id == "get_new_user_gold") {
                                    // This return leaves the whole method, so an existing shortcut
                                    // is never rebuilt or relabelled.
                                    return  // 已存在相同 id 的 shortcut，无需重复创建
                                }
                            }
                        }
                    }
                    val shortcut: ShortcutInfo =
                        ShortcutInfo.Builder(this, "get_new_user_gold")
                            .setShortLabel(getString(R.string.shortcut_normal))
                            .setLongLabel(getString(R.string.shortcut_normal))
                            .setIcon(
                                Icon.createWithResource(
                                    this,
                                    R.mipmap.logo_shortcuts
                                )
                            )
                            .setIntent(
                                Intent(this, LauncherActivity::class.java)
                                    .setAction(Intent.ACTION_VIEW)
                            )
                            .build()
                    if (shortcutManager != null) {
                        // Setting dynamicShortcuts replaces the whole dynamic set with this one
                        // entry; it does not add to it.
                        shortcutManager.dynamicShortcuts = listOf<ShortcutInfo>(shortcut)
                    }
                } else {
                    // 关闭态
                    if (shortcutManager != null) {
                        shortcutManager.removeAllDynamicShortcuts()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * First tries the market: URI restricted to the store package. If no activity handles it, the
     * same details page opens as a web URL with no package set. FLAG_ACTIVITY_NEW_TASK is set on
     * both intents.
     */
    fun openAppStore() {
        val packageName = packageName
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            intent.setPackage("com.android.vending")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            )
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
    }

    /**
     * The popup closes at once. The guide mask then fades to transparent over 400 ms and is set to
     * GONE only when the animation ends, so it stays in the layout during the fade.
     */
    fun dismissPopupWindow(window: PopupWindow) {
        window.dismiss()
        binding.guideMask.animate().alpha(0.0f).setDuration(400L)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    binding.guideMask.visibility = View.GONE
                }
            }).start()
    }

    override fun onResume() {
        super.onResume()
        // Posts BaseEvent 133 on every resume, including the first.
        EventUtils.post(BaseEvent(133, null))

        // If userInfo is still null, the flag stays set and the query waits for a later resume.
        if (pendingCouponQuery && userInfo != null) {
            couponQueryPresenter.queryCoupon()
            pendingCouponQuery = false
        }
        // Closes the book-opening view that OpenBookEvent opened, once the user comes back.
        if (binding.openBookView.isOpen) {
            binding.openBookView.close()
        }
    }

    /**
     * Always returns true. On the install day the first back press shows the new-user benefit
     * dialog once and records it in preferences. After that, back presses request the retention
     * offer, and the callbacks decide whether to finish. The coupon list is joined with commas, so
     * ["a","b"] becomes "a,b" and an empty list becomes "".
     */
    override fun onBack(): Boolean {
        if (TimeUtils.isSameDay(firstInstallTime) && !retentionPopupShown) {
            retentionPopupShown = true
            EventUtils.post(BaseEvent(141, true))
            // 记录已展示
            SharedPreferencesUtils.put("retentionPopupDisplayed", true)

            VolcanoUtils.pageShow("extDayGoldDeliveryShow", "tipPopShow")

            val dialog = DialogHelper.showNewUserBenefitDialog()
            dialog.showNow(supportFragmentManager)
            return true
        }
        if (logoutRetainPending) {
            return true
        }
        logoutRetainPending = true
        logoutRetainPresenter.getLogoutRetain(
            UserSession.coupons.joinToString(",")
        )
        return true
    }

    /**
     * Order failures go to onFail, whose body is empty.
     */
    override fun onCreateOrderFailed(e: Throwable) {
        onFail(e)
    }

    override fun onOrderResultFailed(e: Throwable) {
        onFail(e)
    }

    override fun onFail(e: Throwable) {
    }

    override fun orderResult(bean: Bean<*>) {

    }

    override fun payResult(bean: Bean<*>) {

    }

    override fun refreshUser(bean: Bean<*>) {
    }

    override fun refreshUserAfterPay(bean: Bean<*>) = Unit

    override fun onRefreshUserAfterPayFailed(e: Throwable) = Unit

    override fun onDebug(result: Bean<*>) = Unit

    /**
     * Starts the tourist login request; its result goes to the presenter's callbacks on this view.
     */
    fun initMainToursRun() = toursLoginPresenter.toursLogin()

    /**
     * Only the deep_link_url extra is read; without it nothing happens. Saving runs in
     * lifecycleScope, so the coroutine is cancelled if the activity is destroyed first.
     */
    private fun handleDeepLinkIntent(intent: Intent) {
        val url = intent.getStringExtra("deep_link_url") ?: return
        lifecycleScope.launch { DeepLinkManager.saveManual(Uri.parse(url)) }
    }

    override fun onFile(e: Throwable) {
    }

    override fun getFail() {
    }

    override fun getInterVideoADConfigFail(e: Throwable) {
    }

    override fun pay(bean: Bean<*>) {
    }

    override fun onClick(view: View?) {
    }

    /**
     * Only positions 0 and 1 have any effect. The light status bar is used only when the value is
     * exactly 1.0f. Example: home sub-tab 0 with offset 0.6 gives a dark bar, and sub-tab 1
     * always gives light. The isDark check avoids re-applying the current mode.
     */
    fun updateStatusBarForTab(position: Int?) {
        if (position == 0 || position == 1) {
            val scrollPercentage =
                when (homeFragment.currentPage) {
                    0 -> homeFragment.offset

                    1 -> 1.0f
                    else -> 0.0f
                }
            val lightStatusBar = scrollPercentage == 1.0f

            if (lightStatusBar) {
                if (!isDark()) {
                    StatusBarUtils.run { setStatusBarLight(true) }
                }
            } else {
                if (isDark()) {
                    StatusBarUtils.run { setStatusBarLight(false) }
                }
            }
        }
    }

    /**
     * An out-of-range index is ignored rather than throwing, because the list length depends on
     * the welfare and VIP tabs.
     */
    fun selectFragmentAt(index: Int) {
        if (index >= 0 && index < fragments.size) {
            showFragment(fragments[index])
        }
    }

    /**
     * Reshapes the tab list from the current welfare and VIP state, then applies it. On the first
     * call it creates FragmentUtils. On later calls it resets FragmentUtils, rebuilds the adapter
     * and re-runs setListeners, because the tab count may have changed. Finally it selects
     * currentTabIndex if that index is in range.
     */
    fun setupFragments(currentTabIndex: Int?) {
        val welfare = UserSession.config.welfare
        if (welfare == 1) {
            // 开. 福利界面 ---------------
            if (videoRechargeFragment == null) {
                videoRechargeFragment = VideoRechargeFragment()
                // Inserted just before the last entry, so MyFragment stays last. Example: [Home,
                // Shelf, My] becomes [Home, Shelf, VideoRecharge, My].
                fragments.add(fragments.size - 1, videoRechargeFragment!!)
            }
        }
        if (LoginUtils.isVip()) {
            if (LoginUtils.isVip()) {
                if (homeVipFragment == null) {
                    homeVipFragment = HomeVipFragment()
                    // Index 2 puts the VIP tab right after Home and Shelf, which shifts every
                    // later tab one position to the right.
                    fragments.add(
                        2,
                        homeVipFragment!!
                    )
                }
            }
        } else {
            if (homeVipFragment != null) {
                // The index check makes removal happen only when the fragment is still in the
                // list. The field is nulled either way.
                val index = fragments.indexOf(homeVipFragment!!)
                if (index >= 0 && index < fragments.size) {
                    fragments.remove(homeVipFragment!!)
                }
                homeVipFragment = null
            }
        }


        // Runs before the creation step, so on the first call, when fragmentUtils is null, no
        // reset happens.
        if (fragmentUtils != null) {
            fragmentUtils!!.resetFragments(fragments)
        }

        if (fragmentUtils == null) {
            fragmentUtils =
                FragmentUtils(supportFragmentManager, fragments, R.id.activity_main_container)
        } else {
            navAdapter = NavigationHelper.initBottom(this)
            setListeners()
        }

        // 判断是否需要选中某个 Fragment
        currentTabIndex?.let {
            // The range is checked against the list after reshaping. Example: index 3 with only
            // [Home, Shelf, My] selects nothing.
            if (it in 0..fragments.size - 1) {
                selectFragmentAt(it)
            }
        }
    }

    /**
     * Intents delivered to the running instance get the same deep-link handling as the launching
     * intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            handleDeepLinkIntent(intent)
        }
    }

    /**
     * A null fragment or one not in the list is a no-op; for example, videoRechargeFragment is
     * null while welfare is off. Otherwise it syncs the adapter position, switches the container,
     * and posts BaseEvent 100, which onEvent uses to recolour the navigation bar and status bar.
     */
    fun showFragment(targetFragment: Fragment?) {
        targetFragment?.let {
            val index = fragments.indexOf(targetFragment)
            if (index >= 0 && index < fragments.size) {
                if (it is ShelfFragment) {
                    binding.cbn.post { }
                }
                if (navAdapter != null && navAdapter!!.clickPosition != index) {
                    navAdapter!!.clickPosition = index
                    navAdapter!!.notifyDataSetChanged()
                }
                fragmentUtils?.switchFragment(index)

                EventUtils.post(BaseEvent(100, targetFragment))
            }
        }
    }

    /**
     * VIP users get the coupon float hidden and its countdown cancelled and cleared. Others see it
     * only while UserSession.couponDetail is set, and its callbacks are re-registered. Every path
     * ends in floatOpenVip, which shows the VIP float only when no coupon is held.
     */
    fun couponFloat() {
        if (LoginUtils.isVip()) {
            binding.couponFloatView.visibility = View.GONE
            binding.couponFloatView.countdown?.cancel()
            binding.couponFloatView.countdown = null
        } else {
            if (UserSession.couponDetail != null) {
                binding.couponFloatView.visibility = View.VISIBLE
                binding.couponFloatView.setCoupon(UserSession.couponDetail!!)
            } else {
                binding.couponFloatView.visibility = View.GONE
            }
            // Closing the coupon float drops the coupon, lets the VIP float appear in its place,
            // and dismisses the coupon dialog.
            binding.couponFloatView.clickClose = {
                UserSession.couponDetail = null
                floatOpenVip()
                couponDialog?.dismiss()
            }
            // When the voucher expires, the coupon is cleared and this method runs again, which
            // now hides the float.
            binding.couponFloatView.voucherOver = {
                UserSession.couponDetail = null
                couponFloat()
            }
            binding.couponFloatView.clickIcon = {
            }
        }
        floatOpenVip()
    }

    /**
     * A detail on code 200 is stored, the float refreshed, and a coupon dialog opened and
     * remembered in couponDialog. A null detail clears the session coupon without refreshing the
     * float. Other codes change nothing.
     */
    override fun couponDetail(bean: Bean<*>) {
        when (bean.code) {
            200 -> {
                val couponDetail = bean.data as CouponDetail?
                if (couponDetail != null) {
                    UserSession.couponDetail = couponDetail
                    couponFloat()
                    couponDialog =
                        DialogHelper.showCouponDialog(activity, couponDetail) { _, _ ->

                        }
                } else {
                    UserSession.couponDetail = null
                }
            }
        }
    }

    /**
     * Shown only while no coupon is held and the user has not closed it during this session.
     * Never-VIP and expired users get different icons, and a current VIP hides it. If none of the
     * three checks matches, it stays visible with its previous icon.
     */
    fun floatOpenVip() {
        if (UserSession.couponDetail == null && !UserSession.floatVipDismissed) {
            binding.floatVipView.visibility = View.VISIBLE
            binding.floatVipView.applyIconRatio()
            if (LoginUtils.isNeverVip()) {
                binding.floatVipView.setIconResource(R.mipmap.vip_subscription_a_float)
            } else if (LoginUtils.isVipExpired()) {
                binding.floatVipView.setIconResource(R.mipmap.vip_subscription_b_float)
            } else if (LoginUtils.isVip()) {
                binding.floatVipView.visibility = View.GONE
            }

            binding.floatVipView.clickIcon = {
            }

            // The dismissal lives in UserSession, so every later floatOpenVip call keeps the float
            // hidden.
            binding.floatVipView.clickClose = {
                UserSession.floatVipDismissed = true
                binding.floatVipView.visibility = View.GONE
            }
        } else {
            binding.floatVipView.visibility = View.GONE
        }
    }

    /**
     * Opens the book-opening view. onResume closes it again once the user returns.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: OpenBookEvent) {
        binding.openBookView.setOnOpenListener {
        }
        binding.openBookView.open()
    }

    /**
     * Dispatches on event.code; codes not listed are ignored. Each branch casts event.data to the
     * type it expects, so data of another type throws ClassCastException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: BaseEvent<Any>) {
        when (event.code) {
            // Codes 128 and 129 pass a String token to the matching third-party login request.
            128 -> {
                val bean = event.data as String
                loginPresenter.loginByGoogle(bean)
            }

            129 -> {
                val bean = event.data as String
                loginPresenter.loginByFacebook(bean)
            }

            // Code 103 shows a success toast unless the user is a tourist (isTourist == 1). It
            // re-requests the cashier, coupon, VIP rights, ad config and unlock data, and rebuilds
            // the tabs with Home selected. It then re-tags every comic history row with the
            // current userId on the IO dispatcher, posting BaseEvent 102 when a history list
            // exists.
            103 -> {
                if (UserSession.user == null || UserSession.user!!.isTourist != 1) {
                    showDefaultToast(
                        activity,
                        getString(R.string.gold_success)
                    )
                }
                cashierPresenter.cashierDesk()
                couponQueryPresenter.queryCoupon()
                vipRightsPresenter.vipRights()
                adConfigPresenter.getAdConfig()
                setupFragments(0)
                unlockChapterPresenter.getUnlockChapterNum()
                lifecycleScope.launch(Dispatchers.IO) {
                    DatabaseManager.DB.comicDao.getComicHistory()?.let { list ->
                        list.forEach {
                            it.uid = UserSession.userId
                            DatabaseManager.DB.comicDao.update(it)
                        }
                        EventUtils.post(BaseEvent(102, null))
                    }
                }
            }

            107 -> {
                UserSession.couponDetail = null
                couponFloat()
            }

            111, 114, 132 -> {
                userPresenter.refreshUser()
            }

            // With a stored user, code 401 asks to refresh the token, and the result arrives in
            // refreshToken. Without one, it clears the stored session and posts 107, which this
            // class handles by clearing the coupon and refreshing the float.
            401 -> {
                if (UserSession.user != null) {
                    userPresenter.refreshToken(UserSession.user!!.refresh_token.toString())
                } else {
                    SharedPreferencesUtils.remove("userInfo")
                    UserSession.user = null
                    UserSession.userLiveData.set(Bean())
                    UserSession.userId = ""
                    UserSession.casualToken = ""
                    UserSession.casualToken = ""
                    UserSession.couponDetail = null
                    UserSession.coupons.clear()
                    UserSession.casualToken = ""
                    EventUtils.post(BaseEvent(107, null))
                }
            }

            // Code 402 acts only when a user is stored: it shows the account toast, then does the
            // same session clearing and 107 post as 401.
            402 -> {
                if (UserSession.user != null) {
                    showDefaultToast(
                        activity,
                        getString(R.string.account_out)
                    )
                    SharedPreferencesUtils.remove("userInfo")
                    UserSession.user = null
                    UserSession.userLiveData.set(Bean())
                    UserSession.userId = ""
                    UserSession.casualToken = ""
                    UserSession.casualToken = ""
                    UserSession.couponDetail = null
                    UserSession.coupons.clear()
                    UserSession.casualToken = ""
                    EventUtils.post(BaseEvent(107, null))
                }
            }

            120 -> {
                UserSession.couponDetail = null
                couponFloat()
            }

            // Code 136 stores the coupon only when data is a CouponDetail; any other data, null
            // included, clears it. Both paths refresh the float.
            136 -> {
                if (event.data is CouponDetail) {
                    UserSession.couponDetail = event.data as CouponDetail
                    couponFloat()
                } else {
                    UserSession.couponDetail = null
                    couponFloat()
                }
            }

            // Code 142 always drops the coupon and dismisses its dialog. A non-null tab value
            // different from the last one is recorded. If the top activity's simple class name is
            // not MainActivity, the coupon query waits for onResume; otherwise it runs after 1000
            // ms on the main looper. Example: the value 3 arriving twice triggers one query.
            142 -> {
                UserSession.couponDetail = null
                floatOpenVip()
                couponDialog?.dismiss()
                if (event.data != null && pendingTabIndex != event.data as Int) {
                    pendingTabIndex = event.data as Int
                    val runningActivity = ActivityUtils.currentActivity?.javaClass?.simpleName
                    if (runningActivity != MainActivity::class.java.simpleName) {

                        pendingCouponQuery = true
                        return
                    }
                    Handler(Looper.getMainLooper()).postDelayed({
                        couponQueryPresenter.queryCoupon()
                    }, 1000)
                }
            }

            99 -> {
                showDefaultToast(getString(R.string.js_token))
            }

            // Code 100 is posted by showFragment. The navigation bar turns red only for
            // HomeVipFragment. Each fragment type logs its click event and sets the status bar;
            // the isDark checks skip setting a mode that is already in effect.
            100 -> {
                val fragment = event.data as Fragment
                val shouldApply = fragment is HomeVipFragment

                val colorId = if (shouldApply) {
                    R.color.colorE63B36
                } else {
                    R.color.bg_activity_main
                }
                val color = BaseExtension.getColor(colorId)
                binding.cbn.setBackgroundColor(color)
                when (fragment) {
                    is HomeFragment -> {
                        VolcanoUtils.pageClick("navigationClick", "comicClick")
                        updateStatusBarForTab(
                            homeFragment.currentPage
                        )
                    }

                    is ShelfFragment -> {
                        VolcanoUtils.pageClick("navigationClick", "bookshelfClick")
                        if (!isDark()) {
                            StatusBarUtils.run { setStatusBarLight(true) }
                        }
                    }

                    is HomeVipFragment -> {
                        VolcanoUtils.pageClick("navigationClick", "vipArea")
                        if (isDark()) {
                            StatusBarUtils.run { setStatusBarLight(false) }
                        }
                    }

                    is VideoRechargeFragment -> {
                        if (UserSession.config.welfare == 1) {
                            VolcanoUtils.pageClick("navigationClick", "videoClick")
                            // The recharge fragment gets a callback so it can switch the status
                            // bar itself later, and its current statusBarLight is applied now.
                            videoRechargeFragment?.let { rechargeFragment ->
                                rechargeFragment.onStatusBarChange = {
                                    StatusBarUtils.run { setStatusBarLight(it) }
                                }
                                StatusBarUtils.run { setStatusBarLight(
                                    rechargeFragment.statusBarLight
                                ) }
                            }
                        } else {
                            VolcanoUtils.pageClick("navigationClick", "mineClick")
                            if (!isDark()) {
                                StatusBarUtils.run { setStatusBarLight(true) }
                            }
                        }
                    }

                    is MyFragment -> {
                        VolcanoUtils.pageClick("navigationClick", "mineClick")
                        if (!isDark()) {
                            StatusBarUtils.run { setStatusBarLight(true) }
                        }
                    }
                }
            }

            101 -> {
                // The Int is passed on as a tab position, so only 0 or 1 changes the status bar.
                val alpha = event.data as Int
                updateStatusBarForTab(alpha)
            }

            // Code 145 updates tabLiveData and then shows index 1, which is Shelf in every list
            // order built above.
            145 -> {
                UserSession.tabLiveData.value = 1
                selectFragmentAt(1)
            }

            // Code 146 shows the recharge tab only while welfare is on; if it was never created,
            // showFragment receives null and does nothing.
            146 -> {
                if (UserSession.config.welfare == 1) {
                    showFragment(videoRechargeFragment)
                }
            }

            // Code 147 shows index 0, HomeFragment.
            147 -> {
                log("DeepLinkHelper Main SWITCH_HOME_UPDATE")
                selectFragmentAt(0)
                log("DeepLinkHelper Home SWITCH_HOME_UPDATE")
                homeFragment.binding.viewPager.post {

                }
            }
        }
    }
}
