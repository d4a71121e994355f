/*
 * Checks whether the bookshelf has chapter updates and, on a successful response, saves the flag
 * in the user session and queues an update recommendation on the main screen. Calling
 * chapterIsHaveUpdates starts the model request. A success posts the Bean to a live data, and the
 * observer registered in init handles it. A failure goes straight to MainActivity.onFail. The
 * activity's isReady flag is shared state that stops the recommendation from being queued a second
 * time.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel

import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.dorvetec.mhqq.quaverix.mvvm.model.ShelfModel
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.ShelfUpdate
import com.quaverix.mvvm.view.activity.MainActivity
import com.quaverix.mvvm.view.activity.UpdateRecommendRunnable
import app.user.contract.ChapterUpdateService
import app.user.contract.LikeAndUrgeModel
import contract.ShelfIsHaveUpdateView
import databinding.MainBinding
import session.UserSession

class ShelfIsHaveUpdateViewModelImpl : BaseViewModel<ShelfIsHaveUpdateView, LikeAndUrgeModel>(),
    ChapterUpdateService {
    /**
     * Holds the latest check response and hands it from the background launcher to the observer
     * set up in init.
     */
    private var chapterIsHaveUpdates: BaseLiveData<Bean<ShelfUpdate>> =
        BaseLiveData<Bean<ShelfUpdate>>()

    public override fun init(): ShelfModel {
        val model: ShelfModel = ShelfModel()
        observe(this.chapterIsHaveUpdates) { shelfUpdate ->
            val view: MainActivity = this.view as MainActivity
            // Only code 200 is acted on; any other code, or a null data, leaves both the session
            // flag and the screen as they were.
            if (shelfUpdate.code == 200) {
                val data: ShelfUpdate? = shelfUpdate.data
                if (data != null) {
                    // The flag is stored even when it is 0, so the session always holds the result
                    // of the most recent successful check.
                    UserSession.haveUpdate.set(data.haveUpdate)
                    // show the update hint only once
                    if ((data.haveUpdate == 1) && !view.isReady) {
                        view.isReady = true
                        val binding: MainBinding = view.binding as MainBinding
                        // The runnable is queued on the container view rather than run inside the
                        // observer callback.
                        binding.container.post(UpdateRecommendRunnable(data, view))
                    }
                }
            }
        }
        return model
    }

    /**
     * 检测更新
     */
    override fun chapterIsHaveUpdates() {
        this.launcher { model.chapterIsHaveUpdates() }
            .success { this.chapterIsHaveUpdates.post(it) }
            .fail { (this.view as MainActivity).onFail(it) }
            .launch()
    }
}
