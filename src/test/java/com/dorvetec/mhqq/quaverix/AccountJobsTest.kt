/*
 * Drives the whole app under Robolectric through AppTestRunner and AppHost, checking each flow
 * both on screen and against the server. Every test begins with start, which calls
 * AppTestRunner.resetServer, launches the app, waits for the home feed and taps a bottom tab.
 * Steps then tap labels or click views by id, and wait with host.settle or host.runUntil. Outcomes
 * are read back through api, the Room database or UserSession, which holds the current user and
 * token. closeScreens runs after each test and clears the GoogleSignIn.testAccount that
 * signInWithGoogle sets, so no test begins with a Google account.
 */
package com.dorvetec.mhqq.quaverix

import com.dorvetec.mhqq.quaverix.AppTestRunner.Companion.api
import com.dorvetec.mhqq.quaverix.AppHost.Companion.dialogOf
import com.dorvetec.mhqq.quaverix.AppHost.Companion.tap
import com.dorvetec.mhqq.quaverix.AppHost.Companion.withText
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.dorvetec.mhqq.quaverix.mvvm.room.ComicEntity
import com.facebook.FacebookActivity
import com.dorvetec.mhqq.quaverix.mvvm.room.DatabaseManager
import com.dorvetec.mhqq.quaverix.mvvm.view.fragment.ShelfCollectFragment
import com.dorvetec.mhqq.quaverix.mvvm.view.fragment.ShelfFragment
import com.dorvetec.mhqq.quaverix.mvvm.view.fragment.VideoRechargeFragment
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.viewholder.VideoHolder
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.dialog.UpdateRecommendDialog
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.jalmezo.plugin.task.activity.WelfareActivity
import com.melvitix.tools.Const
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.quaverix.mvvm.view.activity.AboutUsActivity
import com.quaverix.mvvm.view.activity.FaceBackActivity
import com.quaverix.mvvm.view.activity.LoginThirdActivity
import com.quaverix.mvvm.view.activity.MainActivity
import com.quaverix.mvvm.view.activity.SafeActivity
import com.quaverix.mvvm.view.activity.SafeCancelActivity
import com.quaverix.mvvm.view.activity.SettingActivity
import com.quaverix.mvvm.view.activity.SettingEditActivity
import com.quaverix.mvvm.view.activity.WalletActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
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
import session.UserSession
import java.io.File

