/*
 * Routes item clicks from several lists and dialogs through one Function4 object. The constructor
 * stores the object that owns the click and an integer, and invoke casts the four arguments
 * (clicked view, item binding, data bean, position) to what that integer's branch expects.
 * HotLeaderboardAdapter creates kinds 0 and 6 as item click handlers for its inner adapters; the
 * other branches treat the target as a view holder, a Context or a dialog. Most branches either
 * forward to a callback held by the target or open a page through SkipUtil. The two dialog
 * branches close their dialog after acting.
 */
package app.home

import com.jalmezo.plugin.task.adapte.holder.ReadTicketViewHolder
import com.jalmezo.plugin.task.adapte.holder.TaskViewHolder
import com.jalmezo.plugin.task.bean.TaskChildBean
import com.jalmezo.plugin.task.bean.TicketBean
import com.melvitix.tools.base.BaseExtension.cancelNextAnimation
import com.melvitix.tools.business.VolcanoUtils
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.event.EventUtils
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.BannerInfo
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.ChapterList
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.Comic
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.SkipUtil
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.dialog.CatalogDialog
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.dialog.UpdateRecommendDialog
import databinding.ComicItemBinding2
import databinding.DetailPanelBinding
import databinding.GroupedRoundImageBinding
import databinding.MediaListItemBinding
import databinding.RoundImageDetailBinding
import v8.TaskChildBinding
import v8.TicketItemBinding

// Shared four-argument callback; kind selects which handler runs for the target.
class ClickDispatcher(val target: Any, val kind: Int): Function4<Any?, Any?, Any?, Any?, Unit> {

    /**
     * Each branch casts the four arguments to the types its caller passes for that kind, so a
     * target or argument that does not match the kind throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        // Kinds 1, 4, 5 and any value above 8 have no branch of their own and fall into else,
        // which treats the target as UpdateRecommendDialog.
        when (kind) {
            0 -> {
                val adapter = target as HotLeaderboardAdapter
                val item = p1 as android.view.View?
                val view = p2 as MediaListItemBinding
                val data = p3 as BannerInfo
                val position = p4 as Int
                // The optional onMoreClick fires before tracking and navigation; when it is null,
                // only that step is skipped.
                adapter.onMoreClick?.invoke()
                // The book id is sent as a string under the vipAreaPageClick key.
                VolcanoUtils.pageClick(mapOf("vipAreaPageClick" to data.bookId.toString()))
                // Kind 6 below differs only by sending no pageClick event and passing homePage as
                // the source page instead of vipAreaPage.
                SkipUtil.jumpByBanner(data, "vipAreaPage")
            }
            2 -> {
                val holder = target as ReadTicketViewHolder
                val item = p1 as android.view.View?
                val view = p2 as TicketItemBinding
                val data = p3 as TicketBean
                val position = p4 as Int
                // All four arguments pass through unchanged, so the holder's listener receives
                // exactly what the inner list reported.
                holder.listener?.invoke(item, view, data, position)
            }
            3 -> {
                val holder = target as TaskViewHolder
                val item = p1 as android.view.View?
                val view = p2 as TaskChildBinding
                val data = p3 as TaskChildBean
                val position = p4 as Int
                holder.helper?.invoke(item, view, data, position)
            }
            6 -> {
                val adapter = target as HotLeaderboardAdapter
                val item = p1 as android.view.View?
                val view = p2 as RoundImageDetailBinding
                val data = p3 as BannerInfo
                val position = p4 as Int
                adapter.onMoreClick?.invoke()
                SkipUtil.jumpByBanner(data, "homePage")
            }
            7 -> {
                val context = target as android.content.Context
                val item = p1 as android.view.View?
                val view = p2 as GroupedRoundImageBinding
                val data = p3 as BannerInfo
                val position = p4 as Int
                // The click is tracked before the data is checked, so it is recorded even when
                // nothing else happens.
                VolcanoUtils.pageClick(mapOf("moduleclick" to context.getString(R.string.lastread)))
                // isLast takes precedence and posts event 145 with an empty payload; otherwise a
                // bookId of -1 leads to no navigation.
                if (data.isLast) {
                    EventUtils.post(BaseEvent(145, ""))
                } else if (data.bookId != -1) {
                    SkipUtil.skipComicReadFromHistory(data.bookId.toString(), data.chapterId.toString(), "homePage")
                }
            }
            8 -> {
                val dialog = target as CatalogDialog
                val item = p1 as android.view.View?
                val view = p2 as DetailPanelBinding
                val data = p3 as ChapterList
                val position = p4 as Int
                // The steps run in order: cancel the next list animation, mark position as
                // checked, pass the chapter and position to readerHost, then dismiss. Because
                // dismiss comes last, the callback runs while the dialog is still showing.
                dialog.binding.recyclerView.cancelNextAnimation()
                dialog.catalogAdapter.check(position)
                dialog.readerHost?.invoke(data, position)
                dialog.dismiss()
            }
            else -> {
                val dialog = target as UpdateRecommendDialog
                val item = p1 as android.view.View?
                val view = p2 as ComicItemBinding2
                val data = p3 as Comic
                val position = p4 as Int
                // The no-remind date is saved even when helper is null, and it is saved before the
                // callback runs.
                dialog.saveNoRemindDate()
                dialog.helper?.invoke(data)
                dialog.dismiss()
            }
        }
    }
}
