/*
 * Startup screen that restores the saved session and then waits for three independent startup
 * checks before moving on. getInstallSource tracks the device SSID, the install referrer and the
 * delivery channel with local flags. Each completion calls a shared closure that runs
 * launchNextScreen only once all three are set, and a 15-second coroutine marks the channel check
 * done if no result arrives. launchNextScreen starts AppsFlyer with the user's id, calls j_2.t
 * with SplashRotationActivity and finishes this activity. Bus events 401 and 402 lead to a token
 * refresh or session reset, and to a single toursLogin call.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.activity

import android.util.Log
import android.view.KeyEvent
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import appconfig.AppConfigHolder
import session.UserSession
import com.android.installreferrer.api.InstallReferrerClient
import com.appsflyer.AppsFlyerLib
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melvitix.tools.base.BaseLauncherActivity
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.business.VolcanoUtils
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.event.EventUtils
import com.melvitix.tools.utils.ActivityUtils
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.melvitix.tools.utils.log
import com.melvitix.tools.utils.toast
import com.dorvetec.mhqq.quaverix.app.helper.InstallHelper
import com.dorvetec.mhqq.quaverix.app.helper.InstallReferrerListener
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.UserInfo
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import presenter.FailureListener
import presenter.IndexPresenter
import presenter.LauncherPresenter
import presenter.LauncherView
import presenter.PayResultPresenter
import presenter.PayResultView

class LauncherActivity : BaseLauncherActivity(), LauncherView, PayResultView, FailureListener {

    private val payPresenter by lazy { PayResultPresenter(this) }

    private val presenter by lazy { LauncherPresenter(this) }

    private val tourPresenter by lazy { IndexPresenter(this) }

    /**
     * Becomes true on the first focus change of any kind, so the firstInstall check below runs at
     * most once per instance.
     */
    private var hasWindowFocus: Boolean = false

    /**
     * The 15-second channel timeout. It is cancelled when channel data arrives or when the
     * activity is destroyed.
     */
    private var task: Job? = null

    private var tourTimerCount: Int = 0

    override fun init() {
        setFullScreen(true)
        VolcanoUtils.pageShow("statePageShow", "showSuccess")
        ActivityUtils.closeAllExceptThis(this)

        // Restore user info from SharedPreferences if present
        UserSession.user = SharedPreferencesUtils.sharedPreferences?.getString("userInfo", null)?.let { json ->
            try {
                // Malformed JSON is caught and yields null, which makes the restore block below
                // skip.
                Gson().fromJson<UserInfo?>(
                    json, object : TypeToken<UserInfo?>() {}.type
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        // For a restored user, the id and access token fill UserSession and userData is posted as a
        // Bean. The user is then written back to preferences under the same key.
        if (UserSession.user != null) {
            Bean<UserInfo?>().apply {
                data = UserSession.user
                data?.run {
                    UserSession.userId = id.toString()
                    UserSession.casualToken = access_token.toString()
                    UserSession.user = this
                    UserSession.token = UserSession.user?.access_token
                }
                UserSession.userLiveData.post(this)
            }
            SharedPreferencesUtils.put("userInfo", UserSession.user)
        }

        // Restore the device SSID
        UserSession.deviceSsid = SharedPreferencesUtils.getString("deviceSsid") ?: ""

        // An empty SSID makes getInstallSource wait for the InstallHelper listener instead of
        // marking that check done at once.
        getInstallSource()
    }

    private fun getInstallSource() {
        // Each flag is set by one source, which then calls over, and the order does not matter.
        // Example: referrer done at 1 s, SSID at 2 s and channel at 3 s give launchNextScreen at 3
        // s. If no channel data arrives, the timeout sets that flag at 15 s.
        var getSEChannelIsOver = false
        var isParseRefUrlIsOver = false
        var isSscIsOver = false

        // Moves on once every startup check has finished
        val over = {
            if (getSEChannelIsOver && isParseRefUrlIsOver && isSscIsOver) {
                launchNextScreen()
            }
        }

        // Timeout fallback: after 15 seconds without channel data, it marks that check done, shows
        // the toast and calls over.
        task = lifecycleScope.launch {
            delay(15 * 1000L)
            getSEChannelIsOver = true
            "Permintaan jaringan gagal.\nDisarankan untuk memulai ulang dan mencoba lagi".toast(1)
            over()
        }

        if (UserSession.deviceSsid.isEmpty()) {
            InstallHelper.setInstallReferrerListener {
                isSscIsOver = true
                over()
            }
        } else {
            log("SEChannelName ssid222222")
            isSscIsOver = true
            over()
        }

        // 观察投放渠道获取结果
        UserSession.seChannelData.observe(activity, Observer {
            // Channel data that arrives first cancels the timeout, so its toast never shows.
            task?.cancel()
            getSEChannelIsOver = true
            over()
        })

        // 解析Install Referrer
        getActivity().run {
            val overCallBack = { _: Boolean ->
                isParseRefUrlIsOver = true
                over()
            }

            // Held in a Ref so the referrer listener can update it
            val referrerUrl = Ref.ObjectRef<String>()
            referrerUrl.element = SharedPreferencesUtils.getString("app_install_referrer") ?: ""
            // A referrer stored earlier is reused and completes the check with true at once,
            // skipping a new InstallReferrerClient connection.
            if (referrerUrl.element.isNotEmpty()) {
                UserSession.referrerUrl = referrerUrl.element
                Log.e("init referrerUrl", "referrerUrl: ${referrerUrl.element}")
                overCallBack(true)
            } else {
                // If building the client or connecting throws, the check still completes with
                // false, so startup does not wait on it.
                try {
                    val referrerClient = InstallReferrerClient.newBuilder(this).build()
                    referrerClient.startConnection(InstallReferrerListener(referrerUrl, referrerClient, overCallBack))
                } catch (e: Exception) {
                    e.printStackTrace()
                    overCallBack(false)
                }
            }
        }
    }

    override fun onDestroy() {
        // Cancelling the timeout here stops its toast and its over call once the screen is going
        // away.
        task?.cancel()
        super.onDestroy()
    }

    override fun onEvent(event: BaseEvent<out Any>) {
        super.onEvent(event)
        when (event.code) {
            // With a user loaded, the presenter refreshes the token from its refresh_token.
            // Otherwise the whole session is cleared the same way LanguageActivity does on submit,
            // followed by event 107.
            401 -> {
                UserSession.user?.let {
                    presenter.refreshToken(it.refresh_token.toString())
                } ?: run {
                    SharedPreferencesUtils.remove("userInfo")
                    UserSession.user = null
                    UserSession.userLiveData.set(Bean())
                    UserSession.userId = ""
                    UserSession.casualToken = ""
                    UserSession.token = ""
                    UserSession.cachedData = null
                    UserSession.cachedList.clear()
                    UserSession.token = ""
                    EventUtils.post(BaseEvent(107, null))
                }
            }

            402 -> {
                // The order id from the app config is stored before toursLogin is scheduled.
                UserSession.updateOrderId(AppConfigHolder.config.getOrderId())
                initTours()
            }
        }
    }

    private fun initTours() {
        val timer = Timer()
        // The task is scheduled with no delay and a 200 ms period, but its first run cancels the
        // timer, so toursLogin is requested only once. The call moves from the timer thread into
        // lifecycleScope.
        timer.schedule(object : TimerTask() {
            override fun run() {
                timer.cancel()
                lifecycleScope.launch {
                    tourPresenter.toursLogin()
                }
            }
        }, 0L, 200L)
    }

    /**
     * Failures and errors reported by the presenters are dropped without action, leaving progress
     * to the checks in getInstallSource.
     */
    override fun onFail(throwable: Throwable) {
        return
    }

    override fun onError(throwable: Throwable) {
        return
    }

    override fun refreshUser(user: Bean<UserInfo>) {
        launchNextScreen()
    }

    override fun refreshUserAfterPay(user: Bean<UserInfo>) {
        com.google.firebase.b_2.p(user)
    }

    override fun refreshToken(user: Bean<UserInfo>) {
        return
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The first press of back is consumed, so back does not close the launcher. Repeats from a
        // held key fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Records the install time on the first focus gain when the stored value is 0. Later
        // launches find a nonzero value and keep it.
        if (hasFocus && !hasWindowFocus && SharedPreferencesUtils.getLong("firstInstall") == 0L) {
            SharedPreferencesUtils.put("firstInstall", System.currentTimeMillis())
        }
        hasWindowFocus = true
    }

    override fun onUserLoaded(user: Bean<UserInfo>) {
        launchNextScreen()
    }

    /**
     * Reached from over, refreshUser and onUserLoaded, and each call repeats the AppsFlyer start,
     * the j_2.t call and finish.
     */
    private fun launchNextScreen() {
        val activity = getActivity()
        // The customer user id is set before start, and waitForCustomerUserId(true) makes
        // AppsFlyer hold its launch reporting until such an id has been given.
        val instance = AppsFlyerLib.getInstance()
        instance.setCustomerUserId(UserSession.user?.idnumber.toString())
        instance.waitForCustomerUserId(true)
        instance.start(activity)

        ActivityUtils.getCurrentActivity()?.let {
            com.facebook.appevents.cloudbridge.j_2.t(it, SplashRotationActivity::class.java)
        }
        finish()
    }
}
