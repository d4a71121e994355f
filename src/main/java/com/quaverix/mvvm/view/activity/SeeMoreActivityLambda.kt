/*
 * Runs one action on a SeeMoreActivity chosen by mode. Modes 0 and 1 change the activity's page
 * counter before requesting 30 items for the session gender, and return Unit. Mode 2 returns the
 * activity-scoped view model after build, and any other mode returns a new adapter.
 */
package com.quaverix.mvvm.view.activity

import androidx.lifecycle.ViewModelProvider
import com.jalmezo.plugin.task.activity.TaskRecyclerAdapter
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.HomeSeeMoreViewModelImpl
import session.UserSession

/**
 * Deferred actions of [SeeMoreActivity]: refresh, load next page,
 * view model creation and task adapter creation, selected by [mode].
 */
class SeeMoreActivityLambda(val activity: SeeMoreActivity, val mode: Int) : () -> Any {
    override fun invoke(): Any {
        return when (mode) {
            0 -> {
                activity.page = 1
                activity.listId?.let {
                    activity.moreListSource.value.getMoreList(it, activity.page, 30, UserSession.gender)
                }
                Unit
            }
            1 -> {
                // The page advances even when listId is null, in which case no request is sent.
                activity.page++
                activity.listId?.let {
                    activity.moreListSource.value.getMoreList(it, activity.page, 30, UserSession.gender)
                }
                Unit
            }
            2 -> {
                val model = ViewModelProvider(activity).get(HomeSeeMoreViewModelImpl::class.java)
                model.build(activity)
                model
            }
            else -> {
                TaskRecyclerAdapter(activity.activity)
            }
        }
    }
}
