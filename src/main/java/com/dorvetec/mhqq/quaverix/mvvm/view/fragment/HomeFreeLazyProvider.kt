/*
 * Serves HomeFreeFragment in two ways, chosen by kind. Kind 0 is a callback that asks the
 * fragment's presenter, as a HomeHotViewModel, for the free home list for the current UserSession
 * gender and returns Unit. Any other kind fetches HomeRecommendViewModelImpl from the fragment's
 * ViewModelStore, calls build with the fragment and returns it.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.fragment

import androidx.lifecycle.ViewModelProvider
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.HomeRecommendViewModelImpl
import app.user.contract.HomeHotViewModel
import session.UserSession

/** Lazy initializers and callbacks used by [HomeFreeFragment]; [kind] selects the value produced. */
class HomeFreeLazyProvider(val fragment: HomeFreeFragment, val kind: Int) : Function0<Any> {
    override operator fun invoke(): Any {
        when (kind) {
            0 -> {
                val payViewModelImpl = fragment.presenter
                // The cast throws ClassCastException if presenter does not implement
                // HomeHotViewModel.
                val payViewModel = payViewModelImpl as HomeHotViewModel
                payViewModel.getHomeFree(UserSession.gender)
                return kotlin.Unit
            }

            else -> {
                val viewModelStore = fragment.viewModelStore
                val defaultViewModelProviderFactory = fragment.defaultViewModelProviderFactory
                val provider = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory)
                val modelClass = HomeRecommendViewModelImpl::class
                val qualifiedName = modelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                val homeRecommendViewModelImpl = provider.get(
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName,
                    modelClass.java
                )
                // build runs on each call, even when the store returns an instance it already
                // holds.
                homeRecommendViewModelImpl.build(fragment)
                return homeRecommendViewModelImpl
            }
        }
    }
}
