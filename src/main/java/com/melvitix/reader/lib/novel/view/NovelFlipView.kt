/*
 * Draws a page-curl turn on top of a full-size background child. A dragged corner point is turned
 * into fold and Bézier control points. Those points shape three regions and two gradient shadows:
 * the flat rest of the current page, the curled back, and the uncovered area filled with the next
 * bitmap. Scroll calls place the corner and touch point and redraw; the release handlers then pick
 * an open or close animation. The animator drives the touch point through drawPage, marks
 * novelContext.flipAnimationRunning while it runs, and on end calls reset and reports the action.
 */
package com.melvitix.reader.lib.novel.view

import android.animation.Animator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GestureDetectorCompat
import coil.load
import com.melvitix.reader.lib.novel.NovelCallback
import com.melvitix.reader.lib.novel.NovelConfig
import com.melvitix.reader.lib.novel.NovelContext
import com.melvitix.reader.lib.novel.bean.NovelPage
import com.melvitix.reader.tools.listener.AnimatorListener
import com.melvitix.reader.tools.utils.SizeUtils

class NovelFlipView : ConstraintLayout {

    companion object {

        /**
         * Action codes reported to callback.onFlipAnimationEnd; openPage sets OPEN and closePage
         * sets CLOSE just before animating.
         */
        const val ANIMATION_ACTION_UNDEFINED = 0

        const val ANIMATION_ACTION_OPEN = -1

        const val ANIMATION_ACTION_CLOSE = 1

        const val ORIENTATION_UNDEFINED = 0

        const val ORIENTATION_LEFT = 1

        const val ORIENTATION_RIGHT = -1

        @JvmStatic
        fun onFlipAnimationUpdate(view: NovelFlipView, animator: ValueAnimator) {
            val x = animator.getAnimatedValue("x") as Float
            val y = animator.getAnimatedValue("y") as Float
            view.drawPage(x, y)
        }
    }

    private var animationAction = ANIMATION_ACTION_UNDEFINED

    /**
     * Last scroll offsets from onScrollLeft/onScrollRight. The sign of dy picks the bottom corner
     * (dy <= 0) or the top corner, and |dx| is compared with a third of the width on release.
     */
    private var dx = 0F

    private var dy = 0F

    /**
     * Fling speed from onFling, compared with half the view width in the release handlers; onDown
     * and both tap handlers clear it.
     */
    private var mVelocityX = 0F

    private var orientation = ORIENTATION_UNDEFINED

    lateinit var novelContext: NovelContext
        private set

    private val callback: NovelCallback
        get() = novelContext.callback

    private val config: NovelConfig
        get() = novelContext.config

    private val reversed: Boolean
        get() = config.layoutDirection == View.LAYOUT_DIRECTION_RTL

    var page: NovelPage? = null

    private var viewHeight = 0F

    private var viewWidth = 0F

    /**
     * True only while the touch point lies strictly on the inner side of the corner horizontally
     * and strictly inside the height. After reset the touch point equals the corner, so nothing is
     * curled or drawn.
     */
    private val canDraw: Boolean
        get() = when (reversed) {
            true -> touchPoint.x > cornerPoint.x
            false -> touchPoint.x < cornerPoint.x
        } && touchPoint.y > 0 && touchPoint.y < viewHeight

    /**
     * The background child is created on first use. It needs novelContext, so it is only reached
     * from init and requestConfig.
     */
    private val iv: NovelBackgroundView by lazy {
        NovelBackgroundView(context, novelContext)
    }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * touchPoint is where the dragged corner now is, and cornerPoint is the page corner it left.
     * Every other point below is recomputed from these two by calcPointsXY.
     */
    private var touchPoint = PointF()

    private var endPointB = PointF()

    private var ctrlPointC = PointF()

    private var ctrlPointD = PointF()

    private var ctrlPointE = PointF()

    private var cornerPoint = PointF()

    private var midPoint = PointF()

    private var ctrlPointH = PointF()

    private var ctrlPointI = PointF()

    private var ctrlPointJ = PointF()

    private var crossPoint = PointF()

