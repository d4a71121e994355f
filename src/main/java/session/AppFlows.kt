/*
 * Start-up flags exposed as state flows; collectors receive the current value at once.
 */
package session

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * 启动任务完成标记
 */
object AppFlows {
    val seChannelDone = MutableStateFlow(false)
    val installDone = MutableStateFlow(false)
}
