/*
 * Gets one settings view model from the activity's own ViewModelStore and picks it by mode: 0
 * logout, 1 auto-buy, any other value user refresh. It calls build with the activity before
 * returning it.
 */
package com.quaverix.mvvm.view.activity

import androidx.lifecycle.ViewModelProvider
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.MyAutoBuyViewModelImpl
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.MyLogoutViewModelImpl
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.UserRefreshViewModelImpl

class SettingViewModelProvider(val activity: SettingActivity,
                               val mode: Int) : () -> Any {
    override fun invoke(): Any {
        // Looks the view model up in the activity's store and binds it to the activity
        val provider = ViewModelProvider(activity.viewModelStore,
            activity.defaultViewModelProviderFactory)
        // The store belongs to the activity, so the same mode gives back the same instance while
        // the activity lives, but build still runs on every call.
        return when (mode){
            0 -> provider[MyLogoutViewModelImpl::class.java].also { it.build(activity) }
            1 -> provider[MyAutoBuyViewModelImpl::class.java].also { it.build(activity) }
            else  -> provider[UserRefreshViewModelImpl::class.java].also { it.build(activity) }
        }

    }
}
