/*
 * Cuts an AppCompatTextView's background and text to a circle or to a rectangle with separate
 * corner radii, and can stroke a border along that outline. XML attributes pass through initAttrs
 * into the public setters, which store the value and invalidate. draw converts the fields to
 * mPath, clips to it, lets the text view draw, then strokes the border before restoring the
 * canvas. The view outline is fed from that same path, so it matches the shape of the most recent
 * draw.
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

import com.melvitix.tools.R

import androidx.appcompat.widget.AppCompatTextView

/**
 * 功能模块：圆角 TextView
 */
class RoundTextView : AppCompatTextView {

    //region RoundTextView - 属性

    private val mPath = Path()

    /**
     * When true, draw makes a circle and the per-corner values are not used.
     */
    private var isCircle = false

    /**
     * Base radius in pixels; corner fields equal to 0 fall back to it, and circle mode writes half
     * the shorter side here on each draw.
     */
    private var radius = 0f

    private var radiusTopLeft = 0f

    private var radiusTopRight = 0f

    private var radiusBottomLeft = 0f

    private var radiusBottomRight = 0f

    /**
     * Border width in pixels; nothing is stroked unless it is above 0.
     */
    private var borderWidth = 0f

    private var borderColor = Color.WHITE

    /**
     * Border paint set to stroke only; its width and color come from the fields right before the
     * border is drawn.
     */
    private val mPaint: Paint = Paint().apply {
        this.isAntiAlias = true
        this.style = Paint.Style.STROKE
    }

    /**
     * Reused across draws for the rounded-rect bounds.
     */
    private var rectF: RectF = RectF()

    //endregion

    //region RoundTextView - 构造方法

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Only attribute-carrying constructors load styled values.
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
     * Passes null attrs and skips initAttrs, leaving square corners and no border.
     */
    constructor(context: Context) : super(context, null)

    //endregion

    //region RoundTextView - 初始化属性

    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        // Without attrs the method does nothing.
        attrs?.let {
            val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.RoundTextView)
            setCircle(
                typedArray.getBoolean(
                    R.styleable.RoundTextView_round_is_circle, false
                )
            )
            setRadius(typedArray.getDimension(R.styleable.RoundTextView_round_radius, 0f))
            // Corners default to the base radius set just above, e.g. round_radius 10dp and only
            // round_radius_bottom_right 0dp gives 10dp on all four corners, because 0 also falls
            // back to the base.
            setRadiusTopLeft(
                typedArray.getDimension(
                    R.styleable.RoundTextView_round_radius_top_left,
                    radius
                )
            )
            setRadiusTopRight(
                typedArray.getDimension(
                    R.styleable.RoundTextView_round_radius_top_right,
                    radius
                )
            )
            setRadiusBottomLeft(
                typedArray.getDimension(
                    R.styleable.RoundTextView_round_radius_bottom_left,
                    radius
                )
            )
            setRadiusBottomRight(
                typedArray.getDimension(
                    R.styleable.RoundTextView_round_radius_bottom_right,
                    radius
                )
            )
            setBorderWidth(
                typedArray.getDimension(R.styleable.RoundTextView_round_border_width, 0f)
            )
            setBorderColor(
                typedArray.getColor(R.styleable.RoundTextView_round_border_color, Color.WHITE)
            )
            // The typed array is recycled once every attribute is read.
            typedArray.recycle()
        }
    }

    // 依次为左上、右上、右下、左下的 x/y 半径
    private fun getRadiusArray(): FloatArray {
        // Each corner uses one value for both x and y, so its arc is circular, in the order
        // addRoundRect reads corners.
        return floatArrayOf(
            getRadiusTopLeft(), getRadiusTopLeft(),
            getRadiusTopRight(), getRadiusTopRight(),
            getRadiusBottomRight(), getRadiusBottomRight(),
            getRadiusBottomLeft(), getRadiusBottomLeft()
        )
    }

    //endregion

    //region RoundTextView - draw

    override fun draw(canvas: Canvas) {
        // The save here and the restore at the end confine the clip to this method.
        canvas.save()
        mPath.reset()
        if (isCircle) {
            // The circle centres on the view and fits the shorter side, e.g. 80 by 40 gives centre
            // (40, 20) and radius 20, which is also stored as the base radius.
            val radius = width / 2.0f
            val radius2 = height / 2.0f
            setRadius(radius = minOf(radius, radius2))
            mPath.addCircle(radius, radius2, getRadius(), Path.Direction.CW)
        } else {
            // Bounds span the full view so the rounded corners meet its edges.
            rectF.set(0f, 0f, width.toFloat(), height.toFloat())
            mPath.addRoundRect(
                rectF,
                getRadiusArray(),
                Path.Direction.CW
            )
        }
        // Clipping before super.draw limits the background and text to the shape.
        canvas.clipPath(mPath)
        // Replaced each draw; the provider reads mPath when the outline is requested, and only
        // from API 30 (R) up does it set the path on the outline.
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    outline?.setPath(mPath)
                }
            }
        }
        super.draw(canvas)
        if (borderWidth > 0) {
            // The stroke is centred on the path and its outer half is clipped, so doubling keeps
            // borderWidth visible, e.g. 5 px width gives a 10 px stroke showing 5 px.
            mPaint.strokeWidth = borderWidth * 2
            mPaint.color = borderColor
            canvas.drawPath(mPath, mPaint)
        }
        // Releases the clip.
        canvas.restore()
    }

    //endregion

    //region RoundTextView - getter/setter

    fun getBorderColor(): Int = this.borderColor

    fun getBorderWidth(): Float = this.borderWidth

    /**
     * After a circle-mode draw this returns the computed half-side, not the attribute value.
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
     * Every setter assigns the value and invalidates so the change appears on the next draw.
     */
    fun setBorderColor(borderColor: Int) {
        this.borderColor = borderColor
        invalidate()
    }

    fun setBorderWidth(borderWidth: Float) {
        this.borderWidth = borderWidth
        invalidate()
    }

    fun setCircle(circle: Boolean) {
        this.isCircle = circle
        invalidate()
    }

    fun setRadius(radius: Float) {
        this.radius = radius
        invalidate()
    }

    /**
     * A 0 here makes the getter return the base radius, so this corner is square only when the
     * base radius is 0 too.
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
