/*
 * Shows a leaderboard as two vertical lists, a top section and a full list, filled through a view
 * model that gets this activity as its LeaderboardView. init asks for the data, then attaches a
 * layout manager and adapter to each list. setListeners makes the refresh button repeat that
 * request and the back button close the screen.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.activity

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvitix.tools.base.BaseActivity
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.LeaderboardListAdapter
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.LeaderboardTopAdapter
import k4.ActivityLeaderboardBinding
import l4.LeaderboardView
import l4.LeaderboardViewModel

class LeaderboardActivity : BaseActivity<ActivityLeaderboardBinding>(), LeaderboardView {

    override val inflate: (LayoutInflater) -> ActivityLeaderboardBinding = ActivityLeaderboardBinding::inflate

    /**
     * Lazy, so the view model is built on first use in init, after the activity exists.
     */
    private val viewModel by lazy {
        LeaderboardViewModel(this)
    }

    private val topAdapter by lazy {
        LeaderboardTopAdapter()
    }

    private val listAdapter by lazy {
        LeaderboardListAdapter()
    }

    override fun onClick(view: View?) {}

    override fun init() {
        viewModel.getLeaderboardList()
        binding.rvTop.layoutManager = LinearLayoutManager(activity)
        binding.rvTop.adapter = topAdapter
        // The top list then scrolls with its parent instead of on its own, and its items change
        // without animation.
        binding.rvTop.isNestedScrollingEnabled = false
        binding.rvTop.itemAnimator = null

        binding.rvList.layoutManager = LinearLayoutManager(activity)
        binding.rvList.adapter = listAdapter

        binding.toolbar.post { }

    }

    override fun setListeners() {
        // Runs the same request as init.
        binding.ivRefresh.setOnClickListener { viewModel.getLeaderboardList() }
        binding.ivBack.setOnClickListener { finish() }
        binding.rvList.addItemDecoration(SpaceItemDecoration(1))
        binding.appBar.a { _, _ -> }

        topAdapter.setOnItemClick { _, _, _, _ -> }

        listAdapter.setOnItemClick { _, _, _, _ -> }
    }
}
