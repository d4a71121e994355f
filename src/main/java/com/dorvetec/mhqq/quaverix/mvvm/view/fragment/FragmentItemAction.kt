/*
 * Handles item clicks for three lists, chosen by kind. Kind 0 opens a chapter in
 * ComicReaderActivity, or shows a login hint dialog for a locked chapter when no user is set. Kind
 * 1 routes the my-page menu by item title to the welfare, wallet, feedback or settings screens.
 * Any other kind works on the shelf collection, either opening a comic or toggling its checkbox.
 * Each branch casts fragment, item and position to the types its list uses, and every screen
 * launch is skipped when ActivityUtils has no current activity.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.fragment

import android.os.Bundle
import com.jalmezo.plugin.task.activity.WelfareActivity
import com.melvitix.tools.base.BaseExtension
import com.melvitix.tools.base.BaseExtension.cancelNextAnimation
import com.melvitix.tools.base.BaseFragment
import com.melvitix.tools.base.dialog
import com.melvitix.tools.business.VolcanoUtils
import com.melvitix.tools.utils.ActivityUtils
import com.melvitix.tools.utils.startActivity
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.ChapterList
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.Comic
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.MyItemBean
import com.quaverix.mvvm.view.activity.FaceBackActivity
import com.quaverix.mvvm.view.activity.SettingActivity
import com.quaverix.mvvm.view.activity.WalletActivity
import com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader.ComicReaderActivity
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.SkipUtil
import databinding.ShelfCollectBinding
import databinding.TitleRowBinding
import session.UserSession

/**
 * Item click handler shared by the chapter list, the "my" menu and the shelf collection list.
 * [kind] selects which fragment [fragment] is.
 */
class FragmentItemAction(val fragment: BaseFragment<*>, val kind: Int) : Function4<Any?, Any?, Any?, Any?, Unit> {
    /**
     * The casts of fragment, item and position throw ClassCastException when kind does not match
     * the fragment and list this listener was registered on.
     */
    override fun invoke(view: Any?, itemBinding: Any?, item: Any?, position: Any?) {
        when (kind) {
            0 -> {
                fragment as ComicDetailChapterFragment

                val chapterList = item as ChapterList
                // Locked chapters need a logged-in user, otherwise a hint dialog is shown
                if (chapterList.status == 0 && UserSession.user == null) {
                    val dialogFragment = dialog(TitleRowBinding::inflate)
                    // DialogBinder kind 0 fills the title row with its texts and wires its two
                    // buttons to the dialog, and showNow adds the dialog at once on the activity's
                    // fragment manager.
                    dialogFragment.onBinding(DialogBinder(fragment, dialogFragment, 0)).showNow(
                        fragment.requireActivity.supportFragmentManager
                    )
                } else {
                    val comic: Comic? = fragment.comic
                    val args = Bundle()
                    args.putString("comicId", chapterList.work_id)
                    args.putString("chapterId", chapterList.chapter_id)
                    // The reader gets the comic as a JSON string next to its work and chapter ids.
                    args.putString("comic", BaseExtension.asJson(comic))
                    val current = ActivityUtils.currentActivity
                    if (current != null) {
                        startActivity<ComicReaderActivity>(args)
                    }
                }
            }

            1 -> {
                fragment as MyFragment

                val extra: MyItemBean = item as MyItemBean
                // Titles are compared with string resources resolved on each click, so the menu
                // must be built from the same strings, and a title that matches no branch does
                // nothing.
                when (extra.title) {
                    BaseExtension.getString(R.string.task_reward), BaseExtension.getString(R.string.str_my_centre) -> {
                        val current = ActivityUtils.currentActivity
                        if (current != null) {
                            startActivity<WelfareActivity>()
                        }
                    }
                    BaseExtension.getString(R.string.recharge_coin) -> {
                        val args = Bundle()
                        args.putString("from", "minePage")
                        // comicId is put in as an explicit null, and the from value marks this
                        // launch as coming from the my page.
                        args.putString("comicId", null)
                        val current = ActivityUtils.currentActivity
                        if (current != null) {
                            startActivity<WalletActivity>(args)
                        }
                    }
                    BaseExtension.getString(R.string.my_splitter_feedback) -> {
                        // Feedback opens only when ensureLoggedIn returns true, but the click
                        // event is sent either way.
                        if (fragment.ensureLoggedIn()) {
                            val current = ActivityUtils.currentActivity
                            if (current != null) {
                                startActivity<FaceBackActivity>()
                            }
                        }
                        VolcanoUtils.pageClick("minePageClick", "opinionPage")
                    }
                    BaseExtension.getString(R.string.settings) -> {
                        if (fragment.ensureLoggedIn()) {
                            val current = ActivityUtils.currentActivity
                            if (current != null) {
                                startActivity<SettingActivity>()
                            }
                        }
                        VolcanoUtils.pageClick("minePageClick", "setPage")
                    }
                }
            }

            else -> {
                fragment as ShelfCollectFragment

                val comic = item as Comic
                val index = position as Int

                (fragment.binding as ShelfCollectBinding).rvCollect.cancelNextAnimation()
                // In checkbox mode a click flips the checked flag for this index and redraws only
                // that row; otherwise it opens the comic at its first chapter. An entry for the
                // index must already exist in checkedFlags, because the !! throws without one.
                val adapter = fragment.collectAdapter
                when {
                    !adapter.showCheckbox -> {
                        SkipUtil.skipComicReadFromHistory(comic.id, comic.firstChapterId, "")
                    }

                    else -> {
                        adapter.checkedFlags[index] = !(adapter.checkedFlags[index]!!)
                        adapter.notifyItemChanged(index)
                    }
                }
                // updateCheckState runs after both paths, including after a comic is opened.
                fragment.updateCheckState()
            }
        }
    }
}
