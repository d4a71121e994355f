/*
 * Shows a home-page leaderboard section: a titled ViewPager of ranking lists with a tab strip
 * above it and a more button. onShow converts the recommend's content into HomeHotLeaderboard
 * entries and hides the whole section if that fails. Otherwise it gives the entries to a new
 * HotLeaderboardAdapter, builds one custom tab per entry, and attaches a tab listener that moves
 * the bg_tab highlight. The listener is kept in the TabLayout's tag under R.id.tl, so each rebind
 * can detach the one it added before.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.adapter.viewholder

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.melvitix.tools.base.BaseExtension
import com.melvitix.reader.tools.base.BaseMultipleModel
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.HomeHotLeaderboard
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.HomeRecommendList
import databinding.LeaderboardBinding
import app.home.HomeRecommendClickListener
import app.home.HotLeaderboardAdapter
import app.home.RecommendClickAction

class LeaderboardViewHolder(data: Any?) : BaseMultipleModel<ViewBinding, Any>(data) {
    var layout: Int = 0

    override fun getViewType() = layout

    override fun onBindViewBinding(view: View): ViewBinding {
        return LeaderboardBinding.bind(view)
    }

    override fun onShow(
        context: Context,
        viewBinding: ViewBinding,
        data: Any?,
        position: Int,
    ) {
        viewBinding as LeaderboardBinding
        // Null data returns early without touching visibility.
        val recommend = data as HomeRecommendList.HomeRecommend? ?: return
        val list = try{
            // The content is turned into a JSON tree and read back as an array. If that fails, the
            // section is hidden.
            val jsonElement = Gson().toJsonTree(recommend.content)
            Gson().fromJson<Array<HomeHotLeaderboard>>(jsonElement, Array<HomeHotLeaderboard>::class.java).toList()
        }catch (e: Exception) {
            viewBinding.root.visibility = View.GONE
            return
        }
        // Visibility is reset here because a recycled view may have been hidden by an earlier
        // failed parse.
        viewBinding.root.visibility = View.VISIBLE

        val adapter = HotLeaderboardAdapter(context, 1).apply {
            onMoreClick = RecommendClickAction(recommend, 1)
        }
        viewBinding.apply {
            vp.adapter = adapter
            adapter.set(list)
            title.text = recommend.label
            with(BaseExtension) {
                // The tab setup below reads tabs by index through getTabAt, so it runs after this
                // call ties tl to vp.
                tl.setupWithViewPager(vp) { _, _ -> }
            }
            val titles: ArrayList<String?> = ArrayList()
            for (leaderboard in list) {
                titles.add(leaderboard.title)
            }
            // Tabs are matched to entries by index; where tl has no tab at an index, getTabAt
            // yields null and that title is skipped.
            for (i in titles.indices) {
                tl.getTabAt(i)?.customView = View.inflate(context, R.layout.tab_item, null)
                tl.getTabAt(i)?.customView?.apply {
                    val tabTV = this.findViewById<TextView>(R.id.comic_label)
                    tabTV?.text = titles[i]
                }
                // The first tab starts out highlighted
                if (i == 0) tl.getTabAt(i)?.customView?.apply {
                    val tabTV = this.findViewById<TextView>(R.id.comic_label)
                    tabTV?.setBackgroundResource(R.drawable.bg_tab)
                }
            }
            (tl.getTag(R.id.tl) as? TabLayout.OnTabSelectedListener)?.let { tl.removeOnTabSelectedListener(it) }
            // Selecting a tab gives its label the bg_tab background and unselecting clears it, so
            // only the current tab stays highlighted, in line with the first-tab setup above.
            val tabListener = object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    tab.customView?.apply {
                        val tabTV = this.findViewById<TextView>(R.id.comic_label)
                        tabTV?.setBackgroundResource(R.drawable.bg_tab)
                    }
                }
                override fun onTabUnselected(tab: TabLayout.Tab) {
                    tab.customView?.apply {
                        val tabTV = this.findViewById<TextView>(R.id.comic_label)
                        tabTV?.background = null
                    }
                }
                override fun onTabReselected(tab: TabLayout.Tab) = Unit
            }
            tl.setTag(R.id.tl, tabListener)
            tl.addOnTabSelectedListener(tabListener)

            more.setOnClickListener(HomeRecommendClickListener(recommend, 5))
        }
    }

}
