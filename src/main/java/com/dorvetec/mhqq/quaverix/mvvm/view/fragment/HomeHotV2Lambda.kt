/*
 * Runs one of several no-argument actions for HomeHotV2Fragment, chosen by the caseIndex given at
 * construction. Index 0 yields the HomeRecommendViewModelImpl kept in the fragment's
 * ViewModelStore. Index 1 creates a BannerViewHolder over the fragment's banners. Index 2 creates
 * a MarqueeTextViewHolder with the strip string. Any other value calls requestHomeData and returns
 * Unit. Each branch reads the fragment when it is invoked, not when it is constructed.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.fragment

import androidx.lifecycle.ViewModelProvider
import com.melvitix.tools.base.BaseViewModel
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.viewholder.BannerViewHolder
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.viewholder.MarqueeTextViewHolder
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.HomeRecommendViewModelImpl

class HomeHotV2Lambda(
    val fragment: HomeHotV2Fragment,
    val caseIndex: Int,
) : Function0<Any?> {

    /**
     * The result is typed Any?, so the caller must cast it to the type that matches the index it
     * was built with.
     */
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                // Resolve the view model under the provider's default key, then bind it to the fragment
                val viewModelStore = fragment.viewModelStore
                val defaultViewModelProviderFactory = fragment.defaultViewModelProviderFactory
                val provider = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory)
                val modelClass = HomeRecommendViewModelImpl::class
                val qualifiedName = modelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // This key is the one ViewModelProvider.get(Class) uses by default, so any other
                // default lookup of this class in the same store gets the same instance; build
                // still runs with the fragment on every invoke.
                val model = provider.get(
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName",
                    modelClass.java
                )
                model.build(fragment)
                model as HomeRecommendViewModelImpl
            }
            1 -> {
                BannerViewHolder(fragment.requireActivity, fragment.banners)
            }
            2 -> {
                MarqueeTextViewHolder(fragment.getString(R.string.strip))
            }
            else -> {
                fragment.requestHomeData()
                Unit
            }
        }
    }
}
