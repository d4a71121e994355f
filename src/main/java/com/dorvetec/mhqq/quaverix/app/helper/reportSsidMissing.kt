/*
 * Logs the current device ssid and reports false to an optional callback; a null callback only
 * gets the log.
 */
package com.dorvetec.mhqq.quaverix.app.helper

import com.melvitix.tools.utils.log
import session.UserSession

internal fun reportSsidMissing(callback: ((Boolean) -> Unit)?) {
    UserSession.user
    log("SEChannelName callback false get ssid = ${UserSession.deviceSsid}")
    callback?.invoke(false)
}
