/*
 * Binds a home-feed module whose content is a list of leaderboards. The content is converted with
 * Gson into HomeHotLeaderboard items, which feed a pager adapter, and the tab layout linked to
 * that pager gets one custom tab per leaderboard title. Tab backgrounds follow selection through a
 * listener that is kept as a view tag, so each rebind replaces the old one. The More link and page
 * item clicks both report the module label through VolcanoUtils, and More then opens
 * LeaderboardActivity.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.adapter.viewholder

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView

import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.melvitix.tools.base.BaseExtension
import com.melvitix.tools.base.BaseMultipleViewHolder
import com.melvitix.tools.utils.ActivityUtils
import com.melvitix.tools.utils.ViewUtils
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.databinding.ItemHomeHotLeaderboardBinding
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.HomeHot
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.HomeHotLeaderboard
import com.dorvetec.mhqq.quaverix.mvvm.view.activity.LeaderboardActivity
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.HomeHotLeaderboardVpAdapter
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.VolcanoUtils

class HomeHotLeaderboardViewHolder(data: HomeHot.HomeHotModule?) : BaseMultipleViewHolder<ItemHomeHotLeaderboardBinding, HomeHot.HomeHotModule?>(data) {
    private var layout = R.layout.item_home_hot_leaderboard
    override fun getLayout(): Int {
        return layout
    }

    override fun setLayout(layout: Int) {
        this.layout = layout
    }

    override fun setViewBinding(view: View): ItemHomeHotLeaderboardBinding {
        return ItemHomeHotLeaderboardBinding.bind(view)
    }

    override fun show(context: Context, binding: ItemHomeHotLeaderboardBinding, data: HomeHot.HomeHotModule?, position: Int) {
        if (data == null) return
        var items = listOf<HomeHotLeaderboard>()
        try {
            // The content is written to a JSON tree and read back as an array of
            // HomeHotLeaderboard. If that fails, show returns before any view is touched.
            items = Gson().fromJson(Gson().toJsonTree(data.content), Array<HomeHotLeaderboard>::class.java).toList()
        } catch (e: Exception) {
            return
        }
        val adapter = HomeHotLeaderboardVpAdapter(context)
        adapter.onItemClickBlock = {
            VolcanoUtils.pageClick(mapOf("moduleclick" to data.label))
        }
        binding.vp.adapter = adapter
        adapter.set(items)
        binding.tvTitle.text = data.label
        // Linking comes before the tab loop because getTabAt returns null for tabs that do not
        // exist yet, and the safe calls below would then skip them silently.
        BaseExtension.setupWithViewPager(binding.tl, binding.vp) { _, _ -> }
        val names = items.map { it.title }
        for (i in names.indices) {
            binding.tl.getTabAt(i)?.customView = View.inflate(context, R.layout.layout_leaderboard_tab, null)
            binding.tl.getTabAt(i)?.customView?.findViewById<TextView>(R.id.tv_title)?.text = names[i]
            // Only tab 0 gets the highlight here, matching the selected style the listener applies
            // later.
            if (i == 0) {
                binding.tl.getTabAt(i)?.customView?.findViewById<TextView>(R.id.tv_title)?.setBackgroundResource(R.drawable.shape_f0eeef_16)
            }
        }
        (binding.tl.getTag(R.id.tl) as? TabLayout.OnTabSelectedListener)?.let { binding.tl.removeOnTabSelectedListener(it) }
        // The listener is saved under the R.id.tl tag, and any earlier one is removed first, so a
        // recycled item keeps one listener instead of gaining another on every bind.
        val tabListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<TextView>(R.id.tv_title)?.setBackgroundResource(R.drawable.shape_f0eeef_16)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<TextView>(R.id.tv_title)?.setBackgroundColor(android.graphics.Color.WHITE)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        }
        binding.tl.setTag(R.id.tl, tabListener)
        binding.tl.addOnTabSelectedListener(tabListener)
        binding.tvMore.setOnClickListener {
            ViewUtils.delay(it, 500L)
            VolcanoUtils.pageClick(mapOf("moduleclick" to data.label))
            // With no current activity, the click still reports the event but opens nothing.
            val activity = ActivityUtils.currentActivity ?: return@setOnClickListener
            activity.startActivity(Intent(activity, LeaderboardActivity::class.java))
        }
    }

}
