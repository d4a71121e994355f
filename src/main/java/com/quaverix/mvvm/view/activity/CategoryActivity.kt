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
import com.dorvetec.mhqq.quaverix.databinding.ActivityCategoryBinding
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.Category
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.Comic
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.ComicAdapter3
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.TextSelectAdapter
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.TextSelectBackgroundAdapter
import com.tradplus.ads.mgr.interactive.a_2
import app.user.contract.CategoryView
import app.user.contract.HomeCategoryViewModel

class CategoryActivity : BaseActivity<ActivityCategoryBinding>(), CategoryView {

    override val inflate: (LayoutInflater) -> ActivityCategoryBinding = ActivityCategoryBinding::inflate
    private val viewModel by lazy { HomeCategoryViewModel(this) }
    private val categoryAdapter by lazy { TextSelectBackgroundAdapter(this) }
    private val subCategoryAdapter by lazy { TextSelectAdapter(this) }
    private val statusAdapter by lazy { TextSelectAdapter(this) }
    private val sortAdapter by lazy { TextSelectAdapter(this) }
    private val comicAdapter by lazy { ComicAdapter3(this) }
    var expanded = false
    private var firstLoad = true
    var categories: List<Category>? = null
    var comics: List<Comic>? = null
    var genreIndex = 0
    var statusIndex = 0
    private var sortType = 2
    private var page = 1

    fun populateCategories() {
        // Copied to a local so the mutable property can be smart-cast after the null check.
        val categories = categories
        // With no categories cached or loaded, the adapter keeps the single "all" entry set in
        // init.
        if (categories != null) {
            val categoryNames = ArrayList<String>()
            // 添加默认选项
            categoryNames.add(getString(R.string.all))
            for (category in categories) {
                // Categories without a name are skipped, so later positions count only named
                // categories.
                if (category.name != null) {
                    categoryNames.add(category.name!!)
                }
            }
            categoryAdapter.set(categoryNames)
            categoryAdapter.check(0)
        }
    }

    fun updateTitle() {
        val titleBuilder = StringBuilder()

        // Position 0 is the "all" entry, so it adds nothing to the title. For example, category
        // "X", other filters on "all" and sort "most liked" give "X  most liked".
        if (categoryAdapter.selectedPosition != 0) {
            titleBuilder.append(categoryAdapter.data[categoryAdapter.selectedPosition])
        }
        if (subCategoryAdapter.selectedPosition != 0) {
            if (titleBuilder.toString() != "") {
                titleBuilder.append("  ")
            }
            titleBuilder.append(subCategoryAdapter.data[subCategoryAdapter.selectedPosition])
        }
        if (statusAdapter.selectedPosition != 0) {
            if (titleBuilder.toString() != "") {
                titleBuilder.append("  ")
            }
            titleBuilder.append(statusAdapter.data[statusAdapter.selectedPosition])
        }

        if (titleBuilder.toString() != "") {
            titleBuilder.append("  ")
        }
        // The sort label is always appended, so the title is never empty. Two spaces separate
        // parts only when something comes before them.
        titleBuilder.append(sortAdapter.data[sortAdapter.selectedPosition])

        binding.tvFilter.text = titleBuilder.toString()
    }

    fun loadComics() {
        // A filter change always restarts from the first page. Load-more increments the page from
        // there.
        page = 1
        a_2.e(viewModel, genreIndex, statusIndex, sortType, page)
    }

    override fun init() {
        // 获取缓存数据
        val categoryJson = SharedPreferencesUtils.sharedPreferences
            ?.getString("${CategoryActivity::class.java.name}category", null)
        // Cached JSON that is missing or fails to parse leaves this null rather than stopping
        // startup.
        categories = if (categoryJson != null) {
            try {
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
        comics = if (comicJson != null) {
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
            itemAnimator = null
        }
        // The "all" entry is set first so the category adapter has a position 0 before any cache
        // or network data arrives.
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
        // Maps the sort type back to a position: 1 selects position 1, and the default 2 selects
        // position 0.
        sortAdapter.check(if (sortType == 1) sortType else 0)

        binding.rvComic.apply {
            layoutManager = GridLayoutManager(activity, 3)
            adapter = comicAdapter
            binding.rvSort.itemAnimator = null
        }
        populateCategories()
        // This must run after every adapter has been filled and checked, because it indexes each
        // adapter's data by its selected position.
        updateTitle()
        // 获取分类和漫画数据
        viewModel.getCategory()
        a_2.e(viewModel, genreIndex, statusIndex, sortType, page)
    }

    override fun setListeners() {
        binding.ivExpand.setOnClickListener(this)
        binding.tvExpand.setOnClickListener(this)
        binding.ivBack.setOnClickListener(this)
        binding.springLayout.apply {
            setRefreshEnabled(true)
            setLoadMoreEnabled(true)
            setOnRefresh { loadComics() }
            setOnLoadMore {
                // The page is incremented before the request, so the first load-more asks for page
                // 2.
                page++
                a_2.e(viewModel, genreIndex, statusIndex, sortType, page)
            }
        }
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            // 仅在顶部时允许下拉刷新
            binding.springLayout.setRefreshEnabled(verticalOffset == 0)
        })
        categoryAdapter.setOnItemClick { _, position ->
            categoryAdapter.check(position)
            genreIndex = position
            updateTitle()
            loadComics()
        }
        subCategoryAdapter.setOnItemClick { _, position ->
            subCategoryAdapter.check(position)
            updateTitle()
            loadComics()
        }
        statusAdapter.setOnItemClick { _, position ->
            statusAdapter.check(position)
            statusIndex = position
            updateTitle()
            loadComics()
        }
        sortAdapter.setOnItemClick { _, position ->
            sortAdapter.check(position)
            sortType = if (position == 1) 1 else 2
            updateTitle()
            loadComics()
        }
        comicAdapter.setOnItemClick { _, _ -> }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.iv_expand, R.id.tv_expand -> {
                // Collapses or expands the filter rows and flips the arrow to match. The expanded
                // flag records the current state.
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
