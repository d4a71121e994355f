/*
 * Shows a comic's update screen: header details, a chapter list and entry points for login or VIP
 * purchase. init sets up the views and asks the view model for the comic details and the chapter
 * list. The results come back through the ChapterListView2 callbacks getComicDetails and
 * getChapterList, which act only on a 200 code. Both requests run again when the user session
 * changes and when the activity restarts, so the header and the list follow the login state.
 * Clicks land in onClick, which sends a logged-out user to login and a logged-in user to
 * VipActivity with the comic id.
 */
package com.quaverix.mvvm.view.activity

import android.content.Intent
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
import databinding.ActivityUpdateChapterListBinding
import com.dorvetec.mhqq.quaverix.databinding.DialogSubtitleOneButtonBinding
import com.dorvetec.mhqq.quaverix.databinding.DialogTipBinding
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.ChapterList
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.Comic
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.UserInfo
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.ChapterListAdapter2
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.ComicDetailsViewModelImpl
import app.user.contract.ChapterListView2
import session.LoginUtils
import session.UserSession

/**
 * 更新章节列表
 */
class UpdateChapterListActivity : BaseActivity<ActivityUpdateChapterListBinding>(),
    ChapterListView2 {

    /**
     * Set in init from the "comicId" extra, or "" when the extra is missing. Every request and
     * every VIP intent uses it.
     */
    lateinit var comicId : String

    lateinit var sVipDialog : FastDialogFragment<*>

    private val presenter by lazy {
        // Built on first access by calling UpdateChapterListLazyAction with code 1 and casting the
        // result. A result of any other type fails this cast at that first access.
        UpdateChapterListLazyAction(this, 1)() as ComicDetailsViewModelImpl
    }

    /**
     * Held as a Lazy object rather than a delegate, so every use goes through .value. It is built
     * from UpdateChapterListLazyAction with code 2.
     */
    val chapterAdapter = lazy {
        UpdateChapterListLazyAction(this, 2)() as ChapterListAdapter2
    }

    var userInfo : UserInfo? = null

    override val inflate: (LayoutInflater) -> ActivityUpdateChapterListBinding =
        ActivityUpdateChapterListBinding::inflate

    /**
     * Steps run in this order: read the user, observe session changes, read the id, build the
     * dialog, set up the list, then issue the first pair of requests.
     */
    override fun init() {
        userInfo = UserSession.user
        // On each user change this passes the new user to ActivityResultHandler with code 3 and
        // then fetches the details and list again. The lambda reads comicId when it runs, so it
        // uses the id assigned below.
        UserSession.userLiveData.observe(this){
            ActivityResultHandler(this, 3)(it)
            presenter.getComicDetails(comicId)
            presenter.getChapterList(comicId)
        }
        comicId = intent.getStringExtra("comicId") ?: ""
        VolcanoUtils.pageShow(mapOf("renewshow" to comicId))
        // The dialog closes when any part of its root view is tapped.
        sVipDialog =
            dialog(DialogSubtitleOneButtonBinding::inflate).apply {
                onBinding { dialogBinding ->
                    dialogBinding.root.setOnClickListener { dismiss() }
                }
            }
        ViewUtils.statusBarPaddingTop(binding.toolbar)
        // With no item animator, each refresh through set() replaces rows without running change
        // animations.
        binding.chapterRecyclerView.itemAnimator = null
        binding.chapterRecyclerView.adapter = chapterAdapter.value
        presenter.getComicDetails(comicId)
        presenter.getChapterList(comicId)
        binding.tabTitle.isSelected = true
        binding.tabTitle.requestFocus()
        updateVipViews()
    }

    override fun setListeners() {
        binding.backBtn.setOnClickListener(this)
        binding.loginLayout.setOnClickListener(this)
        binding.openVipLayout.setOnClickListener(this)
        binding.advanceTipLayout.setOnClickListener(this)
        binding.comicFoldLayout.setOnClickListener(this)

        // The adapter receives the action object with code 0 itself, not the result of calling it.
        chapterAdapter.value.activity = UpdateChapterListLazyAction(this, 0)
        chapterAdapter.value.onItemClick = ItemClickHandler(this, 2)
    }

    /**
     * Coming back to this screen reloads both requests, so purchases or logins made elsewhere show
     * up.
     */
    override fun onRestart() {
        super.onRestart()
        presenter.getChapterList(comicId)
        presenter.getComicDetails(comicId)
    }

    override fun onFail(e: Throwable) {

    }

    override fun getComicDetails(bean: Bean<*>) {
        if (bean.code == 200) {
            val data =  bean.data as Comic?
            data?.also {

                binding.collapsingLayout.title = it.title.toString()
                binding.updateTimeText.text = it.weeklyUpdateTime

                // The fold bar appears only when foldingNum > 0 and isvip is 0 or 1. A null user
                // gives a null isvip, which hides it. With foldingNum = 3 the text is "3" followed
                // by the collected string.
                if (it.foldingNum > 0){
                    //判断是否为会员
                    val isVip  = UserSession.user?.isvip
                    if (isVip == 0 || isVip == 1){
                        binding.comicFoldLayout.visibility = View.VISIBLE
                        binding.foldingNumText.text = "${it.foldingNum}${getString(R.string.collected)}"
                    }
                    else {
                        binding.comicFoldLayout.visibility = View.GONE
                    }
                } else {
                    binding.comicFoldLayout.visibility = View.GONE
                }

                // The same default image is used while loading and when the load fails.
                binding.ivImage.load(it.hThumb) {
                    placeholder(R.mipmap.img_default_vertical)
                    error(R.mipmap.img_default_vertical)
                }

            }
        }
    }

    override fun getChapterList(bean: Bean<*>) {
        if (bean.code == 200) {
            // The cast is unchecked, so the element type is not verified here. A null list leaves
            // the screen unchanged.
            val list =  bean.data as List<ChapterList>?
            list?.also {
                // The early-chapter tip shows if at least one chapter has isAheadChapter == 1. An
                // empty list hides it.
                val isShow = it.any {next ->  next.isAheadChapter == 1}
                binding.advanceTipLayout.visibility = if (isShow) View.VISIBLE else View.GONE

                // The adapter gets a fresh mutable copy, not the list from the response.
                chapterAdapter.value.set(it.toMutableList())
            }
        }
    }

    override fun getComicDetailsAndList(beanList: List<Bean<*>>, boolean: Int) {

    }

    override fun getComicDetailsAndListV2(
        beanList: List<Bean<*>>,
        requestType: Int
    ) {

    }

    override fun onClick(v : View){
        when (v.id) {
            binding.backBtn.id -> finish()
            // Logs the click, then routes exactly like the VIP and login entries below.
            binding.comicFoldLayout.id -> {
                VolcanoUtils.pageClick("comicFoldClick", "enterVipPage")
                val id = comicId
                // 未登录先去登录，已登录进入会员页
                if (UserSession.user == null) {
                    // If no current activity is known, nothing is started.
                    ActivityUtils.currentActivity?.also {
                        it.startActivity(Intent(it, LoginThirdActivity::class.java))
                    }
                } else {
                    val bundle = Bundle().apply {
                        putString("from", "updateComicPage")
                        putString("comicId", id)
                    }
                    ActivityUtils.currentActivity?.also {
                        it.startActivity(Intent(it, VipActivity::class.java).putExtras(bundle))
                    }
                }
            }
            binding.openVipLayout.id,
                binding.loginLayout.id -> {
                val id = comicId
                // 未登录先去登录，已登录进入会员页
                if (UserSession.user == null) {
                    ActivityUtils.currentActivity?.also {
                        it.startActivity(Intent(it, LoginThirdActivity::class.java))
                    }
                } else {
                    val bundle = Bundle().apply {
                        putString("from", "updateComicPage")
                        putString("comicId", id)
                    }
                    ActivityUtils.currentActivity?.also {
                        it.startActivity(Intent(it, VipActivity::class.java).putExtras(bundle))
                    }
                }
            }
            binding.advanceTipLayout.id -> {
                // A new tip dialog is built on every click. showNow adds it to the fragment
                // manager at once.
                val tipDialog = dialog(DialogTipBinding::inflate).apply {
                    onBinding { dialogBinding ->
                        dialogBinding.root.setOnClickListener { dismiss() }
                    }
                }
                tipDialog.showNow(supportFragmentManager)
            }
        }
    }

    fun updateVipViews() {
        // These entries are set from LoginUtils only when init runs.
        binding.openVipLayout.visibility = if (LoginUtils.showVipEntry()) View.VISIBLE else View.GONE
        binding.loginLayout.visibility = if (LoginUtils.showLoginEntry()) View.VISIBLE else View.GONE
        // The top VIP button is shown whenever the user is not a VIP, independent of the two
        // entries above.
        binding.openVipTopBtn.visibility = if (!LoginUtils.isVip()) View.VISIBLE else View.GONE
    }

}
