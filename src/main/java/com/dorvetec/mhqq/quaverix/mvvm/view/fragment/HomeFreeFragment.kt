/*
 * Shows the free list in a RecyclerView, loading it for the current gender on user changes, on
 * three EventBus codes and through the refresh layout. Responses come back through onVipCanceled.
 * A code-200 reply is cached in SharedPreferences and turned into two rows.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.fragment

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.room.s0_2
import com.jalmezo.plugin.task.activity.TaskRecyclerAdapter
import com.melvitix.tools.base.BaseFragment
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.business.VolcanoUtils
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.melvitix.tools.utils.log
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.BannerInfo
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.HomeFreeList
import com.quaverix.mvvm.view.activity.ChildScrollListener
import com.quaverix.mvvm.view.activity.FunctionObserver
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.MultiTypeViewHolder
import app.user.contract.HomeHotViewModel
import app.user.contract.VipCallback
import databinding.HomeFreeBinding
import session.UserSession
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeFreeFragment : BaseFragment<HomeFreeBinding>(), VipCallback {
    override val inflate: (LayoutInflater) -> HomeFreeBinding = HomeFreeBinding::inflate
    /**
     * Created on first use; the cast throws ClassCastException if the provider returns another
     * type.
     */
    val presenter by lazy { HomeFreeLazyProvider(this, 1).invoke() as HomeHotViewModel }

    private lateinit var adapter: TaskRecyclerAdapter

    private var bannerList: List<BannerInfo>? = null

    override fun init() {
        VolcanoUtils.pageShow("homePageShow", "showSuccess")
        // Reads the list cached by the last successful response; it is only kept in bannerList and
        // is not shown until a new response arrives.
        bannerList = SharedPreferencesUtils.get<List<BannerInfo>>(
            HomeFreeFragment::class.java.simpleName + "homeHot"
        )
        adapter = TaskRecyclerAdapter(requireContext)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = null
        // Reloads on each user change; LiveData also delivers an existing value once the fragment
        // starts, which triggers the first load.
        UserSession.userLiveData.observe(this, FunctionObserver {
            presenter.getHomeFree(UserSession.gender)
        })
    }

    override fun setListeners() {

        binding.refreshLayout.setRefreshEnabled(true)
            .setOnRefresh(HomeFreeLazyProvider(this, 0))
            .setOnOutOfBounds(s0_2(18))
        binding.recyclerView.addOnScrollListener(ChildScrollListener(this, 1))
    }

    override fun onClick(v: View?) {
    }

    override fun onVipUpdated(bean: Bean<*>) {
    }

    override fun onVipExpired(bean: Bean<*>) {
    }

    override fun onVipRenewed(bean: Bean<*>) {
    }

    override fun onVipCanceled(bean: Bean<*>) {
        // Other codes leave the rows and cache as they were. bannerList is cleared first, so null
        // data leaves it null and skips the cache write.
        if (bean.code == 200) {
            bannerList = null
            (bean.data as HomeFreeList?)?.let {
                bannerList = it.list
                SharedPreferencesUtils.put(HomeFreeFragment::class.java.simpleName + "homeHot", bannerList)
                val viewHolderList = mutableListOf<MultiTypeViewHolder>()
                // The whole response becomes one type-4 row drawn with item_union_ad, followed by
                // an end-text row.
                viewHolderList.add(MultiTypeViewHolder(it, 4).apply {
                    layoutId = R.layout.item_union_ad
                })
                viewHolderList.add(MultiTypeViewHolder(getString(R.string.home_end_text)))
                adapter.set(viewHolderList)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: BaseEvent<Any>) {
        when (event.code) {
            135, 143, 148 -> {
                presenter.getHomeFree(UserSession.gender)
            }
        }
    }

    override fun onFail(throwable: Throwable) {
        // Failures are only logged; the rows on screen stay unchanged.
        log("$throwable")
    }
}
