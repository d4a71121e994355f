/*
 * Implements LikeAndUrgeModel for the shelf endpoints: following, unfollowing, listing follows,
 * update checks, likes and update requests. Each method passes one call on the ApiUrl.Shelf proxy
 * to the base library's flow builder and adds no logic of its own.
 */
package com.dorvetec.mhqq.quaverix.mvvm.model

import com.melvitix.tools.base.BaseExtension
import com.melvitix.tools.base.BaseModel
import com.melvitix.tools.base.flow
import com.melvitix.tools.utils.createRetrofit
import com.dorvetec.mhqq.quaverix.mvvm.model.api.ApiUrl
import app.user.contract.LikeAndUrgeModel

class ShelfModel : BaseModel<ApiUrl.Shelf>(), LikeAndUrgeModel {

    /**
     * Built once when the model is constructed, so every method on one instance shares the same
     * proxy.
     */
    override val api: ApiUrl.Shelf =
        createRetrofit(ApiUrl().baseUrl)
            .create(ApiUrl.Shelf::class.java)

    override suspend fun follow(workId: String) = flow {
        api.follow(workId)
    }

    override suspend fun getFollows(orderType: Int, page: Int, limit: Int) = flow {
        api.getFollows(orderType, page, limit)
    }

    override suspend fun unfollow(workId: String) = flow {
        api.unfollow(workId)
    }

    override suspend fun unfollowList(wordIds: String) = flow {
        api.unfollowList(wordIds)
    }

    override suspend fun chapterIsHaveUpdates() = flow {
        api.chapterIsHaveUpdates()
    }

    override suspend fun unlikes(workId: Int) = flow {
        // Unlike the follow calls, which pass the id as an argument, this sends a one-entry map
        // keyed "work_id" converted through BaseExtension; likes and urgeUpdate do the same.
        api.unlikes(with(BaseExtension) { mapOf("work_id" to workId).toRequestBody() })
    }

    override suspend fun likes(workId: Int) = flow {
        api.likes(with(BaseExtension) { mapOf("work_id" to workId).toRequestBody() })
    }

    override suspend fun urgeUpdate(workId: Int) = flow {
        api.urgeUpdate(with(BaseExtension) { mapOf("work_id" to workId).toRequestBody() })
    }

}
