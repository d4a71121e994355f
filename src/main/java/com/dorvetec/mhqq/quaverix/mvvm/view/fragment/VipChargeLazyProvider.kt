/*
 * Serves VipChargeFragment in four ways, chosen by kind. Kind 0 is a callback that asks
 * payViewModel, as a PayViewModel, for the VIP product list and returns Unit. Kinds 1 and 2 fetch
 * PayViewModelImpl and UserRefreshViewModelImpl from the fragment's ViewModelStore and call build
 * on them. Any other kind makes a VipPayAdapter bound to the fragment's activity.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.fragment

import androidx.lifecycle.ViewModelProvider
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.VipPayAdapter
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.PayViewModelImpl
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.UserRefreshViewModelImpl
import app.user.contract.PayViewModel

/** Lazy initializers and callbacks used by [VipChargeFragment]; [kind] selects the value produced. */
class VipChargeLazyProvider(val fragment: VipChargeFragment, val kind: Int) : Function0<Any> {
    override operator fun invoke(): Any {
        when (kind) {
            0 -> {
                val payViewModelImpl = fragment.payViewModel
                val payViewModel = payViewModelImpl as PayViewModel
                // The argument is null here, and the cast above throws ClassCastException if
                // payViewModel is not a PayViewModel.
                payViewModel.getProductVipPayList(null)
                return kotlin.Unit
            }

            1 -> {
                val viewModelStore = fragment.viewModelStore
                val defaultViewModelProviderFactory = fragment.defaultViewModelProviderFactory
                val provider = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory)
                val modelClass = PayViewModelImpl::class
                val qualifiedName = modelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // Keys include the class name, so the view models of kinds 1 and 2 live side by
                // side in the same store, one instance each.
                val payViewModelImpl = provider.get(
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName,
                    modelClass.java
                )
                payViewModelImpl.build(fragment)
                return payViewModelImpl
            }

            2 -> {
                val viewModelStore = fragment.viewModelStore
                val defaultViewModelProviderFactory = fragment.defaultViewModelProviderFactory
                val provider = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory)
                val modelClass = UserRefreshViewModelImpl::class
                val qualifiedName = modelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                val userRefreshViewModelImpl = provider.get(
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName,
                    modelClass.java
                )
                // build is called on every invoke, whether the instance is new or reused from the
                // store.
                userRefreshViewModelImpl.build(fragment)
                return userRefreshViewModelImpl
            }

            else -> {
                val nestedScrollAdapter = VipPayAdapter(fragment.requireContext)
                // The adapter gets the fragment's activity besides its context before it is
                // returned.
                nestedScrollAdapter.activity = fragment.requireActivity
                return nestedScrollAdapter
            }
        }
    }
}
