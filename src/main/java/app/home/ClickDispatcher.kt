package app.home

import com.jalmezo.plugin.task.adapte.holder.ReadTicketViewHolder
import com.jalmezo.plugin.task.adapte.holder.TaskViewHolder
import com.jalmezo.plugin.task.bean.TaskChildBean
import com.jalmezo.plugin.task.bean.TicketBean
import com.melvitix.tools.base.BaseExtension
import com.melvitix.tools.business.VolcanoUtils
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.event.EventUtils
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.BannerInfo
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.ChapterList
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.CheckoutCounter
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.Comic
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.PayItem
import com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader.NewReadBuyDialog
import com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader.ReadBuyByCoinDialog
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.SkipUtil
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.dialog.CatalogDialog
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.dialog.PayDialog
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.dialog.UpdateRecommendDialog
import databinding.ChapterPanelBinding
import databinding.ComicItemBinding2
import databinding.DetailPanelBinding
import databinding.GroupedRoundImageBinding
import databinding.ImagePairBinding
import databinding.MediaListItemBinding
import databinding.RoundImageDetailBinding
import databinding.RoundTextActionBinding
import v8.TaskChildBinding
import v8.TicketItemBinding

// Shared four-argument callback; kind selects which handler runs for the target.
class ClickDispatcher(val target: Any, val kind: Int): xa.b_2<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Each branch casts the four arguments to the types its caller passes for that kind, so a
     * target or argument that does not match the kind throws ClassCastException. Branches without
     * their own return fall through to Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                val adapter = target as HotLeaderboardAdapter
                val item = p1 as android.view.View?
                val view = p2 as MediaListItemBinding
                val data = p3 as BannerInfo
                val position = p4 as Int
                // The adapter's more-click hook runs before the click is logged and the banner is
                // opened; this path tags the jump "vipAreaPage".
                adapter.onMoreClick?.invoke()
                VolcanoUtils.pageClick(mapOf("vipAreaPageClick" to data.bookId.toString()))
                SkipUtil.jumpByBanner(data, "vipAreaPage")
            }
            1 -> {
                val callback = target as r0.d_2
                val db = p1 as android.database.sqlite.SQLiteDatabase?
                val driver = p2 as android.database.sqlite.SQLiteCursorDriver?
                val editTable = p3 as String?
                val query = p4 as android.database.sqlite.SQLiteQuery?
                callback.a(androidx.sqlite.db.framework.FrameworkSQLiteProgram(query!!))
                // Unlike most kinds, this one returns the cursor instead of Unit.
                return android.database.sqlite.SQLiteCursor(driver, editTable, query)
            }
            2 -> {
                val holder = target as ReadTicketViewHolder
                val item = p1 as android.view.View?
                val view = p2 as TicketItemBinding
                val data = p3 as TicketBean
                val position = p4 as Int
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
            4 -> {
                val dialog = target as NewReadBuyDialog
                val item = p1 as android.view.View?
                val view = p2 as ChapterPanelBinding
                val data = p3 as PayItem
                val position = p4 as Int
                // The dialog's own click result is returned to the caller instead of Unit.
                return NewReadBuyDialog.onPayItemClick(dialog, item, view, data, position)
            }
            5 -> {
                val dialog = target as ReadBuyByCoinDialog
                val item = p1 as android.view.View?
                val view = p2 as RoundTextActionBinding
                val data = p3 as PayItem
                val position = p4 as Int
                return ReadBuyByCoinDialog.onPayItemClick(dialog, item, view, data, position)
            }
            6 -> {
                val adapter = target as HotLeaderboardAdapter
                val item = p1 as android.view.View?
                val view = p2 as RoundImageDetailBinding
                val data = p3 as BannerInfo
                val position = p4 as Int
                adapter.onMoreClick?.invoke()
                // Same as kind 0, but no page-click event is logged and the jump is tagged
                // "homePage".
                SkipUtil.jumpByBanner(data, "homePage")
            }
            7 -> {
                val context = target as android.content.Context
                val item = p1 as android.view.View?
                val view = p2 as GroupedRoundImageBinding
                val data = p3 as BannerInfo
                val position = p4 as Int
                VolcanoUtils.pageClick(mapOf("moduleclick" to context.getString(R.string.lastread)))
                // The last entry posts event 145 instead of opening a book. A bookId of -1 does
                // nothing.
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
                // The list's pending animation is cancelled before the checked row changes. The
                // host is told the chapter and position before the dialog closes.
                BaseExtension.cancelNextAnimation(dialog.binding.recyclerView)
                dialog.catalogAdapter.check(position)
                dialog.readerHost?.invoke(data, position)
                dialog.dismiss()
            }
            9 -> {
                val dialog = target as PayDialog
                val item = p1 as android.view.View?
                val view = p2 as ImagePairBinding
                val data = p3 as CheckoutCounter
                val position = p4 as Int
                dialog.adapter.select(position)
                dialog.selected = data
                // The consumed flag lets the listener fire at most once per dialog. Later taps
                // only move the selection.
                if (!dialog.consumed && data != null) {
                    dialog.consumed = true
                    dialog.listener?.invoke(data, dialog.type, null)
                    dialog.dismiss()
                }
            }
            else -> {
                val dialog = target as UpdateRecommendDialog
                val item = p1 as android.view.View?
                val view = p2 as ComicItemBinding2
                val data = p3 as Comic
                val position = p4 as Int
                // The no-remind date is saved before the comic goes to the helper and the dialog
                // is dismissed.
                dialog.saveNoRemindDate()
                dialog.helper?.invoke(data)
                dialog.dismiss()
            }
        }
        return Unit
    }
}
