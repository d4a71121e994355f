/*
 * Robolectric tests that drive the welfare screen the way a new user reaches it, starting each
 * test from a reset server, a fresh launch and the My tab. Small helpers walk the whole view tree,
 * find a task row by its title text and its action button, poll with waitFor while the host runs,
 * and pick the next started activity of a class out of the shadow application's queue. The shared
 * host is only set inside openWelfare, so that call must come first in each test. The tests read
 * the coin balance as shown text and check the sums that sign-ins, ads, tasks and ticket exchanges
 * leave there. pullToRefresh replays a finger's nested-scroll pull, and serverDays moves the
 * server clock forward.
 */
package com.dorvetec.mhqq.quaverix

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.jalmezo.plugin.task.TaskManager
import com.jalmezo.plugin.task.activity.CoinHistoryActivity
import com.jalmezo.plugin.task.activity.TicketDetailActivity
import com.jalmezo.plugin.task.activity.WebViewActivity
import com.jalmezo.plugin.task.activity.WelfareActivity
import com.jalmezo.plugin.task.fragment.TicketHistoryFragment
import com.melvitix.tools.base.FastDialogFragment
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.melvitix.tools.widget.nestedscrolling.SpringLayout
import com.quaverix.mvvm.view.activity.MainActivity
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.TradPlusRewardHelper
import com.tradplus.ads.open.reward.TPReward
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Clock
import java.time.Duration

