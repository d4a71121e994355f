/*
 * Reads the ssid from AppLog until it is present or the shared counter reaches 50, then reports
 * the outcome on the main thread.
 */
package com.dorvetec.mhqq.quaverix.app.helper

import com.bytedance.applog.AppLog
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.melvitix.tools.utils.log
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import session.UserSession

/** Polls AppLog for the ssid up to 50 times, storing it once it is available. */
private suspend fun retrySsid(
    scope: CoroutineScope,
    seCount: Ref.IntRef,
    callback: ((Boolean) -> Unit)?,
) {
    // Polling is skipped entirely when an ssid is already set or the shared counter is already at
    // 50.
    if (UserSession.deviceSsid.isEmpty() && seCount.element < 50) {
        delay(200)
        while (true) {
            UserSession.user
            val ssid: String = AppLog.getSsid()
            UserSession.updateSsid(ssid)
            log("SEChannelName get ssid = ${UserSession.deviceSsid}")
            // Once the ssid is set, it is persisted under "deviceSsid" and true is reported on
            // Main.
            if (UserSession.deviceSsid.isNotEmpty()) {
                SharedPreferencesUtils.put("deviceSsid", UserSession.deviceSsid)
                scope.launch(Dispatchers.Main) {
                    reportSsidReady(callback)
                }
            }

            // The counter also advances on success. From zero, this allows at most 50 reads about
            // 200 ms apart.
            seCount.element++
            if (UserSession.deviceSsid.isNotEmpty() || seCount.element >= 50) {
                break
            }
            delay(200)
        }
    }


    // If the ssid was already present on entry, neither callback fires.
    if (UserSession.deviceSsid.isEmpty()) {
        scope.launch(Dispatchers.Main) {
            reportSsidMissing(callback)
        }
    }
}
