/*
 * Follows or unfollows a single work. Each call runs the model request through launcher and posts
 * the reply to a private live data. The observers registered in init pass that reply on to
 * view.follow or view.unfollow. Failures bypass the live data and go to view.onFail.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel

import app.user.contract.ChapterListView
import app.user.contract.LikeAndUrgeModel
import app.user.contract.ShelfViewModel
import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.event.EventUtils
import com.dorvetec.mhqq.quaverix.mvvm.model.ShelfModel

class ShelfFollowViewModelImpl : BaseViewModel<ChapterListView, LikeAndUrgeModel>(),
    ShelfViewModel {
    private val follow by lazy { BaseLiveData<Bean<String>>() }
    private val unfollow by lazy { BaseLiveData<Bean<String>>() }
    override fun init(): ShelfModel {
        val model = ShelfModel()
        observe(follow) {
            view.follow(it)
        }
        observe(unfollow) {
            view.unfollow(it)
        }
        return model
    }

    override fun follow(workId: String) {
        launcher{ model.follow(workId) }
                .success {
                    // Only a 200 reply broadcasts event 108 with workId, but the bean is posted to
                    // the view whatever its code.
                    if (it.code == 200) EventUtils.post(BaseEvent(108, workId))
                    follow.post(it)
                }
                .fail { view.onFail(it) }
                .launch()
    }

    override fun unfollow(workId: String) {
        launcher{ model.unfollow(workId) }
                .success {
                    // Works like follow, but broadcasts event 109 on a 200 reply.
                    if (it.code == 200) EventUtils.post(BaseEvent(109, workId))
                    unfollow.post(it)
                }
                .fail { view.onFail(it) }
                .launch()
    }
}
