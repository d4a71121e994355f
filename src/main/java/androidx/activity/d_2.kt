package androidx.activity

import android.content.SharedPreferences
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.TypefaceCompatUtil
import androidx.core.os.TraceCompat
import androidx.core.provider.FontsContractCompat
import action.DeferredAction
import com.appsflyer.AFLogger
import com.facebook.appevents.FlushReason
import com.google.android.material.carousel.CarouselLayoutManager
import com.jalmezo.plugin.task.activity.WelfareActivity
import com.reyun.solar.engine.lifecycle.ApplicationLifecycleManager
import com.reyun.solar.engine.partner.SolarEnginePartnerManager
import com.melvitix.reader.lib.comic.view.ComicView
import com.melvitix.reader.lib.novel.view.NovelView
import com.melvitix.tools.utils.SizeUtils
import com.melvitix.tools.utils.ViewUtils
import com.melvitix.tools.widget.banner.Banner
import com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader.ComicReaderActivity
import com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader.ComicViewNewHelper
import com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader.ReaderPurchaseScheduler
import com.tp.adx.sdk.util.InnerLog
import com.tradplus.ads.base.config.UserImpEcpmManager
import com.tradplus.ads.base.network.BaseHttpRequest
import com.tradplus.ads.mgr.AdShareMgr
import com.tradplus.ads.mgr.interstitial.InterstitialMgr
import app.fensatix.FensaTix
import databinding.WelfareBinding
import emoji.FontMetadataLoader
import events.EventQueue
import host.ViewHost
import java.util.ArrayDeque
import java.util.ArrayList
import job.GuardedJob

/** Runnable that performs one of several posted tasks on [b], selected by [a]. */
class d_2(@JvmField val b: Any, @JvmField val a: Int) : Runnable {

    /** Loads the emoji font metadata and reports the result to the waiting callback. */
    private fun a() {
        val loader = b as FontMetadataLoader
        // A null callback means nobody is waiting, so the fetch is skipped entirely.
        synchronized(loader.lock) {
            if (loader.callback == null) {
                return
            }
        }
        try {
            val info = loader.fetchFonts()
            val resultCode = info.resultCode
            if (resultCode == 2) {
                synchronized(loader.lock) {}
            }
            // A nonzero code is thrown so the catch below reports it through onFailed.
            if (resultCode != 0) {
                throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
            }
            // Each section has its own finally, so the trace sections stay balanced even when
            // building throws.
            val repo = try {
                TraceCompat.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                val typeface = FontsContractCompat.buildTypeface(loader.context, null, arrayOf(info))
                val buffer = TypefaceCompatUtil.mmap(loader.context, null, info.uri)
                // A missing buffer or typeface is treated as a failure and reported through
                // onFailed.
                if (buffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }
                try {
                    TraceCompat.beginSection("EmojiCompat.MetadataRepo.create")
                    com.google.firebase.messaging.u_2(
                        typeface,
                        android.support.v4.media.session.a_2.h(buffer),
                    )
                } finally {
                    TraceCompat.endSection()
                }
            } finally {
                TraceCompat.endSection()
            }
            // The callback is read again under the lock because it may have been cleared while
            // loading ran unlocked.
            synchronized(loader.lock) {
                loader.callback?.onLoaded(repo)
            }
            // cleanUp runs on both the success and the failure path.
            loader.cleanUp()
        } catch (e: Throwable) {
            synchronized(loader.lock) {
                loader.callback?.onFailed(e)
            }
            loader.cleanUp()
        }
    }

    /** Hands the finished result to the success listeners, or reports its failure. */
    private fun b() {
        val task = b as com.airbnb.lottie.z_2
        // With no result yet there is nothing to deliver.
        val result = task.d ?: return
        val value = result.a
        if (value != null) {
            synchronized(task) {
                // Listeners get a copy, so one that changes task.a during onResult does not break
                // the loop.
                val list = ArrayList(task.a)
                for (listener in list) {
                    (listener as com.airbnb.lottie.v_2).onResult(value)
                }
            }
            return
        }
        // A null value means failure, and result.b is passed on instead.
        task.d(result.b)
    }

