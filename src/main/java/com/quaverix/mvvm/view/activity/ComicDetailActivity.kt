/*
 * Shows one comic's detail screen: a header, a bookmark toggle, a read button and a pager holding
 * a chapter-list page and an info page. init reads the comic id from the intent and asks the
 * details view model for the comic and for its chapter list. The results come back through the
 * getComicDetails and getChapterList callbacks, in either order, and each one fills the views and
 * both fragments from whatever the activity holds so far. The follow and unfollow callbacks flip
 * the comic's isFollow flag and redraw the bookmark icon. A scroll behavior attached to the pager
 * also serves the top button, which animates the scrolled view back.
 */
package com.quaverix.mvvm.view.activity

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.user.contract.ChapterListView
import app.user.contract.ChapterListView2
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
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
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.ChapterList
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.Comic
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.UserInfo
import com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader.ComicReaderActivity
import com.dorvetec.mhqq.quaverix.mvvm.view.fragment.ComicDetailChapterFragment
import com.dorvetec.mhqq.quaverix.mvvm.view.fragment.ComicDetailInfoFragment
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.behavior.ScrollBehavior
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.ComicDetailsViewModelImpl
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.ShelfFollowViewModelImpl
import databinding.ActivityComicDetailBinding
import databinding.TitleRowBinding
import session.UserSession

