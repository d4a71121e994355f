package com.quaverix.mvvm.view.activity

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.base.dialog
import com.melvitix.tools.utils.ViewUtils
import com.melvitix.tools.utils.showDefaultToast
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.databinding.ActivitySearchBinding
import com.dorvetec.mhqq.quaverix.databinding.DialogTitleTwoButtonBinding
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.BannerAdapter
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.BannerAdapter5
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.ComicSearchAdapter
import app.user.contract.SearchParams
import app.user.contract.SearchView

class SearchActivity : BaseActivity<ActivitySearchBinding>(), SearchView {
    override val inflate = ActivitySearchBinding::inflate
    private val viewModel by lazy { SearchParams(this) }
    private val historyAdapter by lazy { ComicSearchAdapter(wantNum = 1) }
    private val recommendAdapter by lazy { BannerAdapter() }
    private val hotAdapter by lazy { BannerAdapter5() }
    var pageIndex = 0
    /**
     * Holds the last submitted search text and is null before the first search. Refresh and
     * load-more reuse it, so they repeat that search even if the field has been edited since.
     */
    private var keyword: String? = null

    override fun init() {
        showStatus(Status.DEFAULT)
        binding.historyList.let {
            it.layoutManager = LinearLayoutManager(activity)
            it.adapter = historyAdapter
        }

        binding.hotList.let {
            it.layoutManager = GridLayoutManager(activity, 2)
            it.adapter = hotAdapter
        }

        // The grid does not take scroll gestures for itself, so it scrolls together with its
        // parent layout.
        binding.hotList.isNestedScrollingEnabled = false

        binding.recommendList.let {
            it.layoutManager = GridLayoutManager(activity, 2)
            it.adapter = recommendAdapter
        }

        binding.recommendList.isNestedScrollingEnabled = false

        viewModel.searchHot(null)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_clear -> {
                // Emptying the field also fires the doAfterTextChanged watcher, which returns the
                // screen to the default state.
                binding.etSearch.setText("")
                ViewUtils.hideKeyboard(binding.etSearch)
                showStatus(Status.DEFAULT)
            }
            R.id.cancel_text -> {
                finish()
            }
            R.id.iv_clear_history -> {
                val dialog = dialog(DialogTitleTwoButtonBinding::inflate)
                dialog.onBinding { dialogBinding ->
                    dialogBinding.title.setText(R.string.confirm_delete_search_history)
                    dialogBinding.tvCancel.setOnClickListener {
                        dialog.dismiss()
                    }
                    dialogBinding.tvConfirm.setOnClickListener {
                        showDefaultToast(getString(R.string.feature_under_dev))
                    }
                }.showNow(supportFragmentManager)
            }
        }
    }

    override fun setListeners() {
        binding.etSearch.doAfterTextChanged { text ->
            if (text.isNullOrEmpty()) showStatus(Status.DEFAULT)
        }
        binding.etSearch.setOnEditorActionListener { textView, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyword = textView.text.toString()
                viewModel.searchBooks(pageIndex, keyword)
                true
            } else {
                false
            }
        }
        binding.searchResultLayout.setRefreshEnabled(true).setLoadMoreEnabled(true)
            .setOnRefresh {
                viewModel.searchBooks(pageIndex, keyword)
            }.setOnLoadMore {
                viewModel.searchBooks(pageIndex, keyword)
            }
        // Tapping a hot tag copies it into the field and searches at once, without the keyboard.
        binding.hotTags.setOnItemClickListener { _, _, text ->
            binding.etSearch.setText(text)
            keyword = text
            viewModel.searchBooks(pageIndex, keyword)
        }
        binding.cancelText.setOnClickListener(this)
        binding.ivClearHistory.setOnClickListener(this)
        binding.ivClear.setOnClickListener(this)
        hotAdapter.setOnItemClick { _, _ -> }
        historyAdapter.setOnItemClick { _, _ -> }
        recommendAdapter.setOnItemClick { _, _ -> }
    }

    /**
     * SEARCH and SEARCH_IS_EMPTY do not change defaultLayout or tagGroup, so those keep whatever
     * visibility DEFAULT last gave them.
     */
    fun showStatus(status: Status) {
        when (status) {
            Status.DEFAULT -> {
                binding.run {
                    homeLayout.visibility = View.VISIBLE
                    defaultLayout.visibility = View.VISIBLE
                    searchResultLayout.visibility = View.GONE
                    emptyLayout.visibility = View.GONE
                    // The tag group stays hidden while there are no hot tags, so no empty section
                    // is shown.
                    tagGroup.visibility = if (hotTags.tags.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
            }
            Status.SEARCH -> {
                binding.run {
                    homeLayout.visibility = View.GONE
                    searchResultLayout.visibility = View.VISIBLE
                    emptyLayout.visibility = View.GONE
                }
            }
            Status.SEARCH_IS_EMPTY -> {
                binding.run {
                    homeLayout.visibility = View.GONE
                    searchResultLayout.visibility = View.GONE
                    emptyLayout.visibility = View.VISIBLE
                }
            }
        }
    }

    enum class Status(val value: Int) {
        DEFAULT(0),
        SEARCH(1),
        SEARCH_IS_EMPTY(2)
    }
}
