/*
 * Shows a leaderboard screen with two vertical lists: listView is backed by LeaderboardAdapter and
 * gridView by BannerAdapter4. The view model and both adapters are built lazily through
 * LeaderboardProvider, which is given this activity and an index of 0, 1 or 2. init asks the view
 * model for the leaderboard list and then configures both lists. setListeners attaches the click,
 * spacing and app-bar offset handlers.
 */
package com.quaverix.mvvm.view.activity

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.home.HomeItemClickHandler
import com.melvitix.tools.base.BaseActivity
import databinding.MainScreenBinding
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.BannerAdapter4
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.LeaderboardAdapter
import app.user.contract.LeaderboardView
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.LeaderboardViewModelImpl

/**
 * 说明:
 *      排行页
 *
 */
class LeaderboardActivity: BaseActivity<MainScreenBinding>() , LeaderboardView{

    /**
     * Reading viewModel here is its first use, so it creates the view model through
     * LeaderboardProvider(this, 0) before the request is sent.
     */
    override fun init() {
       viewModel.getLeaderboardList()

        binding.listView.layoutManager=LinearLayoutManager(activity)
        binding.listView.adapter=adapter
        binding.listView.isNestedScrollingEnabled=false
        // A null item animator makes adapter updates apply without RecyclerView's default change
        // animations.
        binding.listView.itemAnimator=null

        binding.gridView.layoutManager=LinearLayoutManager(activity)
        binding.gridView.adapter=bannerAdapter
        // post queues StatusBarHeightRunnable on the toolbar's message queue, so it runs after
        // init returns rather than inline.
        binding.toolbar.post(StatusBarHeightRunnable(this, 0))


    }

    override fun setListeners() {
        // Back and share both use LeaderboardFinishListener, and only the int argument (0 or 1)
        // tells them apart.
        binding.backImage.setOnClickListener( LeaderboardFinishListener(this, 0) )
        binding.shareImage.setOnClickListener( LeaderboardFinishListener(this, 1) )
        binding.gridView.addItemDecoration(SpacingItemDecoration(1))
        binding.appBar.addOnOffsetChangedListener(AppBarOffsetListener(this, 1))
        adapter.onItemClick = ItemClickHandler(this, 1)
        bannerAdapter.onItemClick = HomeItemClickHandler(4)
    }

    companion object{
        const val ZERO=0
    }

    override val inflate: (LayoutInflater) -> MainScreenBinding=MainScreenBinding::inflate
    override fun onClick(v: View?) {}

    /**
     * The three lazies share LeaderboardProvider and differ only in the index (0, 1 or 2). The
     * cast runs on first access, so an unexpected result type throws ClassCastException then.
     */
    val viewModelLazy = lazy { LeaderboardProvider(this,ZERO)() as LeaderboardViewModelImpl }
    val leaderboardAdapterLazy = lazy { LeaderboardProvider(this, 1)() as LeaderboardAdapter }
    val bannerAdapterLazy = lazy { LeaderboardProvider(this, 2)() as BannerAdapter4 }
    private val viewModel by viewModelLazy
    private val adapter by leaderboardAdapterLazy
    private val bannerAdapter by bannerAdapterLazy
}
