/*
 * Receives the Play Install Referrer connection result for getInstallReferrer. It fills the shared
 * referrer holder, and saves a non-empty referrer to the app_install_referrer preference so later
 * launches take the cached path. It always closes the client and then reports through
 * InstallSources.completeOnce. If the 2.5 second timeout has already fired, that report does
 * nothing, but the referrer is still saved.
 */
package com.dorvetec.mhqq.quaverix.app.helper

import android.util.Log
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.melvitix.tools.utils.SharedPreferencesUtils
import session.UserSession
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

internal class ReferrerListener(
    private val referrerRef: Ref.ObjectRef<String>,
    private val client: InstallReferrerClient,
    private val done: AtomicBoolean,
    private val callback: (Boolean) -> Unit
) : InstallReferrerStateListener {
    /**
     * A dropped connection clears the session referrer and reports false, unless another path has
     * already completed.
     */
    override fun onInstallReferrerServiceDisconnected() {
        Log.e("init InstallReferrer", "InstallReferrerService disconnected.")
        UserSession.installReferrer = ""
        try {
            client.endConnection()
        } catch (error: Exception) {
            error.printStackTrace()
        }
        InstallSources.completeOnce(done, callback, false)
    }

    /**
     * success is true only for an OK response whose referrer read did not throw; other response
     * codes, including ones not listed, leave it false.
     */
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        var success = false
        val localClient = client
        val ref = referrerRef
        when (responseCode) {
            InstallReferrerClient.InstallReferrerResponse.OK -> {
                var fetched = true
                try {
                    ref.element = localClient.installReferrer.installReferrer
                } catch (error: Exception) {
                    error.printStackTrace()
                    fetched = false
                }
                Log.e("init get referrerUrl", "referrerUrl: ${ref.element}")
                success = fetched
            }

            InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED ->
                Log.e(
                    "init InstallReferrer",
                    "InstallReferrerService is not supported by the current Play Store."
                )

            InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE ->
                Log.e(
                    "init InstallReferrer",
                    "InstallReferrerService is unavailable on the current device."
                )
        }

        // The referrer is saved even when the read itself failed, as long as the holder is
        // non-empty.
        if (ref.element.isNotEmpty()) {
            // 保存获取到的数据
            SharedPreferencesUtils.put("app_install_referrer", ref.element)
            UserSession.installReferrer = ref.element
        }
        try {
            localClient.endConnection()
        } catch (error: Exception) {
            error.printStackTrace()
        }
        // The client is closed before the report, so the callback never runs while the connection
        // is still open.
        InstallSources.completeOnce(done, callback, success)
    }
}
