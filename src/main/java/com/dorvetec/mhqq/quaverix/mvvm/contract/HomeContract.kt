/*
 * Declares the home-screen contracts: recommendations and hot data, categories with filtered
 * pages, updates, leaderboards, see-more lists, free lists and logout retention. Each view model
 * method takes request arguments and returns nothing. Each view method takes the Bean type its
 * matching HomeModel call emits, and HomeModel declares every call as a suspend function returning
 * a Flow. Seven of the eight views must implement onFail, since it has no default body there.
 */
package com.dorvetec.mhqq.quaverix.mvvm.contract

import com.melvitix.tools.bean.Bean
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.BannerInfo
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.Category
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.ComicUpdate
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.HomeHot
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.LeaderboardBean
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.LogoutRetain
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.Page
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.Recommend
import kotlinx.coroutines.flow.Flow

interface HomeContract {

    interface HomeRecommendView{

        fun getRecommend(bean: Bean<Recommend>)

        /**
         * Has an empty default, so a view that only shows recommendations need not implement it.
         */
        fun getHomeHotData(bean: Bean<HomeHot>) {}

        fun onFail(e: Throwable)

    }

    interface HomeRecommendViewModel{

        /**
         * channel defaults to 1, and the HomeModel counterparts declare the same default, so a
         * caller that omits it at either level sends 1.
         */
        fun getRecommend(plat: Int,channel: Int = 1)

        fun getHomeHotData(plat: Int,channel: Int = 1)

    }

    interface HomeCategoryView{

        fun getCategory(bean: Bean<List<Category>>)

        fun getCategoryDetails(bean: Bean<Page>)

        fun onFail(e: Throwable)

    }

    interface HomeCategoryViewModel{

        fun getCategory()

        /**
         * limit defaults to 30 here, while HomeModel.getCategoryDetails requires all six
         * arguments.
         */
        fun getCategoryDetails(id: Int, free: Int, status: Int, hot: Int, page: Int, limit: Int = 30)

    }

    interface HomeUpdateView{

        fun getUpdateList(bean: Bean<List<ComicUpdate>>)

        fun onFail(e: Throwable)

    }

    interface HomeUpdateViewModel{

        fun getUpdateList()

    }

    interface HomeLeaderboardView{

        fun getLeaderboardList(bean: Bean<List<LeaderboardBean>>)

        fun getLeaderboardDetail(bean: Bean<List<BannerInfo>>)

        fun onFail(e: Throwable)

    }

    interface HomeLeaderboardViewModel{

        fun getLeaderboardList()

        fun getLeaderboardDetail(id: String)

    }
    /**
     * This pair repeats the HomeLeaderboard pair method for method, so one class can implement
     * both with a single override of each method.
     */
    interface LeaderboardView{

        fun getLeaderboardList(bean: Bean<List<LeaderboardBean>>)

        fun getLeaderboardDetail(bean: Bean<List<BannerInfo>>)

        fun onFail(e: Throwable)

    }

    interface LeaderboardViewModel{

        fun getLeaderboardList()

        fun getLeaderboardDetail(id: String)

    }
    interface HomeSeeMoreView{

        fun getMoreList(bean: Bean<List<BannerInfo>>)

        fun onFail(e: Throwable)

    }

    interface HomeSeeMoreViewModel{

        /**
         * Neither limit nor gender has a default, so every caller passes all four arguments.
         */
        fun getMoreList(id: String,page: Int, limit: Int, gender: Int)

    }

    interface HomeFreeListView{

        fun getFreeList(bean: Bean<Page>)

        fun onFail(e: Throwable)
    }

    interface HomeFreeListViewModel{

        fun getFreeList(page: Int, limit: Int)

    }

    interface HomeLogoutRetainView{

        fun getLogoutRetain(bean: Bean<LogoutRetain>)

        /**
         * This view reports failures through getLogoutRetainFail instead of onFail; its empty
         * default ignores them unless it is overridden.
         */
        fun getLogoutRetainFail(e: Throwable){}
    }

    interface HomeLogoutRetainViewModel{

        fun getLogoutRetain(ids : String)

    }

    interface HomeModel{

        /**
         * This default of 1 applies only when a caller invokes the model directly without a
         * channel.
         */
        suspend fun getRecommend(plat: Int,channel: Int = 1): Flow<Bean<Recommend>>

        suspend fun getCategory(): Flow<Bean<List<Category>>>

        suspend fun getCategoryDetails(id: Int,
                               free: Int, status: Int,
                               hot: Int, page: Int,
                               limit: Int ): Flow<Bean<Page>>

        suspend fun getUpdateList(): Flow<Bean<List<ComicUpdate>>>

        suspend fun getLeaderboardList(): Flow<Bean<List<LeaderboardBean>>>

        suspend fun getLeaderboardDetail(id: String): Flow<Bean<List<BannerInfo>>>

        suspend fun getMoreList(id: String, page: Int, limit: Int, gender: Int): Flow<Bean<List<BannerInfo>>>

        suspend fun getFreeList(page: Int, limit: Int): Flow<Bean<Page>>

        suspend fun getHomeHotData(plat: Int,channel: Int = 1): Flow<Bean<HomeHot>>

        suspend fun getLogoutRetain(ids: String): Flow<Bean<LogoutRetain>>

    }
}
