/*
 * Shows the user's followed comics in a three-column grid with two tabs, paging, pull-to-refresh
 * and an edit mode for deleting several comics at once, plus a recommendation grid beneath. init
 * wires both adapters and calls loadFollows, which asks followRepo for page 1 of the selected tab;
 * load-more asks for the following pages. The checkedFlags list inside collectAdapter is shared by
 * the item click handler, select-all, delete, setEditMode and updateCheckState, and is read by
 * position. EventBus codes 107, 108 and 109 clear or reload the list, and onResult fills the
 * recommendations.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.fragment

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import coil.load
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melvitix.tools.R
import com.melvitix.tools.base.BaseExtension
import com.melvitix.tools.base.BaseFragment
import com.melvitix.tools.base.dialog
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.dorvetec.mhqq.quaverix.app.enums.PageStatus
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.Comic
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.UserInfo
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.ComicAdapter2
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.ComicAdapter6
import com.quaverix.mvvm.view.activity.FunctionObserver
import app.user.contract.BeanCallback
import app.user.contract.CollectViewModel
import app.user.contract.LikeRepository
import app.user.contract.ShelfCollectView
import databinding.ShelfCollectBinding
import databinding.TitleRowBinding
import app.home.HomeItemClickHandler
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import session.UserSession

class ShelfCollectFragment : BaseFragment<ShelfCollectBinding>(), ShelfCollectView, BeanCallback {
    val followRepo by lazy {
        ShelfCollectLambda(this, 2).invoke() as CollectViewModel
    }
    private val likeRepo: LikeRepository by lazy {
        ShelfCollectLambda(this, 3).invoke() as LikeRepository
    }
    var pageLoader: (() -> Unit)? = null
    var likeLoader: (() -> Unit)? = null

    @JvmField
    var userInfo: UserInfo? = null

    override val inflate: (LayoutInflater) -> ShelfCollectBinding  = ShelfCollectBinding::inflate

    private val recommendAdapter: ComicAdapter6 by lazy { ShelfCollectLambda(this, 4).invoke() as ComicAdapter6 }

    var savedComics: MutableList<Comic>? = null
    private var comicList: ArrayList<Comic>? = null
    /**
     * Page numbers start at 1: loadFollows resets this to 1, and each load-more adds one before
     * requesting, so the first load-more asks for page 2.
     */
    var pageNum = 0
    /**
     * This is 1 or 2; it is passed to getFollows as the tab and to the adapter as displayMode.
     */
    var selectedTab = 1
    val collectAdapter: ComicAdapter2 by lazy { ShelfCollectLambda(this, 5).invoke() as ComicAdapter2 }
    /**
     * Only updateCheckState writes this; select-all sets every flag to its opposite.
     */
    private var allChecked = false
    /**
     * setEditMode changes this and returns early when the value is unchanged.
     */
    private var editMode = false

    override fun init() {
        userInfo = UserSession.user

        // The fragment is passed as the lifecycle owner, so the observer follows the fragment's
        // lifecycle.
        UserSession.userLiveData.observe(this, FunctionObserver(ResultObserver(this, 6)))

        binding.rvCollect.layoutManager = GridLayoutManager(requireContext, 3)
        binding.rvCollect.adapter = collectAdapter

        binding.rvRecommend.layoutManager = GridLayoutManager(requireContext, 3)
        binding.rvRecommend.adapter = recommendAdapter

        // This first request creates followRepo lazily, on its first use.
        loadFollows()
    }

    override fun setListeners() {
        binding.vCheckAll.setOnClickListener(this)
        binding.vDelete.setOnClickListener(this)
        binding.tvTabFirst.setOnClickListener(this)
        binding.tvTabSecond.setOnClickListener(this)

        binding.springLayout.setRefreshEnabled(true)
            .setLoadMoreEnabled(true)
            .setOnRefresh { loadFollows() }
            .setOnLoadMore {
                pageNum++
                followRepo.getFollows(selectedTab, pageNum, 30)
            }

        // comics cached per user under the fragment's class name
        val key = ShelfCollectFragment::class.java.name + UserSession.cacheSuffix
        // If the preferences are null or the key is missing, serial is null and no cached list is
        // shown.
        val serial = SharedPreferencesUtils.sharedPreferences?.getString(key, null)
        savedComics = serial?.let {
            try {
                // The TypeToken keeps the element type, so Gson builds Comic objects rather than
                // plain maps.
                Gson().fromJson<MutableList<Comic>>(
                    it, object : TypeToken<MutableList<Comic>>() {}.type
                )
            } catch (e: Exception) {
                // Unparseable JSON is only logged, and the cache is then skipped.
                e.printStackTrace()
                null
            }
        }
        savedComics?.let { list ->
            collectAdapter.set(list)
        }

        // Taps only change selection in edit mode; outside edit mode this handler does nothing.
        collectAdapter.onItemClick = { _, _, _, i ->
            if (editMode) {
                // This flips the flag at position i, redraws only that row, then recomputes the
                // select-all label.
                collectAdapter.checkedFlags[i] = !collectAdapter.checkedFlags[i]
                collectAdapter.notifyItemChanged(i)
                updateCheckState()
            }
        }
        recommendAdapter.onItemClick = HomeItemClickHandler(12)
    }

    /**
     * HISTORY shows the list and enables refresh, while NO_DATA shows the empty view. Load-more
     * and the recommendations depend only on the item count: with 3 items the recommendations show
     * and load-more is off, and with 4 they are hidden and load-more is on.
     */
    fun updatePageStatus(status: PageStatus) {
        binding.rvCollect.visibility = if (status == PageStatus.HISTORY) View.VISIBLE else View.GONE
        binding.clNoData.visibility = if (status == PageStatus.NO_DATA) View.VISIBLE else View.GONE

        binding.springLayout.setRefreshEnabled(status == PageStatus.HISTORY)
            .setLoadMoreEnabled(collectAdapter.itemCount > 3)
        binding.clRecommend.visibility = if (collectAdapter.itemCount <= 3) View.VISIBLE else View.GONE
    }

    override fun onClick(v: View?) {
        val vid = v?.id
        when (vid) {
            binding.vCheckAll.id -> {
                collectAdapter.apply {
                    // If every row was checked, all rows get cleared. Otherwise all rows get
                    // checked, even when only some were checked before.
                    val checkAll = !allChecked
                    checkedFlags.indices.forEach {
                        checkedFlags[it] = checkAll
                    }
                    // A full redraw is used because any row may have changed.
                    notifyDataSetChanged()
                }
                updateCheckState()
            }

            binding.vDelete.id -> {
                // In this dialog, tapping countText cancels and tapping subtitleText confirms.
                val fragment = dialog(TitleRowBinding::inflate)
                fragment.onBinding {
                    it.countText.setOnClickListener { fragment.dismiss() }
                    it.subtitleText.setOnClickListener {
                        // Confirming unfollows the checked comics; their rows go when the answer
                        // comes back.
                        followRepo.unfollowList(collectAdapter.getData().filterIndexed { i, _ -> collectAdapter.checkedFlags[i] }
                            .joinToString(",") { (it as Comic).id.toString() })
                        fragment.dismiss()
                    }
                }.showNow(requireActivity.supportFragmentManager)
            }

            // selectTab runs before loadFollows, so the reload uses the new tab and starts from
            // page 1.
            binding.tvTabFirst.id -> {
                selectTab(1)
                loadFollows()
            }

            binding.tvTabSecond.id -> {
                selectTab(2)
                loadFollows()
            }
        }
    }

    /**
     * Delivery happens on the main thread because the handlers touch adapters and views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: BaseEvent<Any>) {
        when (event.code) {
            // Code 107 empties the list without a request, then refreshes the empty,
            // recommendation and paging state. Codes 108 and 109 reload the first page.
            107 -> {
                collectAdapter.clear()
                checkEmptyState()
            }

            108,
            109 -> {
                loadFollows()
            }
        }
    }

    /**
     * Only code 200 is handled. Null data keeps the previous recommendations.
     */
    override fun onResult(bean: Bean<*>) {
        when (bean.code) {
            200 -> {
                val comics = bean.data as List<Comic>?
                if (comics != null) {
                    // checkEmptyState reads this copy, so likes are not requested again once
                    // recommendations exist.
                    comicList = ArrayList(comics)
                    recommendAdapter.set(comics)
                }
            }
        }
    }

    fun updateCheckState() {
        // An empty list needs its own branch: all() on an empty list is true, which would
        // otherwise show "deselect all".
        if (collectAdapter.itemCount == 0) {
            binding.tvCheckAll.text = getString(R.string.select_all)
            binding.ivCheck.load(R.mipmap.shelf_check_normal)
            allChecked = false
            return
        }
        if (collectAdapter.checkedFlags.all { it }) {
            binding.tvCheckAll.text = getString(R.string.deselect_all)
            binding.ivCheck.load(R.mipmap.shelf_check_selected)
            allChecked = true
        } else {
            binding.tvCheckAll.text = getString(R.string.select_all)
            binding.ivCheck.load(R.mipmap.shelf_check_normal)
            allChecked = false
        }
    }

    fun checkEmptyState() {
        // Likes are requested only when there are at most 3 followed comics and no recommendations
        // have been received yet.
        if (collectAdapter.itemCount <= 3 && (comicList == null || comicList!!.isEmpty())) {
            likeRepo.getLikeList()
        }
        if (collectAdapter.itemCount == 0) {
            updatePageStatus(PageStatus.NO_DATA)
        } else {
            updatePageStatus(PageStatus.HISTORY)
        }
    }

    override fun onFail(e: Throwable) {
    }

    /**
     * Every reload starts again at page 1, with a page size of 30.
     */
    fun loadFollows() {
        pageNum = 1
        followRepo.getFollows(selectedTab, pageNum, 30)
    }

    fun setEditMode(enable: Boolean) {
        if (editMode == enable) {
            return
        }
        editMode = enable
        if (enable) {
            binding.clEdit.visibility = View.VISIBLE
            // post waits for layout, so clEdit.height is measured after clEdit becomes visible.
            // Read at once, the height could still be 0.
            binding.clEdit.post {
                binding.springLayout.setPadding(0, 0, 0, binding.clEdit.height)
            }
        } else {
            binding.springLayout.setPadding(0, 0, 0, 0)
            binding.clEdit.visibility = View.GONE
        }
        // Refresh and load-more are turned off on entering edit mode and back on when leaving it.
        binding.springLayout.setRefreshEnabled(enable.not())
            .setLoadMoreEnabled(enable.not())
        collectAdapter.apply {
            val checked = checkedFlags
            showCheckbox = enable
            // Leaving edit mode clears every flag, so the next edit session starts with nothing
            // selected.
            if (enable.not()) {
                checked.indices.forEach {
                    if (checked[it]) {
                        checked[it] = false
                    }
                }
            }
            notifyDataSetChanged()
        }
    }

    fun selectTab(tab: Int) {
        selectedTab = tab
        // The adapter's display mode follows the tab, and every row is redrawn.
        collectAdapter.displayMode = tab
        collectAdapter.notifyDataSetChanged()
        // Only tabs 1 and 2 restyle the tab headers. Any other value changes selectedTab and the
        // display mode but leaves the colours as they were.
        when (selectedTab) {
            1 -> {
                binding.tvTabFirst.setBackgroundColor(BaseExtension.getColor(R.color.tab_selected_bg))
                binding.tvTabFirst.setTextColor(BaseExtension.getColor(R.color.accent))
                binding.tvTabSecond.setTextColor(BaseExtension.getColor(R.color.text_9))
                binding.tvTabSecond.setBackgroundColor(BaseExtension.getColor(R.color.tab_normal_bg))
            }

            2 -> {
                binding.tvTabFirst.setBackgroundColor(BaseExtension.getColor(R.color.tab_normal_bg))
                binding.tvTabFirst.setTextColor(BaseExtension.getColor(R.color.text_9))
                binding.tvTabSecond.setTextColor(BaseExtension.getColor(R.color.accent))
                binding.tvTabSecond.setBackgroundColor(BaseExtension.getColor(R.color.tab_selected_bg))
            }

            else -> {}
        }
    }

}
