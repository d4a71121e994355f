/*
 * Shows a vertical, paged video feed in a ViewPager2 and starts or pauses the player of the item
 * at playingIndex. Playback follows three signals: onPause stops it, onResume restarts it only
 * when bus event 100 last named this fragment, and onLoggedOut stops it and empties the feed.
 * startPlay and stopPlay both reach the current player by casting adapter.data[playingIndex] to
 * VideoHolder, so that index must stay within the adapter data or be -1. init creates the adapter
 * before setListeners attaches it to the pager.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.fragment

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.jalmezo.plugin.task.activity.TaskRecyclerAdapter
import com.melvitix.reader.tools.base.BaseMultipleModel
import com.melvitix.tools.base.BaseFragment
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.utils.log
import com.dorvetec.mhqq.quaverix.R
import databinding.CouponBannerView
import com.dorvetec.mhqq.quaverix.databinding.FragmentVideoRechargeBinding
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.UserInfo
import com.quaverix.mvvm.view.activity.FunctionObserver
import com.quaverix.mvvm.view.activity.MainActivityCallback
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.viewholder.VideoHolder
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.SkipUtil
import contract.VideoRechargeView
import session.LoginUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import session.UserSession

class VideoRechargeFragment : BaseFragment<FragmentVideoRechargeBinding>(), VideoRechargeView {

    override val inflate: (LayoutInflater) -> FragmentVideoRechargeBinding = FragmentVideoRechargeBinding::inflate

    lateinit var adapter: TaskRecyclerAdapter
    val items = arrayListOf<String>()

    private var hostActivity: MainActivityCallback? = null
    private var currentFragment: Fragment? = null

    /**
     * This same list is handed to the adapter in onLoggedOut, so clearing it also empties what the
     * adapter shows.
     */
    val cachedItems = arrayListOf<BaseMultipleModel<*, *>>()

    var isEmptyData = false
    var onEmptyDataChanged: ((Boolean) -> Unit)? = null

    /**
     * The delegate is evaluated only on first access to videoListViewModel, not when the fragment
     * is built.
     */
    val videoListViewModel by lazy(VideoRechargeAction(this, 2))

    // 当前播放项的位置，-1 表示没有
    var playingIndex = -1

    @JvmField
    var userInfo: UserInfo? = null

    private var autoPlay = true

    /**
     * The video feed is dark, so the host keeps a dark status bar while this tab shows.
     */
    var statusBarLight = false
    var onStatusBarChange: ((Boolean) -> Unit)? = null

    override fun init() {

        adapter = TaskRecyclerAdapter(requireContext)
        // The observer is bound to this fragment's lifecycle, so it stops receiving user updates
        // once the fragment is destroyed.
        UserSession.userLiveData.observe(this, FunctionObserver(ResultObserver(this, 7)))
    }

    /**
     * maskView also routes here, but only rechargeView has a branch, so a mask tap is taken up
     * with no action.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.rechargeView -> {
                SkipUtil.openVip("video")
            }
        }
    }

    override fun setListeners() {
        binding.rechargeView.setOnClickListener(this)
        binding.maskView.setOnClickListener(this)
        // Login state is read once here, so refresh and load-more stay as set until setListeners
        // runs again.
        binding.refreshLayout.setRefreshEnabled(LoginUtils.isLoggedIn())
        binding.refreshLayout.setLoadMoreEnabled(LoginUtils.isLoggedIn())
        binding.refreshLayout.setOnRefresh(
            VideoRechargeAction(
                this,
                0
            )
        ).setOnLoadMore(VideoRechargeAction(this, 1))

        binding.pager.apply {
            adapter = this@VideoRechargeFragment.adapter
            // 竖直滚动
            orientation = ViewPager2.ORIENTATION_VERTICAL
            // Keeps one neighbouring page on each side built, so the next video's holder exists
            // before the user swipes to it.
            offscreenPageLimit = 1
        }
    }

    override fun onPause() {
        super.onPause()
        stopPlay()
    }

    override fun onResume() {
        super.onResume()
        // Before any event 100 arrives, currentFragment is null, so resuming does not start
        // playback.
        if (currentFragment is VideoRechargeFragment) {
            startPlay()
        }
    }

    fun stopPlay() {
        log("stopPlay")
        // 检查播放索引有效性
        if (playingIndex >= 0) {
            // 停止播放当前播放器
            (adapter.data[playingIndex] as VideoHolder).pause()
        }
    }

    fun startPlay() {
        log("startPlay")
        // 检查播放索引有效性和登录状态
        if (LoginUtils.isLoggedIn() && playingIndex >= 0) {
            // 播放当前播放器
            val viewHolder = adapter.data[playingIndex] as VideoHolder
            val playerBean = viewHolder.playerBean
            // Playback starts and the container is hidden only when both playerBean and
            // mediaPlayer are non-null; otherwise nothing changes.
            playerBean?.mediaPlayer?.let { mediaPlayer ->
                mediaPlayer.start()
                (viewHolder.getBinding() as CouponBannerView).container.setVisibility(
                    View.GONE
                )
            }
        }
    }

    /**
     * A logged-out user sees the login prompt; the videos and their players are dropped.
     */
    fun onLoggedOut() {
        // Stopping has to come before the index reset, because stopPlay skips the pause once
        // playingIndex is -1.
        stopPlay()
        playingIndex = -1
        items.clear()
        cachedItems.clear()
        adapter.set(cachedItems)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: BaseEvent<Any>) {
        if (event.code == 100) {
            // event.data must be a Fragment for code 100, or this cast throws. The stored value is
            // what onResume later checks.
            currentFragment = event.data as Fragment
            if (currentFragment is VideoRechargeFragment) {
                startPlay()
            } else {
                stopPlay()
            }
        }
    }

}