    /**
     * Each frame moves the touch point through drawPage, so the curl follows the animated x and y.
     */
    private val animator: ValueAnimator = ValueAnimator().apply {
        duration = 200L
        interpolator = AccelerateInterpolator()
        addUpdateListener {
            onFlipAnimationUpdate(this@NovelFlipView, it)
        }
        addListener(object : AnimatorListener {

            override fun onAnimationEnd(animator: Animator) {

                // reset returns the touch point to the corner, which makes canDraw false and
                // clears the curl before the callback learns the result.
                reset()
                novelContext.flipAnimationRunning = false
                callback.onFlipAnimationEnd(animationAction)
            }

            override fun onAnimationStart(animator: Animator) {

                novelContext.flipAnimationRunning = true
            }
        })
    }

    /**
     * pathB is the flat part of the current page, pathC the curled back and pathA the uncovered
     * area. pathRange is the view rectangle used to clip them.
     */
    private var pathA = Path()

    private var pathB = Path()

    private var pathC = Path()

    private var pathRange = Path()

    private var pathShadow = Path()

    private val paintA = Paint(Paint.ANTI_ALIAS_FLAG)

    private val paintB = Paint(Paint.ANTI_ALIAS_FLAG)

    private var paintC = Paint(Paint.ANTI_ALIAS_FLAG)

    private val paintShadow = Paint(Paint.ANTI_ALIAS_FLAG)

    private val mMatrix = Matrix()

    /**
     * Gradient start colors: black at full, half and quarter alpha.
     */
    private val shadowColorFF = Color.parseColor("#FF000000")

    private val shadowColor80 = Color.parseColor("#80000000")

    private val shadowColor40 = Color.parseColor("#40000000")

    private val gestureDetectorCompat = GestureDetectorCompat(
        context,
        object : GestureDetector.SimpleOnGestureListener() {

            override fun onSingleTapUp(event: MotionEvent): Boolean {

                // Taps are forwarded only while no flip animation runs.
                if (!novelContext.flipAnimationRunning) {

                    callback.onSingleTapUp(event)
                }

                return super.onSingleTapUp(event)
            }

            override fun onDown(event: MotionEvent): Boolean {

                // Returning true on down lets the detector receive the rest of the gesture, so
                // onSingleTapUp can fire.
                return true
            }
        }
    )

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    /**
     * Only this constructor sets novelContext and calls init. With the other two, novelContext
     * stays unset and any member reading it throws.
     */
    constructor(context: Context, novelContext: NovelContext) : super(context) {
        this.novelContext = novelContext
        init()
    }

    private fun animPage(holder: PropertyValuesHolder) {
        // A bottom-corner drag (dy <= 0) ends one pixel above the bottom edge, and a top-corner
        // drag one pixel below the top. This keeps y strictly inside the view, so canDraw holds
        // for every frame.
        val holder1 = if (dy <= 0) PropertyValuesHolder.ofFloat(
            "y",
            *floatArrayOf(touchPoint.y, viewHeight - 1)
        ) else PropertyValuesHolder.ofFloat(
            "y",
            *floatArrayOf(touchPoint.y, 1f)
        )
        animator.setValues(holder, holder1)
        animator.start()
    }

    /**
     * Pulls the touch point toward the corner so ctrlPointC lands back on the page edge. The
     * horizontal and vertical distances to the corner are both scaled by viewWidth / (viewWidth -
     * C.x). Example, not reversed, width 100, corner (100,100), touch (40,70), C.x -20: the factor
     * is 100/120, so 60 becomes 50 and 30 becomes 25, giving touch (50,75). Taking the absolute
     * value for y makes this work for a corner at y 0 as well as at the bottom.
     */
    private fun calcPointAByTouchPoint() {

        val deltaX = if (reversed) ctrlPointC.x else (viewWidth - ctrlPointC.x)
        val deltaY = if (reversed) touchPoint.x else (cornerPoint.x - touchPoint.x)
        val newX = viewWidth / deltaX * deltaY
        val newY = Math.abs(cornerPoint.y - touchPoint.y) * newX / deltaY
        touchPoint.x = when (reversed) {
            true -> newX
            false -> cornerPoint.x - newX
        }
        touchPoint.y = Math.abs(cornerPoint.y - newY)
    }

    /**
     * Computes alone the x that calcPointsXY stores in ctrlPointC. helper.x is where the
     * perpendicular bisector of p-q meets y = q.y, and the result then moves half of the remaining
     * gap away from q.
     */
    private fun calcPointCX(p: PointF, q: PointF): Float {

        val middle = PointF()
        val helper = PointF()
        middle.x = (p.x + q.x) / 2f
        middle.y = (p.y + q.y) / 2f
        helper.y = q.y
        helper.x = middle.x - (q.y - middle.y) * (q.y - middle.y) / (q.x - middle.x)
        return helper.x - (q.x - helper.x) / 2f
    }

