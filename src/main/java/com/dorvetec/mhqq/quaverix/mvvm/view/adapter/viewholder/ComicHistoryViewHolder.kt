/*
 * Turns stored reading-history entities into BannerInfo cards and shows them under a history title
 * through a BannerAdapter3 list, with taps sent to ClickDispatcher. The cards are padded to at
 * least two, capped at ten, and always end with a see-more copy.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.adapter.viewholder

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.melvitix.reader.tools.base.BaseMultipleModel
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.BannerInfo
import com.dorvetec.mhqq.quaverix.mvvm.room.ComicEntity
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.BannerAdapter3
import databinding.ComicHistoryBinding
import app.home.ClickDispatcher
import androidx.viewbinding.ViewBindings

class ComicHistoryViewHolder(type: List<ComicEntity>?) :
    BaseMultipleModel<ComicHistoryBinding, List<ComicEntity>>(type) {

    var layout: Int = 0

    override fun getViewType() = layout

    // Looks up every required child view; a missing one fails with its resource name.
    override fun onBindViewBinding(view: View): ComicHistoryBinding {
        var id = R.id.rv_list
        val rvList = ViewBindings.findChildViewById<View>(view, R.id.rv_list) as RecyclerView?
        if (rvList != null) {
            id = R.id.tv_title
            val tvTitle = ViewBindings.findChildViewById<View>(view, R.id.tv_title) as TextView?
            if (tvTitle != null) {
                return ComicHistoryBinding(view as ConstraintLayout, rvList, tvTitle)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onShow(
        context: Context,
        binding: ComicHistoryBinding,
        bean: List<ComicEntity>?,
        adapterPosition: Int
    ) {
        // A null or empty history list binds nothing and leaves the previous contents in place.
        if (!bean.isNullOrEmpty()) {
            val banners = ArrayList<BannerInfo>()
            for (db in bean) {
                banners.add(
                    BannerInfo(
                        bookId = db.id,
                        chapterId = db.chapterId?.toInt() ?: 0,
                        thumb = db.hThumb,
                        title = db.name,
                        categories = listOf(db.chapterName ?: ""),
                        ratio = "130:73"
                    )
                )
            }
            // Pad with an empty placeholder so at least two items are shown
            if (banners.size < 2) {
                // The padding card carries bookId -1 and a blank image and text.
                banners.add(BannerInfo(bookId = -1, chapterId = 0, thumb = "", desc = "", title = "", ratio = "130:73"))
            }
            binding.tvTitle.text = context.getString(R.string.history_read)
            BannerAdapter3(context, 2, false, 0).apply {
                binding.rvList.adapter = this
                onItemClick = ClickDispatcher(context, 7)
                // banners.last() is read from the full list, not the capped one. Fifteen entries
                // give the first 10 plus a copy of the 15th, 11 cards in all. One entry gives [A,
                // padding, padding-last].
                var showList: MutableList<BannerInfo> = banners
                if (showList.size > 10) {
                    // subList is a view backed by banners, so the add below writes into banners at
                    // index 10 instead of past its end.
                    showList = showList.subList(0, 10)
                }
                // Trailing copy of the last history item, flagged as the last (see-more) card
                showList.add(banners.last().copy(isLast = true))
                set(showList)
            }
        }
    }
}
