package com.dorvetec.mhqq.quaverix.app.helper

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.melvitix.tools.utils.log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume

object DeviceIDUtils {
    /**
     * 获取 GAID
     * 调用方式：DeviceIDUtils.getGAID(context, timeoutMillis)
     * 超时或失败时返回空字符串
     */
    suspend fun getGAID(context: Context, timeoutMillis: Long): String {
        // A timeout makes this null, which is mapped to an empty string, so callers always get a
        // String.
        return withTimeoutOrNull(timeoutMillis) {
            // getAdvertisingIdInfo blocks, so it runs on the IO dispatcher.
            withContext(Dispatchers.IO) {
                suspendCancellableCoroutine { continuation ->
                    try {
                        // 获取 AdvertisingIdClient.Info 对象
                        val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context.applicationContext)
                        // 检查用户是否开启了"限制广告跟踪"
                        val isLimitTracking = adInfo.isLimitAdTrackingEnabled
                        // With limited ad tracking, any ID returned is discarded.
                        val gaid = if (isLimitTracking) {
                            log("用户已启用限制广告跟踪").let { "" }
                        } else {
                            adInfo.id ?: ""
                        }
                        continuation.resume(gaid)
                    } catch (e: Exception) {
                        log("获取 GAID 失败: ${e.message}")
                        // Any failure resolves to an empty string instead of throwing.
                        continuation.resume("")
                    }
                }
            }
        } ?: ""
    }
}
