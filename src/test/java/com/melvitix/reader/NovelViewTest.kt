/*
 * Checks that NovelView typesets a chapter's text into pages and reports taps and page changes.
 * The text goes to addChapter, is laid out away from the main thread, and the test polls the main
 * looper until the adapter has items. It then reads each NovelModel's page, lines and words to
 * confirm that every word appears once and in order, that pages are numbered and fit
 * config.pageHeight, and that justified word spacing stays finite.
 */
package com.melvitix.reader

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.fragment.app.FragmentActivity
import com.melvitix.reader.lib.novel.NovelConfig
import com.melvitix.reader.lib.novel.bean.NovelChapter
import com.melvitix.reader.lib.novel.bean.NovelPage
import com.melvitix.reader.lib.novel.model.NovelModel
import com.melvitix.reader.lib.novel.view.NovelView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NovelViewTest {

    @Test
    fun typesetsAChapterIntoPagesInReadingOrder() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val novelView = NovelView(activity)
        activity.setContentView(novelView)
        // Runs the work posted by attaching the view before any chapter or listener is added.
        shadowOf(Looper.getMainLooper()).idle()
        val shown = mutableListOf<NovelPage>()
        novelView.onPageChanged = { shown += it }

        // 600 distinct words, chunked(30) into 20 newline-separated paragraphs of 30 words each.
        val words = List(600) { "word$it" }
        val text = words.chunked(30).joinToString("\n") { it.joinToString(" ") }
        novelView.addChapter(NovelChapter("Title", text, 1, 0, NovelConfig.LANGUAGE_EN))
        // Up to 300 passes that run main-looper work and sleep 10 ms, waiting for the typeset
        // pages to arrive.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (novelView.adapter.itemCount > 0) return@repeat
            Thread.sleep(10)
        }
        if (novelView.adapter.itemCount == 0) fail("the chapter was never typeset")

        // The cast throws if any adapter item is not a NovelModel.
        val pages = novelView.adapter.data.map { (it as NovelModel<*>).page }
        assertTrue(pages.size > 1)
        // Every word of the chapter, after its title, lands on exactly one page, in reading order.
        val typeset = pages.flatMap { page -> page.lines.flatMap { it.words } }.map { it.content }.filter { it.isNotBlank() }
        // Blank entries such as spacing are filtered out above, so the title followed by all 600
        // words must be exactly what is left.
        assertEquals(listOf("Title") + words, typeset)
        pages.forEachIndexed { index, page ->
            assertEquals(index, page.pagePosition)
            assertEquals(pages.size, page.pageCount)
            // The laid-out text height never exceeds the configured page height.
            assertTrue(page.textRealHeight <= novelView.config.pageHeight)
        }

        // Jumping to the second page must update visibleModel and end with an onPageChanged call
        // for page position 1.
        novelView.setCurrentItem(1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(pages[1], novelView.visibleModel?.page)
        assertEquals(1, shown.last().pagePosition)
    }

    /**
     * Builds a resumed activity, attaches a NovelView and runs its pending main-looper work.
     */
    private fun shownNovelView(): NovelView {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val novelView = NovelView(activity)
        activity.setContentView(novelView)
        shadowOf(Looper.getMainLooper()).idle()
        return novelView
    }

    @Test
    fun aTapOnTheEmptyViewIsReportedOnce() {
        val novelView = shownNovelView()
        var clicks = 0
        novelView.onClick = { _, _ -> clicks++; true }
        val start = SystemClock.uptimeMillis()
        for ((time, action) in listOf(0L to MotionEvent.ACTION_DOWN, 50L to MotionEvent.ACTION_UP)) {
            // Single-pointer events at (160, 200) that share one down time and are spaced 50 ms
            // apart.
            val event = MotionEvent.obtain(start, start + time, action, 160f, 200f, 0)
            novelView.dispatchTouchEvent(event)
            event.recycle()
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, clicks)
    }

    @Test
    fun aWordThatFillsALineAloneKeepsJustifiedSpacingFinite() {
        val novelView = shownNovelView()
        // A word wider than the page is cut, and its first piece fills a line on its own.
        val text = "a b " + "w".repeat(400) + " c d e"
        novelView.addChapter(NovelChapter("Title", text, 1, 0, NovelConfig.LANGUAGE_EN))
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (novelView.adapter.itemCount > 0) return@repeat
            Thread.sleep(10)
        }
        val lines = novelView.adapter.data.flatMap { (it as NovelModel<*>).page.lines }
        assertTrue(lines.size > 2)
        // A line holding one word has no gap to stretch, so dividing spare width by a gap count of
        // zero would give Infinity or NaN; isFinite rejects both.
        lines.forEach { assertTrue(it.wordSpace.isFinite()) }
    }
}
