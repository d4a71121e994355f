/*
 * Shows the coin history and the small-ticket history as two swipeable pages under a tab strip.
 * init fills the fragment list, attaches the adapter to the pager, links the tab strip to the
 * pager with titles from adapterLazy, and then hands the list to the adapter. setListeners adds
 * the back button, two page-change callbacks and a tab-selection listener. Both the scroll
 * callback and the tab listener animate the tab views. The selected tab is drawn enlarged and
 * raised, and a swipe blends the size and lift between two neighbouring tabs.
 */
package com.jalmezo.plugin.task.activity

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.jalmezo.plugin.task.R
import com.jalmezo.plugin.task.fragment.CoinHistoryFragment
import com.jalmezo.plugin.task.fragment.TicketHistoryFragment
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.base.BaseExtension
import com.melvitix.tools.base.BaseFragmentAdapter
import databinding.CoinHistoryBinding
import databinding.DragFloatBinding
import kotlin.jvm.internal.Ref

class CoinHistoryActivity :
    BaseActivity<CoinHistoryBinding>() {
    val fragmentAdapter by lazy {
        BaseFragmentAdapter(this)
    }
    private val fragments = ArrayList<Fragment>()

    /**
     * The titles are read on first access rather than at construction, so getString runs only once
     * the activity has a working context.
     */
    val adapterLazy by lazy {
        arrayOf(getString(R.string.coin), getString(R.string.small_ticket))
    }

    private val coinFragment by lazy {
        CoinHistoryFragment()
    }
    private val ticketFragment by lazy {
        TicketHistoryFragment()
    }

    override fun onClick(v: View?) {

    }

    override fun init() {
        // The order of these two adds sets the pages: position 0 is coins and position 1 is
        // tickets, which matches the title choice below.
        fragments.add(coinFragment)
        fragments.add(ticketFragment)
        binding.vp.apply {
            adapter = fragmentAdapter
        }

        with(BaseExtension) {
            // Position 0 gets the coin title and every other position gets the ticket title.
            binding.tl.setupWithViewPager(binding.vp) { tab, pos ->
                tab.text = when (pos) {
                    0 -> adapterLazy[0]
                    else -> adapterLazy[1]
                }
            }
        }

        fragmentAdapter.set(fragments)

    }

    override fun setListeners() {
        binding.ivBackOff.setOnClickListener {
            finish()
        }
        // Tells the pages when they are shown or hidden, so the empty view's animation pauses.
        binding.vp.registerOnPageChangeCallback(CoinHistoryPageListener(Ref.IntRef(), this))

        // The callback below captures this value and updates it, so selecting the page that is
        // already current returns early.
        var oldPosition = 0

        binding.vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // next is the tab to the right of position, capped at the last tab. For example,
                // with 2 tabs at position 1, next stays 1, so the same tab is animated twice.
                val next = if (position + 1 > binding.tl.tabCount - 1) {
                    position
                } else {
                    position + 1
                }
                val title = binding.tl.getTabAt(position)
                val titleNext = binding.tl.getTabAt(next)
                // At offset 0 the current tab has scale 1.3 and is raised 6, while the next tab
                // has scale 1 and is not raised. At offset 0.5 both tabs have scale 1.15 and are
                // raised 3. Near offset 1 the roles swap, which ends in the same look that
                // onTabSelected gives.
                val scaleProgress = positionOffset * 0.3f
                val scale = 1 + 0.3f - scaleProgress
                val translationY = 6f * (1 - positionOffset)
                // The ?. chain skips the animation when getTabAt returns null.
                title?.view
                    ?.animate()?.scaleX(scale)?.scaleY(scale)?.translationY(-translationY)
                    ?.start()
                titleNext?.view
                    ?.animate()?.scaleX(1 + scaleProgress)?.scaleY(1 + scaleProgress)
                    ?.translationY(-6f * positionOffset)
                    ?.start()
            }

            override fun onPageSelected(position: Int) {
                if (oldPosition == position) return
                oldPosition = position

            }
        })

        binding.tl.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            /**
             * This method will be invoked when a tab is selected.
             *
             * @param tab The tab which was selected.
             */
            override fun onTabSelected(tab: TabLayout.Tab) {
                // These values match the settled scroll state, scale 1.3 and raised 6, so a swipe
                // and a tab tap end in the same look. The indicator changes only when the tab has
                // a custom view.
                tab.view.animate().scaleX(1.3f).scaleY(1.3f).translationY(-6f).start()
                tab.customView?.let {
                    val tabBinding = DragFloatBinding.bind(it)
                    tabBinding.ivIndicator.alpha = 1f
                }
            }

            /**
             * This method will be invoked when a tab is unselected.
             *
             * @param tab The tab which was unselected.
             */
            override fun onTabUnselected(tab: TabLayout.Tab) {
                // This undoes the selected look: scale 1, no lift, and the indicator hidden.
                tab.view.animate().scaleX(1f).scaleY(1f).translationY(0f).start()
                tab.customView?.let {
                    val tabBinding = DragFloatBinding.bind(it)
                    tabBinding.ivIndicator.alpha = 0f
                }
            }

            /**
             * This method will be invoked when a tab that is already selected is re-selected.
             *
             * @param tab The tab which was selected.
             */
            override fun onTabReselected(tab: TabLayout.Tab) {

            }

        })
        // The first tab starts out in its selected look
        binding.tl.getTabAt(0)?.let {
            // The listener is called only on later selection changes, so the first tab's selected
            // look is applied by hand here.
            it.view.animate()?.scaleX(1.3f)?.scaleY(1.3f)?.translationY(-6f)?.start()
            it.customView?.let { customView ->
                val tabBinding = DragFloatBinding.bind(customView)
                tabBinding.ivIndicator.alpha = 1f
            }
        }
    }

    override val inflate: (LayoutInflater) -> CoinHistoryBinding =
        CoinHistoryBinding::inflate
}
