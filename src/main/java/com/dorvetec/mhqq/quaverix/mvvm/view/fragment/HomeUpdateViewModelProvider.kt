/*
 * Supplies HomeUpdateFragment with two no-argument actions, chosen by caseIndex. Index 0 fetches
 * the HomeUpdateViewModelImpl kept in the fragment's ViewModelStore and builds it with the
 * fragment. Any other index asks the fragment's updateViewModel for the update list and returns
 * Unit.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.fragment

import app.user.contract.UpdateListViewModel
import androidx.lifecycle.ViewModelProvider
import com.melvitix.tools.base.BaseViewModel
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.HomeUpdateViewModelImpl

class HomeUpdateViewModelProvider(
    val fragment: HomeUpdateFragment,
    val caseIndex: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                // Resolve the view model under the provider's default key, then bind it to the fragment
                val viewModelStore = fragment.viewModelStore
                val defaultViewModelProviderFactory = fragment.defaultViewModelProviderFactory
                val provider = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory)
                val modelClass = HomeUpdateViewModelImpl::class
                val qualifiedName = modelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // Because this is the default key, repeated invocations return the same stored
                // instance, but build runs on each one.
                val model = provider.get(
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName",
                    modelClass.java
                )
                model.build(fragment)
                model as HomeUpdateViewModelImpl
            }
            else -> {
                (fragment.updateViewModel as UpdateListViewModel).getUpdateList()
                Unit
            }
        }
    }

}
