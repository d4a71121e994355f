/*
 * Acts as a watchdog over an InstallReferrerClient connection, reading a shared AtomicBoolean to
 * tell whether a result has already arrived.
 */
package com.dorvetec.mhqq.quaverix.app.helper

import android.util.Log
import com.android.installreferrer.api.InstallReferrerClient
import kotlinx.coroutines.delay
import java.util.concurrent.atomic.AtomicBoolean

/** Ends the referrer connection and completes with false if nothing arrived within 10 seconds. */
private suspend fun installReferrerTimeout(
    completed: AtomicBoolean,
    client: InstallReferrerClient,
    overCallBack: (Boolean) -> Unit,
) {
    delay(10_000)
    if (!completed.get()) {
        Log.e("init InstallReferrer", "InstallReferrerService timeout.")
        // A failure in endConnection is printed and swallowed, so the false completion below still
        // runs.
        try {
            client.endConnection()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        InstallSources.completeOnce(completed, overCallBack, false)
    }
}
