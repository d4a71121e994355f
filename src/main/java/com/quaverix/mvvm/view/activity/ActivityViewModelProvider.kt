/*
 * Builds the objects a screen needs, choosing the kind by an integer mode. Modes 0, 2, 3 and any
 * other value each cast the held activity to one specific screen class, get a view model from that
 * activity's ViewModelStore, call build with the activity and return the model. Mode 1 returns a
 * new LanguageAdapter instead. If the activity is not the class a mode expects, the cast throws
 * ClassCastException.
 */
package com.quaverix.mvvm.view.activity

import com.melvitix.tools.base.BaseActivity
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.LanguageAdapter
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.MyFeedbackViewImpl
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.UserEditViewModelImpl
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.UserSafeCancelViewModelImpl
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.UserSafeViewModelImpl

/**
 * The activity and mode are fixed at construction, so each call of invoke takes the same branch
 * and acts on the same activity.
 */
class ActivityViewModelProvider(
    @JvmField val activity: BaseActivity<*>,
    @JvmField val mode: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (mode) {
            0 -> with(activity as FaceBackActivity) {
                // The provider wraps the activity's own store, so a model lives as long as that
                // store and later calls get back the same instance.
                val provider = androidx.lifecycle.ViewModelProvider(viewModelStore, defaultViewModelProviderFactory)
                val modelClass = MyFeedbackViewImpl::class
                // qualifiedName is null for local and anonymous classes, which could not give a
                // stable store key.
                val qualifiedName = modelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // The key is the "DefaultKey:" prefix plus the class's qualified name, so this
                // lookup finds the same instance as any other default-key lookup of this class in
                // the same store.
                val model = provider.get(
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName,
                    modelClass.java
                ) as MyFeedbackViewImpl
                // build runs on every call, even when the store hands back an instance it already
                // held.
                model.build(this)
                model
            }

            1 -> with(activity as LanguageActivity) {
                // The adapter is built on the activity's own context reference
                LanguageAdapter(this.activity).apply { checkedStates = ArrayList() }
            }

            // Same lookup as mode 0, but it casts to SafeActivity and builds a
            // UserSafeViewModelImpl.
            2 -> with(activity as SafeActivity) {
                val provider = androidx.lifecycle.ViewModelProvider(viewModelStore, defaultViewModelProviderFactory)
                val modelClass = UserSafeViewModelImpl::class
                val qualifiedName = modelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                val model = provider.get(
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName,
                    modelClass.java
                ) as UserSafeViewModelImpl
                model.build(this)
                model
            }

            // Same lookup again, for SafeCancelActivity and UserSafeCancelViewModelImpl.
            3 -> with(activity as SafeCancelActivity) {
                val provider = androidx.lifecycle.ViewModelProvider(viewModelStore, defaultViewModelProviderFactory)
                val modelClass = UserSafeCancelViewModelImpl::class
                val qualifiedName = modelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                val model = provider.get(
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName,
                    modelClass.java
                ) as UserSafeCancelViewModelImpl
                model.build(this)
                model
            }

            else -> with(activity as SettingEditActivity) {
                // Every mode other than 0 to 3 lands here, so any unknown mode asks for a
                // SettingEditActivity.
                val provider = androidx.lifecycle.ViewModelProvider(viewModelStore, defaultViewModelProviderFactory)
                val modelClass = UserEditViewModelImpl::class
                val qualifiedName = modelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                val model = provider.get(
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName,
                    modelClass.java
                ) as UserEditViewModelImpl
                model.build(this)
                model
            }
        }
    }
}
