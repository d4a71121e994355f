/*
 * Implements the comic contract by forwarding each call to a Retrofit service built from ApiUrl's
 * base URL. Each result comes back through the base library's flow helper, and callers collect the
 * returned Flow. This class keeps no state beyond the service proxy, so its methods can be called
 * in any order.
 */
package com.dorvetec.mhqq.quaverix.mvvm.model

import app.user.contract.ComicLikeModel
import com.melvitix.tools.base.BaseModel
import com.melvitix.tools.base.flow
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.utils.createRetrofit
import com.dorvetec.mhqq.quaverix.mvvm.model.api.ApiUrl
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.BannerInfo
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.Comic
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.Page
import com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader.UnlockChapter
import kotlinx.coroutines.flow.Flow

class ComicModel : BaseModel<ApiUrl.ComicChapter>(), ComicLikeModel {

    /**
     * Each ComicModel instance builds its own Retrofit client and service proxy when it is
     * constructed.
     */
    override val api: ApiUrl.ComicChapter = createRetrofit(ApiUrl().baseUrl).create(ApiUrl.ComicChapter::class.java)


    override suspend fun buyChapter(workId: String, chapterId: String): Flow<Bean<Any>> {
        // The request sits in a lambda, so it runs only when flow invokes that block, not when
        // buyChapter itself is called.
        return flow { api.buyChapter(workId, chapterId) }
    }

    /**
     * Chapter details and the chapter list come back as Bean<String>, so callers parse the text
     * themselves.
     */
    override suspend fun getChapterDetails(workId: String, chapterId: String): Flow<Bean<String>> {
        return flow { api.getChapterDetails(workId, chapterId) }
    }

    override suspend fun getChapterList(workId: String): Flow<Bean<String>> {
        return flow { api.getChapterList(workId) }
    }

    override suspend fun getComicDetails(workId: String): Flow<Bean<Comic>> {
        return flow { api.getComicDetails(workId) }
    }

    override suspend fun getLikeList(): Flow<Bean<List<Comic>>> {
        return flow { api.getLikeList() }
    }

    override suspend fun searchComic(value: String, page: Int, limit: Int): Flow<Bean<Page>> {
        return flow { api.searchComic(value, page, limit) }
    }

    override suspend fun searchHot(plat: String?): Flow<Bean<List<BannerInfo>>> {
        return flow { api.searchHot(plat) }
    }

    override suspend fun unlockByAd(workId: String, chapterId: String): Flow<Bean<UnlockChapter>> {
        return flow { api.unlockByAd(workId, chapterId) }
    }
}
