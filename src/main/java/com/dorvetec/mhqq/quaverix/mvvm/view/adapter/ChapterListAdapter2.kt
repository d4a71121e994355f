/*
 * Binds each ChapterList entry to a ChapterItemBinding row: the title, an SVIP group whose click
 * runs the activity callback, and status, new and ahead tags chosen from integer flags. The row's
 * item view is then handed to the base class's onClick.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.melvitix.tools.base.BaseRecyclerViewAdapter
import com.melvitix.tools.utils.ViewUtils
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.ChapterList
import com.quaverix.mvvm.view.activity.UpdateChapterListLazyAction

import databinding.ChapterItemBinding

import session.UserSession

class ChapterListAdapter2(context: Context) :
    BaseRecyclerViewAdapter<ChapterItemBinding, ChapterList>(context) {

    var activity: UpdateChapterListLazyAction? = null

    override fun setViewBinding(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): ChapterItemBinding {
        return ChapterItemBinding.inflate(inflater, parent, attachToParent)
    }

    override fun setViewBinding(view: View): ChapterItemBinding {
        return ChapterItemBinding.bind(view)
    }

    override fun show(binding: ChapterItemBinding, data: ChapterList, position: Int) {
        binding.tvTitle.text = data.title
        binding.groupSvip.apply {
            // Shown for SVIP chapters unless the user's VIP level is 13, 14 or 17
            visibility =
                if (data.isSVip == 1 && !(UserSession.user?.isvip == 13 || UserSession.user?.isvip == 14 || UserSession.user?.isvip == 17))
                    View.VISIBLE
                else View.GONE

            // The listener is bound on every row, even when the group is GONE; with activity null
            // the click does nothing.
            ViewUtils.setGroupClickListener(this) { activity?.invoke() }
        }


        // Any status other than 1, including 0, shows the tag.
        binding.statusTag.visibility =
            if (data.status == 1) View.GONE else View.VISIBLE

        binding.newTag.also {
            it.visibility = if (data.is_new == 1) View.VISIBLE else View.GONE
        }


        binding.aheadTag.also {
            it.visibility =
                if (data.isAheadChapter == 1) View.VISIBLE else View.GONE
        }

        onClick(binding.clItemUpdateChapterList, binding, data, position)
    }

}
