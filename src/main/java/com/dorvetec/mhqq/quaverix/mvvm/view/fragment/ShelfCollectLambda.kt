/*
 * Gives ShelfCollectFragment six no-argument actions and factories, picked by caseIndex. They
 * reload follows, load the next page of follows, fetch ShelfCollectionViewModelImpl or
 * ComicLikeViewModelImpl from the fragment's store, or create a ComicAdapter6 or ComicAdapter2
 * from its context. The paging branch reads and changes pageNum and selectedTab on the fragment,
 * so it builds on whatever state loadFollows or a tab change left there. Index 5 and any value
 * outside 0 to 4 create ComicAdapter2.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.fragment

import app.user.contract.CollectViewModel
import androidx.lifecycle.ViewModelProvider
import com.melvitix.tools.base.BaseViewModel
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.ComicAdapter2
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.ComicAdapter6
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.ComicLikeViewModelImpl
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.ShelfCollectionViewModelImpl

class ShelfCollectLambda(
    val fragment: ShelfCollectFragment,
    val caseIndex: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                fragment.loadFollows()
                Unit
            }
            1 -> {
                // pageNum moves forward before the request so that the following page is fetched.
                // Example: from page 1, page 2 is requested with 30 items per page. Nothing here
                // rolls the counter back.
                fragment.pageNum++
                (fragment.followRepo as CollectViewModel).getFollows(
                    fragment.selectedTab,
                    fragment.pageNum,
                    30
                )
                Unit
            }
            2 -> {
                // Resolve the view model under the provider's default key, then bind it to the fragment
                val viewModelStore = fragment.viewModelStore
                val defaultViewModelProviderFactory = fragment.defaultViewModelProviderFactory
                val provider = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory)
                val modelClass = ShelfCollectionViewModelImpl::class
                val qualifiedName = modelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // With the default key this returns the instance already in the fragment's store
                // if there is one; build with the fragment still runs on each call.
                val model = provider.get(
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName",
                    modelClass.java
                )
                model.build(fragment)
                model as ShelfCollectionViewModelImpl
            }
            3 -> {
                val viewModelStore = fragment.viewModelStore
                val defaultViewModelProviderFactory = fragment.defaultViewModelProviderFactory
                val provider = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory)
                val modelClass = ComicLikeViewModelImpl::class
                val qualifiedName = modelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // This uses the same default-key lookup as above. The two view models are stored
                // separately because the key includes the class name.
                val model = provider.get(
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName",
                    modelClass.java
                )
                model.build(fragment)
                model as ComicLikeViewModelImpl
            }
            4 -> {
                ComicAdapter6(fragment.requireContext)
            }
            else -> {
                ComicAdapter2(fragment.requireContext)
            }
        }
    }
}