    private fun calcPointsXY(p: PointF, q: PointF) {

        // Example: q (100,100) and p (60,80) give mid (80,90), E (75,100), H (100,50), C
        // (62.5,100) and J (100,25).
        midPoint.x = (p.x + q.x) / 2f
        midPoint.y = (p.y + q.y) / 2f
        ctrlPointE.x = midPoint.x - (q.y - midPoint.y) * (q.y - midPoint.y) / (q.x - midPoint.x)
        ctrlPointE.y = q.y
        ctrlPointH.x = q.x
        ctrlPointH.y = midPoint.y - (q.x - midPoint.x) * (q.x - midPoint.x) / (q.y - midPoint.y)
        ctrlPointC.x = ctrlPointE.x - (q.x - ctrlPointE.x) / 2f
        ctrlPointC.y = q.y
        ctrlPointJ.x = q.x
        ctrlPointJ.y = ctrlPointH.y - (q.y - ctrlPointH.y) / 2f
        endPointB = getIntersectionPoint(p, ctrlPointE, ctrlPointC, ctrlPointJ)
        crossPoint = getIntersectionPoint(p, ctrlPointH, ctrlPointC, ctrlPointJ)
        ctrlPointD.x = (ctrlPointC.x + 2f * ctrlPointE.x + endPointB.x) / 4f
        ctrlPointD.y = (2f * ctrlPointE.y + ctrlPointC.y + endPointB.y) / 4f
        ctrlPointI.x = (ctrlPointJ.x + 2f * ctrlPointH.x + crossPoint.x) / 4f
        ctrlPointI.y = (2f * ctrlPointH.y + ctrlPointJ.y + crossPoint.y) / 4f
    }

    private fun closePage() {

        // Animates x to one pixel inside the corner (width - 1, or 1 when reversed). The page
        // settles back flat while canDraw stays true until the last frame.
        animationAction = ANIMATION_ACTION_CLOSE
        val x = touchPoint.x
        val flag = reversed
        animPage(
            PropertyValuesHolder.ofFloat(
                "x",
                *floatArrayOf(x, if (flag) 1f else viewWidth - 1f)
            )
        )
    }

    private fun drawA(canvas: Canvas?) {

        // XOR with the full rectangle removes pathB and pathC, leaving the uncovered area for the
        // next page. This needs pathB already rebuilt and pathC already clipped by drawC, and
        // neither yet changed by drawShadow.
        val bitmap = novelContext.nextBitmap ?: return
        pathA.run {
            reset()
            addRect(0f, 0f, viewWidth, viewHeight, Path.Direction.CW)
            op(pathB, Path.Op.XOR)
            op(pathC, Path.Op.XOR)
            op(pathRange, Path.Op.INTERSECT)
        }
        paintA.shader = BitmapShader(
            bitmap,
            Shader.TileMode.CLAMP,
            Shader.TileMode.CLAMP
        )
        canvas?.drawPath(pathA, paintA)
    }

    private fun drawB(canvas: Canvas?) {

        paintB.color = Color.YELLOW
        canvas?.drawPath(pathB, paintB)
    }

