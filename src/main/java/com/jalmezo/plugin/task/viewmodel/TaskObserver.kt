/*
 * Forwards each Bean a live data delivers to one BaseDataView method picked by type: 0 is task
 * list, 1 is coin query, 2 is task complete, 3 is bind email, and any other type is claim reward.
 */
package com.jalmezo.plugin.task.viewmodel

import androidx.lifecycle.Observer
import com.melvitix.tools.bean.Bean
import callback.BaseDataView

class TaskObserver(
    private val viewModel: TaskViewModelImpl,
    private val type: Int
) : Observer<Any> {
    override fun onChanged(value: Any) {
        // Every type expects a Bean, and any other value throws ClassCastException.
        val it = value as Bean<*>
        when (type) {
            0 -> {
                (viewModel.view as BaseDataView).onTaskList(it)
            }
            1 -> {
                (viewModel.view as BaseDataView).onQueryCoin(it)
            }
            2 -> {
                (viewModel.view as BaseDataView).onTaskComplete(it)
            }
            3 -> {
                (viewModel.view as BaseDataView).onBindEmail(it)
            }
            else -> {
                (viewModel.view as BaseDataView).onClaimReward(it)
            }
        }
    }

}
