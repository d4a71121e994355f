/*
 * Supplies values for VipActivity by kind. Kinds 3 to 5 and the default resolve
 * UserVipRightsViewModelImpl, PayViewModelImpl, CouponGetViewModelImpl and
 * CouponQueryViewModelImpl from the activity's view model store and bind each to the activity.
 * Kind 1 builds a MainFragmentAdapter, and kinds 0 and 2 both start a coupon query. Each view
 * model comes from ViewModelProvider under the library's default key, so repeated calls return the
 * stored instance while build(activity) runs again each time. Results are typed Any, so callers
 * cast to the type their kind yields.
 */
package com.quaverix.mvvm.view.activity

import com.melvitix.tools.base.BaseViewModel
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.CouponGetViewModelImpl
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.CouponQueryViewModelImpl
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.PayViewModelImpl
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.UserVipRightsViewModelImpl

class VipViewModelProvider(private val activity: VipActivity, private val kind: Int) : () -> Any {

    override operator fun invoke(): Any = when (kind) {
        // Starts a coupon query on the coupon query view model and returns Unit, since only the
        // side effect matters; kind 2 does exactly the same.
        0 -> {
            (activity.couponQueryViewModel.value as CouponQueryViewModelImpl).queryCoupon()
            Unit
        }
        // Passes the activity's own activity property, not the VipActivity itself.
        1 -> MainFragmentAdapter(activity.activity)
        2 -> {
            (activity.couponQueryViewModel.value as CouponQueryViewModelImpl).queryCoupon()
            Unit
        }
        3 -> {
            // Resolves the view model from the activity's store under the default key
            val viewModelStore = activity.viewModelStore
            val defaultViewModelProviderFactory = activity.defaultViewModelProviderFactory
            val provider = androidx.lifecycle.ViewModelProvider(viewModelStore, defaultViewModelProviderFactory)
            val modelClass = UserVipRightsViewModelImpl::class
            // A class without a qualified name, such as a local or anonymous one, cannot form the
            // key, so this throws before the store is touched.
            val qualifiedName = modelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            val model = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName,
                    modelClass.java) as BaseViewModel<*, *>
            // The cast to BaseViewModel is needed to call build, which ties the model to this
            // activity; the narrower cast follows so the caller gets the concrete type.
            model.build(activity)
            model as UserVipRightsViewModelImpl
        }
        // Same lookup as kind 3, for PayViewModelImpl.
        4 -> {
            val viewModelStore = activity.viewModelStore
            val defaultViewModelProviderFactory = activity.defaultViewModelProviderFactory
            val provider = androidx.lifecycle.ViewModelProvider(viewModelStore, defaultViewModelProviderFactory)
            val modelClass = PayViewModelImpl::class
            val qualifiedName = modelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            val model = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName,
                    modelClass.java) as BaseViewModel<*, *>
            model.build(activity)
            model as PayViewModelImpl
        }
        // Same lookup, for CouponGetViewModelImpl.
        5 -> {
            val viewModelStore = activity.viewModelStore
            val defaultViewModelProviderFactory = activity.defaultViewModelProviderFactory
            val provider = androidx.lifecycle.ViewModelProvider(viewModelStore, defaultViewModelProviderFactory)
            val modelClass = CouponGetViewModelImpl::class
            val qualifiedName = modelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            val model = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName,
                    modelClass.java) as BaseViewModel<*, *>
            model.build(activity)
            model as CouponGetViewModelImpl
        }
        else -> {
            // Any kind outside 0 to 5 ends here and resolves CouponQueryViewModelImpl the same
            // way.
            val viewModelStore = activity.viewModelStore
            val defaultViewModelProviderFactory = activity.defaultViewModelProviderFactory
            val provider = androidx.lifecycle.ViewModelProvider(viewModelStore, defaultViewModelProviderFactory)
            val modelClass = CouponQueryViewModelImpl::class
            val qualifiedName = modelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            val model = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName,
                    modelClass.java) as BaseViewModel<*, *>
            model.build(activity)
            model as CouponQueryViewModelImpl
        }
    }
}
