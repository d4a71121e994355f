/*
 * Shows a reading-rank list fed by ReadRankPresenter, which init asks once to load it. Before
 * that, init reports a page-show event built from the launching extras and attaches the adapter.
 * It then pushes the content down below the header once the header has been laid out. The
 * listeners handle the back button and set two-unit spacing between items.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.activity

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.updatePadding
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.base.BaseRecyclerViewAdapter
import com.melvitix.tools.business.VolcanoUtils
import com.melvitix.tools.utils.StatusBarUtils
import com.dorvetec.mhqq.quaverix.databinding.ActivityReadHotRankBinding
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.ReadRankAdapter
import presenter.ReadHotRankView
import presenter.ReadRankPresenter

class ReadHotRankActivity : BaseActivity<ActivityReadHotRankBinding>(), ReadHotRankView {

    private val adapter by lazy { ReadRankAdapter() }
    private val presenter by lazy { ReadRankPresenter(this) }

    override val inflate: (inflater: LayoutInflater) -> ActivityReadHotRankBinding =
        ActivityReadHotRankBinding::inflate

    override fun init() {
        StatusBarUtils.setStatusBarLight(this, false)
        // The page-show event is sent only when the intent carries extras, and missing keys are
        // reported as empty strings.
        intent.extras?.let {
            val pageShow = it.getString("from") ?: ""
            val comicId = it.getString("comicId") ?: ""
            VolcanoUtils.pageShow(
                mapOf(
                    "topChartsPageShow" to pageShow,
                    "comicId" to comicId
                )
            )
        }
        binding.rankList.adapter = adapter
        // Posted so it runs after the header has been measured, because its height reads 0 before
        // layout. The content's top padding then equals the header height: a 180 px header gives
        // 180 px of padding.
        binding.headerView.post(Runnable {
            kotlin.run {
                binding.mainLayout.updatePadding(top = binding.headerView.height)
            }
        })
        this@ReadHotRankActivity.window.navigationBarColor = Color.parseColor("#232323")
        // Called last, after the adapter is attached, so results delivered through ReadHotRankView
        // have a list to fill.
        presenter.getReadRank()
    }

    override fun setListeners() {
        binding.backView.setOnClickListener {
            finish()
        }
        binding.moreView.setOnClickListener {
        }
        // Adds spacing of 2 between rank items, in units set by SpacingItemDecoration.
        binding.rankList.addItemDecoration(SpacingItemDecoration(2))
        binding.immersiveLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, _ -> })
        adapter.setOnItemClick(
            object : BaseRecyclerViewAdapter.OnItemClickListener {
                override fun onItemClick(
                    adapter: BaseRecyclerViewAdapter<*, out ViewBinding>?,
                    position: Int
                ) {
                }
            }
        )
    }

    override fun onClick(v: View?) {

    }
}
