/*
 * Makes a ConstraintLayout whose whole drawn content is cut to a circle or to a rectangle with its
 * own radius per corner, with an optional border stroked along that shape. Attributes read in
 * initAttrs and later setter calls both write the same fields and invalidate the view. On each
 * draw the fields are turned into mPath, the canvas is clipped to it, the layout and its children
 * draw through super.draw, and the border is stroked over them. The view outline reads that same
 * path, so drawing and outlining share one shape.
 */
package com.melvitix.tools.widget.round

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider

import androidx.constraintlayout.widget.ConstraintLayout

import com.melvitix.tools.R

/**
 * 功能模块：圆角布局
 */
class RoundLayout : ConstraintLayout {
    //region RoundConstraintLayout - 属性

    private val mPath = Path()

    /**
     * When true, draw makes a circle and the corner radii play no part.
     */
    private var isCircle = false

    /**
     * Base radius in pixels; corners left at 0 use it, and circle mode replaces it with half the
     * shorter side on each draw.
     */
    private var radius = 0f

    private var radiusTopLeft = 0f

    private var radiusTopRight = 0f

    private var radiusBottomLeft = 0f

    private var radiusBottomRight = 0f

    /**
     * Border width in pixels; no border is drawn when this is 0 or less.
     */
    private var borderWidth = 0f

    private var borderColor = Color.WHITE

    /**
     * Anti-aliased stroke paint; width and color are assigned just before the border is drawn.
     */
    private val mPaint: Paint = Paint().apply {
        this.isAntiAlias = true
        this.style = Paint.Style.STROKE
    }

    /**
     * Kept as a field so each draw reuses one rect for the rounded bounds.
     */
    private var rectF: RectF = RectF()

    //endregion

    //region RoundConstraintLayout - 构造方法

    constructor(context: Context) : super(context)

    /**
     * Constructors with attrs load XML values; the context-only constructor keeps defaults of
     * square corners and no border.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttrs(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initAttrs(context, attrs)
    }

    /**
     * defStyleRes is not passed on, so only attrs and defStyleAttr reach the superclass.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr) {
        initAttrs(context, attrs)
    }

    //endregion

    //region RoundConstraintLayout - 初始化属性

    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        // Null attrs leave every field at its default.
        attrs?.let {
            val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.RoundConstraintLayout)
            setCircle(
                typedArray.getBoolean(
                    R.styleable.RoundConstraintLayout_round_is_circle, false
                )
            )
            // The base radius is set before the corners because each corner uses it as its
            // default, e.g. round_radius 8dp plus round_radius_top_left 20dp gives top-left 20dp
            // and the other three 8dp, in pixels.
            setRadius(typedArray.getDimension(R.styleable.RoundConstraintLayout_round_radius, 0f))
            setRadiusTopLeft(
                typedArray.getDimension(
                    R.styleable.RoundConstraintLayout_round_radius_top_left,
                    radius
                )
            )
            setRadiusTopRight(
                typedArray.getDimension(
                    R.styleable.RoundConstraintLayout_round_radius_top_right,
                    radius
                )
            )
            setRadiusBottomLeft(
                typedArray.getDimension(
                    R.styleable.RoundConstraintLayout_round_radius_bottom_left,
                    radius
                )
            )
            setRadiusBottomRight(
                typedArray.getDimension(
                    R.styleable.RoundConstraintLayout_round_radius_bottom_right,
                    radius
                )
            )
            setBorderWidth(
                typedArray.getDimension(R.styleable.RoundConstraintLayout_round_border_width, 0f)
            )
            setBorderColor(
                typedArray.getColor(R.styleable.RoundConstraintLayout_round_border_color, Color.WHITE)
            )
            // Recycled after the last read; the array is not touched again.
            typedArray.recycle()
        }
    }
    //endregion

    // 依次为左上、右上、右下、左下的 x/y 半径
    private fun getRadiusArray(): FloatArray {
        // The x and y radii are equal for each corner, giving circular arcs in the top-left,
        // top-right, bottom-right, bottom-left order addRoundRect reads.
        return floatArrayOf(
            getRadiusTopLeft(), getRadiusTopLeft(),
            getRadiusTopRight(), getRadiusTopRight(),
            getRadiusBottomRight(), getRadiusBottomRight(),
            getRadiusBottomLeft(), getRadiusBottomLeft()
        )
    }

    override fun draw(canvas: Canvas) {
        // Saved so the clip applies only until the restore at the end of this method.
        canvas.save()
        // The path is rebuilt from scratch each draw, so size or setter changes since the last
        // frame take effect.
        mPath.reset()
        if (isCircle()) {
            //  圆形
            val radius = width / 2.0f
            val radius2 = height / 2.0f
            // Half the shorter side keeps the circle inside the view, e.g. 120 by 300 gives centre
            // (60, 150) and radius 60, which also becomes the stored base radius.
            setRadius(minOf(radius, radius2))
            mPath.addCircle(radius, radius2, this.radius, Path.Direction.CW)
        } else {
            //  圆角
            rectF.set(0f, 0f, width.toFloat(), height.toFloat())
            // Bounds cover the full width and height so the corners meet the view's edges.
            mPath.addRoundRect(
                rectF,
                getRadiusArray(),
                Path.Direction.CW
            )
        }
        // Clipping before super.draw cuts the background and every child to the shape, since
        // children are drawn inside super.draw.
        canvas.clipPath(mPath)
        // The provider is replaced each draw and reads mPath when the outline is requested.
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                // setPath is called only from API 30 (R) up; below that nothing is set on the
                // outline.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    outline?.setPath(mPath)
                }
            }
        }
        // Background and children draw here, inside the clip.
        super.draw(canvas)
        if (borderWidth > 0) {
            // Half of a path-centred stroke falls outside the active clip, so doubling leaves
            // exactly borderWidth visible, e.g. 2 px width gives a 4 px stroke with 2 px inside.
            mPaint.strokeWidth = borderWidth * 2
            mPaint.color = borderColor
            canvas.drawPath(mPath, mPaint)
        }
        // Drops the clip so later drawing is not affected.
        canvas.restore()
    }

    //region RoundConstraintLayout - getter/setter

    fun getBorderColor(): Int = this.borderColor

    fun getBorderWidth(): Float = this.borderWidth

    /**
     * In circle mode this holds the value set by the last draw, not the attribute value.
     */
    fun getRadius(): Float = this.radius

