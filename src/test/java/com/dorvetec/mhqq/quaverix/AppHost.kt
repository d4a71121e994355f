package com.dorvetec.mhqq.quaverix

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import com.melvitix.tools.utils.ActivityUtils
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

/**
 * Runs the app under Robolectric as a phone would: the manifest's providers start with the
 * process, the launcher intent opens the first screen, and every activity the app starts is
 * opened in turn while the app goes on by itself. Screens can be written as PNGs with their texts.
 */
class AppHost(private val screens: File? = null) {
    val app = RuntimeEnvironment.getApplication()
    private var shots = 0

    val front: Activity? get() = controllers.lastOrNull { !it.get().isFinishing }?.get()

    fun launch(): Activity {
        closeAll()
        // A phone has a device id; Robolectric's settings start empty.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5a1e2b3c4d5e6f70")
        Settings.System.putString(app.contentResolver, Settings.System.ANDROID_ID, "5a1e2b3c4d5e6f70")
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        return open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    @Suppress("UNCHECKED_CAST")
    fun open(intent: Intent): Activity {
        val previous = front
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        val controller = Robolectric.buildActivity(cls, intent).setup()
        previous?.let { old -> controllers.first { it.get() === old }.pause().stop() }
        controllers += controller
        settle(300)
        shoot(controller.get())
        return controller.get()
    }

    /** Closes the front screen as the back key does and brings back the screen below it. */
    fun back(): Activity? {
        controllers.last { !it.get().isFinishing }.get().finish()
        return resumeTop()
    }

    /** Screens that ended go; the one below them comes back. */
    fun resumeTop(): Activity? {
        for (c in controllers.filter { it.get().isFinishing }) runCatching { c.pause().stop().destroy() }
        controllers.removeAll { it.get().isFinishing }
        val below = controllers.lastOrNull()?.restart()?.resume()
        settle(300)
        return below?.get()
    }

    /** Ends every screen, and the app's own list of them (a Kotlin object that outlives a test). */
    fun closeAll() {
        for (c in controllers.reversed()) runCatching { c.pause().stop().destroy() }
        controllers.clear()
        ActivityUtils.list.clear()
        // Starts asked for by the ended screens go with them.
        drainStarted()
    }

    /** Drops the starts the app has asked for so far, unopened. */
    fun drainStarted() {
        while (shadowOf(app).nextStartedActivity != null) Unit
    }

    /** Lets the app go on until [done] holds for the front screen, opening what it starts. */
    fun runUntil(timeoutMs: Long = 30_000, done: (Activity) -> Boolean): Activity {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            settle(50)
            // An intent for another app (no component here, e.g. a store or browser link) opens nothing.
            shadowOf(app).nextStartedActivity?.takeIf { it.component != null }?.let { open(it) }
            front?.takeIf(done)?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out on ${front?.javaClass?.simpleName}" }
        }
    }

    /** Runs the main looper for [ms] of app time while background work (network) goes on. */
    fun settle(ms: Long) {
        repeat((ms / 50).toInt().coerceAtLeast(1)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    fun shoot(activity: Activity) {
        val dir = screens ?: return
        dir.mkdirs()
        val view = activity.window.decorView
        if (view.width == 0 || view.height == 0) return
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val name = "%02d-%s".format(++shots, activity.javaClass.simpleName)
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen $name: " + texts(view).joinToString(" | "))
    }

    companion object {
        /** Every screen opened, kept across hosts so that a new start ends what a test left open. */
        private val controllers = mutableListOf<ActivityController<out Activity>>()

        /** The shown view with [text]; [onScreen] leaves out the pages of a pager off the screen. */
        fun View.withText(text: String, onScreen: Boolean = false): View? = when {
            !isShown || onScreen && !getGlobalVisibleRect(Rect()) -> null
            this is TextView && this.text?.toString() == text -> this
            this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text, onScreen) }
            else -> null
        }

        /** The list that holds this view (a feed's module rows, for one of its texts). */
        fun View.enclosingList(): RecyclerView = this as? RecyclerView ?: (parent as View).enclosingList()

        /** Taps [view], or the nearest clickable view that holds it. */
        fun tap(view: View) {
            var v: View? = view
            while (v != null && !v.isClickable) v = v.parent as? View
            v!!.performClick()
        }

        fun tap(activity: Activity, text: String) =
            tap(checkNotNull(activity.window.decorView.withText(text)) { "no $text on ${texts(activity.window.decorView)}" })

        fun dialogOf(activity: Activity): DialogFragment? =
            (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
                .lastOrNull { it.dialog?.isShowing == true }

        /** The texts shown on a screen, in layout order; [onScreen] as for [withText]. */
        fun texts(view: View, onScreen: Boolean = false): List<String> = when {
            !view.isShown || onScreen && !view.getGlobalVisibleRect(Rect()) -> emptyList()
            view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it), onScreen) }
            else -> emptyList()
        }
    }
}
