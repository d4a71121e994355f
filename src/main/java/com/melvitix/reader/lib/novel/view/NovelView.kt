/*
 * NovelView is a reader view that stacks a background image view, a pager and a recycler list, and
 * shows chapter pages through one adapter that they share. Chapters arrive through addChapter and
 * are cached by position. Each one is typeset on the IO dispatcher and passed through
 * onLoadChapter on Main. The pages then either replace the adapter data or are merged in front of
 * or behind what is shown. Each page change preloads the neighbouring chapters, and
 * onPrevLoadChapter asks the host for any that are not cached. The lifecycle state (isResumed)
 * gates the merges, and config changes are posted through applyConfigBlock, which re-typesets the
 * chapter when layout settings change.
 */
package com.melvitix.reader.lib.novel.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GestureDetectorCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.melvitix.reader.lib.novel.NovelCallback
import com.melvitix.reader.lib.novel.NovelConfig
import com.melvitix.reader.lib.novel.NovelContext
import com.melvitix.reader.lib.novel.NovelPageUtils
import com.melvitix.reader.lib.novel.NovelPainter
import com.melvitix.reader.lib.novel.adapter.NovelAdapter
import com.melvitix.reader.lib.novel.bean.NovelChapter
import com.melvitix.reader.lib.novel.bean.NovelPage
import com.melvitix.reader.lib.novel.model.NovelModel
import com.melvitix.reader.lib.novel.model.NovelTextModel
import com.melvitix.reader.tools.base.BaseExtension.getFragmentActivity
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Suppress("MemberVisibilityCanBePrivate", "unused")
class NovelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs),
    DefaultLifecycleObserver,
    NovelCallback {

    /**
     * Mutated in place by applyConfigBlock and by onSizeChanged, and shared with novelContext and
     * the painter, so children read the same instance.
     */
    val config: NovelConfig = NovelConfig()
    /**
     * Handed to backgroundView, adapter, rv and vp, so every child sees this config and this view
     * as its NovelCallback.
     */
    internal val novelContext = NovelContext(config, this)

    /**
     * Built lazily, so it is created on the first call of the default onDraw lambda and never if
     * that lambda is replaced first.
     */
    internal val painter by lazy { NovelPainter(context, config) }
    /**
     * 小说绘制
     */
    var onDraw: (Canvas, NovelPage) -> Unit = {
        canvas: Canvas, page: NovelPage ->
            painter.onDraw(canvas, page)
    }

    /**
     * Fed either from dispatchTouchEvent (empty adapter) or from onTouchEvent, never both for one
     * event, as isDetectorFed records.
     */
    private val gestureDetectorPost =
        GestureDetectorCompat(context, object : GestureDetector.SimpleOnGestureListener() {
            // Returning true keeps the detector tracking the gesture; without it onSingleTapUp
            // would not be reported.
            override fun onDown(e: MotionEvent): Boolean {
                return true
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                // Routes the tap into the NovelCallback override below, which converts it to
                // view-local coordinates.
                this@NovelView.onSingleTapUp(e)
                return super.onSingleTapUp(e)
            }
        })

    /**
     * Recomputed for every event in dispatchTouchEvent; while true, onInterceptTouchEvent takes
     * the event from the children.
     */
    private var isInterceptTouch = false
    // Whether dispatchTouchEvent already fed this event to gestureDetectorPost
    private var isDetectorFed = false
    /**
     * Chapter whose neighbours were last requested; -1 means none yet, so the first prevLoad
     * always runs.
     */
    private var prevLoadPosition = -1
    /**
     * Set in onResume and cleared in onPause; while false, neighbouring chapters are not merged
     * into the adapter.
     */
    private var isResumed = false


    /**
     * 生命周期
     */
    var lifecycleOwner: LifecycleOwner? = null
        set(value) {
            // Detaching from the old owner first keeps this view from observing two lifecycles at
            // once.
            field?.lifecycle?.removeObserver(this)
            field = value
            field?.lifecycle?.addObserver(this)
        }

    /**
     * 组件
     */
    private val backgroundView by lazy { NovelBackgroundView(context, novelContext) }
    /**
     * The single adapter used by both containers; setRootAdapter attaches it to whichever one the
     * flip type selects.
     */
    val adapter by lazy {
        object : NovelAdapter(context, novelContext) {}
    }

    private val rv: NovelRecyclerView by lazy { NovelRecyclerView(context, novelContext, adapter) }
    private val vp: NovelViewPager by lazy { NovelViewPager(context, novelContext, adapter) }


    /**
     * 页面加载回调
     */
    var onLoadChapter: ((NovelChapter, List<NovelModel<*>>) -> List<NovelModel<*>>)? = null
    /**
     * 页面数据设置回调
     */
    var onModelSet: ((List<NovelModel<*>>, Int) -> Unit)? = null
    /**
     * 页面数据追加回调
     */
    var onModelAdd: ((Int, List<NovelModel<*>>) -> Unit)? = null
    /**
     * 页面改变回调
     */
    var onPageChanged: ((NovelPage) -> Unit)? = null
    /**
     * 按页翻页结束回调
     */
    var onFlipEnd: ((List<NovelModel<*>>) -> Unit)? = null
    /**
     * 顶部滑动至不可滑动回调
     */
    var onTop: (() -> Unit)? = null
    /**
     * 底部滑动至不可滑动回调
     */
    var onBottom: (() -> Unit)? = null
    /**
     * 触摸事件回调，返回false则继续分发
     */
    var onTouchEvent: ((MotionEvent?) -> Boolean)? = null
    /**
     * 点击事件，返回true则拦截，返回false继续分发
     */
    var onClick: ((x: Float, y: Float) -> Boolean)? = null
    /**
     * 章节改变回调
     */
    var onChapterChanged:((Int) -> Unit)? = null
    /**
     * 预加载加载章节回调
     */
    var onPrevLoadChapter: ((Int, Boolean) -> Unit)? = null

    /**
     * 配置改变后重新定位阅读页码
     */
    var onConfigChangedRepositionPage: (chapter: NovelChapter, models: List<NovelModel<*>>) -> Int? =
        { _, models ->
            val model = savedModel
            if (model is NovelTextModel) {
                // After re-typesetting, picks the new page whose word range holds the saved page's
                // first word. For example, a saved start at word 1200 with new pages 0..799 and
                // 800..1599 gives index 1; no match gives null.
                models.indexOfFirst {
                    model.page.firstWordPosition in it.page.wordRange
                }.takeIf { it >= 0 }
            } else {
                // If nothing was saved, model?.tag is null, so the first page whose tag is also
                // null is chosen.
                models.indexOfFirst {
                    it.tag == model?.tag
                }.takeIf { it >= 0 }
            }
        }
    /**
     * Largest chapter.count seen so far; prevLoadFromUser loads the next chapter only below this
     * bound.
     */
    private var chapterCount = 0
    /**
     * Snapshot taken by save() and read by the default onConfigChangedRepositionPage.
     */
    private var savedModel: NovelModel<*>? = null
    /**
     * Null while no lifecycleOwner is set; typesetting then never starts and its callback never
     * runs.
     */
    private val lifecycleScope get() = lifecycleOwner?.lifecycleScope
    private val chapterCaches = mutableMapOf<Int, NovelChapter>()
    /**
     * Typeset page lists keyed by chapter position; addChapter and applyConfigBlock clear entries
     * to force re-typesetting.
     */
    private val modelCaches = mutableMapOf<Int, List<NovelModel<*>>>()
    // flip type 6 uses the RecyclerView, every other type the ViewPager
    private val rootAdapter: RecyclerView.Adapter<*>?
        get() = if (config.flipType == 6) {
            rv.root.adapter
        } else {
            vp.root.adapter
        }

    /**
     * The background is added before vp and rv, so it is drawn beneath them.
     */
    init {
        lifecycleOwner = context.getFragmentActivity()
        backgroundView.run {
            scaleType = ImageView.ScaleType.CENTER_CROP
            addView(this, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }
        addView(vp, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(rv, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    /**
     * While either child reports a target translation, neighbouring chapters are not prepended or
     * appended.
     */
    private fun isTargetTranslation() = vp.isTargetTranslation || rv.isTargetTranslation

    /**
     * Uses the cached chapter, typesetting it first when its pages are not cached. Only when the
     * chapter itself is missing does it ask the host through onPrevLoadChapter.
     */
    private fun load(section: Int, position: Int = -1, letter: Int = -1, byUser: Boolean = false) {
        chapterCaches[section]?.let { chapter ->
            modelCaches[section]?.let {
                load(chapter, it, position, letter)
            } ?: load(chapter) {
                load(chapter, it, position, letter)
            }
        } ?: onPrevLoadChapter?.invoke(section, byUser)
    }

    /**
     * Runs on the UI thread via post and returns post's result, not whether anything was loaded.
     */
    private fun load(
        chapter: NovelChapter,
        list: List<NovelModel<*>>,
        position: Int = -1,
        letter: Int = -1
    ): Boolean = post {
        // An empty page list is dropped without any change.
        if (list.isNotEmpty()) {
            if (letter >= 0) {
                // Jumps to the page holding the word position; with pages 0..799 and 800..1599,
                // letter 950 gives page 1, and no match falls back to page 0.
                var index = list.indexOfFirst {
                    letter in it.page.wordRange
                }
                if (index < 0) {
                    index = 0
                }
                load(list, index)
            } else if (position >= 0) {
                // Clamped to the last page, so position 10 in a 4-page chapter opens page 3.
                load(list, min(position, list.size - 1))
            } else {
                // With data already shown, only a chapter directly before the first page or after
                // the last one is merged. Any other chapter without a position or letter is
                // ignored.
                if (adapter.itemCount == 0) { // 开始加载
                    load(list, 0)
                } else if (!isTargetTranslation()
                    && chapter.position == (this.adapter.data[0] as NovelModel<*>).page.chapterPosition - 1) {
                    // 加载前一章节
                    if (isResumed) {
                        // Skipped while paused; onResume's preload calls load again with the
                        // cached pages, so the merge is retried. A non-null onModelAdd replaces
                        // adapter.add.
                        onModelAdd?.invoke(0, list) ?: adapter.add(0, list)
                    }
                } else if (!isTargetTranslation()
                    && chapter.position == (this.adapter.data.last() as NovelModel<*>).page.chapterPosition + 1) {
                    // 加载下一章节
                    if (isResumed) {
                        // Appends at the end, then refreshes the item just before the reported
                        // itemPosition, which is the previously last page.
                        onModelAdd?.invoke(this.adapter.itemCount, list)
                            ?: adapter.add(list) { itemPosition, _ ->
                                adapter.notifyItemChanged(itemPosition - 1)
                            }
                    }
                }
            }
        }
    }

    /**
     * Typesets off the main thread and wraps every page in a NovelTextModel. It then returns to
     * Main to apply onLoadChapter, so the cache stores the host-modified list.
     */
    private fun load(chapter: NovelChapter, callback: (list: List<NovelModel<*>>) -> Unit) {
        lifecycleScope?.launch(Dispatchers.IO) {
            var tempList: List<NovelModel<*>> = ArrayList<NovelModel<*>>().apply {
                NovelPageUtils.typesetting(config, chapter).forEach {
                    add(NovelTextModel(it))
                }
            }
            launch(Dispatchers.Main) {
                onLoadChapter?.let {
                    // The hook gets a copy of the chapter rather than the cached instance.
                    tempList = it.invoke(chapter.copy(), tempList)
                }
                // Cached before the callback, so a later load of this section reuses the pages
                // without typesetting again.
                modelCaches[chapter.position] = tempList
                callback.invoke(tempList)
            }
        }
    }

    /**
     * A non-null onModelSet takes over completely; otherwise the page is selected only after
     * adapter.set completes.
     */
    private fun load(list: List<NovelModel<*>>, position: Int) {
        onModelSet?.invoke(list, position)
            ?: adapter.set(list) {
                setCurrentItem(position)
            }
    }

    /**
     * Repeated pages of the same chapter do nothing unless force is set; onChapterChanged fires
     * only when the chapter differs.
     */
    private fun prevLoad(position: Int, force: Boolean = false) {
        if (force || position != prevLoadPosition) {
            prevLoadFromUser(position)
            onChapterChanged?.invoke(position)
        }
    }

    /**
     * Requests chapters position-1 and position+1 within 0..chapterCount-1; with 10 chapters,
     * position 9 loads only 8. Force is passed on as byUser to onPrevLoadChapter.
     */
    private fun prevLoadFromUser(position: Int, force: Boolean = false) {
        prevLoadPosition = position
        if (position > 0) {
            load(position - 1, byUser = force)
        }
        if (position < chapterCount - 1) {
            load(position + 1, byUser = force)
        }
    }

    /**
     * 初始化配置
     */
    private fun requestConfig() {
        // The background shows only in flip type 6. Its colour is set right away, and the image is
        // loaded asynchronously by Coil as a non-hardware bitmap.
        backgroundView.run {
            visibility =
                if (config.flipType == 6) View.VISIBLE
                else View.GONE
            setBackgroundColor(config.backgroundColor)
            Coil.imageLoader(context).enqueue(
                ImageRequest.Builder(context)
                    .data(config.background)
                    .target(this)
                    .allowHardware(false)
                    .build()
            )
        }
        // Both children refresh, whichever one is active.
        vp.requestConfig()
        rv.requestConfig()
    }

    /**
     * Needed before switching items, because a flip-type change moves the shared adapter to the
     * other container.
     */
    private fun setRootAdapter(adapter: RecyclerView.Adapter<*>) {
        if (config.flipType == 6) {
            rv.root.adapter = adapter
        } else {
            vp.root.adapter = adapter
        }
    }

    /**
     * 加载章节
     * @param pageOffset 需要跳转到章节内偏移页
     * @param letterPosition 需要跳转到章节内到偏移单词
     * @param chapter 章节
     */
    fun addChapter(chapter: NovelChapter, pageOffset: Int = -1, letterPosition: Int = -1) {
        // 缓存章节内容
        chapterCaches[chapter.position] = chapter
        // Stale pages are dropped so this chapter is typeset again from the new content.
        modelCaches.remove(chapter.position)
        // 标记章节总数
        chapterCount = max(chapterCount, chapter.count)

        // Both targets default to -1, which means the chapter merges as a neighbour or opens at
        // page 0 when nothing is shown.
        load(chapter.position, pageOffset, letterPosition)
    }

    /**
     * 清除章节缓存
     */
    fun clearCache() {
        // Afterwards, every section that load needs goes back to the host through
        // onPrevLoadChapter.
        chapterCaches.clear()
        modelCaches.clear()
    }

    /**
     * 保存当前位置
     */
    fun save() {
        // Null when no page is visible; the default repositioning then matches by a null tag.
        savedModel = visibleModel
    }

    /**
     * 移动到目标章节
     *
     * @param chapter
     * @param position 页码
     * @param letter 字母位置
     * @return false 受限于缓存策略章节内容未置入
     */
    fun goToChapter(chapter: Int, position: Int = 0, letter: Int = -1): Boolean {
        // Unlike load, it does not ask the host for a missing chapter; it only reports false.
        if (chapterCaches[chapter] != null) {
            load(chapter, position, letter)
            return true
        }
        return false
    }

    fun config(block: NovelConfig.() -> Unit = {}): Boolean {
        // The block runs later on the UI thread; the Boolean reports only whether it was posted.
        return post { applyConfigBlock(this, block) }
    }

    companion object {
        @JvmStatic
        fun applyConfigBlock(view: NovelView, block: NovelConfig.() -> Unit): Unit = view.run {
            // The position and a copy of the config are taken before the block mutates config in
            // place, so changes can be detected.
            val oldPosition = currentItem
            val oldConfig = config.copy()
            var directionChanged = false
            var reloadChapterWords = false
            config.block()
            // Changes of direction, flip type, colours or background only re-select the current
            // item, while padding, text size, font, line spacing and alignment trigger
            // re-typesetting.
            if (config.layoutDirection != oldConfig.layoutDirection) {
                directionChanged = true
            }

            if (config.flipType != oldConfig.flipType) {
                directionChanged = true
            }

            if (config.paddingLeft != oldConfig.paddingLeft) {
                reloadChapterWords = true
            }
            if (config.paddingTop != oldConfig.paddingTop) {
                reloadChapterWords = true
            }
            if (config.paddingRight != oldConfig.paddingRight) {
                reloadChapterWords = true
            }
            if (config.paddingBottom != oldConfig.paddingBottom) {
                reloadChapterWords = true
            }

            if (config.backgroundColor != oldConfig.backgroundColor) {
                directionChanged = true
            }
            if (config.background != oldConfig.background) {
                directionChanged = true
            }

            if (config.textColor != oldConfig.textColor) {
                directionChanged = true
            }

            if (config.textSize != oldConfig.textSize) {
                reloadChapterWords = true
            }
            if (config.textFont != oldConfig.textFont) {
                reloadChapterWords = true
            }
            if (config.lineSpaceScale != oldConfig.lineSpaceScale) {
                reloadChapterWords = true
            }
            if (config.alignment != oldConfig.alignment) {
                reloadChapterWords = true
            }

            // Runs on every call, even when nothing changed.
            requestConfig()
            if (directionChanged) {
                // 保持阅读进度
                setCurrentItem(oldPosition)
            }
            // Re-typesets only when the old position indexes the adapter data.
            if (reloadChapterWords
                && oldPosition >= 0 && oldPosition < adapter.data.size) {
                val pageModel = adapter.data[oldPosition] as NovelModel<*>
                // 重新布局
                val position = pageModel.page.chapterPosition
                val chapter = chapterCaches[position]
                val modelList = modelCaches[position]
                // Index of the page within its cached chapter list, or -1 when that list is not
                // cached.
                val oldIndex = modelList?.indexOf(pageModel) ?: -1
                if (chapter != null) {
                    // Clears every chapter's pages, so all of them are typeset again with the new
                    // metrics when next loaded.
                    modelCaches.clear()
                    load(chapter) {
                        // The old page index is clamped to the new size, for example 12 in a
                        // 9-page chapter becomes 8. The reposition hook overrides it when it
                        // returns non-null.
                        var index = if (oldIndex >= 0) oldIndex else 0
                        if (index >= it.size) {
                            index = it.size - 1
                        }
                        index = onConfigChangedRepositionPage(chapter.copy(), it) ?: index
                        // A non-negative index makes load replace the adapter data instead of
                        // merging.
                        load(chapter, it, index)
                    }
                }
            }
        }

        @JvmStatic
        fun prevLoadCurrentChapter(view: NovelView): Unit = view.run {
            currentModel?.let { model ->
                prevLoadFromUser(model.page.chapterPosition, false)
            }
        }
    }

    @JvmOverloads
    fun setCurrentItem(position: Int, smoothScroll: Boolean = false) {
        // Attaches the adapter first, so the selected container has data to scroll in.
        setRootAdapter(adapter)
        if (config.flipType == 6) {
            rv.setCurrentItem(position, smoothScroll)
        } else {
            vp.setCurrentItem(position, smoothScroll)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The host hook sees every event first, and a true result claims the whole event stream.
        isInterceptTouch = onTouchEvent?.invoke(ev) ?: false
        // With no pages, the children get nothing to react to, so the detector is fed here and
        // onTouchEvent then skips it.
        isDetectorFed = !isInterceptTouch && adapter.itemCount == 0
        if (isDetectorFed) {
            isInterceptTouch = ev?.let {
                gestureDetectorPost.onTouchEvent(it)
            } ?: false
        }
        // Reports the event as handled if a child handled it or this view claimed it.
        return super.dispatchTouchEvent(ev) || isInterceptTouch
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return super.onInterceptTouchEvent(ev) || isInterceptTouch
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Taps are ignored while a flip animation runs and are never counted twice for one event.
        val handled = !novelContext.flipAnimationRunning
                && !isDetectorFed
                && event?.let { gestureDetectorPost.onTouchEvent(it) } == true
        return super.onTouchEvent(event) || handled
    }

    val currentItem
        get() = if (config.flipType == 6) {
            rv.getCurrentItem()
        } else {
            vp.currentItem
        }

    val layoutManager: LinearLayoutManager
        get() = if (config.flipType == 6) {
            rv.layoutManager
        } else {
            vp.layoutManager
        }

    /**
     * The page-mode container exposes one page, the list container its own notion of visible.
     */
    val visibleModel: NovelModel<*>?
        get() = if (config.flipType == 6) {
            rv.getVisibleModel()
        } else {
            vp.visibleModel
        }

    /**
     * In page mode the list has at most one entry.
     */
    val visibleModels: List<NovelModel<*>>
        get() {
            return if (config.flipType == 6) {
                rv.getVisibleModels()
            } else {
                ArrayList<NovelModel<*>>().apply {
                    vp.visibleModel?.let {
                        add(it)
                    }
                }
            }
        }

    /**
     * Null for an out-of-range item, such as -1 or an empty adapter.
     */
    private val currentModel: NovelModel<*>?
        get() {
            val currentItem = currentItem
            return if (currentItem >= 0 && currentItem < adapter.data.size) {
                adapter.data[currentItem] as NovelModel<*>
            } else {
                null
            }
        }

    /**
     * Converts screen coordinates to view-local ones; rawX 300 with the view at x 100 gives 200.
     * Both containers receive the tap unless onClick returns true or config.gesture is off.
     */
    override fun onSingleTapUp(event: MotionEvent?): Boolean {
        event?.let {
            val loc = IntArray(2)
            getLocationOnScreen(loc)
            val x = event.rawX - loc[0]
            val y = event.rawY - loc[1]
            if (onClick?.invoke(x, y) != true
                && config.gesture) {
                vp.onSingleTapUp(x, y)
                rv.onSingleTapUp(x, y)
            }
        }
        return false
    }

    // 生命周期
    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    /**
     * Posted so it runs after pending layout, and it retries neighbour merges skipped while
     * paused.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        isResumed = true
        post { prevLoadCurrentChapter(this) }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        isResumed = false
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Observation follows window attachment, so a detached view gets no lifecycle callbacks.
        lifecycleOwner?.lifecycle?.addObserver(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifecycleOwner?.lifecycle?.removeObserver(this)
    }

    // 尺寸改变
    override fun onSizeChanged(w: Int, h: Int, oldW: Int, oldH: Int) {
        super.onSizeChanged(w, h, oldW, oldH)
        // Keeps the shared config in step with the real view size.
        config.setSize(w, h)
    }

    // 绘制
    override fun onDraw(canvas: Canvas, page: NovelPage) {
        // Routes to the replaceable lambda, so a host can draw pages itself.
        onDraw.invoke(canvas, page)
    }

    // 翻页结束
    override fun onFlipEnd(list: List<NovelModel<*>>) {
        onFlipEnd?.invoke(list)
    }

    // 翻页结束动画
    override fun onFlipAnimationEnd(animationType: Int) {
        // Only the pager receives this; the recycler list is not notified.
        vp.onFlipAnimationEnd(animationType)
    }

    // 弹性滑动
    override fun onSpringBack(
        x: Float, y: Float
    ) {
        // Called at an edge. itemCount here is the last index, and neighbouring chapters are
        // requested with byUser set to true.
        val position = currentItem
        val itemCount = adapter.itemCount - 1
        val lastVisibleItemPosition =
            if (config.flipType == 6) {
                // In the list, the last fully visible item also counts as the end, since the
                // current item can sit above it.
                rv.getLastCompletelyVisibleItemPosition()
            } else {
                null
            }
        currentModel?.let { model ->
            prevLoadFromUser(model.page.chapterPosition, true)
        }
        // At page 0, a pull with y above 0, or with x positive in direction 0 or negative in
        // direction 1, fires onTop.
        if (position == 0) {
            when {
                y > 0 -> {
                    onTop?.invoke()
                }
                config.layoutDirection == 0 && x > 0 -> {
                    onTop?.invoke()
                }
                config.layoutDirection == 1 && x < 0 -> {
                    onTop?.invoke()
                }
            }
        }
        // A single-page adapter satisfies both checks, so onTop and onBottom can both fire for one
        // pull.
        if (position == itemCount
            || lastVisibleItemPosition != null && lastVisibleItemPosition == itemCount) {
            when {
                y < 0 -> {
                    onBottom?.invoke()
                }
                config.layoutDirection == 0 && x < 0 -> {
                    onBottom?.invoke()
                }
                config.layoutDirection == 1 && x > 0 -> {
                    onBottom?.invoke()
                }
            }
        }
    }

    // 页位置改变
    override fun onPageChanged(page: NovelPage) {
        // The background page is updated first. prevLoad then fetches neighbours and fires
        // onChapterChanged once per chapter entered.
        backgroundView.page = page
        onPageChanged?.invoke(page)
        prevLoad(page.chapterPosition)
    }

}
