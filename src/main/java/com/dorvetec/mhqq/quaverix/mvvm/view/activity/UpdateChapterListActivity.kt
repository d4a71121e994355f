/*
 * Shows a comic's update page with its header, its chapter list and its VIP entry points. In init
 * the comic id is read from the intent, and the presenter is asked for the details and the chapter
 * list. The presenter answers through the ComicDetailView callbacks, which change the views only
 * when the code is 200 and the data is non-null. Both requests are sent again in onRestart. The
 * VIP views are recomputed from LoginUtils at start and on each user-info emission, and VIP
 * clicks go through toVip.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import coil.load
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.base.FastDialogFragment
import com.melvitix.tools.base.dialog
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.business.VolcanoUtils
import com.melvitix.tools.utils.ActivityUtils
import com.melvitix.tools.utils.ViewUtils
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.databinding.ActivityUpdateChapterListBinding
import com.dorvetec.mhqq.quaverix.databinding.DialogSubtitleOneButtonBinding
import com.dorvetec.mhqq.quaverix.databinding.DialogTipBinding
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.ChapterList
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.Comic
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.UserInfo
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.UpdateChapterListAdapter
import session.UserSession
import contract.ComicDetailPresenter
import contract.ComicDetailView
import session.LoginUtils

class UpdateChapterListActivity : BaseActivity<ActivityUpdateChapterListBinding>(), ComicDetailView {

    companion object {
        const val defaultValue = 0 // 默认
    }

    /**
     * Lazily created on first use in init. It receives this activity as its view, so results come
     * back through the overrides below.
     */
    val presenter by lazy { ComicDetailPresenter(this) }
    private val adapter by lazy {
        UpdateChapterListAdapter()
    }
    override val inflate: (
        layoutInflater: LayoutInflater
    ) -> ActivityUpdateChapterListBinding = ActivityUpdateChapterListBinding::inflate
    /**
     * Set in init before any request is made. A missing extra becomes an empty string, and that
     * empty id is still sent to the presenter.
     */
    lateinit var comicId: String
    var dialogFragment: FastDialogFragment? = null
    var userInfo: UserInfo? = null


    override fun getChapterList(bean: Bean<List<ChapterList>>) {
        if (bean.code == 200) {
            val data = bean.getData()
            if (data != null) {
                // The ahead-chapter bar shows if at least one chapter has the flag set to 1. An
                // empty list hides it, because any returns false.
                val isAheadChapter = data.any { it.isAheadChapter == 1 }
                binding.clAheadChapter.visibility = if (isAheadChapter) View.VISIBLE else View.GONE
                // The adapter gets a mutable copy, so the response list itself is not handed over.
                adapter.set(data.toMutableList())
            }
        }
    }


    override fun getComicDetails(bean: Bean<Comic>) {
        if (bean.code == 200) {
            val data = bean.getData()
            if (data != null) {
                binding.collapsingToolbar.title = data.title.toString()
                binding.tvUpdateTime.setText(data.getWeeklyUpdateTime())
                // A null user makes both comparisons false, so the bar stays hidden. For example,
                // with foldingNum 3 and isvip 1, the text is "3" followed by the episodes string.
                if (data.foldingNum > 0 && (UserSession.user?.isvip == 0 || UserSession.user?.isvip == 1)) {
                    binding.clFolding.visibility = View.VISIBLE
                    binding.tvFoldingNum.text = "${data.foldingNum}${getString(R.string.episodes)}"
                } else {
                    binding.clFolding.visibility = View.GONE
                }
                // Coil shows the cover placeholder both while loading and when loading fails.
                binding.ivImage.load(data.hThumb) {
                    placeholder(R.mipmap.ic_cover_placeholder)
                    error(R.mipmap.ic_cover_placeholder)
                }
            }
        }
    }

    override fun init() {
        userInfo = UserSession.user
        // The observer is tied to this activity's lifecycle. Each emission re-reads
        // UserSession.user instead of using the emitted value.
        UserSession.userLiveData.observe(this) {
            userInfo = UserSession.user
            refreshVipViews()
        }
        comicId = intent.getStringExtra("comicId") ?: ""
        VolcanoUtils.pageShow(mapOf(Pair("renewshow", comicId)))
        dialogFragment = dialog(DialogSubtitleOneButtonBinding::inflate).apply {
            onBinding { }
        }
        binding.toolbar.let {
            ViewUtils.statusBarPaddingTop(it)
        }
        // Without an item animator, replacing the data through adapter.set does not run item
        // change animations.
        binding.rvChapters.itemAnimator = null
        binding.rvChapters.adapter = adapter
        presenter.getComicDetails(comicId)
        presenter.getChapterList(comicId)
        // A marquee TextView scrolls only while it is selected, so it is selected and then given
        // focus.
        binding.tvMarquee.isSelected = true
        binding.tvMarquee.requestFocus()
        // Sets the VIP views right away, without waiting for the live data to emit.
        refreshVipViews()
    }


    override fun onClick(v: View) {
        when (v.id) {
            binding.ivBack.id -> {
                finish()
            }

            binding.clFolding.id -> {
                VolcanoUtils.pageClick("comicFoldClick", "enterVipPage")
                comicId.toVip("updateComicPage")
            }

            binding.clVipEntry.id -> {
                comicId.toVip("updateComicPage")
            }

            binding.clVipBanner.id -> {
                comicId.toVip("updateComicPage")
            }

            binding.clAheadChapter.id -> {
                // A new tip dialog is built on every click. showNow attaches it to the fragment
                // manager before returning.
                dialog(DialogTipBinding::inflate).apply {
                    onBinding { }
                }.showNow(supportFragmentManager)
            }
        }
    }

    // Opens the VIP page for this comic, or the login page when no user is signed in
    private fun String.toVip(from: String) {
        if (UserSession.user == null) {
            // If no activity is current, nothing is opened.
            ActivityUtils.currentActivity?.let {
                com.facebook.appevents.cloudbridge.j_2.t(it, LoginThirdActivity::class.java)
            }
        } else {
            // The bundle carries the source tag and the receiver string, which is the comic id at
            // every call site here.
            val bundle = Bundle().apply {
                putString("from", from)
                putString("comicId", this@toVip)
            }
            ActivityUtils.currentActivity?.let {
                com.facebook.appevents.cloudbridge.j_2.u(it, VipActivity::class.java, bundle)
            }
        }
    }

    override fun onFail(e: Throwable) {
    }

    override fun onRestart() {
        super.onRestart()
        // After the activity comes back to the front, both requests run again. Their results go
        // through the same callbacks as the first load.
        presenter.getChapterList(comicId)
        presenter.getComicDetails(comicId)
    }

    override fun setListeners() {
        binding.ivBack.setOnClickListener(this)
        binding.clFolding.setOnClickListener(this)
        binding.clVipBanner.setOnClickListener(this)
        binding.clVipEntry.setOnClickListener(this)
        binding.clAheadChapter.setOnClickListener(this)
        adapter.callback = { data: String ->
            mapOf(Pair("renewshow", data))
        }
        adapter.setOnItemClick { index: Int, chapterList: ChapterList ->
            finish()
        }
    }


    /**
     * The three checks are independent of each other. For example, a logged-in user who is neither
     * VIP nor free sees the entry and viewVip but not the banner.
     */
    fun refreshVipViews() {
        binding.clVipEntry.visibility = if (LoginUtils.isLoggedIn()) View.VISIBLE else View.GONE
        binding.clVipBanner.visibility = if (LoginUtils.isVip()) View.VISIBLE else View.GONE
        binding.viewVip.visibility = if (!LoginUtils.isFreeUser()) View.VISIBLE else View.GONE
    }


    override fun getComicDetailsAndList(
        beanList: List<*>,
        comicId: Int,
    ) {
    }

    override fun getComicDetailsAndListV2(
        beanList: List<*>,
        comicId: Int,
    ) {
    }

}
