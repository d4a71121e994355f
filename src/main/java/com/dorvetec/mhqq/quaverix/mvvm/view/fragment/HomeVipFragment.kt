/*
 * Builds a VIP area page of banners and recommendation sections in a RecyclerView. init reports a
 * page show, restores banner and recommendation lists cached as JSON in SharedPreferences,
 * installs the adapter and observes the user session. Events 135 and 143 request fresh hot data.
 * On a response with code 200, onVipUpdated replaces both lists, caches the non-null ones under
 * the keys init reads, and rebuilds the rows: the shared banner holder, one holder per
 * recommendation chosen by styleType, then a show-more row. onHiddenChanged stops the banner while
 * hidden and restarts it when shown.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.fragment

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalmezo.plugin.task.activity.TaskRecyclerAdapter
import com.melvitix.reader.tools.base.BaseMultipleModel
import com.melvitix.tools.base.BaseFragment
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.business.VolcanoUtils
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.melvitix.tools.utils.log
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.BannerInfo
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.HomeRecommendList
import com.quaverix.mvvm.view.activity.FunctionObserver
import com.quaverix.mvvm.view.activity.ChildScrollListener
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.MultiTypeViewHolder
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.viewholder.BannerContainerViewHolder
import app.user.contract.HomeHotViewModel
import app.user.contract.VipCallback
import databinding.BannerBinding
import com.dorvetec.mhqq.quaverix.databinding.FragmentHomeVipBinding
import app.home.BannerRecommendHolder
import app.home.ComicRecommendHolder
import app.home.GridRecommendHolder
import app.home.HomeRecommendHolder
import app.home.RecommendViewHolder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import session.UserSession

class HomeVipFragment : BaseFragment<FragmentHomeVipBinding>(), VipCallback {
    var homeHotItems: List<HomeRecommendList.HomeRecommend>? = null
    var banners: List<BannerInfo>? = null
    val homeViewModel by lazy(HomeVipLambda(this, 0))
    /**
     * One banner holder is kept for the fragment's life; each successful response replaces its
     * data instead of making a new holder.
     */
    private val bannerViewHolderLazy = lazy(HomeVipLambda(this, 1))
    /**
     * Assigned in init. onVipUpdated reads it, so a response arriving before init would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: TaskRecyclerAdapter


    override val inflate: (LayoutInflater) -> FragmentHomeVipBinding = FragmentHomeVipBinding::inflate

    override fun init() {
        VolcanoUtils.pageShow("vipAreaPageShow", "showSuccess")
        // This key must match the one written in onVipUpdated, or the cached list is never read
        // back.
        val hot = (HomeVipFragment::class.java.simpleName + "homeHot")
        val string = SharedPreferencesUtils.sharedPreferences?.getString(hot, null)
        // A malformed cached value is logged and treated as no cache, leaving the list null.
        homeHotItems = if (string != null) {
            try {
                Gson().fromJson<List<HomeRecommendList.HomeRecommend>>(
                    string,
                    object : TypeToken<List<HomeRecommendList.HomeRecommend>>() {}.type
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext)
        adapter = TaskRecyclerAdapter(requireContext)
        binding.recyclerView.adapter = adapter
        // This key must match the banner key written in onVipUpdated.
        val banner = (HomeVipFragment::class.java.simpleName + "banner")
        val s = SharedPreferencesUtils.sharedPreferences?.getString(banner, null)
        var saved: List<BannerInfo>? = null
        if (s != null) {
            try {
                saved = Gson().fromJson<List<BannerInfo>>(s, object : TypeToken<List<BannerInfo>>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        banners = saved
        // Observes with the fragment as owner, so the observer lives until the fragment is
        // destroyed, not just its view.
        UserSession.userLiveData.observe(this, FunctionObserver(ResultObserver(this, 4)))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: BaseEvent<Any>) {
        when (event.code) {
            // Both codes trigger the same reload of the hot data for the current gender.
            135,
            143 -> {
                (homeViewModel as HomeHotViewModel).getHomeHotData(5, UserSession.gender)
            }
        }
    }


    override fun onFail(e: Throwable) {
        log(e.toString())
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (isAdded) {
            // Reading value builds the holder if it does not exist yet; the banner is touched only
            // once the holder has a bound viewHolder, so there is a view to start or stop.
            if ((bannerViewHolderLazy.value as BannerContainerViewHolder).viewHolder != null) {
                (bannerViewHolderLazy.value as BannerContainerViewHolder).let {
                    (it.getBinding() as BannerBinding).bannerView.let { b ->
                        b.post { if (hidden) b.stop() else b.start() }
                    }
                }
            }
        }
    }

    override fun onVipExpired(bean: Bean<*>) {
    }

    override fun onVipUpdated(bean: Bean<*>) {
        if (bean.code == 200) {
            run {
                // Both lists are cleared first, so a response without banners or items leaves that
                // list null rather than keeping the previous one; the stored preference is not
                // overwritten in that case.
                this.banners = null
                this.homeHotItems = null
                if ((bean.data as HomeRecommendList?)?.banner != null) {
                    banners = (bean.data as HomeRecommendList).banner
                    // Saved under the same key init reads, so a later init can restore these
                    // banners before any response arrives.
                    SharedPreferencesUtils.put(
                        HomeVipFragment::class.java.simpleName + "banner",
                        banners
                    )
                }
                if ((bean.data as HomeRecommendList?)?.items != null) {
                    homeHotItems = (bean.data as HomeRecommendList).items
                    SharedPreferencesUtils.put(
                        HomeVipFragment::class.java.simpleName + "homeHot",
                        this.homeHotItems
                    )
                }
            }
            // Rows are rebuilt from scratch on every success and handed to the adapter in one set
            // call.
            val items = ArrayList<BaseMultipleModel<*, *>>()

            (bannerViewHolderLazy.value as BannerContainerViewHolder).data = this.banners
            // The banner holder is always the first row, even when banners is null.
            items.add(bannerViewHolderLazy.value as BannerContainerViewHolder)

            homeHotItems?.forEach {
                // Each recommendation picks a holder and layout by styleType; a value outside 0 to
                // 4 adds no row for that entry.
                when (it.styleType) {
                    0 -> {
                        items.add(GridRecommendHolder(it).also { v ->
                            v.setLayout(R.layout.item_gridview4)
                        })
                    }

                    1 -> items.add(RecommendViewHolder(it).also { v ->
                        v.setLayout(R.layout.item_recommend_viewpager)
                    })

                    2 -> items.add(HomeRecommendHolder(it).also { v ->
                        v.layout = R.layout.item_rv
                    })

                    3 -> items.add(ComicRecommendHolder(it).also { v ->
                        v.setLayout(R.layout.item_payfree)
                    })

                    4 -> items.add(BannerRecommendHolder(it).also { v ->
                        v.setLayout(R.layout.banner_512_f_2)
                    })
                }
            }
            // A trailing show-more row is appended after all recommendation rows, even when there
            // are none.
            items.add(MultiTypeViewHolder(getString(R.string.str_show_more)))

            adapter.set(items)
        }
    }

    override fun onVipRenewed(bean: Bean<*>) {
    }

    override fun onVipCanceled(bean: Bean<*>) {
    }

    override fun setListeners() {
        binding.refreshLayout.setRefreshEnabled(true).setOnRefresh(HomeVipLambda(this, 2))
        binding.recyclerView.addOnScrollListener(ChildScrollListener(this, 2))
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // The bottom gap is one fifteenth of the screen width in pixels, e.g. 72 px on a
                // 1080 px wide display, added under every row.
                outRect.bottom = view.resources.displayMetrics.widthPixels / 15
            }
        })
    }

    override fun onClick(v: View) {
    }
}
