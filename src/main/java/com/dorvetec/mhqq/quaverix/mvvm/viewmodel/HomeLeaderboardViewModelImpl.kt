package com.dorvetec.mhqq.quaverix.mvvm.viewmodel

import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.dorvetec.mhqq.quaverix.mvvm.model.HomeModel
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.BannerInfo
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.LeaderboardBean
import app.user.contract.ComicCategoryApi

/**
 * The view type is Any, so no view methods are reachable here; results go into LiveData fields
 * instead.
 */
class HomeLeaderboardViewModelImpl : BaseViewModel<Any, ComicCategoryApi>() {

    /**
     * Holds each leaderboard list posted by a successful request; its observer is registered in
     * init.
     */
    private var rankList = BaseLiveData<Bean<List<LeaderboardBean>>>()

    fun getLeaderboardList() {
        launcher { model.getLeaderboardList() }
            .success { rankList.post(it) }
            .fail {
                // Null-checks the view, then always throws
                view.javaClass
                throw ClassCastException()
            }
            .launch()
    }

    private var rankDetail = BaseLiveData<Bean<List<BannerInfo>>>()

    /**
     * The id is passed to the model unchanged, and each success posts to rankDetail.
     */
    fun getLeaderboardDetail(id: String) {
        launcher { model.getLeaderboardDetail(id) }
            .success { rankDetail.post(it) }
            .fail {
                // Null-checks the view, then always throws
                view.javaClass
                throw ClassCastException()
            }
            .launch()
    }

    override fun init(): HomeModel {
        val model = HomeModel()
        // Both observers null-check the view, then always throw
        observe(rankList) {
            view.javaClass
            throw ClassCastException()
        }
        observe(rankDetail) {
            view.javaClass
            throw ClassCastException()
        }
        return model
    }
}
