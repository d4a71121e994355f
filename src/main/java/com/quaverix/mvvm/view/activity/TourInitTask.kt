/*
 * On each timer tick, checks whether the session SSID is known. If it is not, the tick passes
 * AppLog's SSID to UserSession so that a later tick can succeed. Once it is known, the host is
 * cast to LauncherActivity for mode 0 or MainActivity otherwise, its tour setup is launched, the
 * SSID is saved, and the timer is cancelled.
 */
package com.quaverix.mvvm.view.activity

import androidx.fragment.app.FragmentActivity
import com.bytedance.applog.AppLog
import com.melvitix.tools.utils.SharedPreferencesUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import session.UserSession
import java.util.Timer
import java.util.TimerTask

/**
 * Polls until the device SSID is known, then starts the tours of the host
 * activity, stores the SSID and stops the timer.
 */
class TourInitTask(val timer: Timer, val host: FragmentActivity, val mode: Int) : TimerTask() {
    override fun run() {
        when (mode) {
            0 -> {
                if (UserSession.deviceSsid.isNotEmpty()) {
                    // This cast throws if mode 0 is given a host that is not a LauncherActivity;
                    // the other branch needs a MainActivity in the same way.
                    val launcher = host as LauncherActivity
                    // run executes on the timer's thread, so the tour setup is dispatched to the
                    // main thread through MainScope.
                    MainScope().launch {
                        launcher.initLauncherToursRun()
                    }

                    SharedPreferencesUtils.put("deviceSsid", UserSession.deviceSsid)
                    // Cancelling stops further ticks once the SSID is stored.
                    timer.cancel()
                } else UserSession.updateSsid(AppLog.getSsid())
            }
            else -> {
                if (UserSession.deviceSsid.isNotEmpty()) {
                    val main = host as MainActivity
                    MainScope().launch {
                        main.initMainToursRun()
                    }

                    SharedPreferencesUtils.put("deviceSsid", UserSession.deviceSsid)
                    timer.cancel()
                } else UserSession.updateSsid(AppLog.getSsid())
            }
        }

    }
}
