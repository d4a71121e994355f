/*
 * Acts as a mode-selected initializer for NewComicActivity. Mode 0 gets a
 * HomeRecommendViewModelImpl from the activity's ViewModelStore under the default key, then builds
 * it with the activity. Mode 1 makes a MultipleItemAdapter from activity.activity. Every other
 * mode asks the activity's HomeHotViewModel for new comics for the session's gender.
 */
package com.quaverix.mvvm.view.activity

import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.HomeRecommendViewModelImpl
import session.UserSession
import app.user.contract.HomeHotViewModel

class NewComicInitializer(
    @JvmField val activity: NewComicActivity,
    @JvmField val mode: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (mode) {
            0 -> {
                val viewModelStore = activity.viewModelStore
                val defaultViewModelProviderFactory = activity.defaultViewModelProviderFactory
                val provider = androidx.lifecycle.ViewModelProvider(viewModelStore, defaultViewModelProviderFactory)
                val modelClass = HomeRecommendViewModelImpl::class
                val qualifiedName = modelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // This uses the same default key as other default lookups, so repeated calls share
                // one instance per store, and build runs on each call.
                val model = provider.get(
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName,
                    modelClass.java
                ) as HomeRecommendViewModelImpl
                model.build(activity)
                model
            }

            1 -> MultipleItemAdapter(activity.activity)

            else -> {
                (activity.viewModel.value as HomeHotViewModel).getHomeNewComic(UserSession.gender)
                // This branch always yields Unit once the request for UserSession.gender has been
                // made.
                Unit
            }
        }
    }
}
