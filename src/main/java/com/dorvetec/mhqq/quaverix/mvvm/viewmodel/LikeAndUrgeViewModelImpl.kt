/*
 * Sends like, unlike and urge-update requests for a work id through the model and hands each
 * result to the view. In every action, the model call runs inside launcher. A success posts the
 * Bean into that action's live data, and the observer set up in init forwards it to the view. A
 * failure skips the live data and goes straight to view.onFile.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel

import app.user.contract.LikeAndUrgeModel
import app.user.contract.LikeAndUrgeView
import app.user.contract.LikeAndUrgeViewModel
import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.dorvetec.mhqq.quaverix.mvvm.model.ShelfModel

class LikeAndUrgeViewModelImpl : BaseViewModel<LikeAndUrgeView, LikeAndUrgeModel>(),
    LikeAndUrgeViewModel {
    /**
     * Each action has its own live data, so a result reaches only its own view callback.
     */
    private val likes = BaseLiveData<Bean<Any>>()
    private val unlikes = BaseLiveData<Bean<Any>>()
    private val urgeUpdate = BaseLiveData<Bean<Any>>()

    override fun init(): ShelfModel {
        val model = ShelfModel()
        observe(likes) { view.likes(it) }
        observe(unlikes) { view.unlikes(it) }
        observe(urgeUpdate) { view.urgeUpdate(it) }
        return model
    }

    /**
     * 点赞
     */
    override fun likes(workId: Int) {
        launcher { model.likes(workId) }
            .success { likes.post(it) }
            .fail { view.onFile(it) }
            .launch()
    }

    /**
     * 取消点赞
     */
    override fun unlikes(workId: Int) {
        launcher { model.unlikes(workId) }
            .success { unlikes.post(it) }
            .fail { view.onFile(it) }
            .launch()
    }

    /**
     * 催更
     */
    override fun urgeUpdate(workId: Int) {
        launcher { model.urgeUpdate(workId) }
            .success { urgeUpdate.post(it) }
            .fail { view.onFile(it) }
            .launch()
    }

}
