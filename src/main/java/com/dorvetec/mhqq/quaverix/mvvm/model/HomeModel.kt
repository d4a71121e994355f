/*
 * Wraps each home-screen and category request of the ApiUrl.Home Retrofit service in the flow
 * helper from BaseModel and returns the result as a Flow of Bean. Every method passes its
 * arguments straight to the api method of the same name, with no checks, caching or mapping. All
 * calls share the single api instance built when the model is constructed.
 */
package com.dorvetec.mhqq.quaverix.mvvm.model

import com.melvitix.tools.base.BaseModel
import com.melvitix.tools.base.flow
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.utils.createRetrofit
import com.dorvetec.mhqq.quaverix.mvvm.model.api.ApiUrl
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.BannerInfo
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.Category
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.ComicUpdate
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.HomeFreeList
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.HomeNewComic
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.HomeRecommendList
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.LeaderboardBean
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.LogoutRetain
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.Page
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.Recommend
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.SERecommend
import app.user.contract.ComicCategoryApi
import kotlinx.coroutines.flow.Flow

class HomeModel : BaseModel<ApiUrl.Home>(), ComicCategoryApi {
    /**
     * Built once per HomeModel, so each instance gets its own Retrofit-created proxy for the base
     * URL from a fresh ApiUrl.
     */
    override val api: ApiUrl.Home = createRetrofit(ApiUrl().baseUrl).create(ApiUrl.Home::class.java)

    override suspend fun getHomeFree(channel: Int): Flow<Bean<HomeFreeList>> {
        // The request is made inside the block given to flow, not here, so when it runs is decided
        // by that helper.
        return flow { api.getHomeFree(channel) }
    }

    /**
     * Page and limit are not checked, so zero or negative values reach the server unchanged.
     */
    override suspend fun getFreeList(page: Int, limit: Int): Flow<Bean<Page>> {
        return flow { api.getFreeList(page, limit) }
    }

    override suspend fun getSERecommend(): Flow<Bean<SERecommend>> {
        return flow { api.getSERecommend() }
    }

    override suspend fun getUpdateList(): Flow<Bean<List<ComicUpdate>>> {
        return flow { api.getUpdateList() }
    }

    override suspend fun getRecommend(plat: Int, channel: Int): Flow<Bean<Recommend>> {
        return flow { api.getRecommend(plat, channel) }
    }

    override suspend fun getLeaderboardDetail(id: String): Flow<Bean<List<BannerInfo>>> {
        return flow { api.getLeaderboardDetail(id) }
    }

    override suspend fun getLeaderboardList(): Flow<Bean<List<LeaderboardBean>>> {
        return flow { api.getLeaderboardList() }
    }

    override suspend fun getMoreList(
        id: String,
        page: Int,
        limit: Int,
        gender: Int
    ): Flow<Bean<List<BannerInfo>>> {
        // The arguments are passed in declaration order, so id, page, limit and gender must match
        // the api signature.
        return flow { api.getMoreList(id, page, limit, gender) }
    }


    override suspend fun getHomeHotData(plat: Int, channel: Int): Flow<Bean<HomeRecommendList>> {
        return flow { api.getHomeHotData(plat, channel) }
    }

    override suspend fun getHomeNewComic(channel: Int): Flow<Bean<HomeNewComic>> {
        return flow { api.getHomeNewComic(channel) }
    }

    override suspend fun getCategory(): Flow<Bean<List<Category>>> {
        return flow { api.getCategory() }
    }

    override suspend fun getCategoryDetails(
        id: Int,
        free: Int,
        status: Int,
        hot: Int,
        page: Int,
        limit: Int
    ): Flow<Bean<Page>> {
        // All six arguments are Int, so swapping two of them still compiles and silently sends the
        // wrong filter.
        return flow { api.getCategoryDetails(id, free, status, hot, page, limit) }
    }

    override suspend fun getLogoutRetain(ids: String): Flow<Bean<LogoutRetain>> {
        // Takes a single String, so callers must join several ids themselves before calling.
        return flow { api.getLogoutRetain(ids) }
    }
}
