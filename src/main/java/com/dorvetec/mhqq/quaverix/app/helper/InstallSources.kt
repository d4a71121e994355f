/*
 * Gathers install-time attribution for startup. getInstallReferrer serves the referrer from
 * preferences when cached; otherwise it queries the Play Install Referrer service and races it
 * against a 2.5 second timeout. completeOnce is shared by the timeout, the listener and the error
 * path, so AppFlows.installDone is set and the callback runs only for the first of them.
 * getSEChannel runs DispatchTask kind 0 on IO to read the SolarEngine channel. initSsid stores the
 * AppLog SSID and reports true after a fixed delay.
 */
package com.dorvetec.mhqq.quaverix.app.helper

import android.content.Context
import android.util.Log
import com.android.installreferrer.api.InstallReferrerClient
import com.bytedance.applog.AppLog
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.SEResBean
import com.quaverix.mvvm.view.activity.MainActivityCallback
import session.AppFlows
import session.UserSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

internal object InstallSources {
    /**
     * install_referrer 这次安装首次拉取完成
     */
     fun getInstallReferrer(
        context: Context,
        overCallBack: (Boolean) -> Unit
    ) {
        // A shared holder, so ReferrerListener writes the fetched referrer into the same object
        // this method created.
        val referrerUrl = Ref.ObjectRef<String>()
        referrerUrl.element = SharedPreferencesUtils.getString("app_install_referrer") ?: ""
        // A cached referrer completes synchronously on the caller's thread with true, and no
        // client is created.
        if (referrerUrl.element.isNotEmpty()) {
            UserSession.installReferrer = referrerUrl.element
            AppFlows.installDone.value = true
            Log.e("init referrerUrl", "referrerUrl: ${referrerUrl.element}")
            overCallBack(true)
            return
        }
        val done = AtomicBoolean(false)
        try {

            val referrerClient: InstallReferrerClient = InstallReferrerClient.newBuilder(context).build()

            // The timeout reports false after 2500 ms unless the listener already finished, in
            // which case completeOnce does nothing; the connection is closed either way and close
            // errors are ignored.
            CoroutineScope(Dispatchers.IO).launch {
                delay(2500)
                completeOnce(done, overCallBack, false)
                try { referrerClient.endConnection() } catch (e: Exception) {}
            }
            referrerClient.startConnection(
                ReferrerListener(
                    referrerUrl,
                    referrerClient,
                    done,
                    overCallBack
                )
            )
        } catch (error: Exception) {
            // If building or connecting throws, false is reported through completeOnce.
            error.printStackTrace()
            completeOnce(done, overCallBack, false)
        }
    }

     fun getSEChannel(callback: MainActivityCallback) {
        val seChannelId = UserSession.seRes.seChannelId
        // An already known channel answers at once with false and skips the SDK read.
        if (!seChannelId.isNullOrEmpty()) {
            callback.invoke(false)
            return
        }
        val done = Ref.IntRef()
        val seResBean = SEResBean()
        val fetchAttribution = DispatchTask(0, seResBean, callback)
        // In the success path the task itself calls getSEChannel again on Main, which answers
        // false; otherwise this branch answers false, so the callback gets false on either path.
        CoroutineScope(Dispatchers.IO).launch {
            done.element++
            fetchAttribution.invoke()
            if (UserSession.seRes.seChannelId.isNullOrEmpty()) {
                withContext(Dispatchers.Main) {
                    callback.invoke(false)
                }
            }
        }
    }
     /**
      * Stores the SSID AppLog reports at call time, then calls the listener with true after 2.5 s
      * whatever that value was.
      */
     fun initSsid(listener: (Boolean) -> Unit) {
        UserSession.updateSsid(AppLog.getSsid())
        val done = Ref.IntRef()
        CoroutineScope(Dispatchers.IO).launch {
            delay(2500)
            done.element = 1

            listener(true)

        }
    }
     fun completeOnce(
        done: AtomicBoolean,
        callback: (Boolean) -> Unit,
        success: Boolean
    ) {
        // compareAndSet lets only the first caller through; later calls from the timeout, the
        // listener or the error path return silently.
        if (!done.compareAndSet(false, true)) return
        AppFlows.installDone.value = true
        callback(success)
    }
}
