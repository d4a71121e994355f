package com.quaverix.mvvm.view.activity

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.home.DispatchLambda
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.base.BaseMultipleRecyclerViewAdapter
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.dorvetec.mhqq.quaverix.R
import databinding.ActivitySeeMoreBinding
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.BannerInfo
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.MultiTypeViewHolder
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.viewholder.BannerStretchViewHolder
import common.UserSession
import app.user.contract.MoreListSource
import app.user.contract.SeeMoreView

/**
 * 说明:
 *
 *      查看更多页
 */
class SeeMoreActivity : BaseActivity<ActivitySeeMoreBinding>(), SeeMoreView {

    companion object {
        const val ZERO = 0
    }


    override val inflate: (LayoutInflater) -> ActivitySeeMoreBinding = ActivitySeeMoreBinding::inflate
    private val moreListSource: MoreListSource by lazy(SeeMoreActivityLambda(this, 2))
    private var title: String? = null
    private val seeMoreAdapter: BaseMultipleRecyclerViewAdapter by lazy(SeeMoreActivityLambda(this, 3))
    private var id: String? = null
    private var banners: List<BannerInfo>? = null
    private var page = 1
    private val items = ArrayList<Any>()

    override fun init() {
        // Without extras, title and id stay null and no list is requested.
        intent.extras?.let {
            title = it.getString("title")
            id = it.getString("id")
            binding.titleView.text = title
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = seeMoreAdapter
        binding.recyclerView.itemAnimator = null

        // Paging starts at 1, with 30 items per request.
        page = 1
        // Skipped when no "id" extra was given.
        id?.let { moreListSource.getMoreList(it, page, 30, UserSession.gender) }
    }

    override fun setListeners() {
        binding.backImage.setOnClickListener(FinishClickListener(this, 2))
        seeMoreAdapter.setOnItemClick(DispatchLambda(7))
        binding.refreshLayout
            .setRefreshEnabled_2(true)
            .setLoadMoreEnabled_2(true)
            .setOnRefresh_2(SeeMoreActivityLambda(this, 0))
            .setOnLoadMore_2(SeeMoreActivityLambda(this, 1))
        // The key is the full class name plus "comicList", e.g.
        // "com.quaverix.mvvm.view.activity.SeeMoreActivity" + "comicList".
        val json =
            SharedPreferencesUtils.getSharedPreferences()?.getString(SeeMoreActivity::class.java.name + "comicList", null)

        // A missing value or JSON that fails to parse leaves banners null, so only the load-more
        // row is shown.
        banners = json?.let {
            try {

                // The TypeToken keeps the element type, so entries parse as BannerInfo.
                Gson().fromJson(json, object : TypeToken<List<BannerInfo>>() {}.type)

            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        binding.recyclerView.addItemDecoration(SpacingItemDecoration(3))
        // This must follow the banner read above, or banner rows are left out.
        updateItems()
    }

    /**
     * items is not cleared, so each call appends banner rows and another load-more row after any
     * existing ones.
     */
    fun updateItems() {
        banners?.forEach { items.add( BannerStretchViewHolder(it)) }
                // The load-more row always follows the banners.
                items.add(MultiTypeViewHolder(getString(R.string.load_more_data)))
                seeMoreAdapter.set(items)

    }

    override fun onClick(v: View?) {}
}
