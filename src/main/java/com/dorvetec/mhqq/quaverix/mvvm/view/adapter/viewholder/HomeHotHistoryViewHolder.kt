/*
 * Builds the reading-history row on the home page from stored ComicEntity records. Each record is
 * mapped to a BannerInfo with a 130:73 ratio and shown in a HomeHotHorScrollAdapter under a fixed
 * history title. The list is padded with a placeholder when it has fewer than two entries, capped
 * at ten, and then ends with a copy flagged isLast. Tapping that last entry posts event 145
 * through EventUtils, while other items, except the placeholder with bookId -1, open the reader at
 * their stored chapter. The layout id can be read or replaced through getLayout and setLayout.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.adapter.viewholder

import android.content.Context
import android.view.View
import com.melvitix.tools.base.BaseMultipleViewHolder
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.event.EventUtils
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.databinding.ItemHomeHotHistoryBinding
import com.dorvetec.mhqq.quaverix.databinding.ItemHomeHotHorScrollChildBinding
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.BannerInfo
import com.dorvetec.mhqq.quaverix.mvvm.room.ComicEntity
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.HomeHotHorScrollAdapter
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.SkipUtil
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.VolcanoUtils

class HomeHotHistoryViewHolder(data: List<ComicEntity>) :
    BaseMultipleViewHolder<ItemHomeHotHistoryBinding, List<ComicEntity>>(data) {

    private var layout = R.layout.item_home_hot_history

    override fun setViewBinding(view: View) = ItemHomeHotHistoryBinding.bind(view)


    override fun getLayout(): Int {
        return layout
    }

    override fun setLayout(layout: Int) {
        this.layout = layout
    }

    override fun show(
        context: Context,
        binding: ItemHomeHotHistoryBinding,
        data: List<ComicEntity>?,
        position: Int
    ) {
        // A null or empty history binds nothing, so the row is only filled once at least one
        // record exists.
        if (data.isNullOrEmpty()) return
        //适配
        val list = arrayListOf<BannerInfo>()
        data.forEach {
            // A null chapterId becomes chapter 0, and a null chapterName becomes an empty string
            // in the one-item list.
            list.add(
                BannerInfo(
                    it.id,
                    it.chapterId?.toInt() ?: 0,
                    null, null,
                    it.hThumb,
                    null,  it.name,
                    null,
                    listOf(it.chapterName ?: ""),
                    "130:73"
                )
            )
        }
        //不足两个 起到占位和添加的作用
        if (list.size < 2)
            // The placeholder carries bookId -1, which the click handler uses to skip opening the
            // reader; with one record, the list becomes that record plus the placeholder.
            list.add(
                BannerInfo(
                    -1,
                    0,
                    null, null,
                    "",
                    "",
                    "",
                    null,
                    null,
                    "130:73"
                )
            )

        binding.apply {
            tvTitle.text = context.getString(R.string.history_title)
            val adapter = HomeHotHorScrollAdapter(
                context,
                2,
                false
            )
            rv.adapter = adapter
            adapter.setOnItemClick { _: View, _: ItemHomeHotHorScrollChildBinding, a: BannerInfo, _: Int ->
                VolcanoUtils.pageClick(mapOf("moduleclick" to context.getString(R.string.history_title)))
                // The end entry copies a real item's data, so the isLast flag, not the bookId, is
                // what sends it down the event path.
                if (a.isLast) {
                    EventUtils.post(BaseEvent(145, ""))
                } else if (a.bookId == null || a.bookId != -1)
                    SkipUtil.skipComicReadActivity(
                        a.bookId.toString(),
                        a.chapterId.toString(), "homePage"

                    )
            }
            //最多十个 如果大于10个则截取10个
            val l = if (list.size > 10) list.subList(0, 10) else list
            // list.last() is read from the full list, so with 12 records the appended end entry
            // copies record 12, not record 10; with one record it copies the placeholder.
            l.add(
                list.last().copy(isLast = true)
            )
            // The adapter receives at most eleven entries: up to ten items plus the end entry.
            adapter.set(l)
        }
    }
}
