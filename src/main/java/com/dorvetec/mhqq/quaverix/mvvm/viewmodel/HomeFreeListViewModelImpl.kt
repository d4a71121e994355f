package com.dorvetec.mhqq.quaverix.mvvm.viewmodel

import app.user.contract.ComicCategoryApi
import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.dorvetec.mhqq.quaverix.mvvm.model.HomeModel
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.Page

class HomeFreeListViewModelImpl: BaseViewModel<Any, ComicCategoryApi>() {

    private val getFreeList = BaseLiveData<Bean<Page>>()

    override fun init(): HomeModel {
        val model = HomeModel()
        // Any view reaching here is not a free-list view
        observe(getFreeList, { throw ClassCastException() })
        return model
    }

    /**
     * Both outcomes end in ClassCastException: a failure throws in the fail callback, and a
     * success throws once the posted page reaches the observer.
     */
    fun getFreeList(page: Int, limit: Int) {
        launcher({ model.getFreeList(page, limit) })
            .success({ getFreeList.post(it) })
            .fail({ throw ClassCastException() })
            .launch()
    }
}
