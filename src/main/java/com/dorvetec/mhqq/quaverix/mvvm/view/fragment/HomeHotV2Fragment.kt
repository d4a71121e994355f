/*
 * Home feed screen that fills a RecyclerView with typed row holders built from the home response
 * and keeps banners and items cached as JSON in SharedPreferences. init restores the caches, wires
 * the adapter and requests data whenever the user LiveData emits. onVipUpdated rebuilds every row
 * in a fixed order: banner, buttons, optional ticker, one row per item, then footer. It then calls
 * initHistoryHolder, which reads comic history from Room on the IO dispatcher and inserts, updates
 * or removes the history row on Main. EventBus events later re-request data, reload history or
 * toggle the ticker in place, and the scroll listener reports the banner height and scroll offset
 * to presenter.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.fragment

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalmezo.plugin.task.activity.TaskRecyclerAdapter
import com.melvitix.tools.base.BaseFragment
import com.melvitix.reader.tools.base.BaseMultipleModel
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.business.VolcanoUtils
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.melvitix.tools.utils.TimeUtils
import com.melvitix.tools.utils.log
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.databinding.FragmentHomeHotBinding
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.BannerInfo
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.HomeRecommendList
import com.dorvetec.mhqq.quaverix.mvvm.room.DatabaseManager
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.MultiTypeViewHolder
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.viewholder.BannerGroupViewHolder
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.viewholder.BannerViewHolder
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.viewholder.ComicHistoryViewHolder
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.viewholder.GridViewHolder
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.viewholder.HomeButtonsViewHolder
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.viewholder.HotCatalogViewHolder
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.viewholder.LeaderboardViewHolder
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.viewholder.MarqueeTextViewHolder
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.viewholder.RecommendListViewHolder
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.viewholder.RecommendViewHolder
import app.user.contract.HomeHotViewModel
import app.user.contract.VipCallback
import databinding.BannerBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import session.UserSession

/**
 * Home feed page. The list is only rebuilt in onVipUpdated, which receives the home response;
 * pull-to-refresh, user changes and several events just request it again.
 */
class HomeHotV2Fragment : BaseFragment<FragmentHomeHotBinding>(), VipCallback {
    /**
     * Lazily created on first use, normally the first requestHomeData call; if the invoked object
     * is not a HomeHotViewModel, the cast throws ClassCastException.
     */
    private val viewModel by lazy { HomeHotV2Lambda(this, 0).invoke() as HomeHotViewModel }
    /**
     * One shared instance is re-added on every rebuild, so onHiddenChanged can always reach the
     * banner view through it.
     */
    private val bannerHolder by lazy { HomeHotV2Lambda(this, 1).invoke() as BannerViewHolder }
    /**
     * Lazy because getString needs an attached context; event 141 inserts this single instance as
     * the ticker row.
     */
    private val loadingHolder by lazy { MarqueeTextViewHolder(getString(R.string.txt_tip_loading)) }
    /**
     * A single instance kept across rebuilds; initHistoryHolder updates its data in place when it
     * is already in the adapter, instead of adding a second row.
     */
    private val historyHolder = ComicHistoryViewHolder(null).apply { layout = R.layout.item_comic_history }

    var banners: List<BannerInfo>? = null
    private var homeItems: List<HomeRecommendList.HomeRecommend>? = null
    private lateinit var adapter: TaskRecyclerAdapter
    private var pageIndex = 0

    /**
     * Called with (height of row 0, vertical scroll offset) while the top rows are visible; when
     * null, scrolling reports nothing.
     */
    var presenter: HomeTabConfigurator? = null

    /**
     * Read only when onVipUpdated builds rows; set in init and overwritten by event 141.
     */
    private var showWelcomeTip: Boolean = false

    override val inflate: (LayoutInflater) -> FragmentHomeHotBinding = FragmentHomeHotBinding::inflate

