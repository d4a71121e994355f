/*
 * Runs the search screen, which has three states: the default page with history, hot tags and two
 * grids, the result list, and an empty-result page. showStatus switches between them. The view
 * model and the three adapters are created lazily through SearchLazyInit, chosen by an integer.
 * Refresh and load-more also go through SearchLazyInit, with indexes 1 and 2. init must run before
 * setListeners touches the adapters, because init attaches them to their lists. It also asks the
 * view model for hot content.
 */
package com.quaverix.mvvm.view.activity

import android.view.LayoutInflater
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
import databinding.SearchBinding
import databinding.TitleRowBinding
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.BannerAdapter
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.BannerAdapter5
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.ComicSearchAdapter
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.ComicSearchViewModelImpl
import app.user.contract.SearchView
import app.home.HomeItemClickHandler

class SearchActivity : BaseActivity<SearchBinding>(), SearchView {
    override val inflate: (LayoutInflater) -> SearchBinding = SearchBinding::inflate
    /**
     * The view model is a delegated property, so it is used directly. The adapters below are Lazy
     * objects and need value.
     */
    val viewModel by lazy { SearchLazyInit(this, 3)() as ComicSearchViewModelImpl }
    val historyAdapter = lazy { SearchLazyInit(this, 4)() as ComicSearchAdapter }
    val recommendAdapter = lazy { SearchLazyInit(this, 5)() as BannerAdapter }
    val hotAdapter = lazy { SearchLazyInit(this, 0)() as BannerAdapter5 }
    var pageIndex = 0
    var keyword: String? = null

    override fun init() {
        // Starting in the default state hides the result and empty layouts before any data
        // arrives.
        showStatus(Status.DEFAULT)
        binding.historyList.let {
            it.layoutManager = LinearLayoutManager(activity)
            it.adapter = historyAdapter.value
        }

        binding.hotList.let {
            it.layoutManager = GridLayoutManager(activity, 2)
            it.adapter = hotAdapter.value
        }

        // Both grids have nested scrolling turned off, so they do not send their own nested-scroll
        // events to a scrolling parent.
        binding.hotList.isNestedScrollingEnabled = false

        binding.recommendList.let {
            it.layoutManager = GridLayoutManager(activity, 2)
            it.adapter = recommendAdapter.value
        }

        binding.recommendList.isNestedScrollingEnabled = false

        viewModel.searchHot(null)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_clear -> {
                // Clearing the text also fires the doAfterTextChanged watcher, which switches to
                // the default state too. The explicit call below repeats that and does no harm.
                binding.etSearch.setText("")
                ViewUtils.hideKeyboard(binding.etSearch)
                showStatus(Status.DEFAULT)
            }
            R.id.cancel_text -> {
                finish()
            }
            R.id.iv_clear_history -> {
                // The clear-history action shows a dialog first. ActivityBindingAction, with index
                // 3, sets up that dialog's content.
                val dialog = dialog(TitleRowBinding::inflate)
                dialog.onBinding(ActivityBindingAction(this, dialog, 3)).showNow(supportFragmentManager)
            }
        }
    }

    override fun setListeners() {
        // Deleting the keyword by hand also returns to the default page. For example, backspacing
        // "abc" to "" triggers DEFAULT.
        binding.etSearch.doAfterTextChanged { text ->
            if (text.isNullOrEmpty()) showStatus(Status.DEFAULT)
        }
        // A second watcher runs alongside the empty-text check above; InputTextWatcher with index
        // 2 decides how it reacts.
        binding.etSearch.addTextChangedListener(InputTextWatcher(this, 2))
        binding.etSearch.setOnEditorActionListener(SearchEditorActionListener(this))
        // Each setter returns the layout, which is what lets the refresh and load-more handlers
        // chain here.
        binding.searchResultLayout.setRefreshEnabled(true).setLoadMoreEnabled(true)
            .setOnRefresh {
                SearchLazyInit(this, 1)()
            }.setOnLoadMore {
                SearchLazyInit(this, 2)()
            }
        // Hot tags, hot grid, history and recommend items each get their own handler, told apart
        // by index (1, 6, 7, 8).
        binding.hotTags.onItemClickListener = ActivityCallbackAction(this, 1)
        binding.cancelText.setOnClickListener(this)
        binding.ivClearHistory.setOnClickListener(this)
        binding.ivClear.setOnClickListener(this)
        hotAdapter.value.onItemClick = HomeItemClickHandler(6)
        historyAdapter.value.onItemClick = HomeItemClickHandler(7)
        recommendAdapter.value.onItemClick = HomeItemClickHandler(8)
    }

    /**
     * SEARCH and SEARCH_IS_EMPTY change only homeLayout, the result list and the empty layout.
     * defaultLayout and tagGroup keep whatever DEFAULT last set, hidden with homeLayout.
     */
    fun showStatus(status: Status) {
        when (status) {
            Status.DEFAULT -> {
                binding.run {
                    homeLayout.visibility = View.VISIBLE
                    defaultLayout.visibility = View.VISIBLE
                    searchResultLayout.visibility = View.GONE
                    emptyLayout.visibility = View.GONE
                    // The tag row is shown only when hot tags exist. Before they load, or when the
                    // list is empty, tags is null or empty and the row stays GONE.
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
