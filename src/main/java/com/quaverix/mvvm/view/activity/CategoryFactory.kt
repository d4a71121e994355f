/*
 * Supplies objects and actions for the category screen on demand, with caseIndex choosing which
 * one. Cases 0 to 5 return a view model or a newly built adapter. Cases 6 and above only start a
 * load and return Unit, so callers of those cases rely on the side effect alone. The next-page
 * branch reads the filter fields that CategoryCheckedChangeHandler writes.
 */
package com.quaverix.mvvm.view.activity

import androidx.lifecycle.ViewModelProvider
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.ComicAdapter3
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.TextSelectAdapter
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.TextSelectBackgroundAdapter
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.HomeCategoryViewModelImpl

class CategoryFactory(
    @JvmField val activity: CategoryActivity,
    @JvmField val caseIndex: Int
) : () -> Any {

    override fun invoke(): Any {
        when (caseIndex) {
            0 -> {
                // The provider is scoped to the activity, so repeated calls get the same view
                // model, but build runs again on each call.
                val model = ViewModelProvider(activity)[HomeCategoryViewModelImpl::class.java]
                model.build(activity)
                return model
            }
            1 -> {
                return TextSelectBackgroundAdapter(activity.activity)
            }
            2 -> {
                // Cases 2, 3 and 4 each create their own TextSelectAdapter instance.
                return TextSelectAdapter(activity.activity)
            }
            3 -> {
                return TextSelectAdapter(activity.activity)
            }
            4 -> {
                return TextSelectAdapter(activity.activity)
            }
            5 -> {
                return ComicAdapter3(activity.activity)
            }
            6 -> {
                activity.loadComics()
                return Unit
            }
            else -> {
                // Requests the next page with the current filters
                activity.page++
                activity.viewModel.getCategoryDetails(
                    activity.genreIndex, 0, activity.statusIndex, activity.sortType, activity.page, 20
                )
                // The page counter is advanced before the request, so starting from page 1 the
                // call asks for page 2 with 20 items. The second argument is always 0.
                return Unit
            }
        }
    }
}