    override fun init() {
        VolcanoUtils.pageShow("homePageShow", "showSuccess")
        // The key is the class simple name plus "homeHot"; a missing key or unparsable JSON leaves
        // homeItems null, and the stack trace is printed.
        homeItems = SharedPreferencesUtils.sharedPreferences?.getString(HomeHotV2Fragment::class.java.simpleName + "homeHot", null)
            ?.let { json ->
                try {
                    // The anonymous TypeToken subclass keeps the generic List element type, which
                    // Gson needs because generics are erased at runtime.
                    Gson().fromJson<List<HomeRecommendList.HomeRecommend>>(json, object : TypeToken<List<HomeRecommendList.HomeRecommend>>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
        binding.rv.layoutManager = LinearLayoutManager(requireContext)
        // The adapter must be assigned before onVipUpdated or initHistoryHolder run, or the
        // lateinit access throws UninitializedPropertyAccessException.
        adapter = TaskRecyclerAdapter(requireContext)
        binding.rv.adapter = adapter

        // Stays 0 when the fragment is not added or the package lookup throws, and 0 is then
        // passed to isSameDay.
        var firstInstall: Long = 0
        try {
            if (isAdded) {
                val packageInfo = requireActivity.packageManager.getPackageInfo(requireActivity.packageName, 0)
                firstInstall = packageInfo.firstInstallTime
            }
        } catch (ignore: Exception) {
        }
        val isFirstOpen = SharedPreferencesUtils.getBoolean("isFirstOpen", true)
        // True only on a later open that TimeUtils places on the install day. For example, the
        // first launch reads isFirstOpen true and gets false; a second launch the same day reads
        // false and gets true.
        showWelcomeTip = TimeUtils.isSameDay(firstInstall) && !isFirstOpen
        // Written after the read, so only the very first init sees the default true.
        SharedPreferencesUtils.put("isFirstOpen", false)
        banners = SharedPreferencesUtils.sharedPreferences?.getString(HomeHotV2Fragment::class.java.simpleName + "banner", null)
            ?.let { json ->
                try {
                    Gson().fromJson<List<BannerInfo>>(json, object : TypeToken<List<BannerInfo>>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
        // The fragment is the lifecycle owner; LiveData delivers its latest value to a new active
        // observer, so a user already set triggers the first request here.
        UserSession.userLiveData.observe(this) {
            requestHomeData()
        }
    }

    fun requestHomeData() {
        viewModel.getHomeHotData(2, UserSession.gender)
    }

    override fun setListeners() {
        binding.springLayout
            .setRefreshEnabled(true)
            .setOnRefresh {
                // Pull-to-refresh resets the page index before requesting again; the new rows
                // arrive through onVipUpdated.
                pageIndex = 0
                requestHomeData()
            }
            .setOnOutOfBounds { }

        binding.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // When no row is fully visible the position is -1, which also passes the check
                // below. The home title follows the offset against the height of the banner row.
                val firstVisible = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition() ?: return
                // Only positions -1 through 2 report, so the title stops updating once the first
                // rows scroll away. For example, a 600 px banner with a 300 px offset reports
                // (600, 300).
                if (firstVisible <= 2) {
                    // findViewByPosition returns null once row 0 is recycled, and height 0 is sent
                    // in that case.
                    presenter?.invoke(recyclerView.layoutManager?.findViewByPosition(0)?.height ?: 0, recyclerView.computeVerticalScrollOffset())
                }
            }
        })

        binding.rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // Every row, the footer included, gets a bottom gap of one fifteenth of the screen
                // width: 72 px on a 1080 px wide screen.
                outRect.bottom = view.resources.displayMetrics.widthPixels / 15
            }
        })
    }

    override fun onVipExpired(bean: Bean<*>) {
    }

    override fun onVipRenewed(bean: Bean<*>) {
    }

    override fun onVipUpdated(bean: Bean<*>) {
        // Any code other than 200 leaves the current rows and both caches untouched.
        if (bean.code == 200) {
            // Both fields are cleared first, so a field absent from a successful response stays
            // null instead of falling back to the cached copy.
            banners = null
            homeItems = null
            (bean.data as HomeRecommendList?)?.banner?.let { banner ->
                banners = banner.also {
                    // Stored under the same key init reads back on the next launch.
                    SharedPreferencesUtils.put(HomeHotV2Fragment::class.java.simpleName + "banner", it)
                }
            }
            (bean.data as HomeRecommendList?)?.items?.let { items ->
                homeItems = items.also {
                    SharedPreferencesUtils.put(HomeHotV2Fragment::class.java.simpleName + "homeHot", it)
                }
            }
            //这里添加模块
            val holders = mutableListOf<BaseMultipleModel<*, *>>()

            // The data is assigned even when null, so the banner row is always present at position
            // 0.
            bannerHolder.data = banners
            holders.add(bannerHolder)

            // A new buttons holder is made on each rebuild; event 141 and initHistoryHolder find
            // their insertion point by this type.
            holders.add(HomeButtonsViewHolder(null).apply { layout = R.layout.item_home_buttons })

            if (showWelcomeTip)
                holders.add(MarqueeTextViewHolder(getString(R.string.scrolling_ticker)))

            // A styleType outside 0–5 adds no row; a null list leaves only the header rows and the
            // footer.
            homeItems?.forEach { item ->
                when (item.styleType) {
                    5 -> {
                        holders.add(HotCatalogViewHolder(item).also { viewHolder ->
                            viewHolder.layout = R.layout.item_hot_catalog
                        })
                    }
                    4 -> {
                        holders.add(RecommendViewHolder(item).also { viewHolder ->
                            viewHolder.layout = R.layout.item_recommend
                        })
                    }
                    3 -> {
                        holders.add(BannerGroupViewHolder(item).also { viewHolder ->
                            viewHolder.layout = R.layout.item_banner_group
                        })
                    }
                    2 -> {
                        holders.add(RecommendListViewHolder(item).also { viewHolder ->
                            viewHolder.layout = R.layout.item_recommend_list
                        })
                    }
                    1 -> {
                        holders.add(LeaderboardViewHolder(item).also { viewHolder ->
                            viewHolder.layout = R.layout.item_leaderboard
                        })
                    }
                    0 -> {
                        holders.add(GridViewHolder(item).also { viewHolder ->
                            viewHolder.layout = R.layout.item_grid
                        })
                    }
                }
            }
            //展示尾部样式
            holders.add(MultiTypeViewHolder(getString(R.string.txt_tip_footer)))
            // set replaces the whole list, dropping any history or inserted ticker row, which is
            // why the history row is restored right after.
            adapter.set(holders)
            //加载历史数据到home
            initHistoryHolder()
        }
    }

