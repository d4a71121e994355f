/*
 * Handles a selection in one of four filter lists on the category screen, with caseIndex choosing
 * which list. Each branch checks the tapped position in its adapter and refreshes the title. Cases
 * 0, 2 and 3 then write a filter field on the activity, and every branch ends with loadComics. The
 * field is written before the reload so that the reload uses the new value.
 */
package com.quaverix.mvvm.view.activity

import android.view.View
import androidx.viewbinding.ViewBinding

class CategoryCheckedChangeHandler(
    @JvmField val activity: CategoryActivity,
    @JvmField val caseIndex: Int
) : (View, ViewBinding, Any?, Int) -> Unit {

    override fun invoke(view: View, binding: ViewBinding, text: Any?, position: Int) {
        when (caseIndex) {
            0 -> {
                // The list is built with an extra leading entry, so position 3 reads
                // categoryList[2]. A null list or a null id both fall back to genre 0.
                activity.categoryAdapter.check(position)
                activity.updateTitle()
                // Position 0 means "all"; other positions map to the category list shifted by one
                activity.genreIndex =
                    if (position == 0) 0 else activity.categoryList?.get(
                        position - 1
                    )?.id ?: 0
                activity.loadComics()
            }
            1 -> {
                activity.subCategoryAdapter.check(position)
                activity.updateTitle()
                // Picking a subcategory changes no filter field here, so the reload runs with the
                // same filters as before.
                activity.loadComics()
            }
            2 -> {
                activity.statusAdapter.check(position)
                activity.updateTitle()
                // The status filter is the raw list position. It is not looked up in a list the
                // way the genre is.
                activity.statusIndex = position
                activity.loadComics()
            }
            else -> {
                activity.sortAdapter.check(position)
                activity.updateTitle()
                // Position 0 gives sortType 2 and every other position gives 1. For example,
                // position 3 gives 1.
                activity.sortType = if (position == 0) 2 else 1
                activity.loadComics()
            }
        }
    }
}
