/*
 * Shows a comic either as a vertical list through a RecyclerView or as horizontal pages through a
 * ViewPager2. Both children share one adapter, and only the child matching config.orientation is
 * visible. addChapter stores a chapter in chapterCaches. load then builds its page models on the
 * IO dispatcher, passes them through onLoadChapter on the main thread, caches them in modelCaches
 * and posts them to the adapter. There they either replace the data (when a page is given) or are
 * merged at the front or back if the chapter is adjacent. Page changes from either child go
 * through pageChanged and prevLoad, which request neighbouring chapters; chapters not yet added
 * are reported through onPrevLoadChapter. Lifecycle callbacks track isResumed, so merges wait
 * until the host is resumed and are retried on resume.
 */
package com.melvitix.reader.lib.comic.view

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.GestureDetectorCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import coil.imageLoader
import coil.request.ImageRequest
import com.melvitix.reader.lib.comic.ComicConfig
import com.melvitix.reader.lib.comic.adapter.ComicAdapter
import com.melvitix.reader.lib.comic.bean.ComicChapter
import com.melvitix.reader.lib.comic.bean.ComicImage
import com.melvitix.reader.lib.comic.bean.ComicPage
import com.melvitix.reader.lib.comic.model.ComicImageModel
import com.melvitix.reader.lib.comic.model.ComicModel
import com.melvitix.reader.tools.base.BaseExtension.getFragmentActivity
import com.melvitix.reader.tools.widget.spring.SpringLayout
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Extends SpringLayout for its onSpringBack callback and implements DefaultLifecycleObserver so
 * onResume and onPause can track whether merging is allowed.
 */
class ComicView : SpringLayout, DefaultLifecycleObserver {

