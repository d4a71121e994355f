/*
 * Requests the SE recommendation through HomeModel and shows it as a dialog on the main activity.
 * init registers an observer on seRecommend, and getSERecommend posts successful results there, so
 * the dialog opens only through that observer.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel

import app.user.contract.ComicCategoryApi
import app.user.contract.HomeSERecommendPresenter
import app.user.contract.HomeSERecommendView
import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.quaverix.mvvm.view.activity.MainActivity
import com.dorvetec.mhqq.quaverix.mvvm.model.HomeModel
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.SERecommend

class HomeSERecommendViewModelImpl: BaseViewModel<HomeSERecommendView, ComicCategoryApi>(),
    HomeSERecommendPresenter {

    private val seRecommend: BaseLiveData<Bean<SERecommend>> = BaseLiveData()

    override fun init(): HomeModel {
        val model = HomeModel()
        // Casts the view to MainActivity, so the view must be that activity, or the cast throws
        // ClassCastException.
        observe(seRecommend) { (view as MainActivity).showRecommendDialog(it) }
        return model
    }


    override fun getSERecommend() {
        launcher { model.getSERecommend() }
            .success { seRecommend.post(it) }
            .fail { (view as MainActivity).onFail(it) }
            .launch()
    }

}
