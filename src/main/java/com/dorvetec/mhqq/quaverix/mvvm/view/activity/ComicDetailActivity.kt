/*
 * Shows one comic's detail screen: it reads the page id from the launching intent, asks
 * ComicDetailPresenter for the comic details and the chapter list, and fills both this screen and
 * two tab fragments from the results. The two callbacks can return in either order, so each one
 * stores its result in a field and redraws the chapter-count line from whatever state is present.
 * FollowPresenter drives the follow toggle, and a success result flips the local follow flag.
 * Clicks either open the reader at the first chapter or open login when no user is known.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import coil.load
import com.google.android.material.tabs.TabLayout
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.base.BaseExtension
import com.melvitix.tools.base.BaseFragmentAdapter
import com.melvitix.tools.base.dialog
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.utils.ActivityUtils
import com.melvitix.tools.utils.StatusBarUtils
import com.melvitix.tools.utils.VibratorUtils
import com.melvitix.tools.utils.ViewUtils
import com.melvitix.tools.widget.span.SpanUtils
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.databinding.ActivityComicDetailBinding
import com.dorvetec.mhqq.quaverix.databinding.DialogTitleTwoButtonBinding
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.ChapterList
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.Comic
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.UserInfo
import com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader.ComicReaderActivity
import com.dorvetec.mhqq.quaverix.mvvm.view.fragment.ComicDetailChapterFragment
import com.dorvetec.mhqq.quaverix.mvvm.view.fragment.ComicDetailInfoFragment
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.behavior.ScrollBehavior
import contract.ComicDetailPresenter
import contract.ComicDetailView
import contract.FollowPresenter
import contract.FollowView
import session.UserSession

/**
 * 漫画情报页
 */
class ComicDetailActivity: BaseActivity<ActivityComicDetailBinding>(), ComicDetailView, FollowView {
    /**
     * Order matters: index 0 is the chapter fragment and index 1 is the info fragment, and tab
     * titles are picked by the same position.
     */
    private val fragments: ArrayList<Fragment> = arrayListOf()
    private val pagerAdapter by lazy { BaseFragmentAdapter(this, fragments) }

    /**
     * The result callbacks write straight into these fragments' adapter, fields and binding.
     */
    private val chapterFragment by lazy { ComicDetailChapterFragment() }
    private val infoFragment by lazy { ComicDetailInfoFragment() }

    private val scrollBehavior by lazy { ScrollBehavior() }
    private val comicPresenter by lazy { ComicDetailPresenter(this, this, this) }
    private val followPresenter by lazy { FollowPresenter(this, this) }

    /**
     * Mirrors UserSession.userLiveData while this activity is observing; null here makes the
     * follow button open login instead.
     */
    private var userInfo: UserInfo? = null
    /**
     * comic and chapterList are filled by separate callbacks, so either may still be null when the
     * other arrives.
     */
    private var comic: Comic? = null
    private var chapterList: List<ChapterList>? = null

    /**
     * Becomes empty when the extra is missing; the same id is used for details, chapters, follow
     * and unfollow requests.
     */
    private var detailPageId = ""

    override val inflate: (LayoutInflater) -> ActivityComicDetailBinding = ActivityComicDetailBinding::inflate

    override fun init() {
        StatusBarUtils.setBottomBarPadding(binding.vp2)
        UserSession.userLiveData.observe(this) { userInfo = it }

        ViewUtils.run {
            paddingTopByStatusBar(binding.clHideTitle)
            paddingTopByStatusBar(binding.fl)
        }
        this.intent?.extras?.apply {
            detailPageId = getString("comicDetailPageId") ?: ""
        }
        fragments.run {
            add(chapterFragment)
            add(infoFragment)
        }

        // The adapter is attached before the tabs are set up so tab positions map onto existing
        // pages.
        binding.vp2.adapter = pagerAdapter
        pagerAdapter.set(fragments)

        val titles: Array<String> = arrayOf(
            getString(R.string.menu_title_chapters),
            getString(R.string.comic_info_title),
            getString(R.string.comment)
        )
        BaseExtension.run {
            binding.tl.setupWithViewPager(binding.vp2) { tab, position ->
                tab.text = titles[position]
            }
        }
        // With the two fragments this gives 1, so the page not on screen is also kept alive.
        binding.vp2.offscreenPageLimit = fragments.size - 1

        // Both requests are fired together and their results come back through getComicDetails and
        // getChapterList.
        comicPresenter.run {
            getComicDetails(detailPageId)
            getChapterList(detailPageId)
        }
    }

    override fun setListeners() {
        binding.apply {
            ivBack.setOnClickListener(this@ComicDetailActivity)
            ivFollow.setOnClickListener(this@ComicDetailActivity)
            ivMore.setOnClickListener(this@ComicDetailActivity)
            ivBackToTop.setOnClickListener(this@ComicDetailActivity)
            tvRead.setOnClickListener(this@ComicDetailActivity)

            tl.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {}

                override fun onTabUnselected(tab: TabLayout.Tab?) {}

                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
        }

        binding.vp2.apply {
            (layoutParams as CoordinatorLayout.LayoutParams).behavior = scrollBehavior
            scrollBehavior.onScrollListener = { value-> }
            // Swiping is disabled, so pages change only through the tab bar.
            isUserInputEnabled = false
        }
    }

    /**
     * An isFollow of 0 shows the not-followed icon and any other value shows the followed one;
     * nothing happens while comic is null.
     */
    fun updateFollowIcon() {
        comic?.apply {
            binding.ivFollow.setImageResource(
                if(isFollow() == 0) {
                    R.mipmap.mine_not_follow
                } else {
                    R.mipmap.mine_follow
                }
            )
        }
    }

