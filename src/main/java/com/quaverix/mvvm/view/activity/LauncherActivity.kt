/*
 * Shows a full-screen launcher with a looping Lottie loader, restores any cached user into
 * UserSession, and then waits for three startup signals collected in one MutableStateFlow: the
 * seTaskDone task, the install referrer and the ssid. Once all three are set, it initialises the
 * SDKs and the pay SDK and asks configProvider for the config. Later progress arrives in two ways:
 * as events (401 refreshes or clears the session, 402 starts tours login) and as view callbacks,
 * where onDebug and refreshUser both lead to goToMain. goToMain starts AppsFlyer, opens
 * SplashRotationActivity and finishes this activity.
 */
package com.quaverix.mvvm.view.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.appsflyer.AppsFlyerLib
import com.bytedance.applog.AppLog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.synovo.pay.SynoVoPay
import com.melvitix.tools.base.BaseLauncherActivity
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.business.VolcanoUtils
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.event.EventUtils
import com.melvitix.tools.utils.ActivityUtils
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.melvitix.tools.utils.SizeUtils
import com.melvitix.tools.utils.log
import com.melvitix.tools.utils.toast
import com.dorvetec.mhqq.quaverix.app.App
import com.dorvetec.mhqq.quaverix.app.helper.InitHelper
import com.dorvetec.mhqq.quaverix.app.helper.InstallSources
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.UserInfo
import app.user.contract.AutoBuyListener
import app.user.contract.OrderCallback
import contract.LauncherView
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.ConfigConfigViewModelImpl
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.UserRefreshViewModelImpl
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.UserToursLoginViewModelImpl
import java.util.Timer
import java.util.TimerTask
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import session.UserSession
import com.dorvetec.mhqq.quaverix.R

@SuppressLint("CustomSplashScreen")
class LauncherActivity : BaseLauncherActivity(), LauncherView, AutoBuyListener, OrderCallback {

    /**
     * Each view model is built lazily, so nothing is created until its .value is first read, for
     * example by the config request or by an event handler.
     */
    val configProvider = lazy { LauncherViewModelProvider(this, 0)() as ConfigConfigViewModelImpl }
    val tokenRefresher = lazy { LauncherViewModelProvider(this, 1)() as UserRefreshViewModelImpl }
    private val toursHelper = lazy { LauncherViewModelProvider(this, 2)() as UserToursLoginViewModelImpl }

    var loadState = 0
    /**
     * Kept so that goToMain can stop and hide the animation before finishing.
     */
    private var loaderView: LottieAnimationView? = null
    private var firstFocusHandled = false