class ComicDetailActivity : BaseActivity<ActivityComicDetailBinding>(),
    ChapterListView2,
    ChapterListView {
    override val inflate: (LayoutInflater) -> ActivityComicDetailBinding = ActivityComicDetailBinding::inflate

    companion object {
        const val initialPosition = 0
    }

    /**
     * Pages for the pager in tab order, chapters first and info second; filled once in init.
     */
    private val fragments = arrayListOf<Fragment>()

    private val pagerAdapter by lazy {
        BaseFragmentAdapter(this)
    }

    /*滚动行为*/
    private val scrollBehavior by lazy {
        // Attached to the pager's layout params in setListeners; its animator and dependencyRef
        // are reused by the top button in onClick.
        ComicDetailViewModelProvider(this, 1)() as ScrollBehavior
    }

    private val presenter by lazy {
        ComicDetailViewModelProvider(this, 2)() as ComicDetailsViewModelImpl
    }

    /**
     * Kept as a Lazy rather than a delegate, so callers reach the view model through value, and it
     * is built only on the first follow tap.
     */
    @JvmField val followPresenter = lazy {
        ComicDetailViewModelProvider(this, 3)() as ShelfFollowViewModelImpl
    }

    /**
     * When null, tapping the bookmark opens login instead of following.
     */
    var userInfo: UserInfo? = null

    /**
     * Read from the comicDetailPageId extra and sent with every details, chapter and follow
     * request.
     */
    @JvmField var comicId: String = ""

    private val chapterFragment by lazy {
        ComicDetailChapterFragment()
    }

    private val infoFragment by lazy {
        ComicDetailInfoFragment()

    }

    /**
     * Set only by a successful details response; until then the follow icon, the ended or ongoing
     * wording and the fragments' comic stay unset.
     */
    private var comic: Comic? = null

    /**
     * Set by each successful chapter response, including the refresh from onRestart;
     * updateChapterNum and the read button do nothing while it is null.
     */
    var chapterList: List<ChapterList>? = null

    override fun init() {
        // 设置底部导航栏边距
        StatusBarUtils.run { binding.vp2.setBottomBarPadding() }

        // 监听用户信息变更
        UserSession.userLiveData
            .observe(this) { response ->
                ComicDetailSpanUpdater(this, 1)(response)
            }

        // 顶部留出状态栏高度
        ViewUtils.paddingTopByStatusBar(binding.clHideTitle)
        ViewUtils.paddingTopByStatusBar(binding.fl)

        // 获取 ComicId
        intent?.extras?.let { bundle ->
            comicId = bundle.getString("comicDetailPageId").orEmpty()
        }

        // 设置ViewPager的Adapter及其数据
        fragments.add(chapterFragment)
        fragments.add(infoFragment)

        binding.vp2.adapter = pagerAdapter
        pagerAdapter.set(fragments)

        // 设置Tab栏
        val titles = arrayOf(
            getString(R.string.comic_catalog),
            getString(R.string.comic_detail),
            getString(R.string.comment)
        )

        with(BaseExtension) {
            // Labels are picked from titles by page index, so page 0 shows the catalog title and
            // page 1 the detail title.
            binding.tl.setupWithViewPager(binding.vp2) { tab, position ->
                tab.text = titles[position]
            }
        }

        // 预加载全部页面
        binding.vp2.offscreenPageLimit = fragments.size - 1

        // The two requests are independent and their callbacks may arrive in either order, which
        // is why both callbacks copy state into the fragments and both recompute the chapter
        // count.
        presenter.getComicDetails(comicId)
        presenter.getChapterList(comicId)
    }

    /**
     * All five views share this activity's onClick, which dispatches on the view id.
     */
    override fun setListeners() {
        binding.ivBack.setOnClickListener(this)
        binding.ivFollow.setOnClickListener(this)
        binding.ivMore.setOnClickListener(this)
        binding.ivTop.setOnClickListener(this)
        binding.tvRead.setOnClickListener(this)

        // TabLayout监听
        binding.tl.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Jumps without smooth scrolling; tab taps still change pages while user
                    // swiping is turned off.
                    tab?.let { binding.vp2.setCurrentItem(it.position, false) }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            }
        )

        // 设置滚动监听
        scrollBehavior.apply {
            (binding.vp2.layoutParams as CoordinatorLayout.LayoutParams).behavior = this

            // The offset fades the header and decides whether the pages may be swiped.
            offsetCallback = ActivityBindingAction(1, this, this@ComicDetailActivity)
        }

        // Swiping starts disabled here, after the offset callback has been installed.
        binding.vp2.isUserInputEnabled = false
    }

    override fun getComicDetails(bean: Bean<*>) {
        // Any code other than 200, or null data, leaves the screen untouched.
        if (bean.code == 200) {
            val comic = bean.data as Comic?

            if (comic != null) {
                // 赋值
                this.comic = comic

                // Does something only if the chapter list arrived first; it then rewrites the
                // count with this comic's isEnd, which the earlier chapter callback could not
                // know.
                updateChapterNum()

                // ComicDetailInfoFragment
                with(infoFragment) {
                    binding.tvComicName.text = comic.title

                    binding.tvContentInfo.text = comic.describe

                    this.comic = comic
                }

                chapterFragment.comic = comic

                // binding
                binding.ivHeader.load(comic.hThumb)

                binding.tvTitle.text = comic.title

                comic.categories?.let {
                    if (it.isNotEmpty()) {
                        // Joins the categories with a middle dot: the first is appended up front
                        // and the loop skips index 0, so ["A", "B", "C"] becomes "A·B·C" and a
                        // single entry gets no dot.
                        binding.tvCategories.text = StringBuilder()
                            .append(it[0])
                            .apply {
                                it.forEachIndexed { index, s ->
                                    if (index != 0) {
                                        append("·")

                                        append(s)
                                    }
                                }
                            }
                            .toString()
                    }
                }

                // 刷新状态
                updateFollowIcon()
            }
        }
    }

    /**
     * isFollow 0 shows the empty bookmark and any other value the filled one; with no comic loaded
     * the icon is left as it is.
     */
    private fun updateFollowIcon() {
        comic?.let { comic ->
            val icon = if (comic.isFollow == 0) {
                R.drawable.un_haved_bookmark
            } else {
                R.drawable.haved_bookmark
            }

            binding.ivFollow.setImageResource(icon)
        }
    }

    /**
     * Picks the ended template when the comic's isEnd is 1 and the ongoing one otherwise,
     * including when no comic is loaded; for example, 12 chapters of an ended comic put 12 into
     * chapter_and_end. The plain text goes to the info page and a spanned copy to this activity's
     * own count view.
     */
    private fun updateChapterNum() {
        // 更新章节数文字
        val size = chapterList?.size ?: return

        val text = if (comic?.isEnd == 1) {
            getString(R.string.chapter_and_end).format(
                size
            )
        } else {
            getString(R.string.chapter_and_hold).format(
                size
            )
        }

        infoFragment.binding.tvChapterNum.text = text

        val spannable = SpanUtils.toSpannableString(text, ComicDetailSpanUpdater(this, 0))

        SpanUtils.load(spannable, binding.tvChapterNum)
    }

    override fun getChapterList(bean: Bean<*>) {
        // Needs code 200 and non-null data; a failed response keeps the previous list, which
        // matters for the refresh from onRestart.
        if (bean.code == 200 && bean.data != null) {
            val chapters = bean.data as List<ChapterList>?

            if (chapters != null) {
                // 给 ComicDetailChapterFragment 的列表及漫画赋值
                with(chapterFragment) {
                    adapter.set(chapters)

                    // This copies whatever comic the activity holds at this moment. If the chapter
                    // list arrives before the details, the fragment gets null here, and
                    // getComicDetails sets it once they arrive.
                    this.comic = this@ComicDetailActivity.comic
                }


                // Uses the info fragment's own comic, which is null until details arrive, so the
                // ongoing wording shows until then; updateChapterNum below rewrites it from the
                // activity's comic.
                with(infoFragment) {
                    // 更新章节信息
                    val text = if (this.comic?.isEnd == 1) {
                        getString(R.string.chapter_and_end).format(
                            chapters.size
                        )
                    } else {
                        getString(R.string.chapter_and_hold).format(
                            chapters.size
                        )
                    }

                    binding.tvChapterNum.text = text
                }

                // Must be stored before updateChapterNum, which returns early while chapterList is
                // null.
                chapterList = chapters

                updateChapterNum()
            }
        }
    }

    override fun getComicDetailsAndList(beanList: List<Bean<*>>, sign: Int) {
    }

    override fun getComicDetailsAndListV2(beanList: List<Bean<*>>, sign: Int) {
    }

    /**
     * Marks the loaded comic as followed only on code 200; with no comic loaded nothing is marked
     * and the icon stays.
     */
    override fun follow(bean: Bean<*>) {
        if (bean.code == 200) {
            comic?.isFollow = 1

            updateFollowIcon()
        }
    }

    override fun unfollow(bean: Bean<*>) {
        if (bean.code == 200) {
            comic?.isFollow = 0

            updateFollowIcon()
        }
    }

    override fun onFail(e: Throwable) {
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.ivFollow.id -> {
                // let, not ?.let, so the block also runs for a null userInfo and its else branch
                // sends the user to login.
                userInfo.let {
                    if (it != null) {
                        // 震动
                        VibratorUtils.vibrate(20L)

                        // 收藏功能
                        if ((comic?.isFollow ?: 0) == 0) {
                            // An unknown follow state, as before details arrive, counts as not
                            // followed, so the tap sends a follow request; the icon changes only
                            // in the follow callback.
                            followPresenter.value.follow(comicId)
                            return
                        }

                        // 需要二次确认
                        val dialog = dialog(TitleRowBinding::inflate)

                        // Confirm unfollows and closes the dialog at once; the icon waits for the
                        // unfollow callback.
                        dialog.onBinding(ActivityBindingAction(this, dialog, 0)).showNow(supportFragmentManager)
                    } else {
                        // 需要登录
                        val params = bundleOf("from" to null)

                        // Nothing starts if no current activity is known.
                        ActivityUtils.currentActivity?.let { activity ->
                            activity.startActivity(
                                Intent(activity, LoginThirdActivity::class.java).putExtras(params)
                            )
                        }
                    }
                }
            }

            binding.ivBack.id -> {
                // 返回键
                finish()
            }

            binding.ivTop.id -> {
                scrollBehavior.apply {
                    // The tap does nothing when the reference yields no view.
                    val scrollView = dependencyRef?.get()

                    if (scrollView != null) {
                        // Animates the view's translationY from its current value back to 0,
                        // returning the scrolled content to its starting position.
                        animator.setFloatValues(
                            scrollView.translationY,
                            0f
                        )

                        animator.start()
                    }
                }
            }

            binding.tvRead.id -> {
                // 开始阅读
                val user = UserSession.user

                chapterList?.let {
                    if (it.isNotEmpty()) {
                        // Reading always starts at the first chapter in the list; an empty or
                        // missing list makes the button do nothing.
                        val chapter = it[0]

                        val params = Bundle()
                        params.putString("comicId", chapter.work_id)
                        params.putString("chapterId", chapter.chapter_id)
                        // The activity's comic travels as JSON beside the ids; it is still null if
                        // details have not arrived.
                        params.putString("comic", with(BaseExtension) { comic.asJson() })

                        ActivityUtils.currentActivity?.let { activity ->
                            activity.startActivity(
                                Intent(activity, ComicReaderActivity::class.java).putExtras(params)
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onRestart() {
        super.onRestart()

        // Coming back to this screen, for example from the reader, re-fetches only the chapter
        // list; details and follow state keep their last values.
        presenter.getChapterList(comicId)
    }
}
