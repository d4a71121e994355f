/*
 * Hosts a two-page shelf, with history and collect child fragments in a ViewPager2 linked to a
 * TabLayout, and keeps one shared edit mode across them. init builds the children and the pager
 * adapter. setListeners then links the tabs, the LiveData observers and the child callbacks to
 * those children, so init must run first. The edit button and bus event 100 flip or clear
 * isEditing, and refreshTabState pushes that flag into the current child and the button label.
 * Other bus events switch pages or recheck the stored teenager flag.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.fragment

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import com.jalmezo.plugin.task.activity.CoinHistoryPagerAdapter
import com.melvitix.tools.base.BaseExtension.setupWithViewPager
import com.melvitix.tools.base.BaseFragment
import com.melvitix.tools.business.VolcanoUtils
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.melvitix.tools.utils.ViewUtils
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.databinding.FragmentShelfBinding
import com.quaverix.mvvm.view.activity.FunctionObserver2
import com.quaverix.mvvm.view.activity.ComicDetailTabSelectListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import session.UserSession

class ShelfFragment : BaseFragment<FragmentShelfBinding>() {
    override val inflate: (LayoutInflater) -> FragmentShelfBinding = FragmentShelfBinding::inflate

    /**
     * Shared by both children: one flag, not one per tab, so the edit button label follows it
     * whatever page is shown.
     */
    var isEditing = false
    /**
     * Picks which child the edit button toggles, with 0 for history and 1 for collect, matching
     * the order of fragments.
     */
    @JvmField
    var currentTab = 0
    /**
     * Index order is the page order: history is added first (page 0) and collect second (page 1),
     * matching tabTitles and the currentTab branches.
     */
    private val fragments = arrayListOf<Fragment>()
    lateinit var collectFragment: ShelfCollectFragment
    lateinit var historyFragment: ShelfHistoryFragment

    private var adapter: CoinHistoryPagerAdapter? = null
    @JvmField
    var hasLoaded = false

    override fun init() {
        ViewUtils.paddingTopByStatusBar(binding.fl)
        VolcanoUtils.pageShow("bookshelfShow", "showSuccess")
        // Observing with this fragment as owner ties the subscription to its lifecycle, and the
        // work is posted to the root view so it runs after the current layout pass.
        UserSession.shelfInitLiveData.observe(this, FunctionObserver2(1) { binding.root.post(ShelfFragmentRunnable(this, 0)) })
        adapter = CoinHistoryPagerAdapter(this)
        binding.vp.adapter = adapter
        collectFragment = ShelfCollectFragment()
        historyFragment = ShelfHistoryFragment()
        fragments.add(historyFragment)
        fragments.add(collectFragment)
        adapter?.set(fragments)
        // Runs once at start so the container matches the stored flag before any event 124
        // arrives.
        updateTeenagerVisibility()
    }

    override fun setListeners() {
        binding.editView.setOnClickListener(this)
        binding.tl.addOnTabSelectedListener(ComicDetailTabSelectListener(this, 2))
        
        // 初始化TabLayout与ViewPager2联动
        val tabTitles = arrayOf(
            getString(R.string.history_right),
            getString(R.string.collect)
        )
        // Titles are listed history first so each label lines up with the fragment at the same
        // pager index.
        binding.tl.setupWithViewPager(binding.vp, HomeUpdateCallback(tabTitles, 1))

        UserSession.shelfListenerLiveData.observe(this, FunctionObserver2(1) { binding.root.post(ShelfFragmentRunnable(this, 1)) })

        // These assignments use the lateinit children created in init and would throw if init had
        // not run yet.
        historyFragment.refreshCallback = ShelfRefreshAction(this, 0)
        historyFragment.loadMoreCallback = ShelfRefreshAction(this, 1)
        collectFragment.pageLoader = ShelfRefreshAction(this, 2)
        collectFragment.likeLoader = ShelfRefreshAction(this, 3)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.editView -> {
                // The child gets the new state before isEditing flips, so it is passed !isEditing.
                // A tab value other than 0 or 1 toggles no child but still flips the flag.
                when (currentTab) {
                    0 -> {
                        historyFragment.setEditMode(!isEditing)
                    }

                    1 -> {
                        collectFragment.setEditMode(!isEditing)
                    }
                }
                isEditing = !isEditing
                refreshTabState(currentTab)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: BaseEvent<Any>) {
        when (event.code) {
            100 -> {
                if (isEditing) {
                    exitEditMode()
                }
            }

            124 -> {
                updateTeenagerVisibility()
            }

            145 -> {
                //历史界面
                binding.vp.setCurrentItem(0, true)
            }

            149 -> {
                //收藏界面
                binding.vp.setCurrentItem(1, false)
            }
        }
    }

    fun updateTeenagerVisibility() {
        // When the key is true the container is shown, for example true gives VISIBLE and false
        // gives GONE.
        val isTeenagerModel = SharedPreferencesUtils.getBoolean("teenagerStatus")
        val recommendStatus = if (isTeenagerModel) View.VISIBLE else View.GONE
        binding.customLayout.containerLayout.setVisibility(recommendStatus)
    }

    /**
     * The label is set from isEditing, then the same state is posted again to the current child.
     * The isAdded check keeps the child binding from being read before that fragment is attached.
     */
    fun refreshTabState(currentTab: Int) {
        binding.editView.text =
            getString(if (isEditing) R.string.exit else R.string.edit)
        when (currentTab) {
            0 -> {
                if (historyFragment.isAdded) {
                    historyFragment.binding.rvHistory.post {
                        historyFragment.setEditMode(isEditing)
                    }
                }
            }

            1 -> {
                if (collectFragment.isAdded) {
                    collectFragment.binding.rvCollect.post {
                        collectFragment.setEditMode(isEditing)
                    }
                }
            }
        }
    }

    /**
     * Unlike onClick, this resets both children, not just the current tab, so a page left in edit
     * mode is cleared too.
     */
    fun exitEditMode() {
        isEditing = false
        collectFragment.setEditMode(false)
        historyFragment.setEditMode(false)
        refreshTabState(currentTab)
    }
}
