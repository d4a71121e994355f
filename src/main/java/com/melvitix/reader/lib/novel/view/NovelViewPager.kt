/*
 * Hosts a ViewPager2 inside a SpringLayout and turns touches and taps into page changes according
 * to config.flipType. dispatchTouchEvent feeds a fling detector on every event, starts
 * intercepting once a horizontal drag passes 4 pixels toward an existing page, and on release
 * either moves the pager (type 0) or hands the release to the current flip view (type 1). The
 * scroll detector only sees gestures that began while no flip animation was running. In type 1 a
 * backward flip first moves the pager back one item and sets offsetItem, so visibleItem still
 * names the page on screen until onFlipAnimationEnd clears it. For types 2 and 3 the page
 * transformer stacks pages and drives the edge shadow drawn in dispatchDraw.
 */
package com.melvitix.reader.lib.novel.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.melvitix.reader.lib.novel.NovelCallback
import com.melvitix.reader.lib.novel.NovelConfig
import com.melvitix.reader.lib.novel.NovelContext
import com.melvitix.reader.lib.novel.bean.NovelPage
import com.melvitix.reader.lib.novel.model.NovelModel
import com.melvitix.reader.tools.base.BaseMultipleModel
import com.melvitix.reader.tools.base.BaseMultipleRecyclerViewAdapter
import com.melvitix.reader.tools.utils.ViewUtils
import com.melvitix.reader.tools.widget.spring.SpringLayout

import kotlin.math.abs

class NovelViewPager : SpringLayout {
    private lateinit var novelContext: NovelContext
    private lateinit var adapter: BaseMultipleRecyclerViewAdapter
    private val config: NovelConfig inline get() = novelContext.config
    private val callback: NovelCallback inline get() = novelContext.callback
    /**
     * Last page reported through callback.onPageChanged; pageChanged compares against it so the
     * same chapter and page is not reported twice in a row.
     */
    private var page: NovelPage? = null
    private var downPointF = PointF()
    /**
     * Set during a move once the drag passes the threshold toward a page that exists, cleared on
     * every down; onInterceptTouchEvent returns it so children stop receiving the rest of the
     * gesture.
     */
    private var touchIntercept = false
    /**
     * Captured at each down as the negation of novelContext.flipAnimationRunning; while false the
     * whole gesture skips the release logic and the scroll detector.
     */
    private var touchLicense = false
    /**
     * 0 until the first scroll picks a direction; 1 means the finger moves left (dx < 0) and -1
     * right, whatever the layout direction, so in reversed layouts 1 means previous and -1 next.
     */
    private var orientation = 0
    /**
     * 1 only while a type-1 backward flip has already moved the pager one item back; added to
     * currentItem in visibleItem.
     */
    private var offsetItem = 0
    /**
     * Total displacement from the gesture's first down event, set in onScroll and read by the
     * release logic in dispatchTouchEvent.
     */
    private var dx = 0f
    private var dy = 0f

