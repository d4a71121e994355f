/*
 * Acts as a zero-argument factory that LauncherActivity calls to get one of three view models,
 * picked by index: 0 gives ConfigConfigViewModelImpl, 1 gives UserRefreshViewModelImpl, and any
 * other value gives UserToursLoginViewModelImpl. Each branch looks the model up in the activity's
 * ViewModelStore through the activity's default factory, using the same "DefaultKey:<class name>"
 * key format as ViewModelProvider.get(Class). It then calls build(activity) on the model before
 * returning it.
 */
package com.quaverix.mvvm.view.activity

import androidx.lifecycle.ViewModelProvider
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.ConfigConfigViewModelImpl
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.UserRefreshViewModelImpl
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.UserToursLoginViewModelImpl

/**
 * LauncherActivity根据index获取ViewModel
 */
class LauncherViewModelProvider(
    private val activity: LauncherActivity,
    private val index: Int,
) : () -> Any {
    override fun invoke(): Any {
        // Any index other than 0 or 1, including a negative one, falls through to the else branch
        // and yields UserToursLoginViewModelImpl.
        return when (index) {
            //ConfigConfigViewModelImpl
            0 -> {
                val viewModelStore = activity.viewModelStore
                val defaultViewModelProviderFactory = activity.defaultViewModelProviderFactory
                // The store belongs to the activity, so repeated calls with the same key return
                // the same instance for the activity's lifetime instead of creating a new one.
                val provider = ViewModelProvider(
                    viewModelStore,
                    defaultViewModelProviderFactory
                )
                val modelClass = ConfigConfigViewModelImpl::class
                // qualifiedName is null only for local or anonymous classes, which cannot serve as
                // a lookup key; the named class used here always has one.
                val qualifiedName = modelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                val model = provider["androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName", modelClass.java]
                // build(activity) runs on every invoke, even when the store hands back an instance
                // it already holds, so a cached model is built again.
                model.build(activity)
                // The result is typed Any, so the caller must cast it to the model type that
                // matches the index it passed.
                model
            }

            //UserRefreshViewModelImpl
            1 -> {
                val viewModelStore = activity.viewModelStore
                val defaultViewModelProviderFactory = activity.defaultViewModelProviderFactory
                val provider = ViewModelProvider(
                    viewModelStore,
                    defaultViewModelProviderFactory
                )
                val modelClass = UserRefreshViewModelImpl::class
                val qualifiedName = modelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                val model = provider["androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName", modelClass.java]
                model.build(activity)
                model
            }

            else -> {
                //UserToursLoginViewModelImpl
                val viewModelStore = activity.viewModelStore
                val defaultViewModelProviderFactory = activity.defaultViewModelProviderFactory
                val provider = ViewModelProvider(
                    viewModelStore,
                    defaultViewModelProviderFactory
                )
                val modelClass = UserToursLoginViewModelImpl::class
                val qualifiedName = modelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                val model = provider["androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName", modelClass.java]
                model.build(activity)
                model
            }
        }
    }
}
