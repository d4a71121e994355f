/*
 * Loads the category list and paged comic lists for a category screen through the model. Each
 * success is posted into a live data whose observer, registered in init, casts the view to
 * CategoryActivity and updates it directly. Category results refresh the activity's list, cache it
 * in shared preferences under a class-name key, and start observing the selected category id.
 * Comic pages replace or extend the adapter and toggle the empty and no-more indicators. Failures
 * from either request go to the view's onFail.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel

import android.view.View
import app.user.contract.CategoryView
import app.user.contract.ComicCategoryApi
import app.user.contract.HomeCategoryViewModel
import com.quaverix.mvvm.view.activity.ActivityResultHandler
import com.quaverix.mvvm.view.activity.CategoryActivity
import com.quaverix.mvvm.view.activity.FunctionObserver
import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.dorvetec.mhqq.quaverix.mvvm.model.HomeModel
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.Category
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.Comic
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.Page
import session.UserSession

class HomeCategoryViewModelImpl: BaseViewModel<CategoryView, ComicCategoryApi>(), HomeCategoryViewModel {

    private val getCategory = BaseLiveData<Bean<MutableList<Category>>>()
    private val getCategoryDetails = BaseLiveData<Bean<Page>>()

    override fun init(): HomeModel {
        val model = HomeModel()
        observe(getCategory, {
            // The cast is unconditional, so the view bound to this view model must be a
            // CategoryActivity or the observer throws.
            val activity = view as CategoryActivity
            val data = it.data
            // Only a code of 200 with non-null data changes anything; any other result is dropped
            // here without a message.
            if (it.code == 200 && data != null) {
                activity.categoryList = data
                activity.refreshCategory()
                SharedPreferencesUtils.put(CategoryActivity::class.java.name + "category", activity.categoryList)
                // This runs on every successful category load and passes a new FunctionObserver
                // each time.
                UserSession.selectedCategoryId.observe(activity, FunctionObserver(ActivityResultHandler(activity, 0)))
            }
        })
        observe(getCategoryDetails, {
            val activity = view as CategoryActivity
            if (it.code == 200) {
                val data: Page? = it.data
                if (data != null) {
                    val list: List<Comic>? = data.list
                    if (list != null) {
                        // comicList holds only the latest page, not everything the adapter has
                        // accumulated.
                        activity.comicList = list
                        // The first page replaces the list and is cached, later pages are appended
                        if (activity.page == 1) {
                            activity.adapter.set(list)
                            // The key is built from the list's runtime class name plus
                            // "comicList", so it depends on the concrete list type the model
                            // returns.
                            SharedPreferencesUtils.put(list.javaClass.name + "comicList", activity.comicList)
                        } else {
                            activity.adapter.add(list)
                        }
                        // For example, page 2 returns an empty list while the adapter holds 20
                        // items: the no-more text shows and the empty indicators hide. An empty
                        // first page leaves the adapter at zero and falls through to show the
                        // empty indicators instead.
                        if (activity.adapter.itemCount > 0) {
                            activity.binding.tvNoMore.visibility = if (list.isNotEmpty()) View.GONE else View.VISIBLE
                            activity.binding.ivEmpty.visibility = View.GONE
                            activity.binding.tvEmpty.visibility = View.GONE
                            return@observe
                        }
                        // Reached only when the adapter is still empty after set or add.
                        activity.binding.tvNoMore.visibility = View.GONE
                        activity.binding.ivEmpty.visibility = View.VISIBLE
                        activity.binding.tvEmpty.visibility = View.VISIBLE
                    }
                }
            }
        })
        return model
    }

    override fun getCategory() {
        launcher({ model.getCategory() })
            .success({ getCategory.post(it) })
            .fail({ view.onFail(it) })
            .launch()
    }

    /**
     * All six arguments go to the model unchanged; the page is not stored here, so the observer
     * reads activity.page to decide between replacing and appending.
     */
    override fun getCategoryDetails(
        id: Int,
        free: Int,
        status: Int,
        hot: Int,
        page: Int,
        limit: Int
    ) {
        launcher({ model.getCategoryDetails(id, free, status, hot, page, limit) })
            .success({ getCategoryDetails.post(it) })
            .fail({ view.onFail(it) })
            .launch()
    }
}
