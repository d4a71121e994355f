package com.dorvetec.mhqq.quaverix

import com.dorvetec.mhqq.quaverix.AppTestRunner.Companion.api
import com.dorvetec.mhqq.quaverix.AppHost.Companion.dialogOf
import com.dorvetec.mhqq.quaverix.AppHost.Companion.tap
import com.dorvetec.mhqq.quaverix.AppHost.Companion.withText
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import com.dorvetec.mhqq.quaverix.mvvm.room.DatabaseManager
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.event.EventUtils
import com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader.ComicReaderActivity
import com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader.NewReadBuyDialog
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.dialog.CatalogDialog
import com.quaverix.mvvm.view.activity.ComicDetailActivity
import com.quaverix.mvvm.view.activity.MainActivity
import com.quaverix.mvvm.view.activity.UpdateChapterListActivity
import com.quaverix.mvvm.view.activity.VipActivity
import com.quaverix.mvvm.view.activity.WalletActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import session.UserSession
import java.io.File

/**
 * Comic detail and reading from the app's start: the detail's tabs, follow, the reader's chapters,
 * buying a locked chapter, the rewarded-ad unlock and the reading history.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ComicReadingTest {
    private val host by lazy { AppHost(System.getProperty("screens")?.let(::File)) }

    private fun texts(activity: Activity) = AppHost.texts(activity.window.decorView)

    /** Screens left open by an earlier test would still take the app's events. */
    @After
    fun closeScreens() {
        host.closeAll()
    }

    /** Home → the comic's detail, with its chapter list in. */
    private fun detail(title: String): ComicDetailActivity {
        AppTestRunner.resetServer()
        host.launch()
        val main = host.runUntil(90_000) { it is MainActivity && it.window.decorView.withText(title) != null }
        tap(main, title)
        return host.runUntil { it is ComicDetailActivity && it.window.decorView.withText("Chapter 1") != null }
            as ComicDetailActivity
    }

    private fun reader(chapterId: String) = host.runUntil {
        it is ComicReaderActivity && it.detailList.containsKey(chapterId)
    } as ComicReaderActivity

    private fun history(comicId: Int) = runBlocking(Dispatchers.IO) {
        DatabaseManager.DB.comicDao.getComicHistoryById(UserSession.userId, comicId)
    }

    /** What the welfare centre's sign-in does: the server gives the day's coins. */
    private fun signIn() {
        assertEquals(200, api("v2/task/daily-sign").get("code").asInt)
    }

    @Test
    fun detailShowsTheComicItsChaptersAndInfo() {
        val detail = detail("Moonlit Bakery")
        val texts = texts(detail)
        // comic/detail for the header, v/comic/chapter_list_new for the catalogue tab.
        assertTrue(texts.toString(), texts.containsAll(listOf("Moonlit Bakery", "Romance·Slice of Life",
            "Chapters 10 · Updating", "Chapter 1", "Chapter 10")))
        detail.binding.tl.getTabAt(1)!!.select()
        host.settle(500)
        assertEquals(1, detail.binding.vp2.currentItem)
        // The info tab: the description and comic/like's "guess you like".
        val info = texts(detail)
        assertTrue(info.toString(), info.containsAll(listOf(
            "A night-shift baker and a sleepless violinist trade bread for lullabies.", "Hollow Crown", "Neon Ronin")))
        // A comic there opens the reader, at its first chapter for a comic not read yet.
        tap(detail, "Neon Ronin")
        assertEquals("110", reader("11001").comicId)
    }

    @Test
    fun followAndUnfollowFromTheDetail() {
        val detail = detail("Moonlit Bakery")
        val follow = detail.binding.ivFollow
        fun shows(res: Int) = follow.drawable.constantState == ContextCompat.getDrawable(detail, res)!!.constantState
        assertTrue(shows(R.drawable.un_haved_bookmark))
        follow.performClick()
        host.runUntil(5_000) { shows(R.drawable.haved_bookmark) }
        // Unfollowing asks first.
        follow.performClick()
        host.settle(300)
        val confirm = dialogOf(detail)!!
        assertTrue(AppHost.texts(confirm.dialog!!.window!!.decorView).contains("Unfollow this comic?"))
        tap(confirm.dialog!!.window!!.decorView.withText("OK")!!)
        host.runUntil(5_000) { shows(R.drawable.un_haved_bookmark) }
    }

    @Test
    fun followTappedBeforeTheDetailsArriveFollows() {
        detail("Moonlit Bakery")
        val intent = Intent(host.app, ComicDetailActivity::class.java).putExtra("comicDetailPageId", "102")
        AppTestRunner.whileServerWaits {
            // comic/detail has not answered: the tap follows, with no unfollow question.
            val early = host.open(intent) as ComicDetailActivity
            early.binding.ivFollow.performClick()
            assertNull(dialogOf(early))
        }
        host.runUntil(5_000) { api("comic/detail", "work_id" to 102).getAsJsonObject("data").get("isFollow").asInt == 1 }
    }

    @Test
    fun readStartsAtTheFirstChapterGoesOnAndContinuesFromHistory() {
        val detail = detail("Moonlit Bakery")
        tap(detail, "Read")
        val reader = reader("10101")
        assertTrue(reader.binding.comicView.adapter.itemCount >= 4)
        host.runUntil(5_000) { history(101)?.chapterId == "10101" }
        // The panel's "next" opens chapter 2, which the history then holds.
        reader.binding.headerBinding.j.performClick()
        host.runUntil { reader.detailList.containsKey("10102") }
        host.runUntil(5_000) { history(101)?.chapterId == "10102" }
        host.back()
        host.back()
        val main = host.front as MainActivity
        tap(main, "Shelf")
        host.runUntil(5_000) { "Chapter 2" in texts(it) }
        tap(main, "Moonlit Bakery")
        assertEquals("10102", reader("10102").currentChapterId)
    }

    @Test
    fun chapterTapOpensThatChapter() {
        val detail = detail("Moonlit Bakery")
        tap(detail, "Chapter 3")
        val reader = reader("10103")
        assertEquals("101", reader.comicId)
    }

    @Test
    fun lockedChapterWithoutCoinsOpensTheWalletAndSignInCoinsBuyIt() {
        val detail = detail("Moonlit Bakery")
        tap(detail, "Chapter 4")
        val reader = host.runUntil { it is ComicReaderActivity && dialogOf(it) is NewReadBuyDialog } as ComicReaderActivity
        val buy = dialogOf(reader) as NewReadBuyDialog
        assertTrue(AppHost.texts(buy.dialog!!.window!!.decorView).contains("Unlock with 15 coins"))
        // A new user has no coins: no chapter, the wallet opens.
        assertEquals(0, UserSession.user!!.score)
        buy.binding.tvUnlock.performClick()
        host.runUntil { it is WalletActivity }
        assertFalse(reader.detailList.containsKey("10104"))
        signIn()
        // Back from the wallet the chapter is offered again, with the day's 20 coins.
        host.back()
        val again = host.runUntil {
            it === reader && dialogOf(it) is NewReadBuyDialog && UserSession.user!!.score == 20
        }
        (dialogOf(again) as NewReadBuyDialog).binding.tvUnlock.performClick()
        reader("10104")
        host.runUntil(5_000) { UserSession.user!!.score == 5 }
    }

    @Test
    fun autoBuyBuysTheNextLockedChapterByItself() {
        val detail = detail("Moonlit Bakery")
        signIn()
        // The app's own user refresh (what the wallet posts as it opens) brings the coins in.
        EventUtils.post(BaseEvent(111, null))
        host.runUntil(10_000) { UserSession.user!!.score == 20 }
        tap(detail, "Chapter 4")
        val reader = host.runUntil { it is ComicReaderActivity && dialogOf(it) is NewReadBuyDialog } as ComicReaderActivity
        val buy = dialogOf(reader) as NewReadBuyDialog
        // my/auto_buy switches it on for the user.
        buy.binding.ivBuyAuto.performClick()
        host.runUntil(5_000) { UserSession.user!!.auto_buy == 1 }
        buy.binding.ivClose.performClick()
        host.back()
        tap(detail, "Chapter 3")
        val next = reader("10103")
        next.binding.headerBinding.j.performClick()
        reader("10104")
        assertFalse(dialogOf(next) is NewReadBuyDialog)
        host.runUntil(5_000) { UserSession.user!!.score == 5 }
    }

    @Test
    fun adUnlockOpensALockedChapterWithoutCoins() {
        val detail = detail("Moonlit Bakery")
        tap(detail, "Chapter 6")
        val reader = host.runUntil { it is ComicReaderActivity && dialogOf(it) is NewReadBuyDialog } as ComicReaderActivity
        val buy = dialogOf(reader) as NewReadBuyDialog
        assertTrue(AppHost.texts(buy.dialog!!.window!!.decorView).contains("Free unlocks today: 0/5"))
        // Beside it, the VIP plans of product_joint/list.
        host.runUntil(5_000) { "VIP 1 month" in AppHost.texts(buy.dialog!!.window!!.decorView) }
        // The rewarded ad plays, then /comic/ad-unlock-chapter opens the chapter.
        buy.binding.tvAdUnlock.performClick()
        reader("10106")
        assertEquals(4, UserSession.unlockChapter.unlockNum)
        assertEquals(0, UserSession.user!!.score)
    }

    @Test
    fun catalogPicksAChapterAndPrevGoesBack() {
        val detail = detail("Moonlit Bakery")
        tap(detail, "Read")
        val reader = reader("10101")
        reader.binding.headerBinding.g.performClick()
        host.settle(300)
        val catalog = dialogOf(reader) as CatalogDialog
        tap(catalog.dialog!!.window!!.decorView.withText("Chapter 3")!!)
        host.runUntil { reader.detailList.containsKey("10103") && reader.currentChapterId == "10103" }
        reader.binding.headerBinding.k.performClick()
        host.runUntil { reader.detailList.containsKey("10102") && reader.currentChapterId == "10102" }
    }

    @Test
    fun updatePageListsChaptersThatOpenAndItsFoldingBarOpensVip() {
        AppTestRunner.resetServer()
        host.launch()
        val main = host.runUntil(90_000) { it is MainActivity && it.window.decorView.withText("Hollow Crown") != null }
        tap(main, "Updates")
        host.runUntil { it.window.decorView.withText("Updated to chapter 6", true) != null }
        tap(main.window.decorView.withText("Pixel Hearts", true)!!)
        val update = host.runUntil { it is UpdateChapterListActivity }.also { host.settle(1500) }
            as UpdateChapterListActivity
        // Two early-access chapters are folded for a user without VIP; the bar leads to the VIP page.
        assertTrue(texts(update).toString(), texts(update).contains("Tuesday"))
        // comic/chapter_list: the chapters, the free ones tagged; a chapter opens in the reader.
        assertTrue(texts(update).toString(), texts(update).containsAll(listOf("Chapter 1", "Free", "Chapter 6")))
        tap(update, "Chapter 2")
        reader("11302")
        host.back()
        assertTrue(update.binding.comicFoldLayout.isShown)
        update.binding.comicFoldLayout.performClick()
        val vip = host.runUntil(10_000) { it is VipActivity }
        assertEquals("113", vip.intent.getStringExtra("comicId"))
    }
}
