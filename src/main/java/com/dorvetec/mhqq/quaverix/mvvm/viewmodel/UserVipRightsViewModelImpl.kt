/*
 * Fetches VIP rights and hands them to the view in two steps. vipRights() runs model.vipRights()
 * through launcher, and a returned Bean is posted into the private vipRights live data. The
 * observer set up in init then passes it on to view.onBeanEventObserved. Errors skip the live data
 * and go straight to view.onFile.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel

import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.dorvetec.mhqq.quaverix.mvvm.model.UserModel
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.VipRights
import app.user.contract.UserRepository
import app.user.contract.VipRightsPresenter
import contract.VipRightsView

class UserVipRightsViewModelImpl:
    BaseViewModel<VipRightsView,UserRepository>(),
    VipRightsPresenter
{
    private val vipRights = BaseLiveData<Bean<VipRights>>()

    override fun init(): UserModel {
        val userModel = UserModel()
        observe(vipRights) { onVipRightsBeanObserved(it) }
        return userModel
    }

    override fun vipRights() {
        launcher {
            model.vipRights()
        }
            .success(this::onVipRightsSuccess)
            .fail(this::onVipRightsFailure)
            .launch()
    }

    fun onVipRightsSuccess(it:Bean<VipRights>) {
        // it.code is not checked here, so every returned Bean, whatever its code, is posted and
        // reaches the view.
        vipRights.post(it)
    }
    fun onVipRightsFailure(it: Throwable){
        view.onFile(it)
    }
    fun onVipRightsBeanObserved(it:Bean<*>){
        view.onBeanEventObserved(it)
    }
}
