/*
 * Requests one page of the free comic list through the model and hands the result to the view. The
 * view is typed as Any here and is cast to HomeContract.HomeFreeListView at each use, so binding
 * any other view fails at that cast.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel

import app.user.contract.ComicCategoryApi
import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.dorvetec.mhqq.quaverix.mvvm.model.HomeModel
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.Page
import com.dorvetec.mhqq.quaverix.mvvm.contract.HomeContract

class HomeFreeListViewModelImpl: BaseViewModel<Any, ComicCategoryApi>() {

    private val getFreeList = BaseLiveData<Bean<Page>>()

    override fun init(): HomeModel {
        val model = HomeModel()
        // The cast runs each time a page is delivered, not once during init.
        observe(getFreeList, { (view as HomeContract.HomeFreeListView).getFreeList(it) })
        return model
    }

    /**
     * A success reaches the view once the posted page reaches the observer; a failure goes to its
     * onFail.
     */
    fun getFreeList(page: Int, limit: Int) {
        launcher({ model.getFreeList(page, limit) })
            .success({ getFreeList.post(it) })
            .fail({ (view as HomeContract.HomeFreeListView).onFail(it) })
            .launch()
    }
}
