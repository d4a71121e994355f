/*
 * Runs a comic search screen that switches among a default panel (history, hot list, tags), a
 * result grid and an empty view, depending on the search box text. Typing only toggles the panels
 * and stores the text in query. The presenter is asked for results when the keyboard action fires
 * or when the result layout is refreshed or paged, and pageIndex tracks the page. The hot list is
 * requested once at start, and clearing history goes through a confirmation dialog.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.activity

import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.widget.addTextChangedListener
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.base.dialog
import com.melvitix.tools.utils.ViewUtils
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.databinding.ActivitySearchBinding
import com.dorvetec.mhqq.quaverix.databinding.DialogTitleTwoButtonBinding
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.HistoryAdapter
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.HotAdapter
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.ResultAdapter
import contract.ComicSearchViewModel
import contract.SearchView
import model.TagItem

class SearchActivity : BaseActivity<ActivitySearchBinding>(), SearchView {

    override val inflate: (LayoutInflater) -> ActivitySearchBinding = ActivitySearchBinding::inflate

    val presenter by lazy { ComicSearchViewModel().apply { initView(this@SearchActivity) } }
    private val historyAdapter by lazy { HistoryAdapter() }
    private val resultAdapter by lazy { ResultAdapter() }
    private val hotAdapter by lazy { HotAdapter() }
    /**
     * Mirrors the search box text through the text watcher; it stays null until the first edit, so
     * a search before any typing passes null.
     */
    var query: String? = null
    /**
     * Starts at 0; each new search or refresh resets it to 1, and each load-more adds one, so a
     * search followed by two load-mores asks for pages 1, 2 and 3.
     */
    var pageIndex = 0

    override fun init() {
        showStatus(Status.DEFAULT)
        binding.rvHistory.layoutManager = LinearLayoutManager(activity)
        binding.rvHistory.adapter = historyAdapter
        binding.rvHot.layoutManager = GridLayoutManager(activity, 2)
        binding.rvHot.adapter = hotAdapter
        // Both grids are taken out of nested scrolling with their parent views.
        binding.rvHot.isNestedScrollingEnabled = false
        binding.rvResult.layoutManager = GridLayoutManager(activity, 2)
        binding.rvResult.adapter = resultAdapter
        binding.rvResult.isNestedScrollingEnabled = false
        presenter.searchHot(null)
    }

    override fun setListeners() {
        // Runs on every change, including setText from tag taps and the clear button, so those
        // also update query and the shown panel.
        binding.etSearch.addTextChangedListener {
           query = it.toString()
            if (it.isNullOrEmpty()) {
                showStatus(Status.DEFAULT)
            } else {
                showStatus(Status.SEARCH)
            }
        }
        binding.etSearch.setOnEditorActionListener { p, a, _ ->
            if (a == EditorInfo.IME_ACTION_SEARCH || a == 0) {
                ViewUtils.hideKeyboard(p)
                pageIndex = 1
                presenter.search(query, pageIndex)
            }
            true
        }
        binding.resultLayout.setRefreshEnabled(true).setLoadMoreEnabled(true).setOnRefresh {
            pageIndex = 1
            presenter.search(query, pageIndex)
        }.setOnLoadMore {
            pageIndex++
            presenter.search(query, pageIndex)
        }
        binding.tagView.setOnItemClickListener { item, position, tv ->
            if (item is TagItem) {
                query = item.name
                // Setting the text only fills the box and, through the watcher, switches to the
                // result panel; it does not start a search.
                binding.etSearch.setText(query)
            }
        }
        binding.tvCancel.setOnClickListener(this)
        binding.ivDelete.setOnClickListener(this)
        binding.ivClear.setOnClickListener(this)
        hotAdapter.onItemClick = { _, _, _ -> }
        historyAdapter.onItemClick = { _, _, _ -> }
        resultAdapter.onItemClick = { _, _, _ -> }
    }

    fun showStatus(status: Status) {
        when (status) {
            Status.DEFAULT -> {
                binding.defaultLayout.visibility = View.VISIBLE
                binding.historyLayout.visibility = View.VISIBLE
                binding.resultLayout.visibility = View.GONE
                binding.emptyLayout.visibility = View.GONE
                // The tag group is shown only if tagView has tags at the moment the default panel
                // is shown.
                binding.groupTag.visibility =
                    if (binding.tagView.tags.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            Status.SEARCH -> {
                binding.defaultLayout.visibility = View.GONE
                binding.resultLayout.visibility = View.VISIBLE
                binding.emptyLayout.visibility = View.GONE
            }
            Status.SEARCH_IS_EMPTY -> {
                binding.defaultLayout.visibility = View.GONE
                binding.resultLayout.visibility = View.GONE
                binding.emptyLayout.visibility = View.VISIBLE
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivDelete -> {
                val dialog = dialog(DialogTitleTwoButtonBinding::inflate)
                dialog.onBinding { dialogBinding ->
                    dialogBinding.tvCancel.setOnClickListener { dialog.dismiss() }
                    dialogBinding.tvConfirm.setOnClickListener {
                        dialog.dismiss()
                        presenter.clearHistory()
                    }
                }.showNow(supportFragmentManager)
            }
            R.id.ivClear -> {
                // The empty text already makes the watcher switch to DEFAULT; the call below
                // repeats it after the keyboard is hidden.
                binding.etSearch.setText("")
                ViewUtils.hideKeyboard(binding.etSearch)
                showStatus(Status.DEFAULT)
            }
            R.id.tvCancel -> finish()
        }
    }

    enum class Status(private val code: Int) {
        DEFAULT(0),
        SEARCH(1),
        SEARCH_IS_EMPTY(2);

        fun value(): Status = this
    }
}
