/*
 * Callback that, by kind, sets a tab's text from a title array by position, runs a search for a
 * tapped history tag in SearchActivity, or clears VipActivity's hold flag and dismisses the dialog
 * passed as the first argument.
 */
package com.quaverix.mvvm.view.activity

import com.melvitix.tools.base.FastDialogFragment
import com.melvitix.tools.utils.ViewUtils
import com.google.android.material.tabs.TabLayout
import model.TagItem

class ActivityCallbackAction(private val target: Any?, private val kind: Int) : ((Any?, Any?) -> Unit) {

    override fun invoke(view: Any?, layer: Any?) {
        when (kind) {
            0 -> (target as Array<String>)[layer as Int].let((view as TabLayout.Tab)::setText)
            1 -> (target as SearchActivity).run {
                val tag = layer as TagItem
                showStatus(SearchActivity.Status.SEARCH)
                // A tag without text searches with an empty keyword; the search restarts at page 1
                // with 20 results per page.
                keyword = tag.text ?: ""
                binding.etSearch.setText(keyword)
                binding.etSearch.setSelection(keyword!!.length)
                binding.historyTags.addTag(tag)
                pageIndex = 1
                viewModel.searchComic(keyword!!, pageIndex, 20)
                ViewUtils.hideKeyboard(binding.etSearch)
            }
            else -> (target as VipActivity).apply {
                isHold = false
                (view as FastDialogFragment<*>).dismiss()
            }
        }
    }
}
