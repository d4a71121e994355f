package com.dorvetec.mhqq.quaverix.mvvm.view.fragment

import com.melvitix.tools.base.BaseFragment
import com.melvitix.tools.base.FastDialogFragment
import com.melvitix.tools.bean.Bean
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.UserInfo
import databinding.TitleRowBinding

/** Binds dialog views and user info updates for several fragments; [kind] selects the fragment. */
class DialogBinder(val fragment: BaseFragment<*>, val extra: Any, val kind: Int) : Function1<Any?, Unit> {
    /**
     * For kind 0, the argument is a TitleRowBinding and extra is the dialog. For kind 1, the
     * argument is a Bean carrying UserInfo and extra is the menu title list.
     */
    override fun invoke(a: Any?) {
        when (kind) {
            0 -> {
                fragment as ComicDetailChapterFragment
                extra as FastDialogFragment<*>
                (a as TitleRowBinding).apply {
                    titleText.text = fragment.getString(R.string.comic_dialog_title)
                    countText.text = fragment.getString(R.string.reader_error_continue)
                    subtitleText.text = fragment.getString(R.string.reader_error_cancel)
                    // The subtitle view acts as cancel and the count view as continue, matching
                    // the texts set above.
                    subtitleText.setOnClickListener(DialogButtonListener(extra, 0))
                    countText.setOnClickListener(DialogButtonListener(extra, 1))
                }
            }

            1 -> {
                fragment as MyFragment
                extra as ArrayList<Any>
                val bean = a as Bean<*>
                val userInfo = fragment.userInfo
                val data = bean.data as UserInfo?

                if (if (userInfo != null) !userInfo.isEqual(data) else data != null) {
                    fragment.userInfo = bean.data as UserInfo?
                    fragment.bindUserInfo()
                    fragment.bindVipTag()
                    // Only the recharge row is refreshed, located by its title in the menu list.
                    // If that title is absent, no row is notified.
                    if (extra.contains(fragment.getString(R.string.recharge_coin))) {
                        fragment.menuAdapter.notifyItemChanged(extra.indexOf(fragment.getString(R.string.recharge_coin)))
                    }
                }
            }

            else -> {}
        }

    }
}
