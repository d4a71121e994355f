/*
 * Supplies lazily created objects for ReadHotRankActivity by index. Index 0 builds a new
 * ReadRankAdapter. Any other value fetches ReadRankViewModelImpl from the activity's
 * ViewModelStore under the default key and calls build(activity) on it.
 */
package com.quaverix.mvvm.view.activity

import androidx.lifecycle.ViewModelProvider
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.ReadRankAdapter
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.ReadRankViewModelImpl

/**
 * 根据index获取LazyInit
 */
class ReadHotRankLazyInit(private val activity: ReadHotRankActivity, private val index: Int) :
    () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> {
                // A fresh adapter is created on every call, unlike the view model, which the store
                // keeps once per activity.
                ReadRankAdapter(activity)
            }

            else -> {
                val viewModelStore = activity.viewModelStore
                val defaultViewModelProviderFactory = activity.defaultViewModelProviderFactory
                val provider = ViewModelProvider(
                    viewModelStore,
                    defaultViewModelProviderFactory
                )
                val modelClass = ReadRankViewModelImpl::class
                val qualifiedName = modelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                val model = provider["androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName", modelClass.java]
                model.build(activity)
                model
            }
        }
    }
}