    private fun drawC(canvas: Canvas?) {

        // Clips the curled back to the view before painting it and before drawA and drawShadow
        // reuse it.
        pathC.op(pathRange, Path.Op.INTERSECT)
        paintC.reset()
        // Fills the back of the curl with the page background color and a soft black glow along
        // its edge.
        paintC.color = config.backgroundColor
        paintC.setShadowLayer(
            40f,
            0f,
            0f,
            shadowColor40
        )
        canvas?.drawPath(pathC, paintC)
        val bitmap = novelContext.currentBitmap ?: return
        // ctrlPointE shares the corner's y and ctrlPointH shares its x, so (f1, f2) is the
        // direction from E to H, the fold line. sinX and sinY are its unit components.
        val f1 = cornerPoint.x - ctrlPointE.x
        val f2 = ctrlPointH.y - cornerPoint.y
        val k = Math.hypot(f1.toDouble(), f2.toDouble())
        val sinX = (f1 / k)
        val sinY = (f2 / k)
        mMatrix.reset()
        // This is a reflection across a line with unit direction (c, s): entries c² - s², 2cs, 2cs
        // and s² - c², written with c = sinX. Shifting E to the origin first and back afterwards
        // makes the mirror line pass through E.
        mMatrix.setValues(
            floatArrayOf(
                -(1 - 2 * sinX * sinX).toFloat(),
                (2 * sinX * sinY).toFloat(),
                0f,
                (2 * sinX * sinY).toFloat(),
                (1 - 2 * sinX * sinX).toFloat(),
                0f,
                0f,
                0f,
                1f
            )
        )
        mMatrix.preTranslate(-ctrlPointE.x, -ctrlPointE.y)
        mMatrix.postTranslate(ctrlPointE.x, ctrlPointE.y)
        // reset drops the color and shadow set above. Alpha 32 of 255 lays the mirrored page
        // faintly over the back color.
        paintC.run {
            this.reset()
            alpha = 32
        }
        canvas?.drawBitmap(
            bitmap,
            mMatrix,
            paintC
        )
    }

    private fun drawPage(x: Float, y: Float) {

        // touchPoint is always updated, but the points are recomputed and a redraw requested only
        // when canDraw holds.
        touchPoint.x = x
        touchPoint.y = y
        if (canDraw) {

            calcPointsXY(touchPoint, cornerPoint)
            invalidate()
        }
    }

    private fun drawPageRemeasure(x: Float, y: Float) {

        touchPoint.x = x
        touchPoint.y = y
        if (canDraw) {
            calcPointsXY(touchPoint, cornerPoint)
            // If ctrlPointC falls past the page edge on the side away from the corner, the touch
            // point is pulled in and the points are computed once more. This keeps the bottom
            // curve from starting outside the view.
            if (when (reversed) {
                    true -> ctrlPointC.x > viewWidth
                    false -> ctrlPointC.x < 0
                }
            ) {
                calcPointAByTouchPoint()
                calcPointsXY(touchPoint, cornerPoint)
            }

            invalidate()
        }
    }

