/*
 * Builds the values that the comic detail fragments take lazily, picked by kind: kind 0 returns
 * ComicLikeViewModelImpl from the fragment's own ViewModelStore after calling build on it, kind 1
 * returns a new ComicAdapter6 and every other kind a new ChapterAdapter. Each branch casts
 * fragment first, so a kind paired with the wrong fragment class throws ClassCastException.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.fragment

import androidx.lifecycle.ViewModelProvider
import com.melvitix.tools.base.BaseFragment
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.ChapterAdapter
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.ComicAdapter6
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.ComicLikeViewModelImpl

/** Lazy initializers for the comic detail fragments; [kind] selects the value produced. */
class ComicDetailLazyProvider(val fragment: BaseFragment<*>, val kind: Int) : Function0<Any> {
    override operator fun invoke(): Any {
        when (kind) {
            0 -> {
                fragment as ComicDetailInfoFragment
                val viewModelStore = fragment.viewModelStore
                val defaultViewModelProviderFactory = fragment.defaultViewModelProviderFactory
                val provider = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory)
                val modelClass = ComicLikeViewModelImpl::class
                val qualifiedName = modelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // The key has the same form that ViewModelProvider.get(Class) builds, so the
                // fragment's store keeps one instance per class and later lookups reuse it.
                val comicLikeViewModelImpl = provider.get(
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName,
                    modelClass.java
                )
                // build runs on every invoke, even when the store hands back an instance made
                // earlier.
                comicLikeViewModelImpl.build(fragment)
                return comicLikeViewModelImpl
            }

            1 -> {
                fragment as ComicDetailInfoFragment
                val nestedScrollAdapter = ComicAdapter6(fragment.requireContext)
                return nestedScrollAdapter
            }

            else -> {
                fragment as ComicDetailChapterFragment
                val nestedScrollAdapter = ChapterAdapter(fragment.requireContext)
                return nestedScrollAdapter
            }
        }
    }
}
