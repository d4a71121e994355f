/*
 * Shows a "see more" list for the list id passed in the extras. init requests page 1 with a page
 * size of 30 and the user's gender from the view model. setListeners parses a list of BannerInfo
 * cached as JSON in SharedPreferences and then calls reset. reset fills the adapter with one
 * stretched banner row for each cached item, followed by a load-more row. Refresh and load-more
 * events are wired to SeeMoreActivityLambda with indexes 0 and 1, and indexes 2 and 3 build the
 * view model and the adapter.
 */
package com.quaverix.mvvm.view.activity

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.home.DispatchLambda
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melvitix.tools.base.BaseActivity
import com.melvitix.reader.tools.base.BaseMultipleModel
import com.melvitix.reader.tools.base.BaseMultipleRecyclerViewAdapter
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.dorvetec.mhqq.quaverix.R
import databinding.ActivitySeeMoreBinding
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.BannerInfo
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.MultiTypeViewHolder
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.viewholder.BannerStretchViewHolder
import session.UserSession
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.HomeSeeMoreViewModelImpl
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
    /**
     * moreListSource is a public Lazy, so callers can reach the view model through .value.
     */
    val moreListSource = lazy { SeeMoreActivityLambda(this, 2)() as HomeSeeMoreViewModelImpl }
    private var title: String? = null
    val adapter by lazy { SeeMoreActivityLambda(this, 3)() as BaseMultipleRecyclerViewAdapter }
    var listId: String? = null
    var moreList: List<BannerInfo>? = null
    /**
     * Pages are counted from 1, and init sets the page back to 1 before the first request.
     */
    var page = 1
    /**
     * reset only appends to this list and never clears it, so a second call adds its rows after
     * the existing ones.
     */
    val items = ArrayList<BaseMultipleModel<*, *>>()

    override fun init() {
        // Without extras, title and listId stay null and the title view is left unchanged.
        intent.extras?.let {
            title = it.getString("title")
            listId = it.getString("id")
            binding.titleView.text = title
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = null

        page = 1
        // When listId is null, no request is made at all.
        listId?.let { moreListSource.value.getMoreList(it, page, 30, UserSession.gender) }
    }

    override fun setListeners() {
        binding.backImage.setOnClickListener(FinishClickListener(this, 2))
        // Taps on any row are forwarded to DispatchLambda(7).
        adapter.onItemClick = { view, item -> DispatchLambda(7)(view, item) }
        binding.refreshLayout
            .setRefreshEnabled(true)
            .setLoadMoreEnabled(true)
            .setOnRefresh(SeeMoreActivityLambda(this, 0))
            .setOnLoadMore(SeeMoreActivityLambda(this, 1))
        // The key is the full class name plus "comicList", e.g.
        // "com.quaverix.mvvm.view.activity.SeeMoreActivity" + "comicList".
        val json =
            SharedPreferencesUtils.sharedPreferences?.getString(SeeMoreActivity::class.java.name + "comicList", null)

        // A missing key leaves moreList null. A parse error is printed and also gives null, so the
        // list then shows only the load-more row.
        moreList = json?.let {
            try {

                Gson().fromJson(json, object : TypeToken<List<BannerInfo>>() {}.type)

            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        binding.recyclerView.addItemDecoration(SpacingItemDecoration(3))
        reset()
    }

    /**
     * For example, two cached banners give items = [banner, banner, load-more], and that list is
     * then passed to adapter.set.
     */
    fun reset() {
        moreList?.forEach { items.add( BannerStretchViewHolder(it)) }
                // The load-more row is added even when moreList is null.
                items.add(MultiTypeViewHolder(getString(R.string.load_more_data)))
                adapter.set(items)

    }

    override fun onClick(v: View?) {}
}
