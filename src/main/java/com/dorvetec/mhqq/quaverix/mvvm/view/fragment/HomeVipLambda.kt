/*
 * Provides HomeVipFragment's lazily evaluated pieces, chosen by caseIndex. Index 0 returns the
 * HomeRecommendViewModelImpl from the fragment's store after building it with the fragment. Index
 * 1 creates a BannerContainerViewHolder over the fragment's banners. Any other value requests hot
 * home data and returns Unit. It uses the same view model class and key format as HomeHotV2Lambda.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.fragment

import app.user.contract.HomeHotViewModel
import androidx.lifecycle.ViewModelProvider
import com.melvitix.tools.base.BaseViewModel
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.viewholder.BannerContainerViewHolder
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.HomeRecommendViewModelImpl
import session.UserSession

class HomeVipLambda(
    val fragment: HomeVipFragment,
    val caseIndex: Int,
) : Function0<Any?> {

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
                val model = provider.get(
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName",
                    modelClass.java
                )
                model.build(fragment)
                model as HomeRecommendViewModelImpl
            }
            1 -> {
                // The banners list is read when this branch runs, so the holder gets whatever the
                // fragment holds at that moment.
                BannerContainerViewHolder(fragment.requireActivity, fragment.banners)
            }
            else -> {
                (fragment.homeViewModel as HomeHotViewModel).getHomeHotData(5, UserSession.gender)
                Unit
            }
        }
    }
}
