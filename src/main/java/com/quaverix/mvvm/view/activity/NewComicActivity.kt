/*
 * Shows a grid of new comics. init restores card data cached under a preferences key, sets up a
 * three-column grid and binds the adapter. onVipExpired later builds a header item plus one card
 * per comic, passes that list to the adapter and caches the comics again. A reload through the
 * view model's getHomeNewComic starts when one of three bus event codes arrives. Scrolling hides
 * or shows the back button, and tapping a card opens that comic's detail page.
 */
package com.quaverix.mvvm.view.activity

import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isGone
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melvitix.reader.tools.base.BaseMultipleModel
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.base.BaseExtension
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.business.VolcanoUtils
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.melvitix.tools.utils.log
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.databinding.ActivityHomeNewComicBinding
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.BannerInfo
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.HomeNewComic
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.MultiTypeViewHolder
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.viewholder.BannerCardViewHolder
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.SkipUtil
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.HomeRecommendViewModelImpl
import session.UserSession
import app.user.contract.VipCallback
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewComicActivity : BaseActivity<ActivityHomeNewComicBinding>(), VipCallback {

    override val inflate: (LayoutInflater) -> ActivityHomeNewComicBinding = ActivityHomeNewComicBinding::inflate

    /**
     * Held as a Lazy object rather than as a delegated property, so it is read through value and
     * is first built when onEvent reads it.
     */
    val viewModel = lazy { NewComicInitializer(this, 0)() as HomeRecommendViewModelImpl }

    override fun onVipUpdated(bean: Bean<*>) {
    }

    override fun onVipCanceled(bean: Bean<*>) {
    }

    override fun onVipRenewed(bean: Bean<*>) {
    }

    override fun onVipExpired(bean: Bean<*>) {
        with(BaseExtension) { "getHomeNewComic ${bean.data.asJson()}".log() }
        // Only code 200 is handled; any other code, or null data, leaves the shown list unchanged.
        if (bean.code == 200) {
            (bean.data as HomeNewComic?)?.let {
                val dataList = it.list
                // Cached so the list can be restored on the next launch
                SharedPreferencesUtils.put("NewComicActivityhomeHot", dataList)
                // The header goes first so it sits at position 0, which the span lookup in init
                // gives the full row; e.g. a header and five comics give rows of 1, 3 and 2 items.
                val list = mutableListOf<BaseMultipleModel<*, *>>()

                val cover = MultiTypeViewHolder(it.cover, 6)
                cover.layoutId = R.layout.item_header
                list.add(cover)

                list.addAll(cardsOf(it.list))
                adapter.set(list)
            }
        }
    }

    /** One card per comic, in the new-releases card layout. */
    private fun cardsOf(items: List<BannerInfo>): List<BaseMultipleModel<*, *>> = items.map { item ->
        BannerCardViewHolder(item).apply { layout = R.layout.item_home_new_comic }
    }

    override fun onFail(e: Throwable) {
        e.toString().log()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.ivBack.id -> {
                finish()
            }
        }
    }

    override fun init() {
        VolcanoUtils.pageShow("homePageShow", "showSuccess")
        // Restored cards carry no header item; when nothing is cached, nothing is set on the
        // adapter here.
        val dataList = SharedPreferencesUtils.get<List<BannerInfo>>("NewComicActivityhomeHot")
        dataList?.let { adapter.set(cardsOf(it)) }

        binding.rv.layoutManager = GridLayoutManager(activity, 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Position 0 takes all three spans, every other item takes one.
                    return if (position == 0) 3 else 1
                }
            }
        }
        binding.rv.adapter = adapter
        binding.rv.setHasFixedSize(true)
        with(BaseExtension) { binding.rv.cancelNextAnimation() }
        // Each emitted user value is handed on while this activity's lifecycle keeps the observer
        // active.
        UserSession.userLiveData.observe(this) {
            ActivityResultHandler(this, 2)(it)
        }
    }

    /**
     * EventBus calls this handler on the main thread, so the reload starts from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: BaseEvent<Any>) {
        when (event.code) {
            // All three codes trigger the same reload for the current gender.
            135,
            143,
            148 -> {
                viewModel.value.getHomeNewComic(UserSession.gender)
            }
        }
    }

    /**
     * Built on first access, which happens in init, so declaring it after init causes no ordering
     * problem.
     */
    private val adapter by lazy {
        NewComicInitializer(this, 1)() as MultipleItemAdapter
    }

    override fun setListeners() {
        binding.document.setRefreshEnabled(true)
                .setOnRefresh {
                    NewComicInitializer(this, 2)()
                }
                .setOnOutOfBounds {
                }

        binding.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The back button hides only while scrolling down past the threshold, and any
                // upward scroll shows it again. With a height of 100 the threshold is 100 / 3 * 2
                // = 66 in integer math.
                binding.ivBack.isGone = dy > 0 && recyclerView.computeVerticalScrollOffset() > recyclerView.height.div(3).times(2)
            }
        })

        binding.ivBack.setOnClickListener(this)
        // Only card items react to clicks; the header item matches no branch.
        adapter.onItemClick = { _, data ->
            when (data) {
                // A card opens the detail page of its comic.
                is BannerCardViewHolder -> {
                    val bannerInfo = data.data as BannerInfo
                    // The numeric bookId is passed on as a string.
                    SkipUtil.openComicDetail(bannerInfo.bookId.toString())
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0x00

    }
}