    override fun init() {
        setFullScreen(true)
        val layout = FrameLayout(this)
        // -1 is MATCH_PARENT, so the background fills the window.
        layout.layoutParams = ViewGroup.LayoutParams(-1, -1)
        layout.setBackgroundResource(R.drawable.bg_launcher)
        val size = SizeUtils.getPx(96).toInt()
        val view = LottieAnimationView(layout.context)
        view.setAnimation("lottie/blocks_loader.json")
        // A repeat count of -1 loops the loader forever, and repeatMode 1 restarts each loop from
        // the start rather than reversing.
        view.repeatCount = -1
        view.repeatMode = 1
        view.playAnimation()
        view.translationY = SizeUtils.getPx(170)
        loaderView = view
        // Gravity 17 centres the 96 dp square, and the translation above pushes it 170 dp below
        // centre.
        layout.addView(view, FrameLayout.LayoutParams(size, size, 17))
        setContentView(layout)
        VolcanoUtils.pageShow("statePageShow", "showSuccess")
        ActivityUtils.closeAllExceptThis(this)

        // Restore the cached user from preferences
        val json = SharedPreferencesUtils.sharedPreferences?.getString("userInfo", null)
        UserSession.user = if (json != null) {
            try {
                // A corrupt JSON string is caught and treated like no cached user, so startup
                // continues with UserSession.user set to null.
                Gson().fromJson<UserInfo>(json, object : TypeToken<UserInfo>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
        if (UserSession.user != null) {
            // The cached user is wrapped in a Bean so it can be posted to userLiveData and written
            // back to preferences in the same shape that was read.
            val bean = Bean<UserInfo>()
            bean.data = UserSession.user
            val data = bean.data
            if (data != null) {
                UserSession.userId = data.id.toString()
                UserSession.token = data.access_token.toString()
                UserSession.user = data
                UserSession.casualToken = data.access_token
            }
            UserSession.userLiveData.post(bean)
            SharedPreferencesUtils.put("userInfo", bean.data)
        }
        // An empty ssid here makes getInstallSource fetch a new one instead of marking that task
        // done at once.
        UserSession.deviceSsid = SharedPreferencesUtils.getString("deviceSsid") ?: ""

        getInstallSource()
    }

    private fun getInstallSource() {
        val taskStateFlow = MutableStateFlow(InstallSourceTaskState(false, false, false))

        // Load the config once every startup task has reported
        lifecycleScope.launch {
            // Suspends until all three flags are true. The flags are only ever set to true, so
            // this block runs once. SDKs and the pay SDK (with the app's request header, which a
            // later attribution replaces) are initialised before the config request.
            taskStateFlow.filter { it.seTaskDone && it.installReferrerTaskDone && it.ssidTaskDone }.first()
            InitHelper.initAll(App.instance)
            SynoVoPay.init(App.instance)
            SynoVoPay.setRequestHeader(App.sharedRequestHeader)
            configProvider.value.getConfig()
        }

        lifecycleScope.launch {
            // If seTaskDone becomes true after 3 s, seTaskReady is Unit; if it never turns true
            // within 15 s, the block is cancelled, the observer is removed and seTaskReady is
            // null.
            val seTaskReady = withTimeoutOrNull(15000L) {
                suspendCancellableCoroutine<Unit> { continuation ->
                    val observer = Observer<Boolean> { ready ->
                        if (ready == true && continuation.isActive) {
                            continuation.resume(Unit)
                        }
                    }
                    // Observing with the activity as owner ties the observer to this activity's
                    // lifecycle.
                    UserSession.seTaskDone.observe(this@LauncherActivity, observer)
                    continuation.invokeOnCancellation { UserSession.seTaskDone.removeObserver(observer) }
                }
            }
            // The failure toast appears on a timeout, on an empty channel id, or on a channel id
            // that has no channel name; the only silent path is one where both values are present.
            if (seTaskReady != null) {
                val seChannelId = UserSession.seResLiveData.value?.seChannelId
                if (!seChannelId.isNullOrEmpty()) {
                    val seChannelName = UserSession.seResLiveData.value?.seChannelName
                    if (seChannelName.isNullOrEmpty()) {
                        toast("Permintaan jaringan gagal.\nDisarankan untuk memulai ulang dan mencoba lagi", 1)
                    }
                } else {
                    toast("Permintaan jaringan gagal.\nDisarankan untuk memulai ulang dan mencoba lagi", 1)
                }
            } else {
                toast("Permintaan jaringan gagal.\nDisarankan untuk memulai ulang dan mencoba lagi", 1)
            }
            // seTaskDone is set whatever the outcome, so a failed task never blocks the config load.
            taskStateFlow.update { InstallSourceTaskState(true, it.installReferrerTaskDone, it.ssidTaskDone) }
        }

        if (UserSession.deviceSsid.isEmpty()) {
            // Only when no ssid is cached does this wait for initSsid; the callback result goes
            // through StateCollectorFunction into the shared flow.
            InstallSources.initSsid { StateCollectorFunction(taskStateFlow, 0).invoke(it) }
        } else {
            log("SEChannelName ssid222222")
            taskStateFlow.update { InstallSourceTaskState(it.seTaskDone, it.installReferrerTaskDone, true) }
        }
        InstallSources.getInstallReferrer(activity) { StateCollectorFunction(taskStateFlow, 1).invoke(it) }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        // 保存首次安装时间
        if (hasFocus && !firstFocusHandled) {
            if (SharedPreferencesUtils.getLong("firstInstall") == 0L) {
                SharedPreferencesUtils.put("firstInstall", System.currentTimeMillis())
            }
        }

        firstFocusHandled = true
    }

    override fun onEvent(event: BaseEvent<*>) {
        super.onEvent(event)
        when (event.code) {
            // With a cached user, the refresh token is reused to get a new access token; without
            // one, every session field is reset and event 107 is posted.
            401 -> {
                val user = UserSession.user
                if (user != null) {
                    tokenRefresher.value.refreshToken(user.refresh_token.toString())
                } else {
                    SharedPreferencesUtils.remove("userInfo")
                    UserSession.user = null
                    UserSession.userLiveData.set(Bean())
                    UserSession.userId = ""
                    UserSession.token = ""
                    UserSession.casualToken = ""
                    UserSession.couponDetail = null
                    UserSession.coupons.clear()
                    UserSession.casualToken = ""
                    EventUtils.post(BaseEvent<Any?>(107, null))
                }
            }
            // Code 402 leads to the tours login through startSsidTimer.
            402 -> startSsidTimer()
        }
    }

    fun startSsidTimer() {
        // The latest ssid from AppLog is stored in UserSession before the tours login reads
        // session state.
        val ssid = AppLog.getSsid()
        UserSession.updateSsid(ssid)
        val timer = Timer()
        // The task starts at once and cancels its own timer on the first run, so the 200 ms period
        // never fires a second time.
        timer.schedule(object : TimerTask() {
            override fun run() {
                timer.cancel()
                // lifecycleScope runs on the main dispatcher, so toursLogin is called off the
                // Timer thread and is skipped if the activity is already destroyed.
                lifecycleScope.launch { initLauncherToursRun() }
            }
        }, 0L, 200L)
    }

    fun initLauncherToursRun() = toursHelper.value.toursLogin()

    private fun goToMain() {
        val context = activity
        val appsFlyer = AppsFlyerLib.getInstance()
        // The customer user id comes from the cached user's idnumber and is set before start, with
        // waitForCustomerUserId enabled.
        appsFlyer.setCustomerUserId(UserSession.user?.idnumber.toString())
        appsFlyer.waitForCustomerUserId(true)
        appsFlyer.start(context)
        // The next screen is started from whichever activity ActivityUtils reports as current, and
        // nothing is started if there is none.
        ActivityUtils.currentActivity?.let {
            it.startActivity(Intent(it, SplashRotationActivity::class.java))
        }
        loaderView?.cancelAnimation()
        loaderView?.visibility = View.GONE
        finish()
    }

    /**
     * Both this and refreshUser end the launcher the same way; the remaining callbacks below do
     * nothing here.
     */
    override fun onDebug(bean: Bean<*>) {
        goToMain()
    }

    override fun refreshUser(bean: Bean<*>) {
        goToMain()
    }

    override fun refreshToken(bean: Bean<*>) = Unit

    override fun refreshUserAfterPay(bean: Bean<*>) = Unit

    override fun onInfo(error: Throwable) = Unit

    override fun onFail(error: Throwable) = Unit

    override fun onRefreshUserAfterPayFailed(error: Throwable) = Unit

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the first back press is consumed, so back cannot leave the launcher; auto-repeated
        // key events still reach the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

}
