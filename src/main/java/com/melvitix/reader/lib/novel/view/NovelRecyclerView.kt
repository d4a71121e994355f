/*
 * Vertical scroll reading mode: wraps a RecyclerView in a SpringLayout, shows the supplied
 * adapter's NovelModel items in it and reports scrolling through novelContext.callback. Every
 * scroll event works out the current page from the first visible position and reports it only when
 * its chapter or page position changes. When scrolling goes idle, all visible models are reported
 * as a finished flip. Only the three-argument constructor sets the context and adapter and runs
 * initUI. requestConfig shows the view only when flipType is 6, and it applies the top and bottom
 * padding as margins.
 */
package com.melvitix.reader.lib.novel.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melvitix.reader.lib.novel.NovelConfig
import com.melvitix.reader.lib.novel.NovelContext
import com.melvitix.reader.lib.novel.bean.NovelPage
import com.melvitix.reader.lib.novel.model.NovelModel
import com.melvitix.reader.tools.base.BaseMultipleRecyclerViewAdapter
import com.melvitix.reader.tools.widget.spring.SpringLayout
import kotlin.math.max

internal class NovelRecyclerView : SpringLayout {

    private lateinit var novelContext: NovelContext

    private val callback get() = novelContext.callback
    private val config get() = novelContext.config

    private lateinit var adapter: BaseMultipleRecyclerViewAdapter

    /**
     * The item animator is turned off, so data changes are applied without change animations.
     */
    val root: RecyclerView by lazy { RecyclerView(context, null).apply { itemAnimator = null } }

    val layoutManager: LinearLayoutManager by lazy { LinearLayoutManager(context) }

    /**
     * The last page passed to onPageChanged, kept so that the same page is not reported twice.
     */
    private var page: NovelPage? = null

