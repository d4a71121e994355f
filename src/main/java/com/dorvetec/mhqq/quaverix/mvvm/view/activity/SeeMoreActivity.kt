/*
 * Shows a paged list for the comic id passed in the launching intent, together with a banner list
 * restored from local storage. Page requests go through the presenter with a page size of 30.
 * Pull-to-refresh resets the page counter and load-more advances it. The cached banners and a
 * trailing footer are pushed into a single multi-type adapter.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.activity

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.base.BaseMultipleRecyclerViewAdapter
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.databinding.ActivitySeeMoreBinding
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.BannerInfo
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.FooterHolder
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.viewholder.BannerHolder
import contract.MoreListPresenter
import contract.SeeMoreView
import session.UserSession

class SeeMoreActivity : BaseActivity<ActivitySeeMoreBinding>(), SeeMoreView {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    override val inflate: (LayoutInflater) -> ActivitySeeMoreBinding = ActivitySeeMoreBinding::inflate
    private var title: String? = null
    private var comicId: String? = null
    private var bannerList: List<BannerInfo>? = null

    /**
     * Backing list handed to the adapter. refreshItems appends to it without clearing it first.
     */
    private val items = ArrayList<Any>()
    /**
     * Page number sent with each request, starting at 1. Two load-more gestures send 2 and then 3,
     * and a refresh sets it back to 1.
     */
    private var page = 1

    private val moreListPresenter by lazy {
        MoreListPresenter(this)
    }

    override fun onClick(v: View?) {
    }

    private val adapter by lazy {
        BaseMultipleRecyclerViewAdapter(this)
    }

    override fun init() {
        // Title and id both come from the extras. With no extras the title stays unset, and no
        // request is made because comicId is null.
        intent.extras?.let {
            title = it.getString("title")
            comicId = it.getString("id")
            binding.tvTitle.text = title
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.setAdapter(adapter)
        // With no animator, rows replaced through set() appear without change animations.
        binding.recyclerView.itemAnimator = null
        page = 1
        // Initial request for the first page of 30 items. It is skipped when no id was passed.
        comicId?.let {
            moreListPresenter.getMoreList(it,page,30, UserSession.moreList)
        }
    }

    override fun setListeners() {
        binding.ivBack.setOnClickListener { finish() }
        adapter.setOnItemClick { }
        binding.springLayout.apply {
            setRefreshEnabled(true).setLoadMoreEnabled(true)
                .setOnRefresh {
                    page = 1
                    comicId?.let { id ->
                        moreListPresenter.getMoreList(id, page, 30, UserSession.moreList)
                    }
                }
                .setOnLoadMore {
                    page++
                    comicId?.let { id ->
                        moreListPresenter.getMoreList(id, page, 30, UserSession.moreList)
                    }
                }
        }

        // Banner list cached as JSON under this activity's class name
        val key = SeeMoreActivity::class.java.name + "comicList"
        // The key is the fully qualified class name followed by "comicList". A missing value, or
        // JSON that fails to parse, leaves bannerList null, and refreshItems then adds no banner
        // rows.
        bannerList = SharedPreferencesUtils.getSharedPreferences()?.getString(key, null)?.let { it ->
            try {
                Gson().fromJson<List<BannerInfo>>(it,
                    object : TypeToken<List<BannerInfo>>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(3))
        refreshItems()
    }



    fun refreshItems() {
        // Wraps each cached banner in a BannerHolder, in stored order. A null bannerList ends the
        // loop at once, so only the footer is added.
        val iterator = bannerList?.iterator()
        val list = items
        while (iterator?.hasNext() == true) {
            iterator?.let {
                val info = it.next()
                list.add(BannerHolder(info))
            }
        }

        list.add(FooterHolder(getString(R.string.not_search)))
        adapter.set(list)
    }


}
