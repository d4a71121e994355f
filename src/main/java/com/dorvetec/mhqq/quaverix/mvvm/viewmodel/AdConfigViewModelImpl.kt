/*
 * Loads the ad configuration and copies it into UserSession. A successful response is posted to a
 * private LiveData that init() observes, so the session is written in initAdConfig on the
 * observer's side. A failure skips the LiveData and goes straight to the view's onFail.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel

import app.user.contract.AdConfigModel
import app.user.contract.AdConfigService
import app.user.contract.AdConfigView
import session.UserSession
import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.dorvetec.mhqq.quaverix.mvvm.model.ConfigModel
import com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader.AdConfig

class AdConfigViewModelImpl : BaseViewModel<AdConfigView, AdConfigModel>(),
    AdConfigService {

    override fun getAdConfig() {
        launcher { model.getAdConfig() }
            .success(::adConfigSuccess)
            .fail(::adConfigFailure)
            .launch()
    }

    fun adConfigSuccess(it: Bean<AdConfig>) = getUnlockCount.post(it)

    fun adConfigFailure(it: Throwable) = view.onFail(it)

    fun onFail(e: Throwable) {
    }

    private val getUnlockCount = BaseLiveData<Bean<AdConfig>>()

    fun initAdConfig(it: Bean<AdConfig>){
        view.run {
            // Nothing is written to the session unless the response code is 200.
            if(it.code==200){
                // touches the session before writing to it
                UserSession.user
                UserSession.adConfig=it.data
                it.data?.run {
                    // The unlock-chapter setting changes only when the switch equals 1 and a
                    // config is present; otherwise the old UserSession value stays.
                    if(unlockChapterSwitch==1){
                        unlockChapterConfig?.let { config -> UserSession.unlockChapter=config }
                    }
                }
            }
        }
    }

    override fun init(): ConfigModel {
        val model = ConfigModel()
        // The observer must be registered here, or posts from adConfigSuccess would never reach
        // initAdConfig.
        observe(getUnlockCount) { initAdConfig(it) }
        return model
    }
}