    /** Writes all queued strings, each followed by the separator, into the preferences. */
    @Suppress("UNCHECKED_CAST")
    private fun c() {
        val queue = b as coil.b_2
        // Holding the queue's lock stops entries being added or removed while they are joined.
        synchronized(queue.e as ArrayDeque<*>) {
            val editor = (queue.b as SharedPreferences).edit()
            val key = queue.c as String?
            val builder = StringBuilder()
            for (s in queue.e as ArrayDeque<String>) {
                builder.append(s)
                // The separator follows every entry, including the last. For example, "a" and "b"
                // joined with "," give "a,b,".
                builder.append(queue.d as String?)
            }
            // commit() blocks until the write finishes, and the queue lock is held throughout.
            editor.putString(key, builder.toString()).commit()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // The value of a selects the task and the type b must have. A mismatch throws
        // ClassCastException.
        when (a) {
            0 -> (b as p_2).invalidateMenu()
            1 -> {
                val n = b as o_2;
                val r = n.b;
                // The action runs at most once, because it is cleared after running and later
                // posts find null.
                if (r != null) {
                    r.run();
                    n.b = null;
                }
            }
            2 -> r_2.a(b as r_2)
            3 -> {
                val t = b as x
                // t.e is cleared in every case. t.b and t.a() run only when t.d is zero and t.f is
                // false.
                synchronized(t.c) {
                    t.e = false
                    if (t.d == 0 && !t.f) {
                        t.b.invoke()
                        t.a()
                    }
                }
            }
            4 -> a()
            5 -> b()
            6 -> AFLogger.c(b as Function1<Any?, Unit>)
            7 -> (b as com.facebook.login.j_2).x()
            8 -> (b as com.google.android.material.timepicker.e_2).d()
            9 -> c()
            10 -> {
                val g = b as com.google.firebase.messaging.g0_2
                android.util.Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: " + g.a.action + " finishing.",
                )
                g.b.c(null)
            }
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
            18 -> UserImpEcpmManager.a(b as UserImpEcpmManager)
            19 -> BaseHttpRequest.a(b as BaseHttpRequest)
            20 -> AdShareMgr.b(b as AdShareMgr)
            21 -> InterstitialMgr.a(b as InterstitialMgr)
            22 -> ApplicationLifecycleManager.AppEndEventDataUpdateTimerListener.a(
                b as ApplicationLifecycleManager.AppEndEventDataUpdateTimerListener
            )
            23 -> SolarEnginePartnerManager.a(b as SolarEnginePartnerManager)
            24 -> (b as DeferredAction).execute()
            25 -> (b as CarouselLayoutManager).requestLayout()
            26 -> {
                val reason = b as FlushReason
                // Nothing runs while FensaTix marks the class as crashing, and exceptions go to
                // FensaTix instead of the posting thread.
                if (!FensaTix.isCrashing(EventQueue::class.java)) {
                    try {
                        EventQueue.flush(reason)
                    } catch (e: Throwable) {
                        FensaTix.handleThrowable(EventQueue::class.java, e)
                    }
                }
            }
            27 -> {
                val host = b as ViewHost
                try {
                    host.startRequest(host.payload as String?)
                } catch (e: Throwable) {
                    // The message may be null. Without a tracker the failure is swallowed, and
                    // with one it is reported as code 2.
                    val message = e.message
                    val tracker = host.tracker as com.tp.adx.sdk.tracking.a_2?
                    if (tracker != null) {
                        InnerLog.d("request start error")
                        val listener = tracker.a
                        listener?.onFailed(2, message)
                    }
                }
            }
            else -> {
                // Every value of a outside 0 to 27 lands here, so b must then be a GuardedJob.
                val job = b as GuardedJob
                if (!FensaTix.isCrashing(GuardedJob::class.java)) {
                    try {
                        job.process()
                    } catch (e: Throwable) {
                        FensaTix.handleThrowable(GuardedJob::class.java, e)
                    }
                }
            }
        }
    }
}