    // 单个圆角为 0 时使用 radius
    fun getRadiusBottomLeft(): Float =
        if (this.radiusBottomLeft == 0f) getRadius() else this.radiusBottomLeft

    fun getRadiusBottomRight(): Float =
        if (this.radiusBottomRight == 0f) getRadius() else this.radiusBottomRight

    fun getRadiusTopLeft(): Float =
        if (this.radiusTopLeft == 0f) getRadius() else this.radiusTopLeft

    fun getRadiusTopRight(): Float =
        if (this.radiusTopRight == 0f) getRadius() else this.radiusTopRight

    fun isCircle(): Boolean = this.isCircle

    /**
     * Each setter stores the value and calls invalidate, so the next draw rebuilds the path.
     */
    fun setBorderColor(borderColor: Int) {
        this.borderColor = borderColor
        invalidate()
    }

    fun setBorderWidth(borderWidth: Float) {
        this.borderWidth = borderWidth
        invalidate()
    }

    fun setCircle(isCircle: Boolean) {
        this.isCircle = isCircle
        invalidate()
    }

    fun setRadius(radius: Float) {
        this.radius = radius
        invalidate()
    }

    /**
     * A value of 0 makes the getter use the base radius, so the corner stays square only if the
     * base radius is 0 as well.
     */
    fun setRadiusBottomLeft(radiusBottomLeft: Float) {
        this.radiusBottomLeft = radiusBottomLeft
        invalidate()
    }

    fun setRadiusBottomRight(radiusBottomRight: Float) {
        this.radiusBottomRight = radiusBottomRight
        invalidate()
    }

    fun setRadiusTopLeft(radiusTopLeft: Float) {
        this.radiusTopLeft = radiusTopLeft
        invalidate()
    }

    fun setRadiusTopRight(radiusTopRight: Float) {
        this.radiusTopRight = radiusTopRight
        invalidate()
    }

    //endregion
}
