/*
 * Runs comic searches and hot or recommended banner requests through the model, then posts each
 * successful response into one of two live-data holders instead of touching the screen directly.
 * The observers registered in init pick those posts up and update SearchActivity's adapters and
 * status, so init must run before any result arrives. Every handler casts view to SearchActivity.
 * An empty first search page leads to a plat "7" banner request, whose result fills the
 * recommendation list.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel

import app.user.contract.ComicLikeModel
import app.user.contract.SearchParams
import app.user.contract.SearchView
import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.dorvetec.mhqq.quaverix.mvvm.model.ComicModel
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.BannerInfo
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.Page
import com.quaverix.mvvm.view.activity.SearchActivity
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.BannerAdapter
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.BannerAdapter5
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.ComicSearchAdapter

class ComicSearchViewModelImpl : BaseViewModel<SearchView, ComicLikeModel>(), SearchParams {
    /**
     * Carries search pages from postSearchResult to handleSearchResult.
     */
    private val search = BaseLiveData<Bean<Page>>()
    private val hot = BaseLiveData<Bean<List<BannerInfo>>>()

    override fun init(): ComicModel {
        val model = ComicModel()
        // Registering here ties each post to its handler; without it, posted results would never
        // reach the screen.
        observe(search) { handleSearchResult(it) }
        observe(hot) { handleBannerResult(it) }
        return model
    }

    override fun searchComic(value: String, page: Int, limit: Int) {
        // Success only posts the bean, and the UI work happens later in the observer; failures go
        // to onSearchComicError.
        launcher { model.searchComic(value, page, limit) }
            .success { postSearchResult(it) }
            .fail { onSearchComicError(it) }
            .launch()
    }

    override fun searchHot(plat: String?) {
        launcher { model.searchHot(plat) }
            .success { postHotResult(it) }
            .fail { onSearchHotError(it) }
            .launch()
    }

    //region 数据结果
    fun postSearchResult(bean: Bean<Page>) {
        search.post(bean)
    }

    fun postHotResult(bean: Bean<List<BannerInfo>>) {
        hot.post(bean)
    }

    fun handleSearchResult(bean: Bean<Page>) {
        val activity = view as SearchActivity
        val adapter = activity.run { historyAdapter }
        // Only code 200 with non-null data changes anything; other codes and null data leave the
        // screen as it was.
        if (bean.code == 200) {
            val pageInfo = bean.data
            if (pageInfo != null) {
                //获取成功
                if (pageInfo.page == 1) {//首页
                    val list = pageInfo.list
                    if (!list.isNullOrEmpty()) {//首页有数据
                        activity.showStatus(SearchActivity.Status.SEARCH)
                        (adapter.value as ComicSearchAdapter).keyword = activity.keyword
                        (adapter.value as ComicSearchAdapter).set(list)
                    } else {//搜索结果是空的
                        activity.showStatus(SearchActivity.Status.SEARCH_IS_EMPTY)
                        //重新请求推荐数据
                        activity.viewModel.searchHot("7")
                    }
                } else {//非首页
                    val list = pageInfo.list
                    // An empty later page is ignored, so the rows already loaded stay.
                    if (!list.isNullOrEmpty()) {
                        (adapter.value as ComicSearchAdapter).add(list)
                    }
                }
            }
        }
    }

    fun handleBannerResult(bean: Bean<List<BannerInfo>>) {
        val activity = view as SearchActivity
        if (bean.code == 200) {
            val list = bean.data
            if (!list.isNullOrEmpty()) {
                // The first item's plat picks the adapter for the whole list: 3 goes to hotAdapter
                // with DEFAULT status, 7 goes to recommendAdapter with SEARCH_IS_EMPTY, and any
                // other value does nothing.
                val info = list[0]
                if (info.plat == 3) {//热搜
                    (activity.run { hotAdapter }.value as BannerAdapter5).set(list)
                    activity.showStatus(SearchActivity.Status.DEFAULT)
                } else if (info.plat == 7) {//推荐
                    (activity.run { recommendAdapter }.value as BannerAdapter).set(list)
                    activity.showStatus(SearchActivity.Status.SEARCH_IS_EMPTY)
                }
            }
        }
    }

    fun onSearchComicError(e: Throwable) {
        //错误不做处理, 只要求 view 是 SearchActivity
        view as SearchActivity
    }

    fun onSearchHotError(e: Throwable) {
        //错误不做处理, 只要求 view 是 SearchActivity
        view as SearchActivity
    }
    //endregion 数据结果
}
