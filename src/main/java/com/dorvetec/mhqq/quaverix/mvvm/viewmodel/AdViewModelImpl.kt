/*
 * Fetches ad lists and the chapter-unlock configuration for a view. Each request posts a success
 * to its own LiveData, and init() routes each one to the matching view method. The two requests
 * report failures differently: ad-list errors go to onFail, while unlock-config errors go to
 * getInterVideoADConfigFail.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel

import app.user.contract.AdApi
import app.user.contract.AdView
import app.user.contract.AdViewModel
import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.dorvetec.mhqq.quaverix.mvvm.model.AdModel
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.AD
import com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader.AdConfig

class AdViewModelImpl : BaseViewModel<AdView, AdApi>(), AdViewModel {

    /**
     * The id is passed unchanged to the model, and the resulting list reaches view.getAD through
     * adData.
     */
    fun getAD(id: String) {
        launcher { model.getAD(id) }
            .success(::adSuccess)
            .fail(::adFailure)
            .launch()
    }

    fun adSuccess(it: Bean<List<AD>>) = adData.post(it)

    fun adFailure(it:Throwable) = view.onFail(it)

    override fun getUnlockChapterNum() {
        launcher { model.getUnlockChapterNum() }
            .success(::unlockChapterNumSuccess)
            .fail(::unlockChapterNumFailure)
            .launch()
    }

    fun unlockChapterNumSuccess(it: Bean<AdConfig>) = adConfigData.post(it)

    fun unlockChapterNumFailure(it: Throwable) = view.getInterVideoADConfigFail(it)

    private val adData = BaseLiveData<Bean<List<AD>>>()

    fun initAd(it: Bean<List<AD>>) = view.getAD(it)

    private val adConfigData = BaseLiveData<Bean<AdConfig>>()

    fun initUnlockChapterNum(it: Bean<AdConfig>) = view.getUnlockChapterNum(it)

    /**
     * Both observers are registered before the model is returned, so results from either request
     * reach the view.
     */
    override fun init(): AdModel {
        val model = AdModel()
        observe(adData) { initAd(it) }
        observe(adConfigData) { initUnlockChapterNum(it) }
        return model
    }
}