    private fun drawShadow(canvas: Canvas?) {

        // The first shadow lies on the uncovered page beside the fold. Its gradient fades from
        // black to clear, running from where the touch-corner line meets C-J toward the midpoint.
        val shadow1 = getIntersectionPoint(touchPoint, cornerPoint, ctrlPointC, ctrlPointJ)
        val linearGradientShadowColorFF =
            LinearGradient(
                shadow1.x,
                shadow1.y,
                midPoint.x,
                midPoint.y,
                shadowColorFF,
                Color.TRANSPARENT,
                Shader.TileMode.CLAMP
            )
        pathShadow.reset()
        pathShadow.moveTo(ctrlPointC.x, ctrlPointC.y)
        pathShadow.lineTo(ctrlPointE.x, ctrlPointE.y)
        pathShadow.lineTo(ctrlPointH.x, ctrlPointH.y)
        pathShadow.lineTo(ctrlPointJ.x, ctrlPointJ.y)
        pathShadow.close()
        // The union changes pathB, so this step must run after drawA; dispatchDraw rebuilds pathB
        // on the next frame.
        pathB.op(pathC, Path.Op.UNION)
        pathShadow.op(pathB, Path.Op.DIFFERENCE)
        pathShadow.op(pathRange, Path.Op.INTERSECT)
        paintShadow.apply {
            reset()
            shader = linearGradientShadowColorFF
        }
        // A failed draw is printed and the remaining shadow still draws.
        try {
            canvas?.drawPath(pathShadow, paintShadow)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The second shadow covers the curled back, fading from half black at the midpoint back
        // toward the same intersection point.
        val shadow2 = getIntersectionPoint(touchPoint, cornerPoint, ctrlPointC, ctrlPointJ)
        val linearGradientShadowColor80 =
            LinearGradient(
                midPoint.x,
                midPoint.y,
                shadow2.x,
                shadow2.y,
                shadowColor80,
                Color.TRANSPARENT,
                Shader.TileMode.CLAMP
            )
        pathShadow.reset()
        pathShadow.moveTo(ctrlPointC.x, ctrlPointC.y)
        pathShadow.lineTo(ctrlPointE.x, ctrlPointE.y)
        pathShadow.lineTo(ctrlPointH.x, ctrlPointH.y)
        pathShadow.lineTo(ctrlPointJ.x, ctrlPointJ.y)
        pathShadow.close()
        pathShadow.op(pathC, Path.Op.INTERSECT)
        pathShadow.op(pathRange, Path.Op.INTERSECT)
        paintShadow.apply {
            reset()
            shader = linearGradientShadowColor80
        }
        try {
            canvas?.drawPath(pathShadow, paintShadow)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Intersection of line p1-p2 with line p3-p4.
    private fun getIntersectionPoint(p1: PointF, p2: PointF, p3: PointF, p4: PointF): PointF {

        // Determinant form of the line intersection. Parallel lines make the shared denominator
        // zero, which gives infinity or NaN in Float instead of an exception.
        val x1 = p1.x
        val y1 = p1.y
        val x2 = p2.x
        val y2 = p2.y
        val x3 = p3.x
        val y3 = p3.y
        val x4 = p4.x
        val y4 = p4.y
        return PointF().also {
            it.x = ((x1 - x2) * (x3 * y4 - x4 * y3) - (x3 - x4) * (x1 * y2 - x2 * y1)) / ((x3 - x4) * (y1 - y2) - (x1 - x2) * (y3 - y4))
            it.y = ((y1 - y2) * (x3 * y4 - x4 * y3) - (x1 * y2 - x2 * y1) * (y3 - y4)) / ((x3 - x4) * (y1 - y2) - (x1 - x2) * (y3 - y4))
        }
    }

    /**
     * Outlines the flat part of the current page for a bottom-corner curl. It runs from the top of
     * the far edge down that edge, along the bottom to C, then curves through E to B. It crosses
     * the fold via the touch point and crossPoint, curves through H to J, and closes along the
     * top. The reversed path starts at the right edge instead.
     */
    private fun getPathBFromBottomRight(): Path {

        when (reversed) {
            true -> {
                pathB.run {
                    reset()
                    moveTo(viewWidth, 0f)
                    lineTo(viewWidth, viewHeight)
                    lineTo(ctrlPointC.x, ctrlPointC.y)
                    quadTo(ctrlPointE.x, ctrlPointE.y, endPointB.x, endPointB.y)
                    lineTo(touchPoint.x, touchPoint.y)
                    lineTo(crossPoint.x, crossPoint.y)
                    quadTo(ctrlPointH.x, ctrlPointH.y, ctrlPointJ.x, ctrlPointJ.y)
                    lineTo(0f, 0f)
                    close()
                }
            }
            false -> {
                pathB.run {
                    reset()
                    moveTo(0f, 0f)
                    lineTo(0f, viewHeight)
                    lineTo(ctrlPointC.x, ctrlPointC.y)
                    quadTo(ctrlPointE.x, ctrlPointE.y, endPointB.x, endPointB.y)
                    lineTo(touchPoint.x, touchPoint.y)
                    lineTo(crossPoint.x, crossPoint.y)
                    quadTo(ctrlPointH.x, ctrlPointH.y, ctrlPointJ.x, ctrlPointJ.y)
                    lineTo(viewWidth, 0f)
                    close()
                }
            }
        }
        return pathB
    }

    /**
     * Top-corner variant: C and J lie on the top edge and the corner's side edge, and the outline
     * closes through both bottom corners.
     */
    private fun getPathBFromTopRight(): Path {

        when (reversed) {
            true -> {
                pathB.run {
                    reset()
                    moveTo(viewWidth, 0f)
                    lineTo(ctrlPointC.x, ctrlPointC.y)
                    quadTo(ctrlPointE.x, ctrlPointE.y, endPointB.x, endPointB.y)
                    lineTo(touchPoint.x, touchPoint.y)
                    lineTo(crossPoint.x, crossPoint.y)
                    quadTo(ctrlPointH.x, ctrlPointH.y, ctrlPointJ.x, ctrlPointJ.y)
                    lineTo(0f, viewHeight)
                    lineTo(viewWidth, viewHeight)
                    close()
                }
            }

            false -> {
                pathB.run {
                    reset()
                    moveTo(0f, 0f)
                    lineTo(ctrlPointC.x, ctrlPointC.y)
                    quadTo(ctrlPointE.x, ctrlPointE.y, endPointB.x, endPointB.y)
                    lineTo(touchPoint.x, touchPoint.y)
                    lineTo(crossPoint.x, crossPoint.y)
                    quadTo(ctrlPointH.x, ctrlPointH.y, ctrlPointJ.x, ctrlPointJ.y)
                    lineTo(viewWidth, viewHeight)
                    lineTo(0f, viewHeight)
                    close()
                }
            }
        }
        return pathB
    }

    /**
     * The curled back is the triangle touch-D-I minus the flat page, which leaves the strip
     * between the fold curves. pathB must be built before this runs.
     */
    private fun getPathC(): Path {

        pathC.run {
            reset()
            moveTo(touchPoint.x, touchPoint.y)
            lineTo(ctrlPointD.x, ctrlPointD.y)
            lineTo(ctrlPointI.x, ctrlPointI.y)
            close()
        }
        pathC.op(pathB, Path.Op.DIFFERENCE)
        return pathC
    }

    private fun init() {

        // Empty listener keeps the view clickable.
        setOnClickListener { }

        textPaint.color = Color.RED
        textPaint.textSize = SizeUtils.getPx(20F)
        textPaint.textAlign = Paint.Align.RIGHT

        // The child fills the view and is drawn by super.dispatchDraw beneath the curl.
        iv.scaleType = ImageView.ScaleType.CENTER_CROP
        addView(iv, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    /**
     * Drives x to 1 - width (2 * width - 1 when reversed). The fold, halfway between touch and
     * corner, then sits at x 0.5 (width - 0.5 when reversed), at the opposite edge, so the whole
     * page is carried off.
     */
    private fun openPage() {

        animationAction = ANIMATION_ACTION_OPEN
        val x = touchPoint.x
        val flag = reversed
        animPage(
            PropertyValuesHolder.ofFloat(
                "x",
                *floatArrayOf(
                    x,
                    if (flag) 2 * viewWidth - 1 else -viewWidth + 1
                )
            )
        )
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Children, including the background, draw first, and the curl is painted on top only
        // while canDraw holds. The order matters: pathB before pathC, drawC clips pathC before
        // drawA reads it, and drawShadow changes pathB last.
        super.dispatchDraw(canvas)
        if (canDraw && canvas != null) {
            when (dy <= 0) {
                true -> getPathBFromBottomRight()
                false -> getPathBFromTopRight()
            }
            getPathC()
            drawC(canvas)
            drawA(canvas)
            drawShadow(canvas)
        }
    }

    /**
     * Decides the result of a leftward drag. A fling faster than half the width leftward, or a
     * drag longer than a third of the width, opens; anything else closes, and reversed layout
     * swaps the two. Example, width 1080: velocity -600 opens, dx -400 opens, dx -300 closes.
     */
    fun onActionUpLeft() {

        if (mVelocityX < -0.5 * viewWidth) {
            if (reversed) {
                closePage()
                return
            }
            openPage()
            return
        }

        if (Math.abs(dx) > viewWidth / 3f) {
            if (reversed) {
                closePage()
                return
            }
            openPage()
            return
        }

        if (reversed) {
            openPage()
            return
        }
        closePage()
    }

    /**
     * Mirror of onActionUpLeft for a rightward drag. A fling faster than half the width rightward,
     * or a drag over a third of the width, closes; otherwise the page opens, and reversed layout
     * swaps them.
     */
    fun onActionUpRight() {

        if (mVelocityX > 0.5 * viewWidth) {
            if (reversed) {
                openPage()
                return
            }
            closePage()
            return
        }

        if (Math.abs(dx) > viewWidth / 3f) {
            if (reversed) {
                openPage()
                return
            }
            closePage()
            return
        }

        if (reversed) {
            closePage()
            return
        }
        openPage()
    }

    fun onDown() {

        // Clears drag state and returns the touch point to the corner for the current direction,
        // so nothing is drawn until the next scroll.
        dx = 0F
        dy = 0F
        orientation = ORIENTATION_UNDEFINED
        mVelocityX = 0F
        reset()
    }

    fun onFling(mVelocityX: Float) {

        this.mVelocityX = mVelocityX
    }

    /**
     * Places the curl for a leftward drag. dy <= 0 picks the bottom corner with touch y at the
     * view's height plus dy; otherwise the top corner with touch y at dy. Not reversed, touch x is
     * width + dx: width 1080 and dx -300 give 780, and drawPageRemeasure keeps C on the page.
     * Reversed, x is 2 * width + dx with the corner at 0, drawn without that correction.
     */
    fun onScrollLeft(dx: Float, dy: Float) {

        this.dx = dx
        this.dy = dy
        var touchY = dy
        cornerPoint.run {
            if (dy <= 0) {
                x = if (reversed) 0F else viewWidth
                y = viewHeight
                touchY = dy + height
            } else {
                x = if (reversed) 0F else viewWidth
                y = 0f
            }
        }
        val helper = if (reversed) (cornerPoint.x + 2 * viewWidth) else cornerPoint.x

        val newDx = helper + dx
        when (reversed) {

            true -> drawPage(newDx, touchY)
            false -> drawPageRemeasure(newDx, touchY)
        }
    }

    /**
     * Places the curl for a rightward drag, choosing the corner the same way. Not reversed, touch
     * x is dx - width: width 1080 and dx 300 give -780, left of the view. Reversed, touch x is dx
     * itself, and drawPageRemeasure corrects C.
     */
    fun onScrollRight(dx: Float, dy: Float) {

        this.dx = dx
        this.dy = dy
        var touchY = dy
        cornerPoint.run {
            if (dy <= 0) {
                x = if (reversed) 0F else viewWidth
                y = viewHeight
                touchY = dy + height
            } else {
                x = if (reversed) 0F else viewWidth
                y = 0f
            }
        }
        val helper = if (reversed) cornerPoint.x else -cornerPoint.x

        val newDx = helper + dx
        when (reversed) {

            true -> drawPageRemeasure(newDx, touchY)
            false -> drawPage(newDx, touchY)
        }
    }

    fun onSingleTapUpLeft() {

        // Places the touch point one pixel inside the bottom corner so canDraw is true, then
        // animates it open.
        dx = 0F
        dy = 0F
        orientation = ORIENTATION_UNDEFINED
        mVelocityX = 0F
        cornerPoint.x = if (reversed) 0F else viewWidth
        cornerPoint.y = viewHeight
        val x = if (reversed) cornerPoint.x + 1 else cornerPoint.x - 1
        drawPage(x, cornerPoint.y - 1)
        openPage()
    }

    fun onSingleTapUpRight() {

        // Places the touch point at 1 - width (2 * width - 1 when reversed), beyond the opposite
        // edge, then runs the close animation back to the corner.
        dx = 0F
        dy = 0F
        orientation = ORIENTATION_UNDEFINED
        mVelocityX = 0F
        cornerPoint.x = if (reversed) 0F else viewWidth
        cornerPoint.y = viewHeight
        val x = if (reversed) 2 * viewWidth - 1 else -cornerPoint.x + 1
        drawPage(x, cornerPoint.y - 1)
        closePage()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // pathRange clips every path operation, so it must follow the current size.
        super.onSizeChanged(w, h, oldw, oldh)

        viewWidth = w.toFloat()
        viewHeight = h.toFloat()

        pathRange.reset()
        pathRange.addRect(0f, 0f, viewWidth, viewHeight, Path.Direction.CW)
    }

    override fun onTouchEvent(motionEvent: MotionEvent?): Boolean {

        // Every event goes to the gesture detector for taps. The result is true when either the
        // detector or the clickable base view handles it.
        val handled = motionEvent?.run { gestureDetectorCompat.onTouchEvent(this) } ?: false
        return super.onTouchEvent(motionEvent) || handled
    }

    fun requestConfig() {

        // A flipType of 6 shows a transparent background with no page. Any other value uses the
        // configured color, loads config.background through Coil with hardware bitmaps disabled,
        // and gives the current page to the child.
        if (config.flipType == 6) {
            iv.setBackgroundColor(Color.TRANSPARENT)
            iv.setImageResource(android.R.color.transparent)
            iv.page = null
        } else {
            iv.setBackgroundColor(config.backgroundColor)
            iv.load(config.background) {
                allowHardware(false)
            }
            iv.page = page
        }
    }

    fun reset() {

        cornerPoint.x = if (reversed) 0F else viewWidth
        cornerPoint.y = viewHeight
        touchPoint.x = cornerPoint.x
        touchPoint.y = cornerPoint.y
        calcPointsXY(touchPoint, cornerPoint)
        invalidate()
    }
}
