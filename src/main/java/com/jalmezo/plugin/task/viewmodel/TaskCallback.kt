/*
 * Routes task request results by type to the TaskViewModelImpl. Even types 0 to 8 each take a
 * Throwable and pass it to the BaseDataView view's onFail. Odd types 1, 3, 5 and 7 post the Bean
 * to the claimReward, bindEmail, taskList and coin live data. Any other type posts to
 * taskCompleteLiveData.
 */
package com.jalmezo.plugin.task.viewmodel

import com.melvitix.tools.bean.Bean
import callback.BaseDataView

class TaskCallback(
    private val viewModel: TaskViewModelImpl,
    private val type: Int
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (type) {
            // Each failure type casts to Throwable, so a Bean arriving here throws
            // ClassCastException.
            0 -> {
                val it = p1 as Throwable
                (viewModel.view as BaseDataView).onFail(it)
            }

            1 -> {
                val it = p1 as Bean<*>
                viewModel.claimRewardLiveData.post(it)
            }

            2 -> {
                val it = p1 as Throwable
                (viewModel.view as BaseDataView).onFail(it)
            }

            3 -> {
                val it = p1 as Bean<*>
                viewModel.bindEmailLiveData.post(it)
            }

            4 -> {
                val it = p1 as Throwable
                (viewModel.view as BaseDataView).onFail(it)
            }

            5 -> {
                val it = p1 as Bean<*>
                viewModel.taskListLiveData.post(it)
            }

            6 -> {
                val it = p1 as Throwable
                (viewModel.view as BaseDataView).onFail(it)
            }

            7 -> {
                val it = p1 as Bean<*>
                viewModel.coinLiveData.post(it)
            }

            8 -> {
                val it = p1 as Throwable
                (viewModel.view as BaseDataView).onFail(it)
            }

            else -> {
                // Types from 9 up, and negative types, land here as task-complete results.
                val it = p1 as Bean<*>
                viewModel.taskCompleteLiveData.post(it)
            }
        }
    }

}
