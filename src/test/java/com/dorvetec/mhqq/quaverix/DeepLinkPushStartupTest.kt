package com.dorvetec.mhqq.quaverix

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.widget.TextView
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import androidx.test.platform.app.InstrumentationRegistry
import com.dorvetec.mhqq.quaverix.app.helper.DeepLinkManager
import com.dorvetec.mhqq.quaverix.app.helper.SolarEngineAttributionListener
import com.dorvetec.mhqq.quaverix.app.service.MessagingService
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.SEResBean
import com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader.ComicReaderActivity
import com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader.UnlockChapter
import com.google.firebase.messaging.RemoteMessage
import com.melvitix.tools.base.BaseViewHolder
import com.quaverix.mvvm.view.activity.DeepLinkIntentActivity
import com.quaverix.mvvm.view.activity.LauncherActivity
import com.quaverix.mvvm.view.activity.MainActivity
import com.quaverix.mvvm.view.activity.ReadHotRankActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import session.UserSession
import kotlin.jvm.internal.Ref

/**
 * Deep links, push messages and the app's start-up, each from its own start: a link a browser
 * hands to the app, a push FCM delivers, the launcher.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DeepLinkPushStartupTest {
    private val host = AppHost()

    @Before
    fun freshStart() {
        AppTestRunner.resetServer()
        // An earlier test's screens would take this test's link; the first test opens no launcher.
        host.closeAll()
        // The user has allowed notifications, so MainActivity doesn't ask for them.
        shadowOf(host.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    /** The link as a browser sends it, to the activity the manifest names for it. */
    private fun link(uri: String): Intent {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE)
        val target = checkNotNull(host.app.packageManager.resolveActivity(intent, 0)) { "nothing opens $uri" }
        return intent.setClassName(target.activityInfo.packageName, target.activityInfo.name)
    }

    private fun startApp(): Activity {
        host.launch()
        return host.runUntil(60_000) { it is MainActivity }
    }

    /** FCM's delivery of [payload] to the app's messaging service; returns what the tray shows. */
    private fun push(payload: Map<String, String>): Notification {
        val manager = host.app.getSystemService(NotificationManager::class.java)
        val before = shadowOf(manager).allNotifications.size
        val service = Robolectric.buildService(MessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply { payload.forEach { (k, v) -> putString(k, v) } }))
        val shown = shadowOf(manager).allNotifications
        assertEquals(before + 1, shown.size)
        return shown.last()
    }

    /** The tap on a notification: its intent reaches the running MainActivity (single top). */
    private fun tap(notification: Notification, main: Activity) {
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, intent)
    }

    @Test
    fun aLinkStartsTheAppAndOpensItsComicOnce() {
        // What a phone has before the app's first screen: a device id and the process lifecycle.
        Settings.Secure.putString(host.app.contentResolver, Settings.Secure.ANDROID_ID, "5a1e2b3c4d5e6f70")
        Settings.System.putString(host.app.contentResolver, Settings.System.ANDROID_ID, "5a1e2b3c4d5e6f70")
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        host.open(link("comictoon://deeplink.example/comicRead?comicId=101&chapterId=10102"))
        val reader = host.runUntil(60_000) { it is ComicReaderActivity }
        assertEquals("101", reader.intent.getStringExtra("comicId"))
        assertEquals("10102", reader.intent.getStringExtra("chapterId"))
        assertEquals("deepLink", reader.intent.getStringExtra("from"))
        // Consumed: nothing is left pending and nothing else opens.
        host.settle(1000)
        assertNull(DeepLinkManager.pendingDeepLink.value)
        assertNull(shadowOf(host.app).nextStartedActivity)
    }

    @Test
    fun aLinkWhileTheAppRunsOpensItsScreenWithoutTheLauncher() {
        startApp()
        host.open(link("comictoon://links.example/readRank"))
        val next = host.runUntil(10_000) { it is ReadHotRankActivity || it is LauncherActivity }
        assertTrue(next is ReadHotRankActivity)
        // comic/get_leaderboard: the most read comic leads the ranking.
        host.runUntil(10_000) { "Hollow Crown" in AppHost.texts(it.window.decorView, onScreen = true) }
    }

    @Test
    fun aRecycledFirstRankingRowShowsAPlainNumber() {
        startApp()
        host.open(link("comictoon://links.example/readRank"))
        val rank = host.runUntil(10_000) { it is ReadHotRankActivity } as ReadHotRankActivity
        host.runUntil(10_000) { rank.binding.listView.findViewHolderForAdapterPosition(0) != null }
        // What the list does when the first row's view scrolls out and comes back for a later row.
        val holder = rank.binding.listView.findViewHolderForAdapterPosition(0) as BaseViewHolder
        rank.adapter.value.bindViewHolder(holder, 1)
        val number = holder.itemView.findViewById<TextView>(R.id.rank_text_two)
        assertEquals("02", number.text.toString())
        assertNull(number.background)
        assertNotEquals(Color.WHITE, number.currentTextColor)
    }

    @Test
    fun anAttributedInstallOpensItsComicOnce() {
        startApp()
        // SolarEngine reports the campaign's comic as its attribution (its stand-in reports none).
        val listener = SolarEngineAttributionListener(SEResBean(), Ref.BooleanRef(), false)
        val attribution = JSONObject().put("client_custom_params_1", "103").put("click_id", "c1")
        listener.onAttributionSuccess(attribution)
        host.settle(1000)
        val started = shadowOf(host.app).nextStartedActivity
        assertEquals(ComicReaderActivity::class.java.name, started.component!!.className)
        assertEquals("103", started.getStringExtra("comicId"))
        assertEquals("seLink", started.getStringExtra("from"))
        // The source is handled once: a second report opens nothing.
        listener.onAttributionSuccess(attribution)
        host.settle(1000)
        assertNull(shadowOf(host.app).nextStartedActivity)
    }

    @Test
    fun aLaterChannelAttributionShowsTheChannelsRecommendations() {
        startApp()
        // With an attribution cached, a newer one reaches the screen, not the session, first.
        SolarEngineAttributionListener(SEResBean(), Ref.BooleanRef(), true)
            .onAttributionSuccess(JSONObject().put("channel_id", "7").put("channel_name", "spring"))
        // channel/v-recom: the channel's comics in a dialog.
        host.runUntil(10_000) { AppHost.dialogOf(it)?.dialog?.window?.decorView?.let { v -> "Hollow Crown" in AppHost.texts(v) } == true }
        assertEquals("7", UserSession.seRes.seChannelId)
    }

    @Test
    fun aLinkScreenWithoutALinkClosesAndOpensNothing() {
        startApp()
        val screen = host.open(Intent(host.app, DeepLinkIntentActivity::class.java))
        assertTrue(screen.isFinishing)
        host.settle(500)
        assertNull(shadowOf(host.app).nextStartedActivity)
    }

    @Test
    fun aPushShowsOnTheAppsChannelAndItsTapOpensTheLink() {
        val main = startApp()
        val notification = push(
            mapOf(
                "from" to "1234567890",
                "gcm.n.title" to "New chapter",
                "gcm.n.body" to "Moonlit Bakery goes on",
                "deep_link_url" to "comictoon://deeplink.example/comicRead?comicId=102&chapterId=10201",
            )
        )
        val manager = host.app.getSystemService(NotificationManager::class.java)
        assertNotNull(manager.getNotificationChannel(notification.channelId))
        assertEquals(1, manager.notificationChannels.size)
        assertEquals("New chapter", notification.extras.getString(Notification.EXTRA_TITLE))
        tap(notification, main)
        val reader = host.runUntil(10_000) { it is ComicReaderActivity }
        assertEquals("102", reader.intent.getStringExtra("comicId"))
    }

    @Test
    fun aDataPushTakesTheAppsNameAndItsForeignLinkOpensNothing() {
        val main = startApp()
        val notification = push(
            mapOf("body" to "Come back", "deep_link_url" to "https://elsewhere.example/comicRead?comicId=102&chapterId=10201")
        )
        assertEquals(host.app.getString(com.melvitix.tools.R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE))
        tap(notification, main)
        host.settle(1000)
        assertNull(shadowOf(host.app).nextStartedActivity)
        assertNull(DeepLinkManager.pendingDeepLink.value)
    }

    @Test
    fun theAdConfigurationReachesTheSession() {
        UserSession.adConfig = null
        UserSession.unlockChapter = UnlockChapter()
        startApp()
        host.settle(1000)
        // The reader's buy dialog offers the ad unlock by these: the seed's switch and daily count.
        assertEquals(1, UserSession.adConfig!!.unlockChapterSwitch)
        assertEquals(5, UserSession.unlockChapter.unlockCount)
        assertEquals(5, UserSession.unlockChapter.unlockNum)
    }

    @Test
    fun theStartUpInitialisesTheSdksAndGoesOnWithoutAnInstallReferrer() {
        UserSession.afUid = ""
        UserSession.seRes = SEResBean()
        UserSession.installReferrer = ""
        startApp()
        // No Play Store here: the referrer wait times out and the start goes on without one.
        assertEquals("", UserSession.installReferrer)
        // InitHelper.initAll ran: AppsFlyer's id and SolarEngine's attribution are in the session.
        assertTrue(UserSession.afUid.isNotEmpty())
        assertEquals("organic", UserSession.seRes.seChannelName)
    }
}
