/*
 * Drives a comic browsing screen filtered by category, audience, status and sort order. On start,
 * init shows cached category and comic lists from SharedPreferences, builds the filter lists with
 * an "all" entry first, and then asks the view model for fresh data. The genre, status, sort and
 * page fields hold the current query and are passed to every getCategoryDetails call.
 * Pull-to-refresh starts again from page 1, load-more fetches the next page, and the expand
 * control shows or hides the filter panel.
 */
package com.quaverix.mvvm.view.activity

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.dorvetec.mhqq.quaverix.R
import databinding.CategoryBinding
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.Category
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.Comic
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.ComicAdapter3
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.TextSelectAdapter
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.TextSelectBackgroundAdapter
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.HomeCategoryViewModelImpl
import app.user.contract.CategoryView
import app.home.HomeItemClickHandler

class CategoryActivity : BaseActivity<CategoryBinding>(), CategoryView {

    override val inflate: (LayoutInflater) -> CategoryBinding = CategoryBinding::inflate
    /**
     * Each dependency comes from CategoryFactory by index and is cast to its concrete type on
     * first access, so a factory result of the wrong type throws ClassCastException at that point.
     */
    val viewModel by lazy { CategoryFactory(this, 0)() as HomeCategoryViewModelImpl }
    val categoryAdapter by lazy { CategoryFactory(this, 1)() as TextSelectBackgroundAdapter }
    val subCategoryAdapter by lazy { CategoryFactory(this, 2)() as TextSelectAdapter }
    val statusAdapter by lazy { CategoryFactory(this, 3)() as TextSelectAdapter }
    val sortAdapter by lazy { CategoryFactory(this, 4)() as TextSelectAdapter }
    val adapter by lazy { CategoryFactory(this, 5)() as ComicAdapter3 }
    /**
     * Tracks whether filterGroup is showing. It starts false, so the first tap on the expand
     * control shows the panel.
     */
    var expanded = false
    @JvmField var firstLoad = true
    var categoryList: List<Category>? = null
    var comicList: List<Comic>? = null
    /**
     * These four fields are sent unchanged as the query for every getCategoryDetails request in
     * init, loadComics and load-more.
     */
    var genreIndex = 0
    var statusIndex = 0
    var sortType = 2
    /**
     * Reset to 1 by loadComics and incremented before each load-more request, so it always holds
     * the page most recently asked for.
     */
    var page = 1

    /**
     * Rebuilds the category list as "all" at position 0 followed by the cached names, then selects
     * position 0. When categoryList is null it does nothing, and the default list from init stays
     * in place.
     */
    fun refreshCategory() {
        val categories = categoryList
        if (categories != null) {
            val categoryNames = ArrayList<String>()
            // 添加默认选项
            categoryNames.add(getString(R.string.all))
            for (category in categories) {
                // name never reads as null (an unset name reads as ""), so every category gets an
                // entry and position n + 1 is category n.
                if (category.name != null) {
                    categoryNames.add(category.name!!)
                }
            }
            categoryAdapter.set(categoryNames)
            categoryAdapter.check(0)
        }
    }

    /**
     * Joins the labels of every filter not on its default position 0, separated by two spaces, and
     * always ends with the sort label. For example, category position 2, audience 0, status 1 and
     * sort 0 give "<category 2>  <ongoing>  <recent update>".
     */
    fun updateTitle() {
        val titleBuilder = StringBuilder()

        if (categoryAdapter.selectedPosition != 0) {
            titleBuilder.append(categoryAdapter.getData()[categoryAdapter.selectedPosition])
        }
        if (subCategoryAdapter.selectedPosition != 0) {
            // The separator is added only after an earlier label, so the title never starts with
            // spaces.
            if (titleBuilder.toString() != "") {
                titleBuilder.append("  ")
            }
            titleBuilder.append(subCategoryAdapter.getData()[subCategoryAdapter.selectedPosition])
        }
        if (statusAdapter.selectedPosition != 0) {
            if (titleBuilder.toString() != "") {
                titleBuilder.append("  ")
            }
            titleBuilder.append(statusAdapter.getData()[statusAdapter.selectedPosition])
        }

        // The sort label is appended in every case, so the title is never empty.
        if (titleBuilder.toString() != "") {
            titleBuilder.append("  ")
        }
        titleBuilder.append(sortAdapter.getData()[sortAdapter.selectedPosition])

        binding.tvFilter.text = titleBuilder.toString()
    }

    /**
     * Restarts paging at page 1 and requests 20 items, with the second argument fixed at 0.
     */
    fun loadComics() {
        page = 1
        viewModel.getCategoryDetails(genreIndex, 0, statusIndex, sortType, page, 20)
    }