    /**
     * Resolves the lifecycle owner from the context's activity and wires the spring-back, tap and
     * image-load callbacks. It then adds the pager and the list as full-size children, pager
     * first, and shows the one matching config.orientation.
     */
    constructor(context: Context) : super(context) {
        // Goes through the lifecycleOwner setter, which registers this view as an observer of that
        // owner.
        lifecycleOwner = context.getFragmentActivity()

        // right and bottom are the signed bounce offsets. Example, vertical with 20 items:
        // itemCount here is 19, so a bounce with bottom < 0 calls onBottom while item 19 is
        // current or completely visible. The bounce also asks for the current chapter's neighbours
        // with autoRefresh true, even if they were already requested.
        onSpringBack = { right, bottom ->
            val currentItem = currentItem
            val itemCount = adapter.itemCount - 1
            val lastCompletelyVisibleItemPosition = if (config.orientation == RecyclerView.VERTICAL) {
                rv.lastCompletelyVisibleItemPosition
            } else {
                // In horizontal mode only currentItem decides whether the end is reached.
                null
            }
            // 回弹时预加载当前章节的相邻章节
            currentModel
                ?.page
                ?.chapterPosition
                ?.let { position ->
                    prevLoadFromUser(position, true)
                }
            // 在第一页向前回弹
            if (currentItem == 0) {
                // bottom > 0 counts as a pull past the start in any mode. A horizontal pull needs
                // right > 0 for LTR but right < 0 for RTL, since the start is on the other side.
                if (bottom > 0) {
                    onTop?.invoke()
                } else if (config.layoutDirection == View.LAYOUT_DIRECTION_LTR && right > 0) {
                    onTop?.invoke()
                } else if (config.layoutDirection == View.LAYOUT_DIRECTION_RTL && right < 0) {
                    onTop?.invoke()
                }
            }
            // 在最后一页向后回弹
            if (
                currentItem == itemCount ||
                (lastCompletelyVisibleItemPosition != null && lastCompletelyVisibleItemPosition == itemCount)
            ) {
                // Mirrors the start check. With a single item, currentItem 0 equals itemCount 0,
                // so both blocks run, and the signs decide between onTop and onBottom.
                if (bottom < 0) {
                    onBottom?.invoke()
                } else if (config.layoutDirection == View.LAYOUT_DIRECTION_LTR && right < 0) {
                    onBottom?.invoke()
                } else if (config.layoutDirection == View.LAYOUT_DIRECTION_RTL && right > 0) {
                    onBottom?.invoke()
                }
            }
        }

        // Converts the tap from screen to view-local coordinates and offers it to onClick first.
        // Only when onClick does not return true and config.gesture is on does it navigate. The
        // handler always returns false.
        config.onSingleTapConfirmed = { e ->
            e?.run {
                val xy = IntArray(2)
                this@ComicView.getLocationOnScreen(xy)
                val x = rawX - xy[0]
                val y = rawY - xy[1]
                if (onClick?.invoke(x, y) != true && config.gesture) {
                    when (config.orientation) {
                        RecyclerView.VERTICAL -> {
                            // Example: height 900 gives offset 600. A tap at y 400 (below 300)
                            // scrolls down 600 pixels, and a tap at y 200 scrolls up 600.
                            val offset = (height / 3f * 2).toInt()
                            if (y > height / 3F) {
                                rv.smoothScrollBy(0, offset)
                            } else {
                                rv.smoothScrollBy(0, -offset)
                            }
                        }

                        RecyclerView.HORIZONTAL -> {
                            val offset = width / 3f * 2
                            // LTR: x > width/3 goes forward. RTL: x < 2·width/3 goes forward,
                            // mirroring the zones. Example, width 900: in LTR, x 200 goes back and
                            // x 500 forward; in RTL, x 500 goes forward and x 700 back.
                            if (if (reversed) x < offset else x > width / 3F) {
                                // The canNext and canPrev guards keep moveItem from targeting an
                                // index outside the adapter.
                                if (canNext()) {
                                    moveItem(1, true)
                                }
                            } else {
                                if (canPrev()) {
                                    moveItem(-1, true)
                                }
                            }
                        }
                    }
                }
            }
            false
        }
        // A non-null onImageLoad returns Unit, so the elvis branch is skipped and the custom
        // loader fully replaces the default. Only when it is null does Coil load image.path into
        // the view with a 100 ms crossfade.
        config.onImageLoad = { imageView, image ->
            onImageLoad?.invoke(imageView, image) ?: imageView.context.imageLoader.enqueue(
                ImageRequest.Builder(imageView.context)
                    .data(image.path)
                    .target(imageView)
                    .crossfade(100)
                    .build()
            )
        }
        // Each selected page is reported and its chapter's neighbours requested. The cast assumes
        // every adapter item is a ComicModel.
        vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                (adapter.data[position] as ComicModel<*>).page
                    .run {
                        pageChanged(this)
                        prevLoad(chapterPosition)
                    }
            }
        })
        // The same adapter instance backs both the pager and the list, so switching orientation
        // keeps the same data and indices.
        vp.adapter = adapter
        // The pager's layout direction follows the config, so RTL comics page from right to left.
        vp.layoutDirection = config.layoutDirection
        addView(vp, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The list has no page-selected callback, so each scroll compares the current item with
        // lastPosition and reports only when it changes.
        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val currentItem = currentItem
                if (lastPosition != currentItem) {
                    lastPosition = currentItem
                    (adapter.data[lastPosition] as ComicModel<*>).page
                        .run {
                            pageChanged(this)
                            prevLoad(chapterPosition)
                        }
                }
            }
        })
        rv.adapter = adapter
        addView(rv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Applies the initial orientation, hiding the child that does not match.
        updateOrientation(config.orientation)
    }

    /**
     * Performs the same setup as the single-argument constructor; inflation from XML uses this
     * one.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        lifecycleOwner = context.getFragmentActivity()

        onSpringBack = { right, bottom ->
            val currentItem = currentItem
            val itemCount = adapter.itemCount - 1
            val lastCompletelyVisibleItemPosition = if (config.orientation == RecyclerView.VERTICAL) {
                rv.lastCompletelyVisibleItemPosition
            } else {
                null
            }
            // 回弹时预加载当前章节的相邻章节
            currentModel
                ?.page
                ?.chapterPosition
                ?.let { position ->
                    prevLoadFromUser(position, true)
                }
            // 在第一页向前回弹
            if (currentItem == 0) {
                if (bottom > 0) {
                    onTop?.invoke()
                } else if (config.layoutDirection == View.LAYOUT_DIRECTION_LTR && right > 0) {
                    onTop?.invoke()
                } else if (config.layoutDirection == View.LAYOUT_DIRECTION_RTL && right < 0) {
                    onTop?.invoke()
                }
            }
            // 在最后一页向后回弹
            if (
                currentItem == itemCount ||
                (lastCompletelyVisibleItemPosition != null && lastCompletelyVisibleItemPosition == itemCount)
            ) {
                if (bottom < 0) {
                    onBottom?.invoke()
                } else if (config.layoutDirection == View.LAYOUT_DIRECTION_LTR && right < 0) {
                    onBottom?.invoke()
                } else if (config.layoutDirection == View.LAYOUT_DIRECTION_RTL && right > 0) {
                    onBottom?.invoke()
                }
            }
        }

        config.onSingleTapConfirmed = { e ->
            e?.run {
                val xy = IntArray(2)
                this@ComicView.getLocationOnScreen(xy)
                val x = rawX - xy[0]
                val y = rawY - xy[1]
                if (onClick?.invoke(x, y) != true && config.gesture) {
                    when (config.orientation) {
                        RecyclerView.VERTICAL -> {
                            val offset = (height / 3f * 2).toInt()
                            if (y > height / 3F) {
                                rv.smoothScrollBy(0, offset)
                            } else {
                                rv.smoothScrollBy(0, -offset)
                            }
                        }

                        RecyclerView.HORIZONTAL -> {
                            val offset = width / 3f * 2
                            if (if (reversed) x < offset else x > width / 3F) {
                                if (canNext()) {
                                    moveItem(1, true)
                                }
                            } else {
                                if (canPrev()) {
                                    moveItem(-1, true)
                                }
                            }
                        }
                    }
                }
            }
            false
        }
        config.onImageLoad = { imageView, image ->
            onImageLoad?.invoke(imageView, image) ?: imageView.context.imageLoader.enqueue(
                ImageRequest.Builder(imageView.context)
                    .data(image.path)
                    .target(imageView)
                    .crossfade(100)
                    .build()
            )
        }
        vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                (adapter.data[position] as ComicModel<*>).page
                    .run {
                        pageChanged(this)
                        prevLoad(chapterPosition)
                    }
            }
        })
        vp.adapter = adapter
        vp.layoutDirection = config.layoutDirection
        addView(vp, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val currentItem = currentItem
                if (lastPosition != currentItem) {
                    lastPosition = currentItem
                    (adapter.data[lastPosition] as ComicModel<*>).page
                        .run {
                            pageChanged(this)
                            prevLoad(chapterPosition)
                        }
                }
            }
        })
        rv.adapter = adapter
        addView(rv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        updateOrientation(config.orientation)
    }

    /**
     * Marks the host resumed, then on the next main-loop turn requests the current chapter's
     * neighbours again with autoRefresh false. Their cached models are posted once more, so
     * chapters skipped by the merge check while paused can now be merged.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        isResumed = true
        post { resumeCurrentChapter(this) }
    }

    /**
     * While paused, adjacent chapters are still built and cached but not added to the adapter.
     */
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        isResumed = false
    }

    /**
     * Ties observer registration to window attachment so a detached view stops receiving lifecycle
     * callbacks.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycleOwner?.lifecycle?.addObserver(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifecycleOwner?.lifecycle?.removeObserver(this)
    }

    /**
     * 是否拦截事件
     */
    private var isInterceptTouch: Boolean = false

    /**
     * 本次事件是否已在 dispatchTouchEvent 中交给 gestureDetectorPost
     */
    private var isDetectorFed: Boolean = false

    /**
     * 宿主是否处于 resumed 状态，只有此时才会把相邻章节合并到列表
     */
    private var isResumed: Boolean = false

    /**
     * 触摸事件预处理，返回 true 时拦截子 View 的事件
     */
    var onTouchEvent: ((e: MotionEvent?) -> Boolean)? = null

    /**
     * 点击监听，参数为相对本 View 的坐标
     * @return true 表示已处理本次点击，不再执行点击翻页
     */
    var onClick: ((x: Float, y: Float) -> Boolean)? = null

    /**
     * RV 上一次滚动回调时的当前位置
     */
    private var lastPosition: Int = -1

    /**
     * 没有数据时处理点击
     */
    private val gestureDetectorPost = GestureDetectorCompat(context, object : GestureDetector.SimpleOnGestureListener() {
        // Lets taps on an empty view still reach onSingleTapConfirmed, so onClick keeps working
        // before any pages exist.
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            config.onSingleTapConfirmed?.invoke(e)
            return super.onSingleTapUp(e)
        }

        // Returning true makes the detector report the down event as consumed. This view then
        // claims the gesture and receives the events needed to detect the tap.
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }
    })

    /**
     * 每次切换章节都会尝试获取需要预加载的章节。避免重复加，这里加个拦截。
     */
    private var prevLoadPosition: Int = -1

    /**
     * 当前章节变化时回调章节位置
     */
    var onChapterChanged: ((Int) -> Unit)? = null

    /**
     * 当前页变化时回调
     */
    var onPageChanged: ((ComicPage) -> Unit)? = null

    /**
     * 上一次回调 onPageChanged 的页
     */
    private var lastPage: ComicPage? = null

    /**
     * 图片加载，可以进行自定义设置
     */
    var onImageLoad: ((ImageView, ComicImage) -> Unit)? = null

    /**
     * 章节页面生成后在主线程回调，返回值替换该章节的页面列表
     */
    var onLoadChapter: ((ComicChapter, List<ComicModel<*>>) -> List<ComicModel<*>>)? = null

    /**
     * 需要的章节还未添加时回调，参数为章节位置和 autoRefresh
     */
    var onPrevLoadChapter: ((Int, Boolean) -> Unit)? = null

    /**
     * 在最后一页 / 第一页回弹时回调
     */
    var onBottom: (() -> Unit)? = null
    /**
     * Fired when a spring-back happens at the first page; onSpringBack holds the sign rules.
     */
    var onTop: (() -> Unit)? = null

    /**
     * 是否还有下一页
     */
    internal fun canNext(): Boolean = currentItem < adapter.itemCount - 1

    /**
     * 是否还有上一页
     */
    internal fun canPrev(): Boolean = currentItem > 0

    /**
     * 在下一次主线程循环中修改配置，方向变化时刷新显示
     */
    fun config(block: ComicConfig.() -> Unit = {}): Boolean {
        // post returns false if the runnable could not be queued. Because the block runs later,
        // config read right after this call still holds the old values.
        return post { applyConfig(this, block) }
    }

    /**
     * Static helpers that run in the given view's scope; they are invoked from posted runnables
     * and from resume.
     */
    companion object {
        @JvmStatic
        fun applyConfig(view: ComicView, block: ComicConfig.() -> Unit): Unit = view.run {
            // The pre-block copy is what the changes are compared against.
            val oldConfig = config.copy()
            config.block()
            if (config.layoutDirection != oldConfig.layoutDirection) {
                // Read before re-setting the adapter, since that can move the pager; the index is
                // restored afterwards without animation.
                val currentItem = currentItem
                vp.layoutDirection = config.layoutDirection
                // Re-setting the adapter makes the pager rebind its pages for the new direction.
                vp.adapter = adapter
                vp.setCurrentItem(currentItem, false)
            }
            if (config.orientation != oldConfig.orientation) {
                val orientation = config.orientation
                // updateOrientation reads the current index through config.orientation, so the old
                // value is put back first. Example: switching from vertical at list item 12 reads
                // 12 from the list, then moves the pager to 12.
                config.orientation = oldConfig.orientation
                updateOrientation(orientation)
            }
        }

        @JvmStatic
        fun resumeCurrentChapter(view: ComicView): Unit = view.run {
            currentModel
                ?.page
                ?.chapterPosition
                ?.let { position ->
                    prevLoadFromUser(position, false)
                }
        }

        @JvmStatic
        fun loadChapterModels(models: List<ComicModel<*>>, pagePosition: Int, view: ComicView, chapter: ComicChapter): Unit = view.run {
            if (models.isNotEmpty()) {
                if (pagePosition >= 0) {
                    load(models, min(pagePosition, models.size - 1))
                } else {
                    // 没有页。直接换老的页
                    if (adapter.itemCount == 0) {
                        load(models, 0)
                    } else {
                        // 合并到前面的。要合并的章节位置一定比第一页的章节位置少一个
                        if (chapter.position == (adapter.data[0] as ComicModel<*>).page.chapterPosition - 1) {
                            if (isResumed) {
                                adapter.add(0, models)
                            }
                        } else if (chapter.position == (adapter.data.last() as ComicModel<*>).page.chapterPosition + 1) {
                            // 合并到后面来的。要合并的章节位置一定比最后一页的章节位置多一个
                            if (isResumed) {
                                adapter.add(models)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Read from whichever child the orientation selects; both index into the same adapter.
     */
    internal val currentItem: Int
        get() {
            return if (config.orientation == RecyclerView.VERTICAL) {
                rv.currentItem
            } else {
                vp.currentItem
            }
        }

    /**
     * lifecycleOwner 的协程作用域，没有 lifecycleOwner 时为 null
     */
    private val lifecycleScope: LifecycleCoroutineScope?
        get() = lifecycleOwner?.lifecycleScope

    /**
     * 把章节的图片转换为页面模型
     */
    private fun ComicChapter.getModels(): MutableList<ComicModel<*>> {
        // Builds one ComicImageModel per image. Each page carries its index, the chapter's image
        // count, and the chapter's position, count and title. Example: chapter 4 with 3 images
        // gives pages 0, 1 and 2 of 3, each with chapterPosition 4.
        return mutableListOf<ComicModel<*>>().apply {
            for ((index, image) in content.withIndex()) {
                add(
                        ComicImageModel(
                                ComicPage(
                                        image,
                                        index,
                                        content.size,
                                        position,
                                        count,
                                        title
                                )
                        )
                )
            }
        }
    }

    /**
     * The same instance is handed to the adapter and the list when they are created.
     */
    val config = ComicConfig()

    // 是否从右到左
    internal val reversed get() = config.layoutDirection == View.LAYOUT_DIRECTION_RTL

    /**
     * 已知的章节总数
     */
    private var chapterCount = 0

    /**
     * 章节位置 -> 该章节的页面模型
     */
    internal val modelCaches: MutableMap<Int, List<ComicModel<*>>> = mutableMapOf()
    /**
     * Holds chapters by position as added through addChapter. load builds pages only for chapters
     * found here; any other position goes to onPrevLoadChapter.
     */
    private val chapterCaches: MutableMap<Int, ComicChapter> = mutableMapOf()

    /**
     * Moves the observer registration from the previous owner to the new one.
     */
    var lifecycleOwner: LifecycleOwner? = null
        set(value) {
            field?.lifecycle?.removeObserver(this)
            field = value
            field?.lifecycle?.addObserver(this)
        }

    /**
     * Created on first use in the constructor.
     */
    private val vp: ViewPager2 by lazy {
        ViewPager2(context).apply {
            // 前后各保留一页
            offscreenPageLimit = 1
            // ViewPager2 hosts its pages in an internal RecyclerView child. Disabling that child's
            // item animator stops change animations when data is replaced.
            for (index in 0 until childCount) {
                when (val child = getChildAt(index)) {
                    is RecyclerView -> {
                        child.itemAnimator = null
                    }
                }
            }
        }
    }

    /**
     * Built with the shared config; its item animator is disabled as well.
     */
    internal val rv: ComicRecyclerView by lazy {
        ComicRecyclerView(context, config).apply {
            itemAnimator = null
        }
    }

    /**
     * Reads the index from the child chosen by the current config before switching, then moves the
     * newly visible child to the same index.
     */
    private fun updateOrientation(orientation: Int) {
        val old = currentItem
        config.orientation = orientation
        if (config.orientation == RecyclerView.VERTICAL) {
            vp.visibility = View.GONE
            rv.visibility = View.VISIBLE
        } else {
            vp.visibility = View.VISIBLE
            rv.visibility = View.GONE
        }
        setCurrentItem(old)
    }

    /**
     * 切换到指定页，竖向使用 RV，横向使用 VP
     */
    private fun setCurrentItem(currentItem: Int, smoothScroll: Boolean = false) {
        if (config.orientation == RecyclerView.VERTICAL) {
            rv.setCurrentItem(currentItem, smoothScroll)
        } else {
            vp.setCurrentItem(currentItem, smoothScroll)
        }
    }

    /**
     * 移动offset位滑动
     */
    internal fun moveItem(offset: Int, smoothScroll: Boolean = false) {
        // No bounds check happens here; the tap handler checks canNext or canPrev first.
        setCurrentItem(currentItem + offset, smoothScroll)
    }


    /**
     * Created lazily on first access in the constructor and shared by both children.
     */
    val adapter: ComicAdapter by lazy {
        object : ComicAdapter(context, config) {
        }
    }

    /**
     * 添加章节并加载，pagePosition 为 -1 时只与已显示的相邻章节合并
     */
    fun addChapter(chapter: ComicChapter, pagePosition: Int = -1) {
        // Re-adding a chapter at the same position drops its cached models, so they are rebuilt
        // from the new content.
        chapterCaches[chapter.position] = chapter
        modelCaches.remove(chapter.position)
        // chapterCount only grows: adding a chapter that reports 30 after one that reported 25
        // keeps 30.
        chapterCount = max(chapterCount, chapter.count)
        load(chapter.position, pagePosition)
    }

    /**
     * Returns false without calling onPrevLoadChapter when the chapter was never added. The
     * default page 0 means the adapter data is replaced, not merged.
     */
    fun goToChapter(chapter: Int, pagePosition: Int = 0): Boolean {
        val ret = chapterCaches.containsKey(chapter)
        return if (ret) {
            load(chapter, pagePosition)
            true
        } else {
            false
        }
    }

    /**
     * Adapter contents, chapterCount and prevLoadPosition are kept. Later loads of the cleared
     * chapters go to onPrevLoadChapter.
     */
    fun clearCache() {
        chapterCaches.clear()
        modelCaches.clear()
    }

    /**
     * 加载已添加的章节，章节未添加时交给 onPrevLoadChapter
     */
    private fun load(chapterPosition: Int, pagePosition: Int = -1, autoRefresh: Boolean = false) {
        val chapter = chapterCaches[chapterPosition]
        if (chapter != null) {
            // Cached models skip the IO step and are posted straight away.
            val models = modelCaches[chapterPosition]
            if (models == null) {
                load(chapter) {
                    load(chapter, it, pagePosition)
                }
            } else {
                load(chapter, models, pagePosition)
            }
            return
        }
        // autoRefresh is passed through unchanged so the host can tell a bounce-triggered request
        // from others.
        onPrevLoadChapter?.invoke(chapterPosition, autoRefresh)
    }

    /**
     * 在 IO 线程生成章节页面，再回到主线程交给 onLoadChapter 处理、缓存并回调
     */
    private fun load(chapter: ComicChapter, callback: (List<ComicModel<*>>) -> Unit) {
        // Without a lifecycleOwner the scope is null, so nothing is built and the callback never
        // runs. The lifecycle scope cancels this work when the owner is destroyed.
        this.lifecycleScope?.launch(Dispatchers.IO) {
            var modelCaches: List<ComicModel<*>> = chapter.getModels()
            launch(Dispatchers.Main) {
                // onLoadChapter receives a copy of the chapter. Its returned list is the one that
                // is cached and delivered.
                modelCaches = onLoadChapter?.invoke(chapter.copy(), modelCaches) ?: modelCaches
                this@ComicView.modelCaches[chapter.position] = modelCaches
                callback(modelCaches)
            }
        }
    }

    /**
     * 在主线程把章节页面放到 adapter：指定了页时替换数据，否则与首尾相邻的章节合并
     * @param models 为空时不做处理
     */
    private fun load(chapter: ComicChapter, models: List<ComicModel<*>>, pagePosition: Int = -1): Boolean {
        // Runs through post, so the adapter changes on a later main-loop turn. The result only
        // tells whether the runnable was queued.
        return post { loadChapterModels(models, pagePosition, this, chapter) }
    }

    /**
     * 用章节页面替换 adapter 数据并跳到指定页
     */
    private fun load(models: List<ComicModel<*>>, pagePosition: Int) {
        adapter.set(models)
        // Re-setting the pager's adapter makes it rebind to the replaced data.
        vp.adapter = adapter
        setCurrentItem(pagePosition)
        // Callers pass an index within models. isInit forces the neighbour preload and
        // onChapterChanged even when the chapter equals prevLoadPosition, as when the shown
        // chapter is reloaded.
        models[pagePosition].page.run {
            pageChanged(this)
            prevLoad(this.chapterPosition, true)
        }
    }

    /**
     * The comparison uses equals, so repeated reports of an equal page are suppressed.
     */
    private fun pageChanged(newPage: ComicPage) {
        if (lastPage != newPage) {
            lastPage = newPage
            onPageChanged?.invoke(lastPage!!)
        }
    }

    /**
     * 记录当前章节并预加载前后相邻的章节
     * @param force 作为 autoRefresh 传给 onPrevLoadChapter
     */
    internal fun prevLoadFromUser(chapterPosition: Int, force: Boolean = false) {
        // Storing the position lets prevLoad skip further calls for the same chapter.
        prevLoadPosition = chapterPosition
        // 预加载上一章
        if (chapterPosition > 0) {
            load(chapterPosition - 1, autoRefresh = force)
        }
        // 预加载下一章
        if (chapterPosition < chapterCount - 1) {
            load(chapterPosition + 1, autoRefresh = force)
        }
    }

    /**
     * Example: scrolling through chapter 3's pages triggers this only once. The first page of
     * chapter 4 then requests chapters 3 and 5 and reports onChapterChanged(4).
     */
    private fun prevLoad(chapterPosition: Int, isInit: Boolean = false) {
        // 章节变化或刚装载数据时才预加载相邻章节
        if (isInit || chapterPosition != prevLoadPosition) {
            prevLoadFromUser(chapterPosition)
            onChapterChanged?.invoke(chapterPosition)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Takes events away from the children when the onTouchEvent callback asked for it on this
        // event.
        return super.onInterceptTouchEvent(ev) || isInterceptTouch
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The callback sees every event before the children do, and its result becomes the
        // interception flag.
        isInterceptTouch = onTouchEvent?.run {
            this(ev)
        } ?: false
        // With an empty adapter and no interception, the event goes to gestureDetectorPost here.
        // isDetectorFed tells onTouchEvent not to feed the same event a second time.
        isDetectorFed = !isInterceptTouch && adapter.itemCount == 0
        if (isDetectorFed) {
            isInterceptTouch = ev?.let(gestureDetectorPost::onTouchEvent) ?: false
        }
        // Reports the event as handled when either the children or the interception flag claim it.
        return super.dispatchTouchEvent(ev) || isInterceptTouch
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // Feeds the detector only when dispatchTouchEvent did not; otherwise it reuses that
        // earlier result.
        val consumed = if (isDetectorFed) isInterceptTouch else ev?.let(gestureDetectorPost::onTouchEvent) ?: false
        return super.onTouchEvent(ev) || consumed
    }

    val currentModel: ComicModel<*>?
        get() = currentItem.run {
            adapter.data.let { data ->
                if (this >= 0 && this < data.size) data[this] as ComicModel<*> else null
            }
        }

}
