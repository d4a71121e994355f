package com.quaverix.mvvm.view.activity

import com.android.billingclient.api.a_2
import com.melvitix.tools.base.BaseViewModel
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.CouponGetViewModelImpl
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.CouponQueryViewModelImpl
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.PayViewModelImpl
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.UserVipRightsViewModelImpl

/**
 * Lazy initializer for VipActivity. Kinds 0 and 2 start a coupon query and yield Unit, kind 1
 * yields a MainFragmentAdapter, and kinds 3 to 5 and the else branch resolve view models.
 */
class VipViewModelProvider(private val activity: VipActivity, private val kind: Int) : () -> Any {

    override operator fun invoke(): Any = when (kind) {
        0 -> {
            (activity.couponQueryViewModel.value as CouponQueryViewModelImpl).queryCoupon()
            Unit
        }
        // The adapter gets activity.activity, not the VipActivity itself.
        1 -> MainFragmentAdapter(activity.activity)
        2 -> {
            (activity.couponQueryViewModel.value as CouponQueryViewModelImpl).queryCoupon()
            Unit
        }
        3 -> {
            // Resolves the view model from the activity's store under the default key
            val viewModelStore = activity.viewModelStore
            val defaultViewModelProviderFactory = activity.defaultViewModelProviderFactory
            val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
            val provider = a_2.i(viewModelStore, defaultViewModelProviderFactory,
                    defaultViewModelCreationExtras, UserVipRightsViewModelImpl::class.java, "modelClass")
            val modelClass = a_2.s(UserVipRightsViewModelImpl::class.java, "modelClass", "modelClass", "<this>")
            // Local and anonymous classes have no qualified name, so they are rejected before any
            // lookup.
            val qualifiedName = modelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // The key uses ViewModelProvider's default-key format, so this lookup matches a plain
            // get(modelClass) on the same store.
            val model = provider.k(modelClass,
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName) as BaseViewModel
            // build(activity) runs each time this branch runs, whether or not the store already
            // held the instance.
            model.build(activity)
            model as UserVipRightsViewModelImpl
        }
        // This repeats kind 3 with only the class changed. Kinds 3, 4, 5 and the else branch must
        // stay in step when one of them changes.
        4 -> {
            val viewModelStore = activity.viewModelStore
            val defaultViewModelProviderFactory = activity.defaultViewModelProviderFactory
            val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
            val provider = a_2.i(viewModelStore, defaultViewModelProviderFactory,
                    defaultViewModelCreationExtras, PayViewModelImpl::class.java, "modelClass")
            val modelClass = a_2.s(PayViewModelImpl::class.java, "modelClass", "modelClass", "<this>")
            val qualifiedName = modelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            val model = provider.k(modelClass,
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName) as BaseViewModel
            model.build(activity)
            model as PayViewModelImpl
        }
        5 -> {
            val viewModelStore = activity.viewModelStore
            val defaultViewModelProviderFactory = activity.defaultViewModelProviderFactory
            val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
            val provider = a_2.i(viewModelStore, defaultViewModelProviderFactory,
                    defaultViewModelCreationExtras, CouponGetViewModelImpl::class.java, "modelClass")
            val modelClass = a_2.s(CouponGetViewModelImpl::class.java, "modelClass", "modelClass", "<this>")
            val qualifiedName = modelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            val model = provider.k(modelClass,
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName) as BaseViewModel
            model.build(activity)
            model as CouponGetViewModelImpl
        }
        else -> {
            val viewModelStore = activity.viewModelStore
            val defaultViewModelProviderFactory = activity.defaultViewModelProviderFactory
            val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
            val provider = a_2.i(viewModelStore, defaultViewModelProviderFactory,
                    defaultViewModelCreationExtras, CouponQueryViewModelImpl::class.java, "modelClass")
            val modelClass = a_2.s(CouponQueryViewModelImpl::class.java, "modelClass", "modelClass", "<this>")
            val qualifiedName = modelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            val model = provider.k(modelClass,
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName) as BaseViewModel
            model.build(activity)
            model as CouponQueryViewModelImpl
        }
    }
}
