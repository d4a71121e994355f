/*
 * Builds the home screen: a header with search, category and gender controls above a tab strip and
 * a ViewPager2 of home pages. init reads the stored gender, fills fragments and titles in step,
 * gives them to the pager adapter and links the tabs to the pager. setListeners then wires clicks
 * and tab selection. The host sets the header look through setTitleTheme, and EventBus events
 * refresh the teenager banner or fade the tabs. currentPage picks which page fragment hears about
 * hide, pause and resume.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.fragment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.jalmezo.plugin.task.activity.CoinHistoryPagerAdapter
import com.melvitix.tools.base.BaseExtension.setupWithViewPager
import com.melvitix.tools.base.BaseFragment
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.business.VolcanoUtils
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.utils.ActivityUtils
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.melvitix.tools.utils.ViewUtils.paddingTopByStatusBar
import com.melvitix.tools.utils.log
import com.melvitix.tools.utils.startActivity
import com.dorvetec.mhqq.quaverix.R
import com.quaverix.mvvm.view.activity.CategoryActivity
import com.quaverix.mvvm.view.activity.FunctionObserver
import com.quaverix.mvvm.view.activity.MainActivityScrollHandler
import com.quaverix.mvvm.view.activity.SearchActivity
import com.quaverix.mvvm.view.activity.ComicDetailTabSelectListener
import app.user.contract.AdView
import com.dorvetec.mhqq.quaverix.databinding.FragmentHomeBinding
import androidx.viewpager2.widget.ViewPager2
import session.UserSession
import session.LoginUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeFragment : BaseFragment<FragmentHomeBinding>(), AdView {
    override val inflate: (LayoutInflater) -> FragmentHomeBinding = FragmentHomeBinding::inflate

    /**
     * Pages in pager order; entry i pairs with titles[i], and currentPage indexes into this list.
     */
    @JvmField
    val fragments = mutableListOf<Fragment>()
    private var adapter: CoinHistoryPagerAdapter? = null
    @JvmField
    var tabListener: MainActivityScrollHandler? = null
    @JvmField
    var offset = 0f

    /**
     * Told the new page index whenever the pager changes page.
     */
    var onTabChanged: ((Int) -> Unit)? = null

    /**
     * Lazy so requireContext runs only on first use, once the fragment is attached; the two titles
     * match the first two fragments added in init.
     */
    val titles by lazy {
        val context = requireContext()
        mutableListOf(context.getString(R.string.title_home_suggest), context.getString(R.string.home_tab_update))
    }
    @JvmField
    var showChangeGenderAnimation = true

    private val hotFragment by lazy { HomeHotV2Fragment() }

    private val updateFragment by lazy { HomeUpdateFragment() }
    private val freeFragment by lazy { HomeFreeFragment() }

    override fun init() {
        // An unset stored gender falls back to 1, which the header below shows as boy; any other
        // value shows as girl.
        UserSession.gender =
            SharedPreferencesUtils.get<Int>("gender") ?: 1

        // Re-checks the teenager banner on every user change; the direct call after it sets the
        // banner before any change arrives.
        UserSession.userLiveData.observe(this, FunctionObserver {
            refreshTeenagerView()
        })

        refreshTeenagerView()

        binding.topContainer.paddingTopByStatusBar()

        fragments.add(hotFragment)
        fragments.add(updateFragment)
        // A third page is added only when freeModel is 1, and its title is appended too, so titles
        // and fragments keep the same length.
        if (UserSession.config.freeModel == 1 && isAdded) {
            titles.add(getString(R.string.rank_leave_book))
            fragments.add(freeFragment)
        }

        adapter = CoinHistoryPagerAdapter(this)

        binding.viewPager.adapter = adapter
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Posted, so the host hears of the change after the tab listener set currentPage.
                binding.viewPager.post { onTabChanged?.invoke(position) }
            }
        })

        // The adapter gets the list only after it is complete, including the optional free page.
        adapter?.set(fragments)
        // Keeps every page alive offscreen, so switching tabs does not recreate page fragments;
        // with the free page the limit is 3.
        binding.viewPager.offscreenPageLimit = fragments.size

        // Titles must be final before this call, because the tab strip is built from the pager
        // here.
        binding.tabLayout.setupWithViewPager(binding.viewPager, HomeTabConfigurator(this, 1))

        binding.genderIcon.setImageResource(if (UserSession.gender == 1) R.drawable.icon_boy_round else R.drawable.icon_girl_round)
        binding.genderText.text =
            getString(if (UserSession.gender == 1) R.string.boy else R.string.girl)


        // 判断是否需要显示变性动画
        showChangeGenderAnimation =
            SharedPreferencesUtils.getBoolean("needShowChangeGenderAnimation", true)
        // The stored flag defaults to true, so the animation, label and button show until
        // hideGenderAnimation stores false.
        if (showChangeGenderAnimation) {
            binding.lottieView.visibility = View.VISIBLE
            binding.genderText.visibility = View.VISIBLE
            binding.genderButton.visibility = View.VISIBLE
            binding.genderIcon.setPadding(4, 4, 4, 4)
        } else {
            binding.lottieView.visibility = View.GONE
            binding.genderText.visibility = View.GONE
            binding.genderButton.visibility = View.GONE
            binding.genderIcon.setPadding(2, 2, 2, 2)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.search_button -> {
                startActivity<SearchActivity>()
                VolcanoUtils.pageClick("homePageClick", "searchClick")
            }

            R.id.category_button -> {
                startActivity<CategoryActivity>()

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: BaseEvent<Any>) {
        when (event.code) {
            124 -> {
                refreshTeenagerView()
            }

            125 -> {
                // Event 125 carries a scroll distance as a Float, and the cast throws if another
                // type is sent. The tabs fade over the first 200 units: dy 100 gives alpha 0.5,
                // and dy 300 is clamped to fraction 1, giving alpha 0.
                val dy = event.data as Float
                var fraction = dy / 200f
                if (fraction > 1) {
                    fraction = 1f
                }
                binding.tabLayout.alpha = 1 - fraction
            }
        }
    }

    @JvmField
    var isTitleDark = false

    /**
     * Icons and colours change only when isDark differs from the previous call's value, so
     * repeated calls with the same theme only update alpha. isTitleDark starts false, so a first
     * call with isDark false repaints nothing. It is written last so that the comparison sees the
     * old state.
     */
    fun setTitleTheme(alpha: Float, isDark: Boolean) {
        if (isDark) {
            if (!isTitleDark) {
                binding.searchButton.setImageResource(R.drawable.icon_search)
                val color = ContextCompat.getColor(requireContext, R.color.title_text_dark_color)
                binding.tabLayout.setTabTextColors(color, color)
                binding.genderButton.setImageResource(R.drawable.icon_set_boy)
                binding.genderText.setTextColor(Color.parseColor("#999999"))
                setSecondTabTextColor(true)
            }
        } else {
            if (isTitleDark) {
                binding.searchButton.setImageResource(R.drawable.icon_search_light)
                val color = ContextCompat.getColor(requireContext, R.color.title_text_color)
                binding.tabLayout.setTabTextColors(color, color)
                binding.genderButton.setImageResource(R.drawable.icon_set_girl)
                binding.genderText.setTextColor(Color.parseColor("#f5f7f7"))
                setSecondTabTextColor(false)
            }
        }
        binding.topContainer.alpha = alpha
        isTitleDark = isDark
    }

    fun setSecondTabTextColor(isDark: Boolean) {
        // Tab 1 has a custom view; if the tab, that view or its selector_text is missing, the
        // colour change is skipped without error.
        val tab = binding.tabLayout.getTabAt(1) ?: return
        val customView = tab.customView ?: return
        val textView = customView.findViewById<TextView>(R.id.selector_text) ?: return
        textView.setTextColor(Color.parseColor(if (isDark) "#232323" else "#ffffff"))
    }

    @JvmField
    var currentPage = 0
    /**
     * Passes the hidden state only to the current page; currentPage must be a valid index into
     * fragments.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        fragments[currentPage].onHiddenChanged(hidden)
    }

    /**
     * Pausing tells the current page it is hidden, and resuming tells it it is shown, matching
     * onHiddenChanged.
     */
    override fun onPause() {
        super.onPause()
        fragments[currentPage].onHiddenChanged(true)
    }

    override fun onResume() {
        super.onResume()
        fragments[currentPage].onHiddenChanged(false)
    }


    /**
     * Shows the teenager overlay only when the stored teenagerStatus flag is true.
     */
    fun refreshTeenagerView() {
        binding.customLayout.containerLayout.visibility =
            if (SharedPreferencesUtils.getBoolean("teenagerStatus")) View.VISIBLE
            else View.GONE
    }

    /**
     * Hides the same views that init hides when the flag is false, then stores false, so later
     * init calls start with the animation hidden.
     */
    fun hideGenderAnimation() {
        binding.lottieView.visibility = View.GONE
        binding.genderText.visibility = View.GONE
        binding.genderButton.visibility = View.GONE
        binding.genderIcon.setPadding(2, 2, 2, 2)
        binding.lottieView.cancelAnimation()
        SharedPreferencesUtils.put("needShowChangeGenderAnimation", false) // 确保该动画只显示一次
    }


    /**
     * The AdView callbacks have empty bodies, so this screen ignores their results.
     */
    override fun getUnlockChapterNum(bean: Bean<*>) {}

    override fun getAD(bean: Bean<*>) {}
    override fun getInterVideoADConfigFail(throwable: Throwable) {}
    override fun onFail(throwable: Throwable) {}

    override fun setListeners() {
        binding.searchButton.setOnClickListener(this)
        // Looked up through the root with a safe call, so a layout without category_button leaves
        // that click unwired.
        binding.root.findViewById<View>(R.id.category_button)?.setOnClickListener(this)

        // Both gender views share one toggle action; their listeners differ only in the second
        // argument.
        val toggle = GenderToggleAction(this, 0)
        binding.genderButton.setOnClickListener(GenderClickListener(toggle, 0))
        binding.genderIcon.setOnClickListener(GenderClickListener(toggle, 1))

        // The same listener instance is added to the tabs and passed to the posted action, which
        // runs on a later main-thread message.
        val tabListener = ComicDetailTabSelectListener(this, 1)
        binding.tabLayout.addOnTabSelectedListener(tabListener)
        binding.root.post(PostLayoutAction(0, tabListener, this))


        hotFragment.presenter = HomeTabConfigurator(this, 0)

        // When a deep link is pending, an action on the pager is posted to its queue instead of
        // running at once.
        if (LoginUtils.isDeepLinkPending()) {
            log("DeepLinkHelper Home SWITCH_HOME_UPDATE")
            binding.viewPager.post(DeferredAction(binding.viewPager, 0))
        }
    }
}