    // 预先处理的手势辅助器, 记录横向滑动速度
    private var mVelocityX = 0f
    /**
     * onDown returns true so this detector keeps tracking every gesture and can report onFling.
     */
    private val gestureDetectorPre =
        GestureDetectorCompat(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onFling(
                e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float
            ): Boolean {
                // Velocity is in pixels per second; type 0 release compares it with half the view
                // width, e.g. 540 for a 1080-pixel view.
                mVelocityX = velocityX
                if (config.flipType == 1)
                    this@NovelViewPager.onFling(velocityX)
                return super.onFling(e1, e2, velocityX, velocityY)
            }

            override fun onDown(e: MotionEvent): Boolean {
                return true
            }
        })

    // 带delta的手势辅助器
    private val gestureDetectorCompat =
        GestureDetectorCompat(
            context, object : GestureDetector.SimpleOnGestureListener() {
                override fun onScroll(
                    e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float
                ): Boolean {
                    // Without the first event no total displacement can be computed, so the
                    // gesture state is left unchanged.
                    if (e1 == null || e2 == null) {
                        return super.onScroll(e1, e2, distanceX, distanceY)
                    }
                    // Total offsets from the first event, unlike distanceX and distanceY, which
                    // are per-step deltas.
                    dx = e2.x - e1.x
                    dy = e2.y - e1.y
                    when (config.flipType) {
                        // Direction is fixed once per gesture; if no page exists that way
                        // orientation stays 0, which lets the check below move the pager itself
                        // instead.
                        0 -> if (orientation == 0) {
                            if (if (reversed) dx > 0 else dx < 0) {
                                if (canNext) orientation = if (reversed) -1 else 1
                            } else if (canPrev) {
                                orientation = if (reversed) 1 else -1
                            }
                        }
                        1 -> {
                            if (orientation == 0) {
                                // Example: not reversed, dx = -30 gives toLeft true, so the next
                                // page is flipped in; both flip views must exist before any state
                                // changes.
                                val toLeft = if (reversed) dx > 0 else dx < 0
                                val toView = getCurrentFlipView()
                                if (toLeft) {
                                    val fromView = getNextFlipView()
                                    if (canNext && toView != null && fromView != null) {
                                        orientation = if (reversed) -1 else 1
                                        // Both pages are captured before anything moves, so the
                                        // flip view draws from the bitmaps rather than the live
                                        // views.
                                        novelContext.currentBitmap = ViewUtils.createBitmap(toView)
                                        novelContext.nextBitmap = ViewUtils.createBitmap(fromView)
                                    }
                                } else {
                                    val fromView = getPrevFlipView()
                                    if (canPrev && fromView != null && toView != null) {
                                        orientation = if (reversed) 1 else -1
                                        // Roles swap for a backward flip: the previous page
                                        // becomes currentBitmap and the page now on screen becomes
                                        // nextBitmap.
                                        novelContext.currentBitmap = ViewUtils.createBitmap(fromView)
                                        novelContext.nextBitmap = ViewUtils.createBitmap(toView)
                                        // The first scroll goes straight to fromView; after
                                        // moveItem(-1) that same view becomes the current flip
                                        // view, which receives the later scrolls.
                                        when (orientation) {
                                            -1 -> fromView.onScrollRight(dx, dy)
                                            1 -> fromView.onScrollLeft(dx, dy)
                                        }
                                        // 左边是多加一个页面, 因此这里要减去一个页面! 以便取到右边的页面
                                        offsetItem = 1
                                        // Moves without animation; onPageSelected sees offsetItem
                                        // set and skips reporting until onFlipAnimationEnd.
                                        moveItem(-1)
                                    }
                                }
                            } else when (orientation) {
                                -1 -> onScrollRight(dx, dy)
                                1 -> onScrollLeft(dx, dy)
                            }
                        }
                    }
                    // && binds tighter than ||, so the item count only guards the first clause.
                    // The pager is moved when no direction was chosen because the first or last
                    // page was reached, or when the finger drags against the chosen direction;
                    // e.g. on the last page a left drag leaves orientation 0.
                    if (config.flipType == 0 || config.flipType == 1)
                        if (adapter.itemCount > 0 && orientation == 0 && (!canPrev || !canNext) // 必须要存在item
                            || orientation == 1 && dx > 0 || orientation == -1 && dx < 0) {
                            // 横向移动ViewPager
                            setTranslation(root, distanceX, 0f)
                        } else if (root.translationX > 0 && distanceX > 0 || root.translationX < 0 && distanceX < 0) {
                            // 手指反向拖动回来
                            setTranslation(root, distanceX, 0f)
                        }
                    return super.onScroll(e1, e2, distanceX, distanceY)
                }

                override fun onDown(e: MotionEvent): Boolean {
                    // In flipType 0 and 1 each touch-down clears the drag state. In flipType 1 it
                    // is then forwarded to the current flip view.
                    when (config.flipType) {
                        0 -> reset()
                        1 -> {
                            reset()
                            this@NovelViewPager.onDown()
                        }
                    }
                    // Returning true keeps the detector delivering onScroll for the rest of the
                    // gesture.
                    return true
                }
            })
    /**
     * Created on first access, which happens in init; offscreenPageLimit 1 keeps one page on each
     * side of the current one laid out.
     */
    val root by lazy {
        ViewPager2(context).apply {
            offscreenPageLimit = 1
            for (i in 0 until childCount) {
                val v = getChildAt(i)
                if (v is RecyclerView) v.itemAnimator = null // 禁用动画
            }
        }
    }
    /**
     * Falls back to a fresh LinearLayoutManager if ViewPager2 holds no RecyclerView child; that
     * fallback is attached to nothing.
     */
    val layoutManager by lazy {
        // 取ViewPager2内部RecyclerView的LayoutManager
        var manager = LinearLayoutManager(root.context)
        for (i in 0 until root.childCount) {
            val v = root.getChildAt(i)
            if (v is RecyclerView) {
                manager = v.layoutManager as LinearLayoutManager
            }
        }
        manager
    }
    /**
     * With an empty adapter currentItem is 0, so canNext (0 < -1) and canPrev are both false.
     */
    private val canNext inline get() = currentItem < adapter.itemCount - 1
    private val canPrev inline get() = currentItem > 0
    /**
     * Computed once at first use from the width at that moment, e.g. 54 for a 1080-pixel view, and
     * not updated if the width later changes.
     */
    private val shadowWidth by lazy { width / 20f }
    private var shadowPosition = 0f
    private var shadowColor = Color.parseColor("#66000000")
    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val currentItem inline get() = root.currentItem
    /**
     * 1 matches View.LAYOUT_DIRECTION_RTL, the value requestConfig passes to root.layoutDirection.
     */
    private val reversed inline get() = config.layoutDirection == 1
    /**
     * Example: a backward flip from item 5 leaves the pager at 4 with offsetItem 1, so 5 is still
     * reported.
     */
    val visibleItem get() = currentItem + offsetItem
    val visibleModel
        get() = adapter.data.let {
            // Assumes every adapter item is a NovelModel; out-of-range indexes give null.
            if (visibleItem >= 0 && visibleItem < it.size) it[visibleItem] as NovelModel<*>
            else null
        }

    private fun getFlipView(model: BaseMultipleModel<*, *>): NovelFlipView? = when (model) {
        is NovelModel<*> -> model.flipView
        else -> null
    }

    /**
     * Returns null for an empty adapter or for items that are not NovelModel.
     */
    private fun getCurrentFlipView(): NovelFlipView? = if (adapter.itemCount <= 0) null
    else getFlipView(adapter.data[currentItem] as BaseMultipleModel<*, *>)

    private fun getPrevFlipView(): NovelFlipView? = if (canPrev)
        getFlipView(adapter.data[currentItem - 1] as BaseMultipleModel<*, *>) else null

    private fun getNextFlipView(): NovelFlipView? = if (canNext)
        getFlipView(adapter.data[currentItem + 1] as BaseMultipleModel<*, *>) else null

    /**
     * Fades from shadowColor to fully transparent over loca pixels, horizontally for type 2 and
     * vertically for type 3; other types return null, which clears the paint's shader.
     */
    private fun getLinearGradient(left: Float, top: Float, loca: Float) = when (config.flipType) {
        2 -> LinearGradient(
            left, top, loca + left, top, shadowColor, 0, Shader.TileMode.CLAMP
        )
        3 -> LinearGradient(
            left, top, left, loca + top, shadowColor, 0, Shader.TileMode.CLAMP
        )
        else -> null
    }

    constructor(context: Context) : super(context)
    constructor(
        context: Context, novelContext: NovelContext, adapter: BaseMultipleRecyclerViewAdapter
    ) : super(context) {
        this.novelContext = novelContext
        this.adapter = adapter
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * The transformer and page callback are registered before the adapter is set, and
     * requestConfig runs last so the first layout already uses the configured orientation and
     * direction.
     */
    private fun init() {
        onSpringBack = { x, y -> callback.onSpringBack(x, y) }
        root.setPageTransformer { page, nextOffset ->
            transformPage(this@NovelViewPager, page, nextOffset)
        }
        root.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // During a type-1 backward flip the pager move is not a real page change;
                // reporting waits for onFlipAnimationEnd.
                if (config.flipType == 1 && offsetItem != 0) return
                pageChanged(position)
                // An empty list is sent when no model is visible.
                callback.onFlipEnd(visibleModel?.let { arrayListOf(it) } ?: arrayListOf())
            }
        })
        root.adapter = adapter
        addView(root, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        requestConfig()
    }

    @SuppressLint("WrongConstant")
    fun requestConfig() {
        val config = config
        // Type 6 hides the whole view.
        visibility = if (config.flipType == 6) View.GONE else View.VISIBLE
        // For types 0 and 1 ViewPager2 does not swipe by itself; this class reads the drag and
        // moves pages through setCurrentItem.
        root.isUserInputEnabled = when (config.flipType) {
            0, 1 -> false
            else -> true
        }
        root.layoutDirection = config.layoutDirection
        root.orientation = when (config.flipType) {
            3, 5 -> ViewPager2.ORIENTATION_VERTICAL
            else -> ViewPager2.ORIENTATION_HORIZONTAL
        }
    }

    private fun pageChanged(position: Int) {
        // Positions outside the adapter data are ignored.
        if (position < 0 || position >= adapter.data.size) return
        val model = adapter.data[position] as NovelModel<*>
        // On the first call page is null, so the comparison differs and the page is always
        // reported.
        if (page?.chapterPosition != model.page.chapterPosition || page?.pagePosition != model.page.pagePosition) {
            page = model.page
            callback.onPageChanged(model.page)
        }
    }

    /**
     * Relative move with no bounds check; callers test canNext or canPrev first.
     */
    private fun moveItem(dx: Int, smoothScroll: Boolean = false) {
        setCurrentItem(currentItem + dx, smoothScroll)
    }

    @JvmOverloads
    fun setCurrentItem(item: Int, smoothScroll: Boolean = false) {
        root.setCurrentItem(item, smoothScroll)
    }

    /**
     * 拖动前的重置
     */
    private fun reset() {
        dx = 0f
        dy = 0f
        orientation = 0
        mVelocityX = 0f
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Fed on every event, even without touchLicense, so the release logic below always has the
        // latest fling velocity. It is zeroed by reset() only in flipType 0 and 1.
        event?.let { gestureDetectorPre.onTouchEvent(it) }
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // Start point for the intercept threshold below; intercept state restarts with
                // each gesture.
                downPointF = PointF(event.x, event.y)
                touchIntercept = false
            }
            MotionEvent.ACTION_MOVE -> if (!touchIntercept) {
                val dx = event.x - downPointF.x
                // Threshold is 4 raw pixels; only types 0 and 1 intercept, and only toward a page
                // that exists.
                if (abs(dx) > 4) when (config.flipType) {
                    0, 1 -> {
                        if (if (reversed) dx > 0 else dx < 0) {
                            // 左翻
                            if (canNext) touchIntercept = true
                        } else {
                            // 右翻
                            if (canPrev) touchIntercept = true
                        }
                    }
                }
            }
            // Runs on every release in types 0 and 1, even when touchLicense is false.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> when (config.flipType) {
                0,
                1,
                -> springBack(root)
            }
        }
        when (event?.action) {
            // Decided once at down and kept for the whole gesture; it is set before the scroll
            // detector below is fed, so the down itself reaches onDown.
            MotionEvent.ACTION_DOWN -> touchLicense = !novelContext.flipAnimationRunning
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (touchLicense) when (config.flipType) {
                    0 -> {
                        when (orientation) {
                            -1 -> if (mVelocityX > 0.5f * width || abs(dx) > width / 3f) {
                                if (reversed) {
                                    if (canNext) moveItem(1)
                                } else {
                                    if (canPrev) moveItem(-1)
                                }
                            }
                            // Leftward drag; fling velocity is negative here, so the test is
                            // against -0.5 × width.
                            1 -> if ((mVelocityX < -0.5f * width ||
                                        abs(dx) > width / 3f)) {
                                if (reversed) {
                                    if (canPrev) moveItem(-1)
                                } else {
                                    if (canNext) moveItem(1)
                                }
                            }
                        }
                    }
                    1 -> {
                        when (orientation) {
                            -1 -> onActionUpRight()
                            1 -> onActionUpLeft()
                        }
                    }
                }
            }
        }
        var handle = false
        if (touchLicense && event != null) {
            handle = gestureDetectorCompat.onTouchEvent(event)
        }
        // super runs for every event so children still get touches; the detector result only adds
        // to the return value.
        return super.dispatchTouchEvent(event) || handle
    }

    /**
     * Tap zones: not reversed, x above width/3 goes forward and the left third goes back;
     * reversed, x below 2/3 of the width goes forward. Example width 900: a tap at x = 200 goes
     * back. Types 2 and 4 animate, type 0 does not.
     */
    fun onSingleTapUp(x: Float, y: Float) {
        when (config.flipType) {
            2, 4 -> {
                if (if (reversed) x < 2f * width / 3f else x > width / 3f) {
                    if (canNext) moveItem(1, true)
                } else {
                    if (canPrev) moveItem(-1, true)
                }
            }
            // Same bitmap setup as a type-1 drag; moveItem(-1) runs before onSingleTapUpRight, so
            // that call reaches the previous page's flip view.
            1 -> {
                val toLeft = if (reversed) x < 2f * width / 3f else x > width / 3f
                val toView = getCurrentFlipView()
                if (toLeft) {
                    val fromView = getNextFlipView()
                    if (canNext && toView != null && fromView != null) {
                        novelContext.currentBitmap = ViewUtils.createBitmap(toView)
                        novelContext.nextBitmap = ViewUtils.createBitmap(fromView)
                        onSingleTapUpLeft()
                    }
                } else {
                    val fromView = getPrevFlipView()
                    if (canPrev && fromView != null && toView != null) {
                        novelContext.currentBitmap = ViewUtils.createBitmap(fromView)
                        novelContext.nextBitmap = ViewUtils.createBitmap(toView)
                        // 左边是多加一个页面, 因此这里要减去一个页面! 以便取到右边的页面
                        offsetItem = 1
                        moveItem(-1)
                        onSingleTapUpRight()
                    }
                }
            }
            // Vertical types split by height instead: the top third goes back, the rest forward.
            3, 5 -> {
                if (y > height / 3f) {
                    if (canNext) moveItem(1, true)
                } else {
                    if (canPrev) moveItem(-1, true)
                }
            }
            0 -> {
                if (if (reversed) x < 2f * width / 3f else x > width / 3f) {
                    if (canNext) moveItem(1)
                } else {
                    if (canPrev) moveItem(-1)
                }
            }
        }
    }

    /**
     * Each forwarder returns null when the current item has no flip view.
     */
    private fun onDown() = getCurrentFlipView()?.onDown()

    private fun onFling(velocityX: Float) = getCurrentFlipView()?.onFling(velocityX)

    private fun onActionUpLeft() = getCurrentFlipView()?.onActionUpLeft()

    private fun onActionUpRight() = getCurrentFlipView()?.onActionUpRight()

    private fun onScrollLeft(distanceX: Float, distanceY: Float) =
        getCurrentFlipView()?.onScrollLeft(distanceX, distanceY)

    private fun onScrollRight(distanceX: Float, distanceY: Float) =
        getCurrentFlipView()?.onScrollRight(distanceX, distanceY)

    private fun onSingleTapUpLeft() = getCurrentFlipView()?.onSingleTapUpLeft()

    private fun onSingleTapUpRight() = getCurrentFlipView()?.onSingleTapUpRight()

    /**
     * offsetItem is cleared first so the onPageSelected triggered by moveItem(1) is no longer
     * skipped. Orientation 1 reports the current item without moving; -1 moves forward one item if
     * possible.
     */
    fun onFlipAnimationEnd(orientation: Int) {
        offsetItem = 0
        when (orientation) {
            -1 -> {
                if (canNext) moveItem(1)
            }
            1 -> {
                pageChanged(currentItem)
                callback.onFlipEnd(visibleModel?.let { arrayListOf(it) } ?: arrayListOf())
            }
        }
    }

    /**
     * Once touchIntercept is set the rest of the gesture goes to this view's own handling instead
     * of the children.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?) = super.onInterceptTouchEvent(ev) || touchIntercept

    /**
     * Equal values skip invalidate, since the transformer calls this for every page on every
     * scroll frame.
     */
    private fun setShadowPosition(progress: Float) {
        if (shadowPosition == progress) return
        shadowPosition = progress
        invalidate()
    }

    /**
     * Drawn after the children so the shadow lies on top. Type 2 example: width 1000, progress
     * 0.25 gives left 750 and, with shadowWidth 50, a rect from 750 to 800.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val progress = abs(shadowPosition)
        when (config.flipType) {
            2 -> {
                val left = if (reversed) progress * width else width * (1 - progress)
                val top = height / 2f
                val loca = if (reversed) -shadowWidth else shadowWidth
                shadowPaint.shader = getLinearGradient(left, top, loca)
                canvas?.drawRect(left, 0f, left + loca, height.toFloat(), shadowPaint)
            }
            3 -> {
                val left = width / 2f
                // Type 3 places the shadow at the outgoing page's bottom edge, e.g. height 2000
                // with progress 0.5 gives top 1000.
                val top = (1 - progress) * height
                val loca = shadowWidth
                shadowPaint.shader = getLinearGradient(left, top, loca)
                canvas?.drawRect(0f, top, width.toFloat(), top + loca, shadowPaint)
            }
        }
    }

    companion object {
        /**
         * nextOffset is ViewPager2's page offset: 0 for the current page, 1 for the next, -1 for
         * the previous.
         */
        private fun transformPage(root: NovelViewPager, page: View, nextOffset: Float) {
            when (root.config.flipType) {
                2 -> {
                    val loca = if (root.reversed) root.width else -root.width
                    // Pages between 0 and 1 are shifted back by their offset times the width, so
                    // the incoming page stays still while the outgoing one slides over it.
                    page.translationX = if (nextOffset in 0f..1f) loca * nextOffset else 0f
                    page.translationY = 0f
                    // The current or outgoing page (offset ≤ 0) gets the highest Z and is drawn
                    // above the incoming one.
                    page.translationZ = if (nextOffset <= 0) 2f else if (nextOffset <= 1) 1f else 0f
                    // Only the outgoing page sets the shadow; its absolute offset becomes the
                    // progress read in dispatchDraw.
                    if (nextOffset in -1f..0f) root.setShadowPosition(nextOffset)
                }
                3 -> {
                    val loca = -root.height
                    page.translationX = 0f
                    page.translationY = if (nextOffset in 0f..1f) loca * nextOffset else 0f
                    page.translationZ = if (nextOffset <= 0) 2f else if (nextOffset <= 1) 1f else 0f
                    if (nextOffset in -1f..0f) root.setShadowPosition(nextOffset)
                }
                else -> {
                    page.translationX = 0f
                    page.translationY = 0f
                    page.translationZ = 0f
                    // Other types clear all translations and the shadow progress.
                    root.setShadowPosition(0f)
                }
            }
        }
    }
}
