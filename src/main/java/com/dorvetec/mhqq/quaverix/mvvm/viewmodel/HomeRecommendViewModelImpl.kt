/*
 * Fetches four kinds of home-page data through HomeModel and forwards each result to the
 * VipCallback view. Each request method runs its model call in a launcher, posts a success into
 * its own BaseLiveData, and sends failures straight to view.onFail. The observers wired in init
 * then hand each posted Bean to a fixed view callback.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel

import app.user.contract.ComicCategoryApi
import app.user.contract.HomeHotViewModel
import app.user.contract.VipCallback
import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.dorvetec.mhqq.quaverix.mvvm.model.HomeModel
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.HomeFreeList
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.HomeNewComic
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.HomeRecommendList
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.Recommend

class HomeRecommendViewModelImpl : BaseViewModel<VipCallback, ComicCategoryApi>(), HomeHotViewModel {

    private var recommend: BaseLiveData<Bean<Recommend>> = BaseLiveData()
    private val homeRecommendListData: BaseLiveData<Bean<HomeRecommendList>> = BaseLiveData()
    private val getHomeFree: BaseLiveData<Bean<HomeFreeList>> = BaseLiveData()
    private val getHomeNewComic: BaseLiveData<Bean<HomeNewComic>> = BaseLiveData()


    /**
     * Builds the model and subscribes each live-data field to one view callback: recommend goes to
     * onVipRenewed, the free list to onVipCanceled, new comics to onVipExpired and the hot list to
     * onVipUpdated. Successful results reach the view only through these observers.
     */
    override fun init(): HomeModel {
        val model = HomeModel()
        observe(recommend) { view.onVipRenewed(it) }
        observe(getHomeFree) { view.onVipCanceled(it) }
        observe(getHomeNewComic) { view.onVipExpired(it) }
        observe(homeRecommendListData) { view.onVipUpdated(it) }
        return model
    }


    override fun getHomeFree(channel: Int) {
        launcher { model.getHomeFree(channel) }
            .success { getHomeFree.post(it) }
            .fail { view.onFail(it) }
            .launch()
    }

    /**
     * Passes both plat and channel to the model, and a success goes through homeRecommendListData,
     * so the view receives it via onVipUpdated.
     */
    override fun getHomeHotData(plat: Int, channel: Int) {
        launcher { model.getHomeHotData(plat, channel) }
            .success { homeRecommendListData.post(it) }
            .fail { view.onFail(it) }
            .launch()
    }

    override fun getHomeNewComic(channel: Int) {
        launcher { model.getHomeNewComic(channel) }
            .success { getHomeNewComic.post(it) }
            .fail { view.onFail(it) }
            .launch()
    }


    /**
     * Not part of HomeHotViewModel, so callers need this concrete class to reach it, and its
     * result arrives at the view through onVipRenewed.
     */
    fun getRecommend(plat: Int, channel: Int) {
        launcher { model.getRecommend(plat, channel) }
            .success { recommend.post(it) }
            .fail { view.onFail(it) }
            .launch()

    }
}
