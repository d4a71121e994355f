/*
 * Reads the ssid from the app config until it is non-empty, saves it to SharedPreferences and
 * posts true to the callback on Main, or posts false if it stays empty.
 */
package com.dorvetec.mhqq.quaverix.app.helper

import com.melvitix.tools.utils.SharedPreferencesUtils
import com.melvitix.tools.utils.log
import com.bytedance.applog.AppLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import session.UserSession

// Retries reading the ssid every 200 ms, up to 50 attempts.
internal suspend inline fun CoroutineScope.pollSsid(
    seCount: Ref.IntRef,
    noinline callback: ((success: Boolean) -> Unit)?,
) {
    // Polling is skipped when an ssid is already known or seCount has reached 50; in the first
    // case no callback is invoked at all.
    if (UserSession.deviceSsid.isEmpty() && seCount.element < 50) {
        delay(200)
        while (true) {
            UserSession.run {
                UserSession.updateSsid(AppLog.getSsid())
                log("SEChannelName get ssid = $deviceSsid")
            }
            if (UserSession.deviceSsid.isNotEmpty()) {
                run {
                    SharedPreferencesUtils.put("deviceSsid", UserSession.deviceSsid)
                }
                launch(Dispatchers.Main) {
                    UserSession.run {
                        log("SEChannelName callback get ssid = $deviceSsid")
                    }
                    callback?.invoke(true)
                }
            }
            // The counter goes up even on success, and the loop exits on success or once the limit
            // is reached.
            seCount.element++
            if (UserSession.deviceSsid.isNotEmpty() || seCount.element >= 50) break
            delay(200)
        }
    }

    // Runs after the loop or after a skip; a null callback turns both results into no-ops.
    if (UserSession.deviceSsid.isEmpty()) {
        launch(Dispatchers.Main) {
            UserSession.run {
                log("SEChannelName callback false get ssid = $deviceSsid")
            }
            callback?.invoke(false)
        }
    }
}
