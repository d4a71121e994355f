/*
 * Loads a leaderboard list and, for a given id, its banner entries through HomeModel, each as a
 * launcher chain that posts a successful result to a private LiveData field. Observers bound in
 * init pass those values on to the view's matching methods, while failures call onFail directly.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel

import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.dorvetec.mhqq.quaverix.mvvm.model.HomeModel
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.BannerInfo
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.LeaderboardBean
import app.user.contract.ComicCategoryApi
import com.dorvetec.mhqq.quaverix.mvvm.contract.HomeContract

/**
 * The view type is Any, so the view is cast to HomeContract.HomeLeaderboardView; results go into
 * LiveData fields, whose observers hand them to it.
 */
class HomeLeaderboardViewModelImpl : BaseViewModel<Any, ComicCategoryApi>() {

    /**
     * Holds the latest list result; only the observer bound in init reads it and forwards it to
     * the view.
     */
    private var rankList = BaseLiveData<Bean<List<LeaderboardBean>>>()

    fun getLeaderboardList() {
        launcher { model.getLeaderboardList() }
            .success { rankList.post(it) }
            .fail {
                (view as HomeContract.HomeLeaderboardView).onFail(it)
            }
            .launch()
    }

    private var rankDetail = BaseLiveData<Bean<List<BannerInfo>>>()

    /**
     * The id goes to the model unchanged; this differs from getLeaderboardList only in the
     * LiveData field it fills.
     */
    fun getLeaderboardDetail(id: String) {
        launcher { model.getLeaderboardDetail(id) }
            .success { rankDetail.post(it) }
            .fail {
                (view as HomeContract.HomeLeaderboardView).onFail(it)
            }
            .launch()
    }

    override fun init(): HomeModel {
        val model = HomeModel()
        // Both observers are bound before the model is returned; each casts the view and forwards
        // the posted value.
        observe(rankList) {
            (view as HomeContract.HomeLeaderboardView).getLeaderboardList(it)
        }
        observe(rankDetail) {
            (view as HomeContract.HomeLeaderboardView).getLeaderboardDetail(it)
        }
        return model
    }
}