/**
 * The Shelf and My tabs, settings, feedback and login from the app's start, against the
 * replacement server.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AccountJobsTest {
    /**
     * Created on first use; with no screens system property, AppHost gets null instead of a
     * directory.
     */
    private val host by lazy { AppHost(System.getProperty("screens")?.let(::File)) }

    /**
     * Reads only the activity window's decor view; a dialog's texts have to be read from the
     * dialog's own window, as the cancellation test does.
     */
    private fun texts(activity: Activity) = AppHost.texts(activity.window.decorView)

    /**
     * Asks the server for the first page of up to 30 followed comics with orderType 1 and returns
     * their titles in server order, so checks against it see server state, not what the screen
     * shows.
     */
    private fun followed(): List<String> =
        api("comic/my_comic", "orderType" to 1, "page" to 1, "limit" to 30).getAsJsonObject("data")
            .getAsJsonArray("list").map { it.asJsonObject.get("title").asString }

    /** Screens left open by an earlier test would still take the app's events. */
    @After
    fun closeScreens() {
        GoogleSignIn.testAccount = null
        host.closeAll()
    }

    /** Launcher → MainActivity with the home feed, as a new visitor; then the bottom tab [tab]. */
    private fun start(tab: String): MainActivity {
        AppTestRunner.resetServer()
        host.launch()
        // Waiting for a feed title and not just MainActivity means the home data has arrived
        // before any tab is tapped; the cast holds because the predicate already tested the type.
        val main = host.runUntil(90_000) { it is MainActivity && it.window.decorView.withText("Hollow Crown") != null }
            as MainActivity
        tap(main, tab)
        host.settle(1000)
        return main
    }

    /**
     * reified lets the predicate test the runtime type T, with a 20 s limit.
     */
    private inline fun <reified T : Activity> opened(): T = host.runUntil(20_000) { it is T } as T

    /**
     * first() throws if no ShelfFragment is attached yet, so callers tap Shelf and settle before
     * calling it.
     */
    private fun shelf(main: MainActivity) =
        main.supportFragmentManager.fragments.filterIsInstance<ShelfFragment>().first()

    private fun confirmDialog(activity: Activity) {
        host.settle(300)
        // In these confirm dialogs the tests click content_text to confirm; the !! fail the test
        // at once when no dialog is shown.
        dialogOf(activity)!!.dialog!!.findViewById<View>(R.id.content_text).performClick()
        host.settle(1000)
    }

    @Test
    fun shelfListsTheFollowedComicsAndDeletesTheCheckedOnes() {
        val main = start("Home")
        // Following happens on a comic's page; the server then holds the follows.
        api("comic/follow", "work_id" to 101)
        // Two follows after start's resetServer, so the list below must hold exactly two titles.
        api("comic/follow", "work_id" to 102)
        tap(main, "Shelf")
        host.settle(500)
        val shelf = shelf(main)
        tap(main, "Following")
        host.settle(1500)
        host.shoot(main)
        val titles = followed()
        assertEquals(2, titles.size)
        assertTrue(titles.all { it in texts(main) })
        // The first page is kept for the next start under the fragment's own key.
        assertNotNull(SharedPreferencesUtils.getString(ShelfCollectFragment::class.java.name + UserSession.cacheSuffix))

        tap(main, "Edit")
        host.settle(500)
        val collect = shelf.collectFragment
        assertEquals(2, collect.collectAdapter.itemCount)
        // Tapping a row in edit mode checks it; titles[0] is the first title the server returned.
        tap(collect.binding.rvCollect.withText(titles[0])!!)
        host.settle(300)
        collect.binding.vDelete.performClick()
        confirmDialog(main)
        host.shoot(main)
        // Deleting goes to the server: with titles [A, B], removing A leaves followed() as [B].
        assertEquals(titles.drop(1), followed())
        assertFalse(titles[0] in texts(main))
        assertTrue(titles[1] in texts(main))
    }

    @Test
    fun historyListsReadComicsAndDeletesTheCheckedOnes() {
        val main = start("Home")
        // What the reader stores for each comic read.
        for ((id, name) in listOf(101 to "Moonlit Bakery", 102 to "Hollow Crown")) runBlocking(Dispatchers.IO) {
            // Each row's time is now plus its id, so 102 (now + 102) is newer than 101 (now +
            // 101); the history is expected newest first, hence [102, 101] below.
            DatabaseManager.DB.comicDao.insert(
                ComicEntity(id, name, null, UserSession.userId, "${id}02", "Chapter 2", 1, 12,
                    System.currentTimeMillis() + id, Const.appLanguage)
            )
        }
        tap(main, "Shelf")
        host.settle(1500)
        val shelf = shelf(main)
        val history = shelf.historyFragment
        assertEquals(listOf(102, 101), history.adapter.comics.map { it.id })
        host.shoot(main)
        tap(main, "Edit")
        host.settle(500)
        tap(history.binding.rvHistory.withText("Hollow Crown")!!)
        host.settle(300)
        history.binding.viewDelete.performClick()
        host.settle(300)
        // This dialog's confirm is tv_confirm, not the content_text that confirmDialog clicks.
        dialogOf(main)!!.dialog!!.findViewById<View>(R.id.tv_confirm).performClick()
        host.settle(1500)
        assertEquals(listOf(101), history.adapter.comics.map { it.id })
        // The row for this user and comic 102 must be gone from Room too, not just from the
        // adapter.
        assertNull(runBlocking(Dispatchers.IO) { DatabaseManager.DB.comicDao.getComicHistoryById(UserSession.userId, 102) })
    }

    @Test
    fun myTabShowsTheUserAndItsMenuOpensEachScreen() {
        val main = start("My")
        host.shoot(main)
        // first throws if no text holds the user's id number, which fails the test.
        val idLine = texts(main).first { UserSession.user!!.idnumber!! in it }
        // The menu's rows lie below the header: its first row under the user's id line.
        val (idTop, topUpTop) = listOf(idLine, "Top up")
            .map { IntArray(2).also((main.window.decorView.withText(it)!!)::getLocationOnScreen)[1] }
        // Index 1 of the location is the on-screen y; a larger y means lower on screen, and the
        // message prints both values.
        assertTrue("$idTop $topUpTop", topUpTop > idTop)
        // The "Top up" row shows the coin balance beside its title.
        val topUp = main.findViewById<View>(R.id.rv_menu).withText("Top up")!!.parent as View
        // Reads the texts of the row, the label's parent, so the balance must sit inside that same
        // row.
        assertTrue(UserSession.user!!.score.toString() in AppHost.texts(topUp))
        val screens = mapOf(
            "Top up" to WalletActivity::class.java, "Rewards" to WelfareActivity::class.java,
            "Feedback" to FaceBackActivity::class.java, "Settings" to SettingActivity::class.java,
        )
        for ((item, screen) in screens) {
            tap(main, item)
            host.settle(300)
            // nextStartedActivity takes the next started intent off the application shadow's list,
            // so each check sees the one its own tap started; the label is the failure message.
            assertEquals(item, screen.name, shadowOf(host.app).nextStartedActivity?.component?.className)
        }
    }

    @Test
    fun feedbackNeedsTenCharactersAndAContactThenIsSent() {
        val main = start("My")
        tap(main, "Feedback")
        val feedback = opened<FaceBackActivity>()
        val content = feedback.findViewById<EditText>(R.id.first_input)
        val contact = feedback.findViewById<EditText>(R.id.second_input)
        // Two refused sends: "too short" has 9 characters, under the ten needed, with a valid
        // contact; the second has 22 characters but the contact "r@x".
        val sends = mapOf("too short" to "reader@example.com", "The reader skips pages" to "r@x")
        for ((text, mail) in sends) {
            content.setText(text)
            contact.setText(mail)
            // error_text is the send control on this screen.
            feedback.findViewById<View>(R.id.error_text).performClick()
            host.settle(800)
            // The screen staying open is the sign that nothing was sent.
            assertFalse(text, feedback.isFinishing)
        }
        content.setText("The reader skips pages")
        contact.setText("reader@example.com")
        feedback.findViewById<View>(R.id.error_text).performClick()
        // A sent feedback closes the screen; the loop waits up to 10 s for that.
        host.runUntil(10_000) { feedback.isFinishing }
    }

    @Test
    fun settingsEditTheProfileAndSwitchAutoBuy() {
        val main = start("My")
        tap(main, "Settings")
        val settings = opened<SettingActivity>()
        host.settle(500)
        host.shoot(settings)
        assertTrue(UserSession.user!!.username!! in texts(settings))
        settings.findViewById<View>(R.id.autoBuySwitch).performClick()
        // Gives the switch's request 1.5 s to reach the server, which the next line reads
        // directly.
        host.settle(1500)
        assertEquals(1, api("my/ref_user").getAsJsonObject("data").get("auto_buy").asInt)

        settings.findViewById<View>(R.id.userInfoLayout).performClick()
        val edit = opened<SettingEditActivity>()
        host.settle(500)
        val name = edit.findViewById<EditText>(R.id.et_name)
        val sign = edit.findViewById<EditText>(R.id.et_sign)
        // A nickname needs 2 characters and a signature 5: nothing is sent before.
        for ((n, s) in listOf("R" to "Reads every night", "Reader Kay" to "Hey")) {
            name.setText(n)
            sign.setText(s)
            // right is the save control; a refused save leaves the screen open.
            edit.findViewById<View>(R.id.right).performClick()
            host.settle(800)
            assertFalse(edit.isFinishing)
        }
        name.setText("Reader Kay")
        sign.setText("Reads every night")
        edit.findViewById<View>(R.id.right).performClick()
        host.runUntil(10_000) { edit.isFinishing }
        // The new name must have reached the server, not just the screen.
        assertEquals("Reader Kay", api("my/ref_user").getAsJsonObject("data").get("username").asString)
        host.resumeTop()
        // The settings header follows the refreshed user.
        host.runUntil(10_000) { "Reader Kay" in texts(settings) }
        settings.findViewById<View>(R.id.aboutUsRow).performClick()
        opened<AboutUsActivity>()
    }

    /** My → avatar → login screen → Google, with the privacy consent asked first. */
    private fun signInWithGoogle(main: MainActivity): LoginThirdActivity {
        main.findViewById<View>(R.id.ivAvatar).performClick()
        val login = opened<LoginThirdActivity>()
        login.findViewById<View>(R.id.ll_google_login).performClick()
        host.settle(300)
        // Not agreed yet: the consent dialog comes first and its confirm goes on.
        dialogOf(login)!!.dialog!!.findViewById<View>(R.id.tv_confirm).performClick()
        host.settle(300)
        // No Google account on the phone: the sign-in ends cancelled and nothing changes.
        val cancelled = shadowOf(login).nextStartedActivityForResult
        shadowOf(login).receiveResult(cancelled.intent, Activity.RESULT_CANCELED, Intent())
        host.settle(1200)
        assertFalse(login.isFinishing)
        // Still a visitor: isTourist stays 1 after the cancelled attempt.
        assertEquals(1, UserSession.user!!.isTourist)
        // From here a Google account is present; closeScreens clears it again after the test.
        GoogleSignIn.testAccount = GoogleSignInAccount("google-id-7", "kay@example.com")
        login.findViewById<View>(R.id.ll_google_login).performClick()
        host.settle(300)
        val signIn = shadowOf(login).nextStartedActivityForResult
        // The result Intent is empty; only the account set above differs from the cancelled try.
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_OK, Intent())
        // Returns without waiting: callers wait for the screen to finish and for isTourist to turn
        // 0.
        return login
    }

    @Test
    fun googleSignInTurnsTheVisitorIntoAnAccountThatLogsOutAndInAgain() {
        val main = start("My")
        val visitor = UserSession.user!!.id
        val login = signInWithGoogle(main)
        // Both must hold: the login screen closing alone does not prove the account changed.
        host.runUntil(15_000) { login.isFinishing && UserSession.user?.isTourist == 0 }
        // The visitor's account is the one now tied to Google.
        assertEquals(visitor, UserSession.user!!.id)
        // The server's safe data now carries the Google id given above.
        assertEquals("google-id-7", api("my/safe").getAsJsonObject("data").get("google").asString)

        tap(main, "Settings")
        val settings = opened<SettingActivity>()
        host.settle(500)
        settings.findViewById<View>(R.id.tvLogout).performClick()
        // Read before confirming, since logout clears UserSession; the old token is then shown to
        // get 401 from the server.
        val token = UserSession.token
        confirmDialog(settings)
        host.runUntil(10_000) { settings.isFinishing && UserSession.user == null }
        assertEquals(401, api("my/ref_user", token = token).get("code").asInt)
        host.resumeTop()
        tap(main, "My")
        host.settle(1000)
        main.findViewById<View>(R.id.goLogin).performClick()
        val again = opened<LoginThirdActivity>()
        // login_tv_tours signs in as a visitor, so the session's user is checked for isTourist 1.
        again.findViewById<View>(R.id.login_tv_tours).performClick()
        host.runUntil(20_000) { again.isFinishing && UserSession.user != null }
        assertEquals(1, UserSession.user!!.isTourist)
    }

    @Test
    fun theVideoTabStartsItsFirstVideoForASignedInUser() {
        val main = start("My")
        val login = signInWithGoogle(main)
        // Signed in before opening Video, as the test name requires.
        host.runUntil(15_000) { login.isFinishing && UserSession.user?.isTourist == 0 }
        host.resumeTop()
        tap(main, "Video")
        host.settle(500)
        val video = main.supportFragmentManager.fragments.filterIsInstance<VideoRechargeFragment>().first()
        // welfare/list gives the videos: the page in view becomes the playing one, its player to
        // start once its surface is there (a TextureView has none under Robolectric).
        host.runUntil(10_000) { video.playingIndex >= 0 }
        // The item at playingIndex must be a VideoHolder, or the cast fails, and it must be
        // visible.
        assertTrue((video.adapter.data[video.playingIndex] as VideoHolder).visible)
    }

    @Test
    fun facebookLoginStartsTheSdksLoginScreen() {
        val main = start("My")
        main.findViewById<View>(R.id.ivAvatar).performClick()
        val login = opened<LoginThirdActivity>()
        login.findViewById<View>(R.id.ll_facebook_login).performClick()
        host.settle(300)
        dialogOf(login)!!.dialog!!.findViewById<View>(R.id.tv_confirm).performClick()
        // No result is sent back; the test only checks which activity the Facebook button started
        // after consent.
        assertEquals(FacebookActivity::class.java.name, shadowOf(login).nextStartedActivityForResult.intent.component!!.className)
    }

    @Test
    fun aVisitorWhoLogsOutIsWarnedFirst() {
        val main = start("My")
        tap(main, "Settings")
        val settings = opened<SettingActivity>()
        host.settle(500)
        settings.findViewById<View>(R.id.tvLogout).performClick()
        host.settle(500)
        // The change-user tip, not the sign-out question.
        assertNull(dialogOf(settings)!!.dialog!!.findViewById<View>(R.id.content_text))
        // The visitor stays signed in: the tip does not log out.
        assertNotNull(UserSession.user)
    }

    @Test
    fun accountCancellationDropsTheAccountOnTheServer() {
        val main = start("My")
        tap(main, "Settings")
        val settings = opened<SettingActivity>()
        // safeRow leads to SafeActivity, whose tv_cancel leads to the cancellation screen.
        settings.findViewById<View>(R.id.safeRow).performClick()
        val safe = opened<SafeActivity>()
        host.settle(1000)
        host.shoot(safe)
        safe.findViewById<View>(R.id.tv_cancel).performClick()
        val cancel = opened<SafeCancelActivity>()
        cancel.findViewById<View>(R.id.confirm_button).performClick()
        confirmDialog(cancel)
        host.shoot(cancel)
        // The session's own token now gets 401, so the account is gone on the server.
        assertEquals(401, api("my/ref_user").get("code").asInt)
        // The success text is in the dialog's own window, so that decor view is read, not the
        // activity's.
        assertTrue(cancel.getString(R.string.account_cancel_successfull) in
            AppHost.texts(dialogOf(cancel)!!.dialog!!.window!!.decorView))
    }

    @Test
    fun aFollowedComicWithANewChapterIsRecommendedAtTheNextStart() {
        val first = start("Home")
        // The follow is on the server before the restart; the dialog below must list only 101.
        api("comic/follow", "work_id" to 101)
        // The user leaves the app and opens it again.
        host.back()
        host.launch()
        // Waits for a new MainActivity, not the first one, with UpdateRecommendDialog attached,
        // for up to 90 s as in start.
        val main = host.runUntil(90_000) {
            it is MainActivity && it !== first &&
                it.supportFragmentManager.fragments.any { f -> f is UpdateRecommendDialog }
        } as MainActivity
        host.settle(500)
        host.shoot(main)
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<UpdateRecommendDialog>().first()
        // The id goes through toString and toInt, so it compares as an Int whatever its declared
        // type.
        assertEquals(listOf(101), dialog.items!!.map { it.id.toString().toInt() })
        assertEquals(1, UserSession.haveUpdate.value)
    }
}
