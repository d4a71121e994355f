/*
 * Serves as several lazy providers for WelfareActivity, picked by mode. Modes 0 and 1 fetch a view
 * model from the activity's store and call build with the activity. Mode 2 creates a
 * SignInAdapter. Modes 3, 4 and any other value run an action and return Unit. Callers must cast
 * the Any result to what their mode produces.
 */
package com.jalmezo.plugin.task.activity

import androidx.lifecycle.ViewModelProvider
import com.jalmezo.plugin.task.adapte.SignInAdapter
import com.jalmezo.plugin.task.viewmodel.SignInViewModelImpl
import com.jalmezo.plugin.task.viewmodel.TaskViewModelImpl

class WelfareViewModelFactory(
    private val activity: WelfareActivity,
    private val mode: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (mode) {
            0 -> {
                // 按 ViewModelProvider 默认 key 获取 ViewModel 并绑定页面
                val model = ViewModelProvider(
                    activity.viewModelStore,
                    activity.defaultViewModelProviderFactory
                )[SignInViewModelImpl::class.java]
                model.build(activity)
                model
            }

            // This uses the same store and default key as mode 0, so repeated calls return one
            // TaskViewModelImpl while the store lives, and build runs again on each call.
            1 -> {
                val model = ViewModelProvider(
                    activity.viewModelStore,
                    activity.defaultViewModelProviderFactory
                )[TaskViewModelImpl::class.java]
                model.build(activity)
                model
            }

            2 -> {
                SignInAdapter(activity.activity)
            }

            3 -> {
                activity.reloadData()
                Unit
            }

            4 -> {
                activity.showRewardAd(null, 3)
                Unit
            }

            else -> {
                activity.reloadData()
                Unit
            }
        }
    }

}
