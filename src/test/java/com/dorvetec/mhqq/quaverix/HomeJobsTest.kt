package com.dorvetec.mhqq.quaverix

import com.dorvetec.mhqq.quaverix.AppHost.Companion.enclosingList
import com.dorvetec.mhqq.quaverix.AppHost.Companion.withText
import android.app.Activity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader.ComicReaderActivity
import com.quaverix.mvvm.view.activity.CategoryActivity
import com.quaverix.mvvm.view.activity.ComicDetailActivity
import com.quaverix.mvvm.view.activity.LeaderboardActivity
import com.quaverix.mvvm.view.activity.MainActivity
import com.quaverix.mvvm.view.activity.NewComicActivity
import com.quaverix.mvvm.view.activity.SearchActivity
import com.quaverix.mvvm.view.activity.SeeMoreActivity
import com.quaverix.mvvm.view.activity.UpdateChapterListActivity
import com.quaverix.mvvm.view.activity.VipActivity
import com.quaverix.mvvm.view.activity.WalletActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The home tab's jobs, reached from the launcher as a user reaches them: the hot feed with its
 * modules, the updates tab, the shortcut buttons and the title bar's search and category entries.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HomeJobsTest {
    private val host = AppHost(System.getProperty("screens")?.let(::File))

    @Before
    fun freshStart() {
        AppTestRunner.resetServer()
    }

    private fun home(): Activity {
        host.launch()
        return host.runUntil(90_000) { it is MainActivity && "Editor's picks" in screen(it) }
    }

    /** The texts a user sees: pages of a pager that lie off the screen don't count. */
    private fun screen(activity: Activity): List<String> = texts(activity.window.decorView)

    private fun texts(view: View): List<String> = AppHost.texts(view, onScreen = true)

    private fun tap(activity: Activity, text: String) {
        var v: View? = checkNotNull(activity.window.decorView.withText(text, onScreen = true)) { "no $text on ${screen(activity)}" }
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        checkNotNull(v) { "nothing clickable holds $text" }.performClick()
    }

    private inline fun <reified T : Activity> opens(): T = host.runUntil { it is T } as T

    /** The title bar's category button, up to comic/category_detail's list: all genres, recently updated first. */
    private fun categories(): CategoryActivity {
        home().findViewById<View>(R.id.category_button).performClick()
        return opens<CategoryActivity>().also { host.runUntil { "Pixel Hearts" in screen(it) } }
    }

    /** The title bar's search button. */
    private fun search(): SearchActivity {
        home().findViewById<View>(R.id.search_button).performClick()
        return opens()
    }

    /** Types [text] in the search field and sends it as the keyboard's search key does. */
    private fun SearchActivity.query(text: String) = findViewById<EditText>(R.id.et_search).run {
        setText(text)
        onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    @Test
    fun hotFeedShowsTheServersBannerModulesAndButtonsAndAComicOpensItsDetail() {
        val main = home()
        val texts = screen(main)
        // home/get-list for plat 2: the banner's comic, the first module and its comics, the buttons.
        assertTrue(texts.toString(), texts.containsAll(listOf("Hollow Crown", "Editor's picks", "Moonlit Bakery",
            "Categories", "Rankings", "VIP", "Coins", "New releases")))
        tap(main, "Moonlit Bakery")
        assertEquals("101", opens<ComicDetailActivity>().intent.getStringExtra("comicDetailPageId"))
    }

    @Test
    fun updatesTabListsTheServersUpdatesAndOpensTheirChapters() {
        val main = home()
        main.findViewById<TabLayout>(R.id.tl).getTabAt(1)!!.select()
        host.runUntil { "Updated to chapter 6" in screen(it) && "Editor's picks" !in screen(it) }
        val texts = screen(main)
        // comic/update_list: the comics updated lately.
        assertTrue(texts.toString(), texts.containsAll(listOf("Pixel Hearts", "Hollow Crown")))
        tap(main, "Pixel Hearts")
        assertEquals("113", opens<UpdateChapterListActivity>().intent.getStringExtra("comicId"))
    }

    @Test
    fun freeTabListsTheServersFreeComics() {
        val main = home()
        main.findViewById<TabLayout>(R.id.tl).getTabAt(2)!!.select()
        // free_recommend: the comics whose every chapter is free.
        host.runUntil { "Tidewater Tales" in screen(it) && "Editor's picks" !in screen(it) }
        assertFalse("Moonlit Bakery" in screen(main))
    }

    @Test
    fun shortcutButtonsOpenTheirScreens() {
        val main = home()
        for ((button, screenClass) in listOf("Categories" to CategoryActivity::class.java,
            "Rankings" to LeaderboardActivity::class.java, "VIP" to VipActivity::class.java,
            "Coins" to WalletActivity::class.java, "New releases" to NewComicActivity::class.java)) {
            tap(main, button)
            val opened = host.runUntil { it !is MainActivity }
            assertEquals(button, screenClass, opened.javaClass)
            opened.finish()
            host.runUntil { it is MainActivity }
        }
    }

    @Test
    fun rankingsShowTheFirstTypesListThenTheTappedOnes() {
        val main = home()
        tap(main, "Rankings")
        val ranks = opens<LeaderboardActivity>()
        // home/ranking_type, then ranking_list of the first type: every comic.
        host.runUntil { ranks.bannerAdapterLazy.value.itemCount == 14 && "Popular" in screen(it) }
        tap(ranks, "Completed")
        // Its second comic may lie below the screen: a cover already in Coil's memory (an earlier
        // test showed it) takes its full height at once.
        host.runUntil { ranks.bannerAdapterLazy.value.itemCount == 2 && "Tidewater Tales" in AppHost.texts(it.window.decorView) }
    }

    @Test
    fun titleBarCategoryButtonOpensCategoriesWithTheServersComics() {
        val categories = categories()
        val texts = screen(categories)
        assertTrue(texts.toString(), texts.indexOf("Pixel Hearts") < texts.indexOf("Hollow Crown"))
        // comic/category gives the genre row; a genre shows only its comics.
        tap(categories, "Romance")
        host.runUntil { "Moonlit Bakery" in screen(it) && "Hollow Crown" !in screen(it) }
        // A comic opens in the reader, where it was left (chapter 1 for one not read yet).
        tap(categories, "Moonlit Bakery")
        assertEquals("101", opens<ComicReaderActivity>().intent.getStringExtra("comicId"))
    }

    @Test
    fun categoryStatusRowFiltersTheComicsAndTheGenderRowKeepsTheFilter() {
        val categories = categories()
        // comic/category_detail status 2: the completed comics.
        tap(categories, "Completed")
        host.runUntil { "Tidewater Tales" in screen(it) && "Pixel Hearts" !in screen(it) }
        // The gender row sends no filter of its own.
        tap(categories, "Male")
        host.settle(1500)
        assertEquals(2, categories.adapter.itemCount)
    }

    @Test
    fun searchShowsHotComicsThenResultsThenTheNoResultState() {
        val search = search()
        // search_recommend: the hot searches.
        host.runUntil { "Neon Ronin" in screen(it) }
        search.query("moon")
        host.runUntil { "Moonlit Bakery" in screen(it) && "Neon Ronin" !in screen(it) }
        val results = search.findViewById<RecyclerView>(R.id.history_list)
        assertEquals(1, results.adapter!!.itemCount)
        // Clearing the field goes back to the hot comics, with the search kept as a history tag.
        search.findViewById<View>(R.id.iv_clear).performClick()
        host.runUntil { "Neon Ronin" in screen(it) }
        assertEquals(listOf("moon"), texts(search.findViewById(R.id.history_tags)))

        search.query("zzz")
        host.runUntil { it.findViewById<View>(R.id.empty_layout).isShown }
        assertFalse(results.isShown)
        // The no-result state offers the server's recommendations.
        host.runUntil { "Neon Ronin" in texts(search.findViewById(R.id.empty_layout)) }
    }

    @Test
    fun aSearchResultOpensItsComic() {
        val search = search()
        search.query("moon")
        host.runUntil { "Moonlit Bakery" in screen(it) && "Neon Ronin" !in screen(it) }
        tap(search, "Moonlit Bakery")
        assertEquals("101", opens<ComicReaderActivity>().intent.getStringExtra("comicId"))
    }

    @Test
    fun showMoreOpensTheModulesComicsForTheChosenGender() {
        val main = home()
        tap(main, "Show more")
        val more = opens<SeeMoreActivity>()
        host.runUntil { "Skyward Courier" in screen(it) }
        val texts = screen(more)
        // home/recommend_list of "Editor's picks" for boys (gender 1): girls' comics are left out.
        assertTrue(texts.toString(), "Editor's picks" in texts)
        assertFalse(texts.toString(), "Moonlit Bakery" in texts)
    }

    @Test
    fun youMayLikeEndsInAShowMoreCardThatOpensTheModulesPage() {
        val main = home()
        val feed = main.window.decorView.withText("Editor's picks")!!.enclosingList()
        host.runUntil { feed.scrollBy(0, 200); it.window.decorView.withText("You may like", onScreen = true) != null }
        val row = main.window.decorView.withText("You may like")!!.parent as View
        feed.scrollBy(0, row.top)
        val list = row.findViewById<RecyclerView>(R.id.rv_list)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        host.runUntil { "Show more" in texts(list) }
        host.shoot(main)
        // The card after the last comic stands for the module's see-more page, not for that comic again.
        assertEquals(texts(list).toString(), 1, texts(list).count { it == "Last Train North" })
        AppHost.tap(checkNotNull(list.withText("Show more", onScreen = true)))
        assertEquals("203", opens<SeeMoreActivity>().intent.getStringExtra("id"))
    }

    @Test
    fun newReleasesShowTheRecentComicsForTheChosenGender() {
        val main = home()
        tap(main, "New releases")
        val news = opens<NewComicActivity>()
        host.runUntil { "Hollow Crown" in screen(it) }
        val texts = screen(news)
        // new_book_recommend: new or updated within three days, boys' and everyone's comics.
        assertFalse(texts.toString(), "The Quiet Archivist" in texts)
        assertFalse(texts.toString(), "Moonlit Bakery" in texts)
    }

    @Test
    fun newReleasesShowTheCachedListBeforeTheServerAnswers() {
        val main = home()
        tap(main, "New releases")
        host.runUntil { "Hollow Crown" in screen(it) }
        host.back()
        AppTestRunner.whileServerWaits {
            tap(main, "New releases")
            val news = opens<NewComicActivity>()
            assertTrue(screen(news).toString(), "Hollow Crown" in screen(news))
        }
    }
}
