/*
 * Shows the reading hot-rank list. init sets a dark status-bar style and reports a page-show event
 * built from the "from" and "comicId" extras. It then attaches ReadRankAdapter to listView and
 * requests the rank data from the view model. The adapter and view model are created lazily by
 * ReadHotRankLazyInit, which is given this activity and index 0 or 1.
 */
package com.quaverix.mvvm.view.activity

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import app.home.HomeItemClickHandler
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.business.VolcanoUtils
import com.melvitix.tools.utils.StatusBarUtils
import databinding.ReadHotRankBinding
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.ReadRankAdapter
import app.user.contract.ReadHotRankView
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.ReadRankViewModelImpl

/**
 * 说明:
 *      阅读热榜
 *
 */
class ReadHotRankActivity : BaseActivity<ReadHotRankBinding>(), ReadHotRankView {

    companion object {
        const val ZERO = 0
    }

    override val inflate: (LayoutInflater) -> ReadHotRankBinding = ReadHotRankBinding::inflate
    /**
     * The public Lazy named adapter backs the private readRankAdapter, and index 0 picks the
     * adapter while index 1 below picks the view model.
     */
    val adapter = lazy { ReadHotRankLazyInit(this, ZERO)() as ReadRankAdapter }
    private val readRankAdapter by adapter
    private val viewModel by lazy { ReadHotRankLazyInit(this, 1)() as ReadRankViewModelImpl }


    override fun init() {
        StatusBarUtils.run { setStatusBarLight(false) }

        // No event is sent when there are no extras. A missing key becomes "", so extras holding
        // only comicId "12" give {topChartsPageShow="", comicId="12"}.
        intent.extras?.let {
            val from = it.getString("from") ?: ""
            val comicId = it.getString("comicId") ?: ""
            val map: Map<String, String> = hashMapOf(
                Pair("topChartsPageShow", from),
                Pair("comicId", comicId)
            )
            VolcanoUtils.pageShow(map)
        }

        binding.listView.adapter = readRankAdapter

        binding.toolbar.post(StatusBarHeightRunnable(this, 1))

        // Sets the navigation bar to the fixed colour #232323 for this screen.
        window.setNavigationBarColor(Color.parseColor("#232323"));

        // The rank request is issued last, after the adapter is attached to listView.
        viewModel.getReadRank()
    }

    override fun setListeners() {
        // Back and share share FinishClickListener2, told apart by 0 and 1.
        binding.backImage.setOnClickListener(FinishClickListener2(this, 0))
        binding.shareImage.setOnClickListener(FinishClickListener2(this, 1))
        binding.listView.addItemDecoration(SpacingItemDecoration(2))
        binding.appBar.addOnOffsetChangedListener(AppBarOffsetListener(this, 2))

        // Item taps go to HomeItemClickHandler with index 5.
        readRankAdapter.onItemClick = HomeItemClickHandler(5)
    }

    override fun onClick(v: View?) {}

}
