/*
 * Handles one callback in one of two ways. In mode 0 it casts the value to a String and passes it
 * to the view model's bindEmail. In any other mode it scales the top background from a positive
 * pull offset.
 */
package com.jalmezo.plugin.task.activity

/**
 * mode 0：绑定邮箱；其他：下拉时放大顶部背景
 */
class WelfareCallbackHandler(
    private val activity: WelfareActivity,
    private val mode: Int
) : Function1<Any, Unit> {
    override fun invoke(obj: Any) {
        when (mode) {
            0 -> {
                obj as String
                activity.welfareViewModel.bindEmail(obj)
            }

            else -> {
                val verticalOffset = obj as Float
                if (verticalOffset > 0) {
                    // Scale equals 1 plus four times the offset's share of topLayout height, so
                    // offset 50 on height 200 gives 2.0. An offset of zero or less leaves the
                    // scale untouched.
                    val value = verticalOffset / activity.binding.topLayout.height * 4 + 1
                    activity.binding.topBackground.scaleX = value
                    activity.binding.topBackground.scaleY = value
                }
            }
        }
    }
}
