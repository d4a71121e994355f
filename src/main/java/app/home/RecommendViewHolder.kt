/*
 * Binds a recommendation row made of a title, a more text, and a TabLayout paired with a
 * ViewPager2 that pages through hot leaderboards. The view type reported to the list is the layout
 * id stored by setLayout, so setLayout must run before the list asks for the type.
 * onBindViewBinding finds each required child and builds ItemRecommendBinding. onShow converts the
 * bean's content into HomeHotLeaderboard entries and feeds them to a variant-0
 * HotLeaderboardAdapter. It then gives each entry a custom tab whose selected title is
 * highlighted.
 */
package app.home

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.melvitix.tools.base.BaseExtension.setupWithViewPager
import com.melvitix.reader.tools.base.BaseMultipleModel
import com.melvitix.tools.widget.NestedScrollableHost
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.HomeHotLeaderboard
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.HomeRecommendList
import databinding.ItemRecommendBinding
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

class RecommendViewHolder(o: Any?): BaseMultipleModel<ViewBinding, Any>(o) {

    /**
     * Stays 0 until setLayout runs, and getViewType returns it unchanged.
     */
    @JvmField
    var layoutId: Int = 0

    override fun getViewType(): Int {
        return layoutId
    }

    fun setLayout(layout: Int) {
        layoutId = layout
    }

    override fun onBindViewBinding(itemView: View): ViewBinding {
        // id always holds the child currently being looked up, so a failed lookup names that view
        // in the exception. For example, if tl is absent, id is R.id.tl at the throw. clickLayout
        // is only checked for presence and is not kept.
        var id = R.id.clickLayout
        if (ViewBindings.findChildViewById<NestedScrollableHost>(itemView, id) != null) {
            id = R.id.tl
            val tl = ViewBindings.findChildViewById<TabLayout>(itemView, id)
            if (tl != null) {
                id = R.id.moreTxt
                val moreTxt = ViewBindings.findChildViewById<TextView>(itemView, id)
                if (moreTxt != null) {
                    id = R.id.name
                    val name = ViewBindings.findChildViewById<TextView>(itemView, id)
                    if (name != null) {
                        id = R.id.vp
                        val vp = ViewBindings.findChildViewById<ViewPager2>(itemView, id)
                        if (vp != null) {
                            // The root is cast to ConstraintLayout, so any other root type throws
                            // ClassCastException.
                            val binding = ItemRecommendBinding(itemView as ConstraintLayout, tl, moreTxt, name, vp)
                            return binding
                        }
                    }
                }
            }
        }
        val resourceName = itemView.resources.getResourceName(id)
        throw java.lang.NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onShow(context: Context, viewBinding: ViewBinding, data: Any?, position: Int) {
        val binding = viewBinding as ItemRecommendBinding
        val bean = data as HomeRecommendList.HomeRecommend? ?: return
        val list = try {
            // content is round-tripped through a Gson JSON tree to turn whatever it holds into
            // HomeHotLeaderboard objects. Any exception during the conversion ends onShow before
            // any view is touched.
            Gson().fromJson(Gson().toJsonTree(bean.content), Array<HomeHotLeaderboard>::class.java).toList()
        } catch (e: Exception) {
            return
        }
        val mAdapter = HotLeaderboardAdapter(context, 0)
        // Clicks on leaderboard items reach this action through ClickDispatcher kind 0, which
        // calls onMoreClick.
        mAdapter.onMoreClick = RecommendClickAction(bean, 0)
        val viewPager = binding.vp
        val tabLayout = binding.tl
        viewPager.adapter = mAdapter
        mAdapter.set(list)
        binding.name.text = bean.label
        // Tabs are created from the pager here, which is why getTabAt(index) can be used in the
        // loop below.
        tabLayout.setupWithViewPager(viewPager) { _, _ -> }
        val titleTabs = list.map { it.title }
        for (index in titleTabs.indices) {
            tabLayout.getTabAt(index)?.let {
                it.customView = View.inflate(context, R.layout.video_tab, null)
            }
            val titleTv = tabLayout.getTabAt(index)?.customView?.findViewById<TextView>(R.id.name)
            titleTv?.text = titleTabs[index]
            // The first tab is highlighted up front because the listener is registered afterwards
            // and is not called for the tab already selected.
            if (index == 0) {
                val tvClone = tabLayout.getTabAt(index)?.customView?.findViewById<TextView>(R.id.name)
                tvClone?.setBackgroundResource(R.drawable.solid_gradient_5)
            }
        }
        // The selected tab's title carries the highlight background; the others lose it.
        (tabLayout.getTag(R.id.tl) as? TabLayout.OnTabSelectedListener)?.let { tabLayout.removeOnTabSelectedListener(it) }
        // The listener is kept as a tag under R.id.tl so the next onShow on a reused view can
        // remove it first. Without that, every rebind would stack another listener.
        val tabListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView?.findViewById<TextView>(R.id.name)?.setBackgroundResource(R.drawable.solid_gradient_5)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // Setting the background to null clears it entirely rather than restoring any
                // earlier background.
                tab.customView?.findViewById<TextView>(R.id.name)?.background = null
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        }
        tabLayout.setTag(R.id.tl, tabListener)
        tabLayout.addOnTabSelectedListener(tabListener)
        // The more text gets its own HomeRecommendClickListener for the same bean with argument 2,
        // separate from the action used for item clicks.
        binding.moreTxt.setOnClickListener(
            HomeRecommendClickListener(
                bean,
                2
            )
        )
    }
}
