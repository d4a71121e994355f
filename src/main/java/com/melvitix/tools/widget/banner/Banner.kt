package com.melvitix.tools.widget.banner

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.melvitix.reader.tools.base.BaseMultipleModel
import com.melvitix.reader.tools.base.BaseMultipleRecyclerViewAdapter
import com.melvitix.tools.listener.AnimatorListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * 轮播图
 * A ViewPager2 of row models that loops: after the last page comes the first again, in both
 * directions, whenever there are two pages or more. A page reports taps by calling its model's
 * onClick(view). Set up by chaining, for example
 * set(pages, 0).delay(5000).onItemClicked { … }.onPageSelected { … }.start(lifecycleScope).
 * All positions handed to the callbacks are indexes into the list given to set().
 *
 * Auto-play turns to the next page every delay milliseconds. It pauses while a finger is on the
 * banner, while it is not attached to a window and while the screen it is on is not resumed, and
 * ends with the coroutine scope it was started in.
 */
class Banner : FrameLayout {

    private val viewPager = ViewPager2(context)

    /**
     * The pages as given to set().
     */
    private val pages = mutableListOf<BaseMultipleModel<*, *>>()

    /**
     * Holds the pages with, from two pages up, a copy of the last page before the first and a
     * copy of the first after the last; settling on a copy jumps to the page it copies, which
     * makes the loop. Rows call their own onClick to report taps through it.
     */
    private val adapter = object : BaseMultipleRecyclerViewAdapter(context) {
        // ViewPager2 requires every page to fill it, whatever size the page's layout asks for.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = super.onCreateViewHolder(parent, viewType)
            .apply { itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) }
    }

    /**
     * Page that the next set() opens on.
     */
    private var startPosition = 0

    /**
     * 轮播间隔(ms)
     */
    private var interval = 3000L

    private var onItemClicked: ((View, BaseMultipleModel<*, *>, Int) -> Unit)? = null
    private var onPageSelected: ((Int) -> Unit)? = null
    private var onPageScrolled: ((Int, Int, Float) -> Unit)? = null

    private var scope: CoroutineScope? = null
    private var job: Job? = null

    /**
     * The page-turn animation under way, cancelled when a finger comes down.
     */
    private var dragAnimator: ValueAnimator? = null

    private var touching = false

    private var lifecycleOwner: LifecycleOwner? = null
    private var lifecycleObserver: LifecycleEventObserver? = null
    private var pausedByLifecycle = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        adapter.onItemClick = { view, model -> bindItemView(this, view, model) }
        viewPager.adapter = adapter
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (pages.isNotEmpty()) onPageSelected?.invoke(pageIndex(position))
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                val size = pages.size
                if (size > 0) {
                    val current = pageIndex(position)
                    // Halfway from page 2 to page 3 of 4 gives (2, 3, 0.5); past the last page
                    // the next one is page 0.
                    onPageScrolled?.invoke(current, (current + 1) % size, 1f - positionOffset)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                val size = pages.size
                if (state != ViewPager2.SCROLL_STATE_IDLE || size < 2) return
                // Settled on a copy: jump, without animation, to the page it copies.
                when (viewPager.currentItem) {
                    0 -> viewPager.setCurrentItem(size, false)
                    size + 1 -> viewPager.setCurrentItem(1, false)
                }
            }
        })
        addView(viewPager, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /**
     * 设置数据
     * @param list one model per page, in order
     * @param position the page to open on, e.g. the last one onPageSelected reported
     */
    fun set(list: List<BaseMultipleModel<*, *>>, position: Int = 0): Banner {
        startPosition = position
        applyData(this, list)
        return this
    }

    /**
     * 设置轮播间隔(ms)
     */
    fun delay(time: Long): Banner {
        interval = time
        return this
    }

    /**
     * 点击事件: the tapped page's view, its model and its index
     */
    fun onItemClicked(listener: (View, BaseMultipleModel<*, *>, Int) -> Unit): Banner {
        onItemClicked = listener
        return this
    }

    /**
     * 选中事件: the index of the page that became current
     */
    fun onPageSelected(listener: (Int) -> Unit): Banner {
        onPageSelected = listener
        return this
    }

    /**
     * 滑动事件: the page being left, the page being entered and how much of the first is still
     * shown (1 to 0), as a BannerIndicatorView takes them
     */
    fun onPageScrolled(listener: (Int, Int, Float) -> Unit): Banner {
        onPageScrolled = listener
        return this
    }

    /**
     * 切换动画: called for every laid-out page with its position relative to the current one
     * (0 current, -1 left, 1 right). The two pages on each side are kept laid out so stacked
     * effects can show them.
     */
    fun onPageTransformer(transformer: (View, Float) -> Unit): Banner {
        viewPager.offscreenPageLimit = 2
        viewPager.setPageTransformer { page, position -> transformer(page, position) }
        return this
    }

    /**
     * 开始轮播
     * @param scope where the auto-play runs; null reuses the last scope, or the lifecycle scope
     * of the screen the banner is on. A running auto-play is restarted.
     */
    fun start(scope: CoroutineScope? = null) {
        val runIn = scope ?: this.scope ?: ViewTreeLifecycleOwner.get(this)?.lifecycleScope ?: return
        this.scope = runIn
        job?.cancel()
        job = runIn.launch {
            while (isActive) {
                kotlinx.coroutines.delay(interval)
                onScheduledTick(this@Banner)
            }
        }
    }

    /**
     * 停止轮播
     */
    fun stop() {
        job?.cancel()
        job = null
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touching = true
                // The finger takes over from an automatic page turn.
                dragAnimator?.cancel()
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touching = false
                // A full interval passes again before the next automatic turn.
                if (job?.isActive == true) start()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ViewTreeLifecycleOwner.get(this)?.let { bindLifecycle(this, it) }
    }

    override fun onDetachedFromWindow() {
        dragAnimator?.cancel()
        unbindLifecycle()
        super.onDetachedFromWindow()
    }

    /**
     * The index in pages of the adapter position, which is one more from two pages up.
     */
    private fun pageIndex(position: Int): Int {
        return if (pages.size > 1) Math.floorMod(position - 1, pages.size) else position
    }

    private fun unbindLifecycle() {
        lifecycleObserver?.let { lifecycleOwner?.lifecycle?.removeObserver(it) }
        lifecycleObserver = null
        lifecycleOwner = null
        pausedByLifecycle = false
    }

    /**
     * Turns to the next page by a fake drag across the banner's width, which ViewPager2 animates
     * like a swipe.
     */
    private fun scrollToNext() {
        val pager = viewPager
        if (pager.isFakeDragging || pager.scrollState != ViewPager2.SCROLL_STATE_IDLE) return
        val distance = if (pager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) pager.width else pager.height
        if (distance <= 0) {
            pager.setCurrentItem(pager.currentItem + 1, true)
            return
        }
        val previousValue = Ref.FloatRef()
        dragAnimator = ValueAnimator.ofFloat(0f, distance.toFloat()).apply {
            duration = 600
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { onDragAnimationUpdate(previousValue, pager, it) }
            addListener(object : AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    // Settles on the nearest page, which is the next one after a full drag.
                    if (pager.isFakeDragging) pager.endFakeDrag()
                    dragAnimator = null
                }
            })
        }
        if (pager.beginFakeDrag()) dragAnimator?.start() else dragAnimator = null
    }

    companion object {
        /**
         * Replaces the pages with the models in data (other entries are skipped) and opens on the
         * start position set by set(), counted modulo the page count.
         */
        fun applyData(banner: Banner, data: List<*>) {
            val models = data.filterIsInstance<BaseMultipleModel<*, *>>()
            banner.pages.clear()
            banner.pages.addAll(models)
            val size = models.size
            banner.adapter.set(if (size > 1) listOf(models.last()) + models + models.first() else models)
            if (size == 0) return
            val start = Math.floorMod(banner.startPosition, size)
            banner.viewPager.setCurrentItem(if (size > 1) start + 1 else start, false)
        }

        /**
         * A tap that a page reported through its onClick: passes on the view, the page's model
         * and the model's index among the pages.
         */
        fun bindItemView(banner: Banner, itemView: View, model: BaseMultipleModel<*, *>) {
            banner.onItemClicked?.invoke(itemView, model, banner.pages.indexOf(model))
        }

        /**
         * One auto-play step: turns the page unless auto-play is paused or there is only one
         * page.
         */
        fun onScheduledTick(banner: Banner) {
            if (!banner.isAttachedToWindow || banner.touching || banner.pausedByLifecycle) return
            if (banner.pages.size < 2) return
            banner.scrollToNext()
        }

        /**
         * One frame of the page-turn animation: drags by the distance covered since the last
         * frame. A negative drag moves toward the next page.
         */
        fun onDragAnimationUpdate(previousValue: Ref.FloatRef, pager: ViewPager2, animator: ValueAnimator) {
            val value = animator.animatedValue as Float
            if (pager.isFakeDragging) pager.fakeDragBy(-(value - previousValue.element))
            previousValue.element = value
        }

        /**
         * Pauses auto-play while the owner is not resumed and stops it when the owner is
         * destroyed.
         */
        fun bindLifecycle(banner: Banner, owner: LifecycleOwner) {
            if (banner.lifecycleOwner === owner) return
            banner.unbindLifecycle()
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_PAUSE -> banner.pausedByLifecycle = true
                    Lifecycle.Event.ON_RESUME -> banner.pausedByLifecycle = false
                    Lifecycle.Event.ON_DESTROY -> {
                        banner.stop()
                        banner.unbindLifecycle()
                    }

                    else -> {}
                }
            }
            banner.lifecycleOwner = owner
            banner.lifecycleObserver = observer
            banner.pausedByLifecycle = !owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
            owner.lifecycle.addObserver(observer)
        }
    }
}
