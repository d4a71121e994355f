package com.quaverix.mvvm.view.activity

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.home.HomeItemClickHandler
import com.melvitix.tools.base.BaseActivity
import com.dorvetec.mhqq.quaverix.databinding.ActivityLeaderboardBinding
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.BannerAdapter4
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.LeaderboardAdapter
import app.user.contract.LeaderboardView
import app.user.contract.LeaderboardViewModel

/**
 * 说明:
 *      排行页
 *
 */
class LeaderboardActivity: BaseActivity<ActivityLeaderboardBinding>() , LeaderboardView{

    override fun init() {
       // First access builds the lazy view model, so the request starts before either list has its
       // adapter.
       viewModel.getLeaderboardList()

        binding.recyclerView.layoutManager=LinearLayoutManager(activity)
        binding.recyclerView.adapter=adapter
        // Off, so this list does not pass its scrolling to an enclosing nested-scrolling parent.
        binding.recyclerView.isNestedScrollingEnabled=false
        // No item animations run when rows change.
        binding.recyclerView.itemAnimator=null

        binding.gridView.layoutManager=LinearLayoutManager(activity)
        binding.gridView.adapter=bannerAdapter
        // Posted so it runs after the toolbar is attached, not during init.
        binding.toolbar.post(StatusBarHeightRunnable(this, 0))


    }

    override fun setListeners() {
        binding.backImage.setOnClickListener( LeaderboardFinishListener(this, 0) )
        binding.shareImage.setOnClickListener( LeaderboardFinishListener(this, 1) )
        binding.gridView.addItemDecoration(SpacingItemDecoration(1))
        binding.appBar.a(AppBarOffsetListener(this, 1))
        adapter.setOnItemClick(ItemClickHandler(this, 1))
        bannerAdapter.setOnItemClick(HomeItemClickHandler(4))
    }

    companion object{
        const val ZERO=0
    }

    override val inflate: (LayoutInflater) -> ActivityLeaderboardBinding=ActivityLeaderboardBinding::inflate
    override fun onClick(v: View?) {}

    /**
     * One provider class builds all three; the int picks the object: 0 the view model, 1 the list
     * adapter, 2 the banner adapter.
     */
    private val viewModel:LeaderboardViewModel by lazy(LeaderboardProvider(this,ZERO))
    private val adapter:LeaderboardAdapter by lazy(LeaderboardProvider(this, 1))
    private val bannerAdapter:BannerAdapter4 by lazy(LeaderboardProvider(this, 2))
}
