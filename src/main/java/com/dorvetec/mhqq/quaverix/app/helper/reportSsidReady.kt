/*
 * Logs the current device ssid and reports true to an optional callback, if one is given.
 */
package com.dorvetec.mhqq.quaverix.app.helper

import com.melvitix.tools.utils.log
import session.UserSession

internal fun reportSsidReady(callback: ((Boolean) -> Unit)?) {
    UserSession.user
    log("SEChannelName callback get ssid = ${UserSession.deviceSsid}")
    callback?.invoke(true)
}
