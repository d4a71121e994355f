package androidx.activity

import androidx.constraintlayout.widget.ConstraintLayout
import com.jalmezo.plugin.task.activity.WelfareActivity
import com.melvitix.reader.lib.comic.view.ComicView
import com.melvitix.reader.lib.novel.view.NovelView
import com.melvitix.tools.utils.SizeUtils
import com.melvitix.tools.utils.ViewUtils
import com.melvitix.tools.widget.banner.Banner
import com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader.ComicReaderActivity
import com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader.ComicViewNewHelper
import com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader.ReaderPurchaseScheduler
import databinding.WelfareBinding

/** Runnable that performs one of several posted tasks on [b], selected by [a]. */
class d_2(@JvmField val b: Any, @JvmField val a: Int) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // The value of a selects the task and the type b must have. A mismatch throws
        // ClassCastException.
        when (a) {
            // Kinds 0 to 10 and 18 on were library runnables under hidden names (androidx.activity,
            // emoji2, Lottie, AppsFlyer, Facebook, Material, Firebase, TradPlus, SolarEngine); the
            // app posts none of them, so they are left out here.
            11 -> {
                val t = b as WelfareActivity
                val index = WelfareActivity.DEFAULT_INDEX
                val a = ViewUtils.getStatusBarHeight(t.activity).toFloat()
                // For example, a status bar of 72 with getPx results 138 and 48 gives 258.
                val b =
                    a + SizeUtils.getPx(46f) + SizeUtils.getPx(16f)
                val layoutParams =
                    ((t.binding as WelfareBinding).header.layoutParams as ConstraintLayout.LayoutParams)
                // toInt drops the fraction instead of rounding.
                layoutParams.topMargin = b.toInt()
            }
            12 -> ComicView.resumeCurrentChapter(b as ComicView)
            13 -> NovelView.prevLoadCurrentChapter(b as NovelView)
            14 -> Banner.onScheduledTick(b as Banner)
            15 -> ComicReaderActivity.onPostedAction(b as ComicReaderActivity)
            16 -> ComicViewNewHelper.updateBavHeight(b as ComicViewNewHelper)
            17 -> ReaderPurchaseScheduler.runAdvanceTask(b as ReaderPurchaseScheduler)
            else -> Unit
        }
    }
}
