/*
 * Groups MyFragment's no-argument actions and lazy factories behind caseIndex. Index 0 refreshes
 * the user. Indexes 1 and 2 create the VIP-rights and item adapters from the fragment's context.
 * Index 3 returns UserRefreshViewModelImpl and any other index returns UserVipRightsViewModelImpl.
 * Both view model branches fetch from the fragment's ViewModelStore under the default key and then
 * build with the fragment. The caller casts the Any? result to the type of the index it chose.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.fragment

import app.user.contract.UserViewModel
import androidx.lifecycle.ViewModelProvider
import com.melvitix.tools.base.BaseViewModel
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.MyItemAdapter
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.VipRightAdapter
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.UserRefreshViewModelImpl
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.UserVipRightsViewModelImpl

class MyFragmentLambda(
    val fragment: MyFragment,
    val caseIndex: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                // With no userInfo no refresh is requested, but the branch still returns Unit;
                // userViewModel must implement UserViewModel.
                if (fragment.userInfo != null) {
                    (fragment.userViewModel as UserViewModel).refreshUser()
                }
                Unit
            }
            1 -> {
                VipRightAdapter(fragment.requireContext)
            }
            2 -> {
                MyItemAdapter(fragment.requireContext)
            }
            3 -> {
                // Resolve the view model under the provider's default key, then bind it to the fragment
                val viewModelStore = fragment.viewModelStore
                val defaultViewModelProviderFactory = fragment.defaultViewModelProviderFactory
                val provider = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory)
                val modelClass = UserRefreshViewModelImpl::class
                val qualifiedName = modelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // The default key lets this lookup share an instance with other default lookups of
                // UserRefreshViewModelImpl in the same store.
                val model = provider.get(
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName",
                    modelClass.java
                )
                model.build(fragment)
                model as UserRefreshViewModelImpl
            }
            else -> {
                // This is the same lookup as the branch above, for UserVipRightsViewModelImpl. The
                // else also catches indexes 4 and above and any negative value.
                val viewModelStore = fragment.viewModelStore
                val defaultViewModelProviderFactory = fragment.defaultViewModelProviderFactory
                val provider = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory)
                val modelClass = UserVipRightsViewModelImpl::class
                val qualifiedName = modelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                val model = provider.get(
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName",
                    modelClass.java
                )
                model.build(fragment)
                model as UserVipRightsViewModelImpl
            }
        }
    }
}
