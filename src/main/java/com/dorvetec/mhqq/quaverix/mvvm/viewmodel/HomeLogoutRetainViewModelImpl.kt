/*
 * Fetches logout-retain data for a string of ids through HomeModel and passes success or failure
 * straight to the typed view, with no LiveData in between.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel

import com.melvitix.tools.base.BaseViewModel
import com.dorvetec.mhqq.quaverix.mvvm.model.HomeModel
import app.user.contract.HomeLogoutRetainView
import app.user.contract.HomeLogoutRetainViewModel
import app.user.contract.ComicCategoryApi

class HomeLogoutRetainViewModelImpl : BaseViewModel<HomeLogoutRetainView, ComicCategoryApi>(),
        HomeLogoutRetainViewModel {

    /**
     * The ids string is handed to the model as is, with no splitting or checks here.
     */
    override fun getLogoutRetain(ids: String) {
        launcher { model.getLogoutRetain(ids) }
                .success { view.getLogoutRetain(it) }
                .fail { view.getLogoutRetainFail(it) }
                .launch()
    }

    override fun init(): HomeModel {
        return HomeModel()
    }
}
