/*
 * Runs Robolectric tests of the tools library with TestApplication as the application. They cover
 * process lifecycle callbacks, the dialog helper, BaseActivity hooks and the ActivityUtils stack,
 * the restart after recycling, the NotificationToast banner limit and SharedPreferencesUtils round
 * trips. `idle` moves the paused main looper's clock forward, so delayed tasks such as banner
 * removal and the delayed process stop event run before the assertions.
 */
package com.melvitix.tools

import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import com.melvitix.tools.base.dialog
import com.melvitix.tools.databinding.ToastPopBinding
import com.melvitix.tools.utils.ActivityUtils
import com.melvitix.tools.utils.NotificationToast
import com.melvitix.tools.utils.SharedPreferencesUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApplication::class)
class BaseLibraryTest {
    /**
     * With 0 it runs only the tasks that are due now; a larger value also runs the tasks due
     * within that many seconds.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun applicationHandsProcessStartAndStopToCallbacks() {
        val events = mutableListOf<String>()
        val callback: (androidx.lifecycle.LifecycleOwner, String) -> Unit = { _, event -> events += event }
        // The observer gets each process lifecycle event name as a string.
        BaseApplication.addOnProcessLifecycleObserver(callback)
        // A phone starts the manifest's providers with the process; Robolectric only on demand.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // Stopping the only activity makes ProcessLifecycleOwner send onStop after a short delay,
        // which idle(2) moves past.
        controller.pause().stop()
        idle(2)
        // Removed before asserting so that later tests' applications do not add to this list.
        BaseApplication.removeOnProcessLifecycleObserver(callback)
        // Robolectric keeps ProcessLifecycleOwner across tests, so earlier applications' observers
        // report too: only the order is checked.
        assertEquals(listOf("onStart", "onStop"), events.distinct())
    }

    @Test
    fun dialogShowsItsBindingAndDismisses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // onBinding returns the same fragment, so the configuration can be chained into show.
        val fragment = dialog(ToastPopBinding::inflate)
        fragment.onBinding { it.tvContent.text = "hello" }.show(activity.supportFragmentManager)
        // Lets the fragment transaction commit so the dialog is added and its binding exists.
        idle()
        assertTrue(fragment.isShowing)
        assertEquals("hello", fragment.binding.tvContent.text.toString())
        fragment.dismiss()
        idle()
        assertFalse(fragment.isShowing)
        // Dismissing removes the fragment as well as hiding it.
        assertFalse(fragment.isAdded)
    }

    @Test
    fun activityBindsItsViewRunsItsHooksAndJoinsTheStack() {
        // Without saved state, init runs before setListeners during creation.
        val controller = Robolectric.buildActivity(ToastActivity::class.java).setup()
        val activity = controller.get()
        assertEquals(listOf("init", "setListeners"), activity.calls)
        // setListeners registers the activity itself as the click listener, so the click ends up
        // in its onClick.
        activity.binding.tvContent.performClick()
        assertEquals("click", activity.calls.last())
        assertEquals(activity, ActivityUtils.currentActivity)
        controller.pause().stop().destroy()
        // Destroying the activity takes it off ActivityUtils.list.
        assertFalse(ActivityUtils.list.contains(activity))
    }

    @Test
    fun activityRecreatedAfterRecyclingRestartsFromTheRebootPage() {
        // A non-null saved state makes the activity count as recreated after recycling: it
        // finishes without running its hooks and starts rebootAfterRecycling instead.
        val controller = Robolectric.buildActivity(ToastActivity::class.java).setup(Bundle())
        val activity = controller.get()
        assertTrue(activity.isFinishing)
        assertTrue(activity.calls.isEmpty())
        // nextStartedActivity takes the intent off Robolectric's queue of started activities.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(RebootActivity::class.java.name, next.component?.className)
    }

    @Test
    fun bannerToastShowsAtMostThreeAtOnceAndLeaves() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val root = activity.window.decorView.rootView as ViewGroup
        val before = root.childCount
        // The fourth banner still leaves three views on the root.
        repeat(4) { NotificationToast.show(activity, "news $it") }
        assertEquals(3, root.childCount)
        // An empty message adds no banner.
        NotificationToast.show(activity, "")
        assertEquals(3, root.childCount)
        // Six seconds is enough for every banner's timed removal to run.
        idle(6)
        assertEquals(before, root.childCount)
    }

    @Test
    fun preferencesKeepTypedValuesAndObjects() {
        // Ints and booleans round-trip through typed put and get calls; the Pair is stored as an
        // object and read back with get and its type.
        SharedPreferencesUtils.put("count", 3)
        SharedPreferencesUtils.put("flag", true)
        SharedPreferencesUtils.put("item", Pair("a", 1))
        assertEquals(3, SharedPreferencesUtils.getInt("count", 0))
        assertTrue(SharedPreferencesUtils.getBoolean("flag", false))
        assertEquals("a", SharedPreferencesUtils.get<Pair<String, Int>>("item")?.first)
        // A missing key returns the default that was passed in.
        assertEquals(7, SharedPreferencesUtils.getInt("missing", 7))
    }
}
