/*
 * Drives a LeaderboardActivity in two steps. getLeaderboardList fetches the leaderboards, and the
 * rankList observer selects the first one, shows its title and image, and requests its detail. The
 * detail request goes through the activity's viewModelLazy, and its result reaches rankDetail. The
 * rankDetail observer then fills the banner grid.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel

import coil.load
import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.mvvm.model.HomeModel
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.BannerInfo
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.LeaderboardBean
import com.quaverix.mvvm.view.activity.LeaderboardActivity
import app.user.contract.ComicCategoryApi
import app.user.contract.LeaderboardView
import app.user.contract.LeaderboardViewModel

class LeaderboardViewModelImpl :
    BaseViewModel<LeaderboardView, ComicCategoryApi>(),
    LeaderboardViewModel {
    /**
     * A successful, non-empty response here triggers the detail request.
     */
    private val rankList = BaseLiveData<Bean<List<LeaderboardBean>>>()
    private val rankDetail = BaseLiveData<Bean<List<BannerInfo>>>()
    override fun getLeaderboardDetail(id: String) {
        launcher {
            model.getLeaderboardDetail(id)
        }.success {
            rankDetail.post(it)
        }.fail {
            // errors are ignored
        }.launch()
    }

    override fun getLeaderboardList() {
        launcher {
            model.getLeaderboardList()
        }.success {
            rankList.post(it)
        }.fail {
            // errors are ignored
        }.launch()
    }


    override fun init(): HomeModel {
        val model = HomeModel()
        observe(rankList) {
            val activity = view as LeaderboardActivity
            if (it.code == 200) {
                it.data?.let {
                    // An empty list leaves the screen unchanged and requests no detail.
                    if (!it.isEmpty()) {
                        activity.binding.ivBgTitle.load(it.get(0).titleImg) {
                            placeholder(R.mipmap.head)
                            error(R.mipmap.head)
                        }
                        activity.binding.titleText.text = it[0].title
                        // The first entry is marked checked before the adapter receives the list.
                        it[0].isCheck = true
                        activity.leaderboardAdapterLazy.value.set(it)
                        // typeId is turned into the string id that getLeaderboardDetail takes.
                        activity.viewModelLazy.value.getLeaderboardDetail(it[0].typeId.toString())
                    }
                }

            }
        }
        observe(rankDetail) {
            val activity = view as LeaderboardActivity
            if (it.code == 200)
                it.data?.let {
                    activity.bannerAdapterLazy.value.set(it)
                    // Scrolls the grid back to its top so a new leaderboard starts at its first
                    // banner.
                    activity.binding.gridView.smoothScrollToPosition(0)

                }
        }
        return model

    }
}