    constructor(context: Context) : super(context)
    constructor(
        context: Context,
        novelContext: NovelContext,
        adapter: BaseMultipleRecyclerViewAdapter
    ) : super(context) {
        this.novelContext = novelContext
        this.adapter = adapter
        initUI()
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    private fun initUI() {
        // Passes the spring-back offsets from SpringLayout on to the callback.
        onSpringBack = { x, y -> callback.onSpringBack(x, y) }

        root.layoutManager = layoutManager
        root.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    callback.onFlipEnd(getVisibleModels())
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                pageChanged(getCurrentItem())
            }
        })
        root.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val adapter = this@NovelRecyclerView.adapter
                //1234567.88888 7是本页内容 8是页面底部与下一页头部的间隔
                val position = parent.getChildAdapterPosition(view) + 1
                // The gap below a view comes from the item after it. For example, the view at
                // adapter position 2 reads item 3 and gets a bottom gap of that page's first
                // lineSpace plus lineSpaceExtra, each truncated to Int. The last item gets no gap,
                // and neither does a view with no adapter position, since -1 + 1 = 0.
                if (position <= 0 || position >= adapter.data.size) return
                val model = adapter.data[position]
                if (model is NovelModel<*>) {
                    val extraLineSpace = model.page.lineSpaceExtra
                    // A page with no lines adds only lineSpaceExtra.
                    val lineSpace = model.page.lines.firstOrNull()?.lineSpace ?: 0
                    outRect.bottom = lineSpace.toInt() + extraLineSpace.toInt()
                }
            }
        })
        root.adapter = adapter

        addView(root, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        // Runs last, once the list is fully set up, to set visibility and schedule the margins.
        requestConfig()
    }

    private fun pageChanged(position: Int) {
        if (position < 0 || position >= adapter.data.size) return
        // The cast expects every adapter item to be a NovelModel.
        val model = adapter.data[position] as NovelModel<*>
        // Pages are compared by chapter and page position, not by identity, so a rebuilt page
        // object at the same spot is not reported again. With no previous page, the null-safe
        // comparisons are false, so the first page is always reported.
        if (page?.chapterPosition == model.page.chapterPosition
            && page?.pagePosition == model.page.pagePosition
        ) {
            return
        }
        page = model.page
        callback.onPageChanged(model.page)
    }

    fun smoothScrollBy(dx: Int, dy: Int) {
        // The scroll is posted to the list's message queue with a 2 ms delay instead of running at
        // once.
        root.postDelayed({ smoothScrollRootBy(this, dx, dy) }, 2)
    }

    @JvmOverloads
    fun setCurrentItem(position: Int, isSmooth: Boolean = false) {
        if (isSmooth) {
            root.smoothScrollToPosition(position)
        } else {
            layoutManager.scrollToPositionWithOffset(position, 0)
        }
        pageChanged(position)
    }

    /**
     * findFirstVisibleItemPosition gives -1 when nothing is laid out; this is clamped to 0, and
     * callers still check it against the data size.
     */
    fun getCurrentItem() = max(getFirstVisibleItemPosition(), 0)

    fun getFirstVisibleItemPosition(): Int {
        return layoutManager.findFirstVisibleItemPosition()
    }

    fun getFirstCompletelyVisibleItemPosition(): Int {
        return layoutManager.findFirstCompletelyVisibleItemPosition()
    }

    fun getLastCompletelyVisibleItemPosition(): Int {
        return layoutManager.findLastCompletelyVisibleItemPosition()
    }

    fun getLastVisibleItemPosition(): Int {
        return layoutManager.findLastVisibleItemPosition()
    }

    fun getVisibleModels(): MutableList<NovelModel<*>> {
        val adapter = adapter
        val datas = adapter.data
        val models = ArrayList<NovelModel<*>>()
        val start = getFirstVisibleItemPosition()
        val end = getLastVisibleItemPosition()
        // When nothing is visible both ends are -1, so the loop runs once and adds nothing;
        // otherwise models come in top-to-bottom order.
        for (i in start..end) {
            val model = if (i < 0 || i >= datas.size) {
                null
            } else {
                datas[i] as NovelModel<*>
            }
            if (model != null) {
                models.add(model)
            }
        }
        return models
    }

    fun getVisibleModel(): NovelModel<*>? {
        val adapter = adapter
        val datas = adapter.data
        return with(getCurrentItem()) {
            if (this < 0 || this >= datas.size) {
                null
            } else {
                datas[this] as NovelModel<*>
            }
        }
    }

    fun onSingleTapUp(x: Float, y: Float) {
        // 6: vertical scrolling flip mode
        if (config.flipType != 6) return
        // Each tap scrolls by two thirds of the page height; for example, a pageHeight of 1200
        // scrolls 800 px. Taps below the upper third of the view go forward, and the others go
        // back.
        val rollTopOffsetHeight = (config.pageHeight / 3f * 2).toInt()
        if (y > height / 3f) {
            smoothScrollBy(0, rollTopOffsetHeight)
        } else {
            smoothScrollBy(0, -rollTopOffsetHeight)
        }
    }

    fun requestConfig() {
        val config = config
        val isVertical = config.flipType == 6
        visibility = if (isVertical) VISIBLE else GONE
        // The margins are applied in a posted runnable. By the time it runs, the view must have
        // ConstraintLayout.LayoutParams for the cast in applyConfigMargins.
        post {
            applyConfigMargins(this, config)
        }
    }

    companion object {
        @JvmStatic
        fun smoothScrollRootBy(view: NovelRecyclerView, dx: Int, dy: Int) {
            view.root.smoothScrollBy(dx, dy)
        }

        @JvmStatic
        fun applyConfigMargins(view: NovelRecyclerView, config: NovelConfig) {
            val params = view.layoutParams as ConstraintLayout.LayoutParams
            // Float padding is truncated to whole pixels.
            params.topMargin = config.paddingTop.toInt()
            params.bottomMargin = config.paddingBottom.toInt()
            // The params are assigned again so that the new margins cause a new layout.
            view.layoutParams = params
        }
    }
}
