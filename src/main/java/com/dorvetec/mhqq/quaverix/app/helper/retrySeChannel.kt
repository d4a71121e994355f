/*
 * Polls UserSession for the channel id and name, calling getSEAut between waits, and reports only
 * failure.
 */
package com.dorvetec.mhqq.quaverix.app.helper

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import session.UserSession

/** Polls for the channel id and name; reports false on the main thread if either stays empty. */
private suspend fun retrySeChannel(
    scope: CoroutineScope,
    seCount: Ref.IntRef,
    getSEAut: () -> Unit,
    callback: (Boolean) -> Unit,
) {
    // The loop runs while both values are empty, so either one appearing stops it. The counter is
    // shared, so from zero it allows 51 passes of 400 ms, about 20 seconds.
    while (UserSession.seRes.seChannelId.isNullOrEmpty() &&
        UserSession.seRes.seChannelName.isNullOrEmpty() &&
        seCount.element < 51
    ) {
        delay(400)
        getSEAut()
        seCount.element++
    }
    // The name is only read when the id is non-empty, so a missing id also makes name null.
    val id = UserSession.seRes.seChannelId.let { if (it.isNullOrEmpty()) null else it }
    val name =
        id?.let {
            UserSession.seRes.seChannelName.let { n -> if (n.isNullOrEmpty()) null else n }
        }

    // Nothing is invoked when both values are present; the false report runs in a new
    // Main-dispatcher coroutine.
    if (id.isNullOrEmpty() || name.isNullOrEmpty()) {
        scope.launch(Dispatchers.Main) {
            reportSeChannelFalse(callback)
        }
    }
}
