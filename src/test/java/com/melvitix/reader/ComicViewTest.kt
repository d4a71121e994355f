/*
 * Drives a ComicView inside a Robolectric activity to check chapter loading, page sizing, pinch
 * zoom and tap handling. Chapter pages are built off the main thread and posted back, so each test
 * adds chapters or dispatches synthetic MotionEvents and then pumps the main looper until the view
 * settles. The init block replaces image loading with blank bitmaps sized to each page and records
 * the load order in `loaded`. `scaleOf` and `touch` read a page's draw matrix and build timed
 * multi-pointer gestures that all share the down time `start`.
 */
package com.melvitix.reader

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.fragment.app.FragmentActivity
import com.melvitix.reader.lib.comic.ComicConfig
import com.melvitix.reader.lib.comic.bean.ComicChapter
import com.melvitix.reader.lib.comic.bean.ComicImage
import com.melvitix.reader.lib.comic.model.ComicModel
import com.melvitix.reader.lib.comic.view.ComicRecyclerView
import com.melvitix.reader.lib.comic.view.ComicScaleView
import com.melvitix.reader.lib.comic.view.ComicView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ComicViewTest {
    /**
     * setup() takes the activity to the resumed state, and setting the ComicView as its content
     * lets it be measured and laid out.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val comicView = ComicView(activity).also { activity.setContentView(it) }
    /**
     * Image paths in the order onImageLoad was called; the first test checks the first four.
     */
    private val loaded = mutableListOf<Any?>()

    init {
        // Page images are plain bitmaps of the page's size, handed over instead of a Coil request.
        comicView.onImageLoad = { imageView, image ->
            loaded += image.path
            imageView.setImageBitmap(Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888))
        }
    }

    /**
     * Three 320x480 pages with paths "c<position>/p<index>", so chapter(1) gives c1/p0, c1/p1 and
     * c1/p2.
     */
    private fun chapter(position: Int) =
        ComicChapter("Chapter $position", List(3) { ComicImage("c$position/p$it", 320, 480) }, 2, position)

    /** The chapter pages are made on the IO dispatcher and handed back on the main looper. */
    private fun idleUntil(done: () -> Boolean) {
        // At most 300 passes of about 10 ms each; idle() runs the posted main-thread work and the
        // sleep gives the background work time to finish.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("the view never got there")
    }

    /**
     * The cast throws if any adapter item is not a ComicModel.
     */
    private fun pages() = comicView.adapter.data.map { (it as ComicModel<*>).page.image.path }

    @Test
    fun showsChapterPagesInOrderAndReportsTheNextChapterPastTheEnd() {
        val changes = mutableListOf<Int>()
        comicView.onChapterChanged = { changes += it }
        // The host answers a request for a chapter that is not there yet by adding it.
        comicView.onPrevLoadChapter = { position, _ -> comicView.addChapter(chapter(position)) }
        // Only chapter 0 is added here, so the six items expected below can only come from the
        // view asking for chapter 1 through onPrevLoadChapter.
        comicView.addChapter(chapter(0))
        idleUntil { comicView.adapter.itemCount == 6 }
        assertEquals(listOf("c0/p0", "c0/p1", "c0/p2", "c1/p0", "c1/p1", "c1/p2"), pages())
        // Before any scrolling, only chapter 0 has been reported.
        assertEquals(listOf(0), changes)

        // Looks through the ComicView's direct children for its list; first throws if there is
        // none.
        val rv = (0 until comicView.childCount).map { comicView.getChildAt(it) }.first { it is ComicRecyclerView } as ComicRecyclerView
        val pageHeight = rv.getChildAt(0).height
        // Each page is as tall as its image at the list's width.
        assertEquals(rv.width * 480 / 320, pageHeight)
        // With a 320 px wide list, pageHeight is 480, so scrolling 1440 px passes the three pages
        // of chapter 0 and lands on c1/p0.
        rv.scrollBy(0, 3 * pageHeight)
        // Runs the scroll callbacks that update currentModel and fire onChapterChanged.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("c1/p0", comicView.currentModel?.page?.image?.path)
        assertEquals(listOf("c0/p0", "c0/p1", "c0/p2", "c1/p0"), loaded.take(4))
        assertEquals(listOf(0, 1), changes)
    }

    /**
     * Drawing into an offscreen canvas of the view's size forces the image matrix to be computed;
     * createBitmap rejects a zero width or height, so the view must already be laid out.
     */
    private fun scaleOf(view: ComicScaleView): Float {
        view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))
        return FloatArray(9).also { view.imageMatrix.getValues(it) }[Matrix.MSCALE_X]
    }

    /**
     * Pointer ids match their index. Every event shares the down time `start`, and its event time
     * is `time` ms later. The result is whatever dispatchTouchEvent returned.
     */
    private fun touch(time: Long, action: Int, vararg points: Pair<Float, Float>): Boolean {
        val properties = Array(points.size) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val coords = Array(points.size) { MotionEvent.PointerCoords().apply { x = points[it].first; y = points[it].second; pressure = 1f; size = 1f } }
        // The trailing arguments are meta state 0, button state 0, x and y precision 1, then
        // device id, edge flags, source and flags 0.
        val event = MotionEvent.obtain(start, start + time, action, points.size, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
        // The event is recycled only after dispatch returns, so the view must not keep a reference
        // to it.
        return comicView.dispatchTouchEvent(event).also { event.recycle() }
    }

    /**
     * Read only when touch runs, after construction has finished, so its place after the other
     * properties does no harm.
     */
    private val start = SystemClock.uptimeMillis()

    @Test
    fun pinchZoomsThePageAndDoubleTapResetsIt() {
        // A horizontal list with no onPrevLoadChapter handler, so only chapter 0's three pages are
        // expected.
        comicView.config { orientation = ComicConfig.HORIZONTAL }
        comicView.addChapter(chapter(0))
        idleUntil { comicView.adapter.itemCount == 3 }
        // The first child of the current page's root view must be a ComicScaleView; the !! calls
        // fail if no page is current.
        val page = comicView.currentModel!!.rootView!!.getChildAt(0) as ComicScaleView
        val fitted = scaleOf(page)

        // Pointer index 1 is packed into the action bits: 5 | (1 shl 8) = 261 for down, and 6 | (1
        // shl 8) = 262 for up.
        val pointerDown = MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT)
        val pointerUp = MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT)
        touch(0, MotionEvent.ACTION_DOWN, 20f to 60f)
        touch(10, pointerDown, 20f to 60f, 180f to 220f)
        // The first finger stays still while the second moves 40 px per step. The gap grows from
        // about 226 px (160√2) to about 396 px (280√2), a factor of 1.75, which is well above the
        // 1.2 checked below.
        for (step in 1..3) {
            touch(10L + 10 * step, MotionEvent.ACTION_MOVE, 20f to 60f, 180f + 40 * step to 220f + 40 * step)
        }
        touch(50, pointerUp, 20f to 60f, 300f to 340f)
        touch(60, MotionEvent.ACTION_UP, 20f to 60f)
        // Advancing the clock by a second lets any zoom settling animation finish before the scale
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(scaleOf(page) > fitted * 1.2f)

        // Two 50 ms taps at one point, with 100 ms between the first up and the second down, which
        // is within the platform's double-tap timeout.
        touch(100, MotionEvent.ACTION_DOWN, 160f to 200f)
        touch(150, MotionEvent.ACTION_UP, 160f to 200f)
        touch(250, MotionEvent.ACTION_DOWN, 160f to 200f)
        touch(300, MotionEvent.ACTION_UP, 160f to 200f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // After the double tap, the scale must return to the fitted value within 0.001.
        assertEquals(fitted, scaleOf(page), 0.001f)
    }

    @Test
    fun aTapOnTheEmptyViewIsReportedOnce() {
        var clicks = 0
        // No chapter is added, so the tap lands on an empty view; the handler returns true.
        comicView.onClick = { _, _ -> clicks++; true }
        touch(0, MotionEvent.ACTION_DOWN, 160f to 200f)
        touch(50, MotionEvent.ACTION_UP, 160f to 200f)
        shadowOf(Looper.getMainLooper()).idle()
        // One down/up pair 50 ms apart must give exactly one click.
        assertEquals(1, clicks)
    }
}