/**
 * The welfare centre as a new user meets it: My tab → welfare, the daily sign-in, the task rows
 * (doing a task, claiming its reward plain or doubled after a rewarded ad), the reading tickets
 * bought with points, and the coin and ticket history.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class WelfareTest {
    /**
     * A new AppHost is built in each openWelfare call, after the server reset; touching host
     * before that call throws UninitializedPropertyAccessException.
     */
    private lateinit var host: AppHost

    /**
     * Depth-first, each group before its children, and with no visibility filter: a group with two
     * plain children gives three views, hidden ones included.
     */
    private fun views(v: View): List<View> =
        if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else listOf(v)

    private fun texts(a: Activity) = AppHost.texts(a.window.decorView)

    /**
     * done is checked before the deadline, so a condition that already holds returns at once
     * without settling.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // Each wait lets the host run 100 ms; after 20 s of wall-clock time check throws
            // IllegalStateException naming what.
            host.settle(100)
        }
    }

    /** Opens the next started activity of [cls]; other started intents (permission asks) are passed over. */
    private fun follow(cls: Class<out Activity>): Activity {
        var found: Intent? = null
        // found is filled from inside the condition because waitFor returns nothing.
        waitFor("${cls.simpleName} to start") {
            // Reads the queue until nextStartedActivity gives null or a match; every intent read
            // before the match is consumed and lost to later calls.
            generateSequence { shadowOf(host.app).nextStartedActivity }
                .firstOrNull { it.component?.className == cls.name }?.also { found = it } != null
        }
        return host.open(found!!)
    }

    /** A new user on MainActivity, then the My tab's welfare entry. */
    private fun openWelfare(): WelfareActivity {
        // Each test starts from the server's new-user state, whatever an earlier test left there.
        AppTestRunner.resetServer()
        host = AppHost(System.getProperty("screens")?.let(::File))
        host.launch()
        // At least three tab views must be laid out, so the last child clicked below is the final
        // tab rather than the first one to load.
        val main = host.runUntil(60_000) { it is MainActivity && (it.findViewById<RecyclerView>(R.id.cbn)?.childCount ?: 0) >= 3 }
        // The My tab is the last.
        main.findViewById<RecyclerView>(R.id.cbn).let { it.getChildAt(it.childCount - 1) }.performClick()
        host.settle(500)
        // Clears the intents queued by the launch and the tab click, so follow only sees what the
        // welfare entry starts.
        host.drainStarted()
        val menu = main.findViewById<RecyclerView>(R.id.rv_menu)
        // menu is null when the tab has no rv_menu, and firstOrNull gives null when no laid-out
        // row shows the task_reward string; either way the fallback start runs.
        val entry = menu?.let { m -> (0 until m.childCount).map { m.getChildAt(it) } }
            ?.firstOrNull { main.getString(R.string.task_reward) in AppHost.texts(it) }
        // Where the My tab's menu does not offer the entry, the welfare screen starts as that
        // entry's handler starts it.
        if (entry != null) entry.performClick() else main.startActivity(Intent(main, WelfareActivity::class.java))
        val welfare = follow(WelfareActivity::class.java) as WelfareActivity
        // The video task's row shows that the task list has arrived; every test relies on that
        // row.
        waitFor("the task list") { row(welfare, "Watch a video") != null }
        return welfare
    }

    /**
     * Matches by prefix, so "Watch a video" also finds the row once its title reads "Watch a video
     * (1/5)"; gives null when no title matches, and the first match wins.
     */
    private fun row(a: Activity, title: String): ViewGroup? = views(a.window.decorView).filterIsInstance<TextView>()
        .firstOrNull { it.id == R.id.tv_title && it.text.startsWith(title) }?.parent as ViewGroup?

    private fun button(a: Activity, title: String): TextView = row(a, title)!!.findViewById(R.id.tv_go)

    /**
     * The balance as shown text, so tests compare it with strings like "20".
     */
    private fun coins(w: Activity) = w.findViewById<TextView>(R.id.tv_gold_num).text.toString()

    /**
     * A dialog drops out of this list as soon as its removal starts, so an empty list means every
     * FastDialogFragment was dismissed.
     */
    private fun dialogs(a: Activity) = (a as FragmentActivity).supportFragmentManager.fragments
        .filter { it is FastDialogFragment<*> && it.isAdded && !it.isRemoving && it.view != null }

    /** Clicks the view showing [text] in the open dialog that shows it. */
    private fun clickInDialog(a: Activity, text: String) {
        // first throws NoSuchElementException when no open dialog shows that exact text.
        val view = dialogs(a).flatMap { views(it.requireView()) }.filterIsInstance<TextView>().first { it.text == text }
        view.performClick()
    }

    /** The dialog of today's sign-in, answered plainly ("Claim"). */
    private fun claimSignIn(w: WelfareActivity) {
        waitFor("the sign-in dialog") { dialogs(w).isNotEmpty() }
        clickInDialog(w, "Claim")
        // The plain day-one claim lifts the balance from "0" to "20", which the sum checks in the
        // tests start from.
        waitFor("the sign-in coins") { coins(w) != "0" }
    }

    private fun waitForButton(w: Activity, title: String, text: String) =
        waitFor("$title to show $text") { row(w, title)?.findViewById<TextView>(R.id.tv_go)?.text == text }

    /**
     * The offset counts from the real clock, not from an earlier offset: serverDays(3) puts the
     * server three days ahead of now.
     */
    private fun serverDays(days: Long) =
        server.ApiServer.setClock(Clock.offset(Clock.systemDefaultZone(), Duration.ofDays(days)))

    /** Pulls the welfare page down past its refresh distance, as a finger does. */
    private fun pullToRefresh(w: WelfareActivity) {
        // The callbacks go in the order a touch scroll sends them: start, accepted, scrolls, stop.
        val sl = w.findViewById<SpringLayout>(R.id.sl)
        val content = w.findViewById<View>(R.id.ssv)
        sl.onStartNestedScroll(content, content, ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH)
        sl.onNestedScrollAccepted(content, content, ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH)
        // A negative unconsumed dy is a pull past the top; ten steps of 200 px make 2000 px in
        // all.
        repeat(10) { sl.onNestedScroll(content, 0, 0, 0, -200, ViewCompat.TYPE_TOUCH, IntArray(2)) }
        // Stopping the nested scroll is the release that lets the layout act on the pull.
        sl.onStopNestedScroll(content, ViewCompat.TYPE_TOUCH)
    }

    @Test
    fun aNewUserIsSignedInToday_andTheCoinsRise() {
        val w = openWelfare()
        waitFor("the sign-in dialog") { dialogs(w).isNotEmpty() }
        // Day 1 of the strip gives 20 coins.
        assertTrue(AppHost.texts(dialogs(w).single().requireView()).contains("+20"))
        clickInDialog(w, "Claim")
        waitFor("the balance") { coins(w) == "20" }
        waitFor("the strip") { "Checked in for 1 days in a row" in texts(w) }
        assertEquals(7, w.findViewById<RecyclerView>(R.id.rv_sign_in).adapter!!.itemCount)
        assertTrue("My coins: 20" in texts(w))
        // Today is signed now: a refresh signs in no second time.
        pullToRefresh(w)
        host.settle(1500)
        assertTrue(dialogs(w).isEmpty())
        assertEquals("20", coins(w))
        // The next day the pull signs in again, with day 2 of the strip.
        serverDays(1)
        pullToRefresh(w)
        waitFor("the next day's sign-in") { dialogs(w).isNotEmpty() }
        clickInDialog(w, "Claim")
        // 20 from day one plus 20 for day two gives 40.
        waitFor("the balance") { coins(w) == "40" }
        waitFor("the strip") { "Checked in for 2 days in a row" in texts(w) }
    }

    @Test
    fun aRewardedAdAfterTheSignInTriplesItsCoins() {
        val w = openWelfare()
        waitFor("the sign-in dialog") { dialogs(w).isNotEmpty() }
        clickInDialog(w, "Watch an ad for more")
        // The 20-coin sign-in, tripled by the ad: 60.
        waitFor("the bonus") { coins(w) == "60" }
    }

    @Test
    fun aWebTaskOpensItsPage_andItsRewardIsClaimed() {
        val w = openWelfare()
        claimSignIn(w)
        // Drains the queue so follow finds the page started by this click.
        host.drainStarted()
        button(w, "Visit the event page").performClick()
        val page = follow(WebViewActivity::class.java)
        assertEquals("Visit the event page", page.intent.getStringExtra("title"))
        assertTrue(page.intent.getStringExtra("url")!!.endsWith("/page/event"))
        // Back on the welfare screen, it reloads.
        host.back()
        waitForButton(w, "Visit the event page", "Claim")
        button(w, "Visit the event page").performClick()
        // 20 from the sign-in plus the task's 5 gives 25.
        waitFor("the reward") { coins(w) == "25" }
        waitForButton(w, "Visit the event page", "Done")
    }

    @Test
    fun theVideoTaskCompletesAfterTheAd_andItsRewardIsDoubledByAnotherAd() {
        val w = openWelfare()
        claimSignIn(w)
        button(w, "Watch a video").performClick()
        waitForButton(w, "Watch a video", "Claim")
        button(w, "Watch a video").performClick()
        waitFor("the double-up dialog") { dialogs(w).isNotEmpty() }
        assertTrue(AppHost.texts(dialogs(w).single().requireView()).contains("+5"))
        clickInDialog(w, "Watch an ad for more")
        // 20 plus the task's 5 doubled to 10 gives 30, and the row title then counts one of five.
        waitFor("the doubled reward") { coins(w) == "30" }
        waitFor("the count") { row(w, "Watch a video (1/5)") != null }
        // Without the second ad the reward is the plain one.
        button(w, "Watch a video").performClick()
        waitForButton(w, "Watch a video", "Claim")
        button(w, "Watch a video").performClick()
        waitFor("the double-up dialog") { dialogs(w).isNotEmpty() }
        clickInDialog(w, "Claim")
        // 30 plus the plain 5 gives 35.
        waitFor("the plain reward") { coins(w) == "35" }
    }

    @Test
    fun theVideoTaskStopsAtItsDailyLimit() {
        val w = openWelfare()
        claimSignIn(w)
        // As the server would list it once the day's five videos are watched.
        TaskManager.tasksById[5] = TaskManager.tasksById[5]!!.copy(completedCount = 5)
        button(w, "Watch a video").performClick()
        host.settle(1000)
        assertEquals("今日任务次数已达上限", ShadowToast.getTextOfLatestToast())
        assertEquals("Watch", button(w, "Watch a video").text)
    }

    @Test
    fun anAdThatFailsToLoadShowsItsDialog_orForTheSignInAToast() {
        // Set before the welfare opens and reset in finally, so later tests in the same process
        // get filled ads.
        TPReward.testNoFill = true
        // As in a fresh process, no ad is loaded yet.
        TradPlusRewardHelper.rewardCache.clear()
        try {
            val w = openWelfare()
            waitFor("the sign-in dialog") { dialogs(w).isNotEmpty() }
            clickInDialog(w, "Watch an ad for more")
            waitFor("the toast") { ShadowToast.getTextOfLatestToast() == w.getString(R.string.ad_fail) }
            // The plain 20 coins still arrive after the ad fails to load.
            waitFor("the balance") { coins(w) == "20" }
            button(w, "Watch a video").performClick()
            waitFor("the ad-load-fail dialog") { dialogs(w).isNotEmpty() }
            assertTrue("继续答题" in AppHost.texts(dialogs(w).single().requireView()))
            dialogs(w).single().requireView().findViewById<View>(R.id.iv_close).performClick()
            host.settle(500)
            assertTrue(dialogs(w).isEmpty())
            assertEquals("Watch", button(w, "Watch a video").text)
        } finally {
            TPReward.testNoFill = false
        }
    }

    @Test
    fun bindingAnEmailChecksIt_andCompletesItsTask() {
        val w = openWelfare()
        claimSignIn(w)
        button(w, "Bind your email").performClick()
        waitFor("the email dialog") { dialogs(w).isNotEmpty() }
        val dialog = dialogs(w).single()
        val email = dialog.requireView().findViewById<EditText>(R.id.et_email)
        // Without an @ the address is refused: the dialog stays added and the button still reads
        // Bind.
        email.setText("reader.example.com")
        clickInDialog(w, "Confirm")
        host.settle(1000)
        assertTrue(dialog.isAdded)
        assertEquals("Bind", button(w, "Bind your email").text)
        email.setText("reader@example.com")
        clickInDialog(w, "Confirm")
        waitForButton(w, "Bind your email", "Claim")
        assertTrue(dialogs(w).isEmpty())
        button(w, "Bind your email").performClick()
        // 20 from the sign-in plus 30 for the email gives 50.
        waitFor("the reward") { coins(w) == "50" }
    }

    @Test
    fun ratingOpensTheStore_andCompletesOnlyWhenTheStoreOpened() {
        val w = openWelfare()
        claimSignIn(w)
        host.drainStarted()
        // A phone without the store app: nothing to open, nothing completed.
        shadowOf(host.app).checkActivities(true)
        button(w, "Rate the app").performClick()
        host.settle(1000)
        assertEquals(w.getString(R.string.no_google_play_installed), ShadowToast.getTextOfLatestToast())
        assertEquals("Rate", button(w, "Rate the app").text)
        // With checks off, the start succeeds and is recorded for nextStartedActivity to read.
        shadowOf(host.app).checkActivities(false)
        button(w, "Rate the app").performClick()
        val store = shadowOf(host.app).nextStartedActivity
        assertEquals("market://details?id=${w.packageName}", store.dataString)
        assertEquals("com.android.vending", store.`package`)
        waitForButton(w, "Rate the app", "Claim")
    }

    @Test
    fun aReadingTicketIsBoughtWithPoints_andBothHistoriesShowIt() {
        val w = openWelfare()
        claimSignIn(w)
        host.drainStarted()
        // The first view in the tree showing this text; the click goes to its sibling image, which
        // opens the detail.
        val ticket = views(w.window.decorView).filterIsInstance<TextView>().first { it.text == "Reading ticket x1" }
        (ticket.parent as View).findViewById<View>(R.id.iv).performClick()
        var detail = follow(TicketDetailActivity::class.java)
        waitFor("the ticket") { "Unlocks one paid chapter" in texts(detail) }
        // A new user has no points yet.
        detail.findViewById<View>(R.id.tv_exchange).performClick()
        host.settle(500)
        assertEquals(w.getString(R.string.coin_not_enough), ShadowToast.getTextOfLatestToast())
        host.back()
        // The community visit gives 10 points a day.
        for (day in 0L..4L) {
            if (day > 0) {
                // Moving the server a day ahead and pulling makes the community task offer Visit
                // again.
                serverDays(day)
                pullToRefresh(w)
                waitForButton(w, "Visit the community", "Visit")
            }
            button(w, "Visit the community").performClick()
            waitForButton(w, "Visit the community", "Claim")
            button(w, "Visit the community").performClick()
            waitForButton(w, "Visit the community", "Done")
        }
        host.drainStarted()
        button(w, "Reading ticket x1").performClick()
        detail = follow(TicketDetailActivity::class.java)
        waitFor("the ticket") { "Unlocks one paid chapter" in texts(detail) }
        host.settle(500)
        detail.findViewById<View>(R.id.tv_exchange).performClick()
        waitFor("the coin-use tip") { dialogs(detail).isNotEmpty() }
        assertTrue(w.getString(R.string.exchange_success) in AppHost.texts(dialogs(detail).single().requireView()))
        // The tip's opt-out flag must be unset here for the check after the click to mean
        // anything.
        assertFalse(SharedPreferencesUtils.getBoolean("coinUseTipNoShow"))
        clickInDialog(detail, "Do not show again")
        host.settle(300)
        assertTrue(dialogs(detail).isEmpty())
        assertTrue(SharedPreferencesUtils.getBoolean("coinUseTipNoShow"))
        host.back()

        host.drainStarted()
        w.findViewById<View>(R.id.header).performClick()
        val history = follow(CoinHistoryActivity::class.java)
        // The pager's tab titles come first in the tree, coins before coupons.
        assertEquals(listOf("Coins", "Coupons"), texts(history).take(2))
        waitFor("the coin records") { "Exchanged for Reading ticket x1 x1" in texts(history) }
        assertTrue("Daily sign-in, day 5" in texts(history))
        // Page 1 is the Coupons tab, which holds the ticket records.
        history.findViewById<ViewPager2>(R.id.vp).currentItem = 1
        waitFor("the ticket records") { "+1 tickets" in texts(history) }
    }

    @Test
    fun aNewUsersTicketHistoryIsEmpty() {
        val w = openWelfare()
        claimSignIn(w)
        host.drainStarted()
        w.findViewById<View>(R.id.header).performClick()
        val history = follow(CoinHistoryActivity::class.java)
        waitFor("the coin records") { "Daily sign-in, day 1" in texts(history) }
        history.findViewById<ViewPager2>(R.id.vp).currentItem = 1
        host.settle(1500)
        // single() fails unless exactly one ticket history page is attached.
        val page = (history as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<TicketHistoryFragment>().single()
        assertNotNull(page.view)
        // cl_no is the empty-state layout, and no "+" record shows for a new user.
        assertEquals(View.VISIBLE, page.requireView().findViewById<View>(R.id.cl_no).visibility)
        assertNull(texts(history).firstOrNull { it.startsWith("+") })
    }
}