    override fun init() {
        // 获取缓存数据
        val categoryJson = SharedPreferencesUtils.sharedPreferences
            ?.getString("${CategoryActivity::class.java.name}category", null)
        categoryList = if (categoryJson != null) {
            try {
                // The anonymous TypeToken subclass keeps the List<Category> element type at
                // runtime, so Gson builds Category objects. Any parse failure is logged and
                // treated as having no cache.
                Gson().fromJson<List<Category>>(categoryJson, object : TypeToken<List<Category>>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
        val comicJson = SharedPreferencesUtils.sharedPreferences
            ?.getString("${CategoryActivity::class.java.name}comicList", null)
        comicList = if (comicJson != null) {
            try {
                Gson().fromJson<List<Comic>>(comicJson, object : TypeToken<List<Comic>>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }

        binding.rvCategory.apply {
            adapter = categoryAdapter
            // Turning off the item animator prevents change animations from flashing when check()
            // redraws the selected item.
            itemAnimator = null
        }
        val defaultNames = ArrayList<String>()
        defaultNames.add(getString(R.string.all)) // 添加默认选项
        categoryAdapter.set(defaultNames)
        categoryAdapter.check(0)
        // 组装二级和三级分类数据
        binding.rvSubCategory.apply {
            adapter = subCategoryAdapter
            itemAnimator = null
        }
        val categoryNames = ArrayList<String>()
        categoryNames.add(getString(R.string.all)) // 添加默认选项
        categoryNames.add(getString(R.string.female))
        categoryNames.add(getString(R.string.male))
        subCategoryAdapter.set(categoryNames)
        subCategoryAdapter.check(0)

        binding.rvStatus.apply {
            adapter = statusAdapter
            itemAnimator = null
        }
        // 组装二级和三级分类数据
        val statusNames = ArrayList<String>()
        statusNames.add(getString(R.string.all)) // 添加默认选项
        statusNames.add(getString(R.string.ongoing))
        statusNames.add(getString(R.string.serialized))
        statusAdapter.set(statusNames)
        statusAdapter.check(0)

        binding.rvSort.apply {
            adapter = sortAdapter
            itemAnimator = null
        }
        val sortNames = ArrayList<String>()
        sortNames.add(getString(R.string.recent_update)) // 添加默认选项
        sortNames.add(getString(R.string.most_liked))
        sortAdapter.set(sortNames)
        // sortType starts at 2, which does not equal 1, so position 0 ("recent update") is
        // checked. A sortType of 1 would check "most liked".
        sortAdapter.check(if (sortType == 1) sortType else 0)

        binding.rvComic.apply {
            layoutManager = GridLayoutManager(activity, 3)
            adapter = this@CategoryActivity.adapter
            binding.rvSort.itemAnimator = null
        }
        // This must run after the default list is set, so that cached categories replace the
        // "all"-only list when a cache exists.
        refreshCategory()
        updateTitle()
        // 获取分类和漫画数据
        viewModel.getCategory()
        // On first load this sends genre 0, status 0, sort 2 and page 1.
        viewModel.getCategoryDetails(genreIndex, 0, statusIndex, sortType, page, 20)
    }

    override fun setListeners() {
        // All three views use the activity's onClick below.
        binding.ivExpand.setOnClickListener(this)
        binding.tvExpand.setOnClickListener(this)
        binding.ivBack.setOnClickListener(this)
        binding.springLayout.apply {
            setRefreshEnabled(true)
            setLoadMoreEnabled(true)
            setOnRefresh { loadComics() }
            setOnLoadMore {
                // The page number is incremented before the request, so load-more asks for the
                // page after the one last loaded.
                page++
                viewModel.getCategoryDetails(genreIndex, 0, statusIndex, sortType, page, 20)
            }
        }
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            // 仅在顶部时允许下拉刷新
            binding.springLayout.setRefreshEnabled(verticalOffset == 0)
        })
        binding.appBarLayout.addOnOffsetChangedListener(AppBarOffsetListener(this, 0))
        // The index passed to each handler (0–3) is what tells a handler which filter list raised
        // the click.
        categoryAdapter.onItemClick = CategoryCheckedChangeHandler(this, 0)
        subCategoryAdapter.onItemClick = CategoryCheckedChangeHandler(this, 1)
        statusAdapter.onItemClick = CategoryCheckedChangeHandler(this, 2)
        sortAdapter.onItemClick = CategoryCheckedChangeHandler(this, 3)
        adapter.onItemClick = HomeItemClickHandler(3)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }
            // Panel visibility, the arrow icon and the expanded flag change together, so the flag
            // always matches what is on screen.
            R.id.iv_expand, R.id.tv_expand -> {
                if (expanded) {
                    binding.filterGroup.visibility = View.GONE
                    // 描点设置为向下
                    binding.ivExpand.setImageResource(R.drawable.down)
                    expanded = false
                } else {
                    binding.filterGroup.visibility = View.VISIBLE
                    // 描点设置为向上
                    binding.ivExpand.setImageResource(R.drawable.up)
                    expanded = true
                }
            }
        }
    }
}
