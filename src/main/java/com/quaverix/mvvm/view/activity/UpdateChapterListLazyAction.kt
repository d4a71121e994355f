/*
 * Lazy initializer for UpdateChapterListActivity whose result depends on kind: it shows sVipDialog
 * at once, returns a ComicDetailsViewModelImpl from the activity's view model store, or creates a
 * new ChapterListAdapter2. Because the result is typed Any, one class can serve several
 * properties, and each caller must cast to the type its kind produces.
 */
package com.quaverix.mvvm.view.activity

import com.melvitix.tools.base.BaseViewModel
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.ChapterListAdapter2
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.ComicDetailsViewModelImpl

class UpdateChapterListLazyAction(private val activity: UpdateChapterListActivity, private val kind: Int) : (() -> Any?) {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // showNow commits the fragment transaction synchronously, so the dialog is
                // attached before this call returns.
                activity.sVipDialog.showNow(activity.supportFragmentManager)
                Unit
            }
            1 -> {
                // Resolves the view model from the activity's store under the default key
                val viewModelStore = activity.viewModelStore
                val defaultViewModelProviderFactory = activity.defaultViewModelProviderFactory
                val provider = androidx.lifecycle.ViewModelProvider(viewModelStore, defaultViewModelProviderFactory)
                val modelClass = ComicDetailsViewModelImpl::class
                val qualifiedName = modelClass.qualifiedName
                        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // Uses the same key form as ViewModelProvider.get(Class), so lookups of this class
                // in the activity share one instance; build(activity) still runs on every call.
                val model = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName,
                        modelClass.java) as BaseViewModel<*, *>
                model.build(activity)
                model as ComicDetailsViewModelImpl
            }
            else -> ChapterListAdapter2(activity)
        }
    }
}