    /**
     * Picks the finished or the still-updating format by isEnd; for example, isEnd 1 with 30
     * chapters formats main_total_num with 30. The info tab's count gets the same text.
     */
    fun updateChapterCount() {
        val total = chapterList?.size ?: return
        val text = String.format(
            if(comic?.isEnd() == 1) {
                getString(R.string.main_total_num)
            } else {
                getString(R.string.chapter_num_updating)
            }, total
        )
        infoFragment.binding.tvChapterNum.text = text
        SpanUtils.run {
            text.toSpannableString { }.load(binding.tvChapterNum)
        }
    }

    override fun getComicDetails(bean: Bean) {
        // Only code 200 is handled; any other result leaves the screen as it was.
        if(bean.code == 200) {
            (bean.data as Comic?)?.apply {
                // comic is stored before updateChapterCount so the count uses this comic's isEnd.
                comic = this
                chapterFragment.comic = this
                updateChapterCount()

                // Aliased because inside infoFragment.apply the nearest receiver is the fragment,
                // so binding and comic resolve to its members there.
                val detail = this
                infoFragment.apply {
                    binding.tvTitle.text = detail.title
                    binding.tvDescribe.text = detail.describe
                    comic = detail
                }

                binding.ivHeader.apply {
                    load(hThumb) {}
                }
                binding.tvTitle.text = title
                // Joins categories with "·", so ["A","B","C"] becomes "A·B·C"; a null or empty
                // list leaves the text unchanged.
                categories?.apply {
                    if (isNotEmpty()) {
                        binding.tvCategory.text = buildString {
                            append(this@apply[0])
                            for(i in 1..<this@apply.size) {
                                append("·")
                                append(this@apply[i])
                            }
                        }
                    }
                }
                updateFollowIcon()
            }
        }
    }

    override fun getChapterList(bean: Bean) {
        // Needs code 200 and non-null data; otherwise the chapter views keep their previous
        // content.
        if(bean.code == 200 && bean.data != null) {
            (bean.data as List<ChapterList>?)?.apply {
                chapterFragment.adapter.set(this)
                chapterFragment.chapterList = this
                // Passes the comic known at this moment, which is still null if the details have
                // not arrived yet.
                chapterFragment.comic = comic

                // Stored before updateChapterCount so the count shows the new list size.
                chapterList = this
                updateChapterCount()
            }
        }
    }

    override fun getComicDetailsAndList(beanList: MutableList<*>, type: Int) {}

    override fun getComicDetailsAndListV2(beanList: ArrayList<*>, type: Int) {}

    /**
     * The flag is changed locally only when the request succeeds, and the icon is then redrawn
     * from it.
     */
    override fun follow(bean: Bean) {
        if (bean.code == 200) {
            comic?.setFollow(1)
            updateFollowIcon()
        }
    }

    override fun unfollow(bean: Bean) {
        if (bean.code == 200) {
            comic?.setFollow(0)
            updateFollowIcon()
        }
    }

    override fun onFail(e: Throwable) {

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> { finish() }
            R.id.iv_follow -> {
                // A null userInfo counts as logged out.
                if (userInfo != null) {
                    VibratorUtils.vibrate(20L)
                    // Following happens at once; unfollowing first asks for confirmation in a
                    // two-button dialog.
                    if ((comic?.isFollow() ?: 0) == 0) {
                        followPresenter.follow(detailPageId)
                    } else {
                        val confirmDialog = dialog(DialogTitleTwoButtonBinding::inflate)
                        confirmDialog.onBinding { dialogBinding ->
                            dialogBinding.tvCancel.setOnClickListener { confirmDialog.dismiss() }
                            dialogBinding.tvConfirm.setOnClickListener {
                                followPresenter.unfollow(detailPageId)
                                confirmDialog.dismiss()
                            }
                        }.showNow(supportFragmentManager)
                    }
                } else {
                    // Opens the login screen with a null "from" extra.
                    val data = Bundle().apply { putString("from", null) }
                    ActivityUtils.getCurrentActivity()?.startActivityExt<LoginThirdActivity>(data)
                }
            }
            R.id.iv_more -> {}
            R.id.iv_back_to_top -> {
                // Animates the target's translationY back to 0; nothing happens if no target is
                // found.
                scrollBehavior.findTarget()?.let { target ->
                    scrollBehavior.animator.apply {
                        setFloatValues(target.translationY, 0.0f)
                        start()
                    }
                }
            }
            // Opens the reader at the first chapter and passes the comic as JSON; nothing happens
            // while the list is null or empty.
            R.id.tv_read -> {
                val userInfo = UserSession.user
                chapterList?.apply {
                    if(isNotEmpty()) {
                        val currentChapter : ChapterList? = this[0]
                        val currentComic = comic

                        val data = Bundle().apply {
                            putString("comicId", currentChapter?.work_id)
                            putString("chapterId", currentChapter?.chapter_id)
                            putString("comic", BaseExtension.run { currentComic.asJson() })
                        }
                        ActivityUtils.getCurrentActivity()?.startActivityExt<ComicReaderActivity>(data)
                    }
                }
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Requests the chapter list again whenever the activity comes back to the foreground, so
        // chapterList and the count are refreshed.
        comicPresenter.getChapterList(detailPageId)
    }

    companion object {
        const val DEFAULT_INDEX  = 0
    }
}
