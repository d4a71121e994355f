/*
 * Attribution and GAID progress are exposed as state flows that collectors can wait on.
 */
package session

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * 设备标识与归因的进度；标识本身写入 UserSession。
 */
object TrackingState {
    // SolarEngine 归因结果：null 未返回，true 成功，false 失败
    val attributionResult = MutableStateFlow<Boolean?>(null)
    /**
     * markGaidResolved sets it to true, and nothing here sets it back.
     */
    val gaidResolved = MutableStateFlow(false)

    fun setAndroidId(androidId: String) {
        UserSession.androidId = androidId
    }

    fun setGaid(gaid: String) {
        UserSession.gaid = gaid
    }

    fun markGaidResolved() {
        gaidResolved.value = true
    }
}
