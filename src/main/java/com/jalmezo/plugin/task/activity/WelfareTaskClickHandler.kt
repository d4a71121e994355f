/*
 * Sends a task-list item click to onTaskItemClicked with the bean's id. Mode 0 passes type 1 and
 * any other mode passes type 2. A null view skips the delay call but the click is still forwarded.
 */
package com.jalmezo.plugin.task.activity

import android.view.View
import com.jalmezo.plugin.task.bean.TaskChildBean
import com.melvitix.tools.utils.ViewUtils
import v8.TaskChildBinding

/**
 * 任务列表点击，mode 决定传给页面的任务类型
 */
class WelfareTaskClickHandler(
    private val activity: WelfareActivity,
    private val mode: Int
) : Function4<View?, TaskChildBinding, TaskChildBean, Int, Unit> {
    override fun invoke(v: View?, binding: TaskChildBinding, bean: TaskChildBean, position: Int) {
        when (mode) {
            0 -> {
                if (v != null) with(ViewUtils) { v.delay() }
                activity.onTaskItemClicked(bean.id, 1)
            }

            else -> {
                if (v != null) with(ViewUtils) { v.delay() }
                activity.onTaskItemClicked(bean.id, 2)
            }
        }
    }
}
