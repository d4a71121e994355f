package com.dorvetec.mhqq.quaverix.app.helper

import android.content.Context
import com.facebook.FacebookSdk
import com.melvitix.tools.R
import com.melvitix.tools.utils.log
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * SDKs needed from the first second of the process: Facebook (deferred deep links) and the device
 * ids the request headers carry. The rest waits for InitHelper.initAll.
 */
object SdkInitializer {
    fun init(context: Context) {
        try {
            FacebookSdk.setApplicationId(context.getString(R.string.fb_app_id))
            FacebookSdk.sdkInitialize(context)
        } catch (e: Exception) {
            // Facebook 不可用时仅记录日志，deferred deep link 会跳过
            log("SdkInitializer Facebook init failed: ${e.message}")
        }
        MainScope().launch { DeviceIDUtils.initIds(context) }
    }
}
