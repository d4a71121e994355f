/*
 * Suspends while both channel id and name are empty, calling getSEAut again every 400 ms, then
 * posts false on Main if either is still missing.
 */
package com.dorvetec.mhqq.quaverix.app.helper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import session.UserSession

// Polls until either channel value is present or the retry limit is reached.
internal suspend inline fun CoroutineScope.waitForSeChannel(
    seCount: Ref.IntRef,
    noinline getSEAut: () -> Unit,
    noinline callback: (success: Boolean) -> Unit,
) {
    // seCount is shared with the caller, so earlier tries count too; starting from 0 there are at
    // most 51 rounds, about 20.4 s of delays.
    while (
        (UserSession.seRes.seChannelId.isNullOrEmpty() && UserSession.seRes.seChannelName.isNullOrEmpty())
        && seCount.element < 51
    ) {
        delay(400)
        getSEAut()
        seCount.element++
    }

    // The loop ends once one value is set, but failure is reported if either is empty; success is
    // never reported here.
    if (UserSession.seRes.seChannelId.isNullOrEmpty() || UserSession.seRes.seChannelName.isNullOrEmpty()) {
        launch(Dispatchers.Main) {
            callback.invoke(false)
        }
    }
}
