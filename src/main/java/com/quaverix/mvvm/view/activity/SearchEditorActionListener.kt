/*
 * Reacts to the keyboard's search action in SearchActivity's search box. It stores the typed text
 * as the activity's keyword. If that text is non-empty, it adds the text as a red history tag,
 * resets to page 1, requests 20 results from the view model and hides the keyboard.
 */
package com.quaverix.mvvm.view.activity

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.melvitix.tools.utils.ViewUtils
import com.dorvetec.mhqq.quaverix.R
import model.TagItem

/**
 * searchActivity中mBinding.mEtSearch设置、EditorAction监听
 */
class SearchEditorActionListener(private val activity: SearchActivity) : TextView.OnEditorActionListener {
    companion object {
        //输入关键字进行搜索
        const val performIMEAction: Int = EditorInfo.IME_ACTION_SEARCH
    }

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == performIMEAction) {
            activity.apply {
                // The keyword is overwritten even when the text is null or empty, so an empty
                // search clears the stored keyword without starting a new search.
                keyword = v.text?.toString()
                if(!keyword.isNullOrEmpty()) {
                    binding.historyTags.addTag(TagItem().apply {
                        text = keyword
                        textColor = activity.getColor(R.color.color_vip_tips_bg)
                        backgroundRes = R.drawable.shape_tag_red_r4
                    })
                    pageIndex = 1
                    viewModel.searchComic(keyword!!, pageIndex, 20)
                    //隐藏键盘
                    ViewUtils.hideKeyboard(binding.etSearch)
                }
            }
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs afterwards.
        return false
    }
}
