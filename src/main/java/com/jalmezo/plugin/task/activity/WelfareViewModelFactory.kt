package com.jalmezo.plugin.task.activity

import com.android.billingclient.api.a_2
import com.jalmezo.plugin.task.adapte.SignInAdapter
import com.jalmezo.plugin.task.viewmodel.SignInViewModelImpl
import com.jalmezo.plugin.task.viewmodel.TaskViewModelImpl
import com.melvitix.tools.base.BaseViewModel
import kotlin.jvm.functions.Function0

class WelfareViewModelFactory(
    private val activity: WelfareActivity,
    private val mode: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (mode) {
            0 -> {
                // 按 ViewModelProvider 默认 key 获取 ViewModel 并绑定页面
                val viewModelStore = activity.viewModelStore
                val defaultViewModelProviderFactory = activity.defaultViewModelProviderFactory
                val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
                val provider = a_2.i(
                    viewModelStore,
                    defaultViewModelProviderFactory,
                    defaultViewModelCreationExtras,
                    SignInViewModelImpl::class.java,
                    "modelClass"
                )
                val modelClass = a_2.s(
                    SignInViewModelImpl::class.java,
                    "modelClass",
                    "modelClass",
                    "<this>"
                )
                // qualifiedName is null for local and anonymous classes, so those are rejected
                // before a key is built.
                val qualifiedName = modelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // This key has the same form as the one ViewModelProvider.get(Class) uses. Code
                // that asks for the same class through the default get on this store therefore
                // gets this same instance.
                val model = provider.k(
                    modelClass,
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName
                ) as BaseViewModel
                // build runs on every invoke, including when the store hands back an instance that
                // already exists.
                model.build(activity)
                model as SignInViewModelImpl
            }

            1 -> {
                val viewModelStore = activity.viewModelStore
                val defaultViewModelProviderFactory = activity.defaultViewModelProviderFactory
                val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
                val provider = a_2.i(
                    viewModelStore,
                    defaultViewModelProviderFactory,
                    defaultViewModelCreationExtras,
                    TaskViewModelImpl::class.java,
                    "modelClass"
                )
                val modelClass = a_2.s(
                    TaskViewModelImpl::class.java,
                    "modelClass",
                    "modelClass",
                    "<this>"
                )
                val qualifiedName = modelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                val model = provider.k(
                    modelClass,
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName
                ) as BaseViewModel
                model.build(activity)
                model as TaskViewModelImpl
            }

            2 -> {
                // Each call creates a new adapter. Nothing here caches it.
                SignInAdapter(activity.activity)
            }

            3 -> {
                // Modes 3 and 4, and the default branch, are run for their side effects and return
                // Unit to satisfy Function0<Any>. Mode 3 and any unknown mode both reload.
                activity.reloadData()
                Unit
            }

            4 -> {
                // Here start is null and the second argument is 3.
                activity.showRewardAd(null, 3)
                Unit
            }

            else -> {
                activity.reloadData()
                Unit
            }
        }
    }

}
