/*
 * Defines contracts for comic details, reading, search and the liked list. Each pairs a view
 * model, which takes request arguments and returns nothing, with a view that receives Bean results
 * or a Throwable. ComicModel declares the matching suspend calls that return Flows of those Beans.
 */
package com.dorvetec.mhqq.quaverix.mvvm.contract

import com.melvitix.tools.bean.Bean
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.BannerInfo
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.ChapterDetails
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.Comic
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.Page
import kotlinx.coroutines.flow.Flow

interface ComicContract {
    interface ComicDetailsView {

        fun getComicDetails(bean: Bean<Comic>)

        fun getChapterList(bean: Bean<String>)

        /**
         * The empty default body means a view that does not override it ignores every failure
         * passed here.
         */
        fun onFail(e: Throwable) {}

    }

    interface ComicDetailsViewModel{

        fun getComicDetails(workId: String)

        fun getChapterList(workId: String)

    }

    interface ComicReadView{

        fun getChapterDetails(bean: Bean<ChapterDetails>)

        fun buyChapter(bean: Bean<Any?>)

        fun getPrev(bean: Bean<ChapterDetails>)

        fun getNext(bean: Bean<ChapterDetails>)

        fun onFail(e: Throwable) {}
    }

    interface ComicReadViewModel{

        fun getChapterDetails(workId: String,chapterId: String)

        fun buyChapter(workId: String,chapterId: String)

        fun getPrev(workId: String,chapterId: String)

        fun getNext(workId: String,chapterId: String)

    }

    interface ComicSearchViewModel{

        /**
         * Overrides of an interface method cannot redeclare Kotlin defaults, so plat is null for
         * every caller that omits it, and the default can only be changed here.
         */
        fun searchHot(plat: String? = null)

        /**
         * limit defaults to 30 for callers that pass only value and page, while
         * ComicModel.searchComic takes limit with no default.
         */
        fun searchComic(value: String,page: Int, limit: Int = 30)

    }

    interface ComicSearchView{
        fun searchHot(bean: Bean<List<BannerInfo>>)

        fun searchComic(bean: Bean<Page>)

        fun onFail(e: Throwable) {}
    }

    interface ComicLikeView{
        fun getLikeList(bean: Bean<List<Comic>>)

        fun onFail(e: Throwable) {}
    }

    interface ComicLikeViewModel{

        fun getLikeList()

    }

    interface ComicModel{

        suspend fun getComicDetails(workId: String): Flow<Bean<Comic>>

        suspend fun getChapterList(workId: String): Flow<Bean<String>>

        /**
         * Returns the chapter as Bean<String>, whereas ComicReadView.getChapterDetails receives
         * Bean<ChapterDetails>.
         */
        suspend fun getChapterDetails(workId: String,chapterId: String): Flow<Bean<String>>

        suspend fun buyChapter(workId: String,chapterId: String): Flow<Bean<Any>>

        suspend fun getLikeList(): Flow<Bean<List<Comic>>>

        suspend fun searchHot(plat: String?): Flow<Bean<List<BannerInfo>>>

        suspend fun searchComic(value: String,page: Int,limit: Int): Flow<Bean<Page>>
    }
}
