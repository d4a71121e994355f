/*
 * Handles Solar Engine attribution callbacks. On success, a positive client_custom_params_1
 * becomes a comicRead deep link handed to DeepLinkManager. A changed channel id or name is copied
 * into the shared seResBean, saved to preferences and flagged through the shared changed ref. The
 * bean is then posted to UserSession and the attribution result is set true, with seTaskDone
 * posted only when changed is set. On failure the result is false and seTaskDone is posted anyway.
 */
package com.dorvetec.mhqq.quaverix.app.helper

import android.net.Uri
import com.reyun.solar.engine.OnAttributionListener
import com.melvitix.tools.base.BaseExtension.asJson
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.melvitix.tools.utils.log
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.SEResBean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import org.json.JSONObject
import session.TrackingState
import session.UserSession

class SolarEngineAttributionListener(
    private val seResBean: SEResBean,
    private val changed: Ref.BooleanRef,
    private val globalSync: Boolean,
) : OnAttributionListener {
    override fun onAttributionSuccess(attribution: JSONObject?) {
        attribution?.let {
            log("DeepLinkManager SE attribution=$it")
            // comicId 取自 client_custom_params_1，其余字段中第一个有效值作为归因标识
            val params = listOf("client_custom_params_1", "click_id", "callback_id", "request_id", "attribution_time")
                .associateWith { key -> it.optString(key) }
            // Non-numeric, zero or negative ids become null, so "12" passes while "abc" or "0"
            // skip the deep link.
            val comicId = params["client_custom_params_1"]?.trim()
                ?.takeIf { id -> (id.toIntOrNull() ?: 0) > 0 }
            if (comicId != null) {
                // The first usable token wins and is encoded with its length, so click_id "ab12"
                // gives "click_id:4:ab12". optString yields "" for missing keys, and a literal
                // "null" string is skipped.
                val attributionToken = listOf("click_id", "callback_id", "request_id", "attribution_time")
                    .firstNotNullOfOrNull { key ->
                        params[key]?.trim()
                            ?.takeIf { value -> value.isNotEmpty() && !value.equals("null", ignoreCase = true) }
                            ?.let { value -> "$key:${value.length}:$value" }
                    } ?: ""
                val uri = Uri.Builder().scheme("comictoon").authority("deeplink.example").path("/comicRead")
                    .appendQueryParameter("comicId", comicId).build().toString()
                val pending = PendingDeepLink(uri, DeepLinkSource.SOLAR_ENGINE, attributionToken)
                // UNDISPATCHED runs handle on this thread until its first suspension.
                DeepLinkManager.applicationScope.launch(start = CoroutineStart.UNDISPATCHED) {
                    DeepLinkManager.handle(pending)
                }
            }
            if (attribution.has("channel_id")) {
                val channelId = attribution.getString("channel_id")

                // The comparison is against the posted value, not seResBean, so changed stays
                // false when the channel is the same.
                if (UserSession.seResLiveData.value?.seChannelId != channelId) {
                    seResBean.seChannelId = channelId
                    changed.element = true
                    SharedPreferencesUtils.put("se_channel_id", channelId)
                }
            }
            if (attribution.has("channel_name")) {
                val channelName = attribution.getString("channel_name")
                if (UserSession.seResLiveData.value?.seChannelName != channelName) {
                    seResBean.seChannelName = channelName
                    changed.element = true
                    SharedPreferencesUtils.put("se_channel_name", channelName)
                }
            }
            // With globalSync, UserSession.seRes is left untouched and only the live data is
            // posted.
            if (!globalSync) {
                UserSession.seRes = seResBean
            }
            UserSession.seResLiveData.post(seResBean)
            TrackingState.attributionResult.value = true
            // changed is a shared ref, so it may already be true before this callback runs.
            if (changed.element)
                UserSession.seTaskDone.post(true)
        }
        log("dataResult  SEChannelId远端 = ${UserSession.seResLiveData.asJson()}  onAttributionSuccess = ${attribution.asJson()}")
    }

    override fun onAttributionFail(code: Int) {
        log("dataResult onAttributionFail = $code")
        TrackingState.attributionResult.value = false
        UserSession.seTaskDone.post(true)
    }
}
