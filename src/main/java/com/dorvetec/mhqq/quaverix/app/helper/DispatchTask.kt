/*
 * Runs one of three attribution and deep-link steps, chosen by kind, and casts the two untyped
 * arguments to what that branch needs. Kind 0 copies the SolarEngine attribution channel into an
 * SEResBean, and when both fields are present it stores them in UserSession and preferences. Kind
 * 1 decides whether a pending deep link may be handled on a MainActivity. Any other kind records a
 * SolarEngine deep-link login. Kind 1 returns a Boolean and the other kinds return Unit, so
 * callers must cast the Any result.
 */
package com.dorvetec.mhqq.quaverix.app.helper

import androidx.lifecycle.Lifecycle
import com.reyun.solar.engine.SolarEngineManager
import com.melvitix.tools.base.BaseExtension
import com.melvitix.tools.business.SolarEngineEventUtils
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.melvitix.tools.utils.log
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.SEResBean
import com.quaverix.mvvm.view.activity.MainActivity
import com.quaverix.mvvm.view.activity.MainActivityCallback
import session.UserSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The arguments are cast without checks, so passing the wrong types for a kind makes invoke throw
 * ClassCastException.
 */
internal class DispatchTask(
    private val kind: Int,
    private val arg1: Any?,
    private val arg2: Any?
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val seResBean = arg1 as SEResBean
                val callback = arg2 as MainActivityCallback
                // A null attribution leaves both fields null, so nothing is stored and
                // UserSession.seRes keeps its old value.
                val attribution = SolarEngineManager.getInstance().attribution
                seResBean.seChannelId = attribution?.getString("channel_id")
                seResBean.seChannelName = attribution?.getString("channel_name")
                log("dataResult SEChannelId= ${BaseExtension.asJson(seResBean)}")
                // Both values must be non-empty: an id of "12" with an empty name stores nothing.
                if (!seResBean.seChannelId.isNullOrEmpty() && !seResBean.seChannelName.isNullOrEmpty()) {
                    UserSession.seRes = seResBean
                    // These are the keys initAll reads at startup, so a later launch gets the
                    // channel back without waiting for the SDK.
                    SharedPreferencesUtils.put("se_channel_id", seResBean.seChannelId)
                    SharedPreferencesUtils.put("se_channel_name", seResBean.seChannelName)
                    // UserSession.seRes now has an id, so getSEChannel invokes the callback
                    // with false straight away on Main.
                    CoroutineScope(Dispatchers.Main).launch {
                        InstallSources.getSEChannel(callback)
                    }
                }
                Unit
            }

            1 -> {
                val activity = arg1 as MainActivity
                // A SOLAR_ENGINE link while the activity is only STARTED gives false, while a
                // MANUAL link gives true as long as the activity is neither finishing nor
                // destroyed.
                val pending = arg2 as PendingDeepLink
                (!activity.isFinishing && !activity.isDestroyed &&
                    (pending.source == DeepLinkSource.MANUAL || activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)))
            }

            else -> {
                val pending = arg1 as PendingDeepLink
                val target = arg2 as DeepLinkRoute
                if (pending.source == DeepLinkSource.SOLAR_ENGINE) {
                    // A null comicId throws IllegalStateException outside the try, so the catch
                    // only swallows failures from onDeepLinkLogin.
                    val comicId = target.comicId ?: error("Required value was null.")
                    try {
                        SolarEngineEventUtils.onDeepLinkLogin(
                            pending.source.value,
                            comicId
                        )
                    } catch (error: Exception) {
                        log("DeepLinkManager login event failed " +
                                "source=${pending.source} value=$comicId: $error")
                    }
                }
                log("DeepLinkManager consumed target=$pending")
                Unit
            }
        }
    }
}
