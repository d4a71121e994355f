/*
 * Resolves and caches the device's Android ID and advertising ID (GAID), and reports each one to
 * TrackingState. initIds first loads both IDs from SharedPreferences. It then falls back to the
 * system settings for the Android ID and to the advertising-ID service for the GAID. In-memory
 * fields win over stored values, stored values win over fresh lookups, and fresh non-blank values
 * are written back to preferences. GAID resolution is marked done on each return path of getGAID,
 * including timeout and empty results.
 */
package com.dorvetec.mhqq.quaverix.app.helper

import android.content.Context
import android.provider.Settings
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.melvitix.tools.utils.log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import session.TrackingState
import kotlin.coroutines.resume

object DeviceIDUtils {
    /**
     * Null until it is loaded from preferences or read from Settings; blank values are never kept
     * here.
     */
    private var androidId: String? = null

    private var gaid: String? = null

    suspend fun initIds(context: Context) {
        SharedPreferencesUtils.getString("android_id")?.takeIf { it.isNotBlank() }?.also {
            androidId = it
            TrackingState.setAndroidId(it)
            log("从本地存储加载 Android ID: $it")
        }
        SharedPreferencesUtils.getString("key_gaid")?.takeIf { it.isNotBlank() }?.also {
            gaid = it
            TrackingState.setGaid(it)
            TrackingState.markGaidResolved()
            log("从本地存储加载 GAID: $it")
        }
        // When no ID was stored, getAndroidId checks preferences again and then reads
        // Settings.Secure.
        androidId?.let { TrackingState.setAndroidId(it) }?:getAndroidId(context)
        getGAID(context)
    }

    suspend fun getGAID(
        context: Context,
        timeoutMillis: Long = 5000,
    ): String {
        gaid?.let {
            TrackingState.setGaid(it)
            TrackingState.markGaidResolved()
            return it
        }

        SharedPreferencesUtils.getString("key_gaid")?.takeIf { it.isNotBlank() }?.let {
            gaid = it
            TrackingState.setGaid(it)
            TrackingState.markGaidResolved()
            log("getGAID from cache success: $it")
            return it
        }

        // The fetch is bounded by timeoutMillis, 5000 ms by default; a slower lookup gives null,
        // so the else branch returns "".
        val fetchedGaid = withTimeoutOrNull(timeoutMillis) {
            fetchGaid(context)
        }

        if (fetchedGaid != null) {
            // A blank result is returned but not stored, so gaid stays null and the next call
            // fetches again.
            if (fetchedGaid.isNotBlank()) {
                gaid = fetchedGaid
                TrackingState.setGaid(fetchedGaid)

                // 持久化存储
                SharedPreferencesUtils.put("key_gaid", fetchedGaid)
                log("获取并存储 GAID: $fetchedGaid")
            }
            TrackingState.markGaidResolved()
            return fetchedGaid
        } else {
            log("获取 GAID 超时（${timeoutMillis}ms）")
            TrackingState.markGaidResolved()
            return ""
        }
    }

    /**
     * 获取 Android ID（使用 ANDROID_ID）。
     *
     * - 优先从本地存储读取（如果之前已获取并缓存）
     * - 如果不存在，则通过 Settings.Secure.getString 获取
     * - 获取后会自动存储到 SharedPreferences 中
     * - 如果获取失败或无效，返回空字符串
     * - 过滤无效的 Android ID（固定值 9774d56d682e549c 或空字符串）
     *
     * @param context Android 上下文，用于访问 ContentResolver
     * @return 有效的 Android ID 字符串，如果获取失败返回空字符串
     */
    private suspend fun getAndroidId(context: Context): String {
        // A field that is already set is only reported again; otherwise a non-blank stored value
        // fills the field and skips the Settings read below.
        androidId?.let { TrackingState.setAndroidId(it) }?:SharedPreferencesUtils.getString("android_id")?.takeIf { it.isNotBlank() }?.also {
            androidId = it
            TrackingState.setAndroidId(it)
            log("getAndroidId from cache success: $it")
        }
        if (androidId == null) {
            try {
                androidId = Settings.Secure.getString(
                    context.contentResolver,
                    Settings.Secure.ANDROID_ID
                )?.takeIf {
                    // Blank values and this one fixed value are rejected, which leaves androidId
                    // null, so nothing is stored and "" is returned.
                    it.isNotBlank() && it != "9774d56d682e549c" // 过滤已知的固定无效值
                }
                androidId?.also {
                    TrackingState.setAndroidId(it)
                    // 持久化存储
                    SharedPreferencesUtils.put("android_id", it)
                    log("获取并存储 Android ID: $it")
                }
            } catch (e: Exception) {
                log("获取 Android ID 失败: ${e.message}")
            }
        }
        return androidId ?: ""
    }

    /**
     * 获取 GAID
     * 失败时返回空字符串
     */
    private suspend fun fetchGaid(context: Context): String {
        return withContext(Dispatchers.IO) {
            // The blocking client call runs on the IO dispatcher, and each outcome resumes with a
            // string: "" when tracking is limited, when the id is missing, or when an exception is
            // thrown.
            suspendCancellableCoroutine { continuation ->
                try {
                    // 获取 AdvertisingIdClient.Info 对象
                    val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context.applicationContext)
                    // 检查用户是否开启了"限制广告跟踪"
                    val isLimitTracking = adInfo.isLimitAdTrackingEnabled
                    val gaid = if (isLimitTracking) {
                        // The result of log is discarded, so this branch evaluates to "".
                        log("用户已启用限制广告跟踪").let { "" }
                    } else {
                        adInfo.id ?: ""
                    }
                    continuation.resume(gaid)
                } catch (e: Exception) {
                    log("获取 GAID 失败: ${e.message}")
                    continuation.resume("")
                }
            }
        }
    }
}