    override fun onVipCanceled(bean: Bean<*>) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: BaseEvent<Any>) {
        // Codes 102 and 144 reload history; 135, 143 and 148 request the feed again; 141 adds or
        // removes the ticker.
        when (event.code) {
            102 -> {
                //加载历史数据到home
                initHistoryHolder()
            }

            135 -> {
                //刷新数据
                requestHomeData()
            }

            141 ->
                (event.data as Boolean?)?.let { isVipExpired ->
                    if (isVipExpired) {
                        // Any MarqueeTextViewHolder counts, including the welcome ticker, so at
                        // most one ticker row exists. Before the first rebuild there is no buttons
                        // row and nothing is inserted.
                        val hasLoading = adapter.data.any { it is MarqueeTextViewHolder }
                        val buttonsPosition = adapter.data.indexOfFirst { it is HomeButtonsViewHolder }
                        //添加ticker
                        if (!hasLoading && buttonsPosition != -1)
                            adapter.add(buttonsPosition + 1, loadingHolder)
                    } else {
                        //移除ticker
                        val tickerPosition = adapter.data.indexOfFirst { it is MarqueeTextViewHolder }
                        if (tickerPosition != -1)
                            // Removes the first marquee row, whichever holder it is.
                            adapter.del(tickerPosition)
                    }
                    //欢迎提示
                    showWelcomeTip = isVipExpired
                }

            148 -> {
                //刷新数据
                requestHomeData()
            }

            143 -> {
                //刷新数据
                requestHomeData()
            }

            144 -> {
                //加载历史数据到home
                initHistoryHolder()
            }

            else -> {}
        }
    }

    override fun onFail(exception: Throwable) {
        // Failures are only logged; the rows already shown stay as they are.
        log(exception.toString())
    }

    override fun onClick(v: View) {
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hide and show callbacks can arrive after detachment, when the binding must not be
        // touched.
        if (!isAdded) return
        // viewHolder stays null until the banner row has been bound, and the binding is then cast
        // to BannerBinding.
        if (bannerHolder.viewHolder != null) {
            val banner = (bannerHolder.getBinding() as BannerBinding).bannerView
            // Posting defers start and stop until the banner view's message queue runs them.
            banner.post {
                if (hidden) banner.stop() else banner.start()
            }
        }
    }

    private fun initHistoryHolder() {
        // The DAO query runs on IO, and the adapter is touched only after switching back to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            val historyList = DatabaseManager.DB.comicDao.getComicHistory(UserSession.userId)
            withContext(Dispatchers.Main) {
                // Null or empty history removes the existing row, if there is one.
                if (historyList.isNullOrEmpty()) {
                    val historyPosition = adapter.data.indexOfFirst { it is ComicHistoryViewHolder }
                    if (historyPosition != -1) adapter.del(historyPosition)
                } else {
                    if (adapter.data.any { it is ComicHistoryViewHolder }) {
                        historyHolder.data = historyList
                        // Only a bound holder is notified; an unbound one picks up the new data
                        // when it binds.
                        if (historyHolder.viewHolder != null) historyHolder.notify()
                    } else {
                        //ticker存在时插入其后，否则插入按钮之后
                        val index = if (adapter.data.any { it is MarqueeTextViewHolder })
                            // With banner(0), buttons(1) and ticker(2), the history row goes to 3;
                            // without a ticker it goes to 2. If neither row exists the index is -1
                            // and nothing is added.
                            adapter.data.indexOfFirst { it is MarqueeTextViewHolder }
                        else adapter.data.indexOfFirst { it is HomeButtonsViewHolder }
                        if (index != -1) {
                            historyHolder.data = historyList
                            adapter.add(index + 1, historyHolder)
                        }
                    }
                }
            }
        }
    }
}
