/*
 * Contracts for the shelf screens. ShelfModel holds the suspend calls, each returning a Flow of
 * Bean results. The ViewModel interfaces take the request arguments, and the matching View
 * interfaces receive each result under a method of the same name. There are three View/ViewModel
 * pairs: like, unlike and urge update by numeric work id; paged follows and bulk unfollow; and
 * single follow or unfollow by string id.
 */
package com.dorvetec.mhqq.quaverix.mvvm.contract

import com.melvitix.tools.bean.Bean
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.Page
import kotlinx.coroutines.flow.Flow

interface ShelfContract {

    /**
     * 书架首页，关注作品，点赞更新，取消关注：列表
     */
    interface ShelfModel {

        //我的点赞接口
        suspend fun likes(workId: Int): Flow<Bean<Any>>

        //我的取消点赞接口
        suspend fun unlikes(workId: Int): Flow<Bean<Any>>

        //我的催更接口
        suspend fun urgeUpdate(workId: Int): Flow<Bean<Any>>

        /**
         * 我的关注接口
         * @param page Int
         * @param limit Int
         * @return Flow<Bean<Page>>
         */
        suspend fun getFollows(page: Int, limit: Int): Flow<Bean<Page>>

        /**
         * 书架，收藏页面，取消关注
         */
        suspend fun unfollowList(wordIds: String?): Flow<Bean<String>>

        /**
         * 书架冲榜页面，关注
         */
        suspend fun follow(workId: String?): Flow<Bean<String>>

        /**
         * 书架冲榜页面，取消关注
         */
        suspend fun unfollow(workId: String?): Flow<Bean<String>>
    }

    /**
     * Only the error callback onFile has an empty default body, so an implementer may ignore
     * failures but must handle all three results.
     */
    interface LikeAndUrgeView {
        fun likes(bean: Bean<Any>)

        fun unlikes(bean: Bean<Any>)

        fun urgeUpdate(bean: Bean<Any>)

        fun onFile(e: Throwable) {}
    }

    interface LikeAndUrgeViewModel {
        fun likes(workId: Int)

        fun unlikes(workId: Int)

        fun urgeUpdate(workId: Int)
    }

    /**
     * Unlike LikeAndUrgeView, onFail here has no default body, so every implementer must handle
     * failures itself.
     */
    interface ShelfCollectionView {
        fun getFollows(bean: Bean<Page>)

        fun unfollowList(bean: Bean<String>)

        fun onFail(e: Throwable)
    }

    /**
     * unfollowList takes all its ids as one nullable String, not the Int ids the like and urge
     * calls use.
     */
    interface ShelfCollectionViewModel {
        /**
         * 我的关注接口
         * @param page Int
         * @param limit Int
         */
        fun getFollows(page: Int, limit: Int)

        /**
         * 书架，收藏页面，取消关注
         * @param wordIds String
         */
        fun unfollowList(wordIds: String?)
    }

    /**
     * Both results arrive as a Bean of String, and onFail must be implemented because it has no
     * default body.
     */
    interface ShelfFollowView {
        fun follow(bean: Bean<String>)

        fun unfollow(bean: Bean<String>)

        fun onFail(e: Throwable)
    }

    interface ShelfFollowViewModel {
        /**
         * 书架，冲榜页面，关注
         * @param workId String
         */
        fun follow(workId: String?)

        /**
         * 书架，冲榜页面，取消关注
         * @param workId String
         */
        fun unfollow(workId: String?)
    }
}
