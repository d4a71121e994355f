package com.dorvetec.mhqq.quaverix

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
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
    private val controllers = mutableListOf<ActivityController<out Activity>>()
    private var shots = 0

    val front: Activity? get() = controllers.lastOrNull { !it.get().isFinishing }?.get()

    fun launch(): Activity {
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

    /** Lets the app go on until [done] holds for the front screen, opening what it starts. */
    fun runUntil(timeoutMs: Long = 30_000, done: (Activity) -> Boolean): Activity {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            settle(50)
            shadowOf(app).nextStartedActivity?.let { open(it) }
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
        /** The texts shown on a screen, in layout order. */
        fun texts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
