/*
 * Handles list item clicks for four screens; the mode picks the screen. Each branch casts the
 * activity, the clicked data and the position to the types its screen uses. The language screen
 * updates a single-choice selection. The leaderboard screen changes the header and loads details.
 * The chapter list opens the reader. The wallet starts payment. The chapter and wallet branches
 * send users who are not logged in to LoginThirdActivity instead.
 */
package com.quaverix.mvvm.view.activity

import android.os.Bundle
import android.content.Intent
import android.view.View
import coil.Coil
import coil.request.ImageRequest
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.base.BaseExtension
import com.melvitix.tools.utils.ActivityUtils
import com.melvitix.tools.utils.ViewUtils
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.ChapterList
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.CheckoutCounter
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.LanguageBean
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.LeaderboardBean
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.PayItem
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.ChapterListAdapter2
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.LanguageAdapter
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.LeaderboardAdapter
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.SkipUtil
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.dialog.PayDialog
import session.UserSession
import app.user.contract.LeaderboardViewModel
import com.dorvetec.mhqq.quaverix.R

/**
 * Modes 0, 1 and 2 pick the language, leaderboard and chapter-list branches; any other value goes
 * to the wallet branch.
 */
class ItemClickHandler(
    @JvmField val activity: BaseActivity<*>,
    @JvmField val mode: Int,
) : (Any?, Any?, Any?, Any?) -> Unit {
    override fun invoke(view: Any?, itemBinding: Any?, data: Any?, position: Any?) {
        when (mode) {
            0 -> with(activity as LanguageActivity) {
                val bean: LanguageBean = data as LanguageBean
                val index: Int = position as Int

                // The tapped bean is stored as the selection before the comparison, even when it
                // matches the saved language.
                selectedLanguage = bean
                val language = bean.language
                // The confirm button is only enabled when a different language is picked
                if (savedLanguage == language) {
                    // A disabled button is neither clickable nor focusable, not just greyed out.
                    binding.tvConfirm.apply {
                        isClickable = false
                        isFocusable = false
                        setBackgroundColor(BaseExtension.getColor(R.color.button_disabled_bg))
                        setTextColor(BaseExtension.getColor(R.color.button_disabled_text))
                    }
                } else {
                    binding.tvConfirm.apply {
                        isClickable = true
                        isFocusable = true
                        setBackgroundColor(BaseExtension.getColor(R.color.accent))
                        setTextColor(BaseExtension.getColor(R.color.white))
                    }
                }
                val adapter = adapter.value as LanguageAdapter

                val checkStates = adapter.checkedStates
                // A position outside checkedStates changes nothing: with 3 entries, index 5 is
                // ignored.
                if (index in checkStates.indices) {
                    adapter.selectedPosition = index
                    // All flags are cleared before one is set, so at most one row is checked.
                    // notifyDataSetChanged redraws both the old row and the new one.
                    for (i in checkStates.indices) checkStates[i] = false
                    checkStates[index] = true
                    adapter.notifyDataSetChanged()
                }
            }

            1 -> with(activity as LeaderboardActivity) {
                val bean: LeaderboardBean = data as LeaderboardBean
                val position: Int = position as Int

                binding.ivBgTitle.apply {
                    val titleImg = bean.titleImg
                    // Coil's shared loader fetches titleImg asynchronously and sets it on
                    // ivBgTitle when it arrives.
                    val imageLoader = Coil.imageLoader(context)
                    val request = ImageRequest.Builder(context)
                        .data(titleImg)
                        .target(this)
                        .build()
                    imageLoader.enqueue(request)
                }
                binding.titleText.text = bean.title
                val checkedPosition = (leaderboardAdapterLazy.value as LeaderboardAdapter).checkedPosition
                // Tapping the row that is already checked only refreshes the header. Tapping
                // another row moves the check and asks the view model for that leaderboard's
                // details, with typeId as a string.
                if (checkedPosition != position) {
                    (leaderboardAdapterLazy.value as LeaderboardAdapter).check(position)
                    (viewModelLazy.value as LeaderboardViewModel).getLeaderboardDetail(bean.typeId.toString())
                }
            }

            2 -> with(activity as UpdateChapterListActivity) {
                val item: ChapterList = data as ChapterList
                val position: Int = position as Int

                // Without a logged-in user, the click opens LoginThirdActivity with "from" set to
                // "updateList".
                if (UserSession.user != null) {
                    // An empty comicId makes a logged-in tap do nothing.
                    if (comicId.isNotEmpty()) {
                        // Clearing is_new and refreshing only that row removes the row's new
                        // marker before the reader opens.
                        item.is_new = 0
                        (chapterAdapter.value as ChapterListAdapter2).notifyItemChanged(position)
                        val comicId = comicId
                        val chapterId = item.chapter_id.toString()
                        SkipUtil.skipComicReadActivity(comicId, chapterId, "updateComicPage", "chapterId")
                    }
                } else {
                    val bundle = Bundle().apply { putString("from", "updateList") }
                    // If there is no current activity, nothing opens.
                    ActivityUtils.currentActivity?.let { currentActivity ->
                        currentActivity.startActivity(Intent(currentActivity, LoginThirdActivity::class.java).putExtras(bundle))
                    }
                }
            }

            else -> with(activity as WalletActivity) {
                val view: View? = view as View?
                val data: PayItem = data as PayItem

                // The pay item is recorded before the login check, so it stays selected even when
                // the user is sent to log in.
                selectedPayItem = data
                view?.let { ViewUtils.delay(it, 1000L) }
                // With no userInfo, the click goes to login with "from" set to "walletPage".
                if (userInfo != null) {
                    val paymentInfo = UserSession.checkoutCounters
                    if (paymentInfo != null) {
                        // With several checkout counters, PayDialog lets the user pick one. With
                        // exactly one, that counter is used and payment starts at once. A null or
                        // empty list does nothing.
                        if (paymentInfo.size > 1) {
                            (payDialog.value as PayDialog).show(supportFragmentManager)
                        } else if (paymentInfo.size == 1) {
                            checkoutCounter = paymentInfo[0] as CheckoutCounter
                            payForSelectedItem()
                        }
                    }
                } else {
                    val bundle = Bundle().apply { putString("from", "walletPage") }
                    ActivityUtils.currentActivity?.let { currentActivity ->
                        currentActivity.startActivity(Intent(currentActivity, LoginThirdActivity::class.java).putExtras(bundle))
                    }
                }
            }
        }
    }
}
