/*
 * Serves as a zero-argument callback for SearchActivity that, depending on index, creates an
 * adapter, fetches ComicSearchViewModelImpl, or reloads search results. Indices 1 and 2 act as
 * refresh and load-more: both read and update the activity's shared pageIndex and keyword, and
 * both return Unit instead of an object.
 */
package com.quaverix.mvvm.view.activity

import androidx.lifecycle.ViewModelProvider
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.BannerAdapter
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.BannerAdapter5
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.ComicSearchAdapter
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.ComicSearchViewModelImpl

// 根据index获取LazyInit
class SearchLazyInit(private val activity: SearchActivity, private val index: Int) :
    () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> {
                BannerAdapter5(activity.activity)
            }

            1 -> {
                // Refresh resets pageIndex to 1 before checking the keyword, so it is reset even
                // when no search is sent; with a keyword, page 1 of 20 items is requested.
                activity.pageIndex = 1
                activity.keyword?.apply {
                    activity.viewModel.searchComic(this, activity.pageIndex, 20)
                }
                Unit
            }

            2 -> {
                // Load-more increments pageIndex before the null check, so the page advances even
                // with no keyword; for example, from 1 it becomes 2 and page 2 is requested.
                ++activity.pageIndex
                activity.keyword?.apply {
                    activity.viewModel.searchComic(this, activity.pageIndex, 20)
                }
                Unit
            }

            3 -> {
                val viewModelStore = activity.viewModelStore
                val defaultViewModelProviderFactory = activity.defaultViewModelProviderFactory
                val provider = ViewModelProvider(
                    viewModelStore,
                    defaultViewModelProviderFactory
                )
                val modelClass = ComicSearchViewModelImpl::class
                val qualifiedName = modelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                val model = provider["androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName", modelClass.java]
                model.build(activity)
                model
            }

            4 -> {
                ComicSearchAdapter(activity.activity)
            }

            else -> {
                // Any index outside 0 to 4 yields a plain BannerAdapter.
                BannerAdapter(activity.activity)
            }
        }
    }
}
