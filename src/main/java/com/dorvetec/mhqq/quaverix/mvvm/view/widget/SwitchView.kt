/*
 * Draws a pill-shaped on/off switch: a rounded track that cross-fades from offColor to onColor,
 * optional labels, and a shadowed round thumb that slides between the two ends. onMeasure derives
 * the geometry from the measure specs. A click flips checked and starts a 200 ms animator from the
 * current thumb position and progress toward the new state. onDraw paints everything from thumbX
 * and progress. While animating is true, both clicks and setChecked are ignored. This class never
 * sets animating back to false and never copies animated values into thumbX or progress; the
 * animator's updates and its end go to the two listeners added in init.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.widget

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Vibrator
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import app.view.AnimatorUpdateHandler
import com.melvitix.tools.R
import com.melvitix.tools.utils.SizeUtils
import com.quaverix.mvvm.view.activity.ViewAnimatorListener

class SwitchView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {

    @JvmField
    val paint = Paint()

    @JvmField
    var viewWidth = 0
    @JvmField
    var viewHeight = 0
    /**
     * Sets both the gap between the track edge and the thumb and the thumb's shadow radius and
     * offset. It is replaced in init by SizeUtils.getPx(2f).
     */
    @JvmField
    var padding = 8f
    @JvmField
    var thumbRadius = 0f

    @ColorInt
    @JvmField
    var offColor = Color.parseColor("#ECECEC")

    @ColorInt
    @JvmField
    var onColor = Color.parseColor("#23C32B")

    /**
     * -1 as an ARGB int is opaque white.
     */
    @ColorInt
    @JvmField
    var thumbColor = -1

    @ColorInt
    @JvmField
    var offTextColor = Color.parseColor("#979797")

    @ColorInt
    @JvmField
    var onTextColor = Color.parseColor("#ffffff")

    @JvmField
    var textSize = 32f

    @JvmField
    val offText: String?

    @JvmField
    val onText: String?
    @JvmField
    val textBaseline: Float

    @JvmField
    var checked = false

    @JvmField
    var startX = 0f
    @JvmField
    var endX = 0f
    @JvmField
    var thumbX = 0f
    @JvmField
    var centerY = 0f

    /**
     * 0 means fully off and 1 fully on. onDraw uses it to set the alpha of the two track layers.
     */
    @JvmField
    var progress = 0f
    @JvmField
    val animator = ValueAnimator()

    @JvmField
    var animating = false

    var onCheckedChanged: ((checked: Boolean) -> Unit)? = null

    init {
        // The attributes are read by position in the SwitchView styleable: 0 off colour, 1 on
        // colour, 2 off text colour, 3 on text colour, 4 off text, 5 on text, 7 thumb colour.
        // Reordering the styleable changes what each line reads.
        val array = this.context.obtainStyledAttributes(attrs, com.dorvetec.mhqq.quaverix.R.styleable.SwitchView)
        offColor = array.getColor(0, offColor)
        onColor = array.getColor(1, onColor)
        offTextColor = array.getColor(2, offTextColor)
        onTextColor = array.getColor(3, onTextColor)
        thumbColor = array.getColor(7, thumbColor)
        offText = array.getString(4)
        onText = array.getString(5)

        padding = SizeUtils.getPx(2f)
        // textSize must reach the paint before textBaseline is computed from the font metrics.
        textSize = SizeUtils.getPx(12f)

        paint.isAntiAlias = true
        paint.textSize = textSize
        // This is the offset from the vertical centre to a baseline that centres the glyph box:
        // half the font height minus the descent. Example: top -28 and bottom 8 give 36/2 - 8 =
        // 10. Text drawn at centerY + 10 then spans centerY - 18 to centerY + 18.
        textBaseline = (paint.fontMetrics.bottom - paint.fontMetrics.top) / 2 - paint.fontMetrics.bottom

        animator.duration = 200
        animator.interpolator = DecelerateInterpolator()
        animator.addUpdateListener(AnimatorUpdateHandler(this, 5))
        animator.addListener(ViewAnimatorListener(this, 2))

        val vibrator = this.context?.getSystemService("vibrator") as Vibrator

        // A tap animates the thumb and the track to the other state; taps during the animation are
        // ignored.
        setOnClickListener {
            if (!animating) {
                animating = true
                // checked flips before the animation, so the animation targets the new state and
                // checked reads as the new value at once. onCheckedChanged is not called here.
                checked = !checked
                // The animator carries two named values: "values" for the thumb x and "progress"
                // for the track blend. Update listeners read them by these names through
                // getAnimatedValue(name).
                animator.setValues(
                    PropertyValuesHolder.ofFloat("values", thumbX, if (checked) endX else startX),
                    PropertyValuesHolder.ofFloat("progress", progress, if (checked) 1f else 0f)
                )
                animator.start()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The paint is reused, so the shadow set for the previous frame's thumb is cleared first
        // to keep the track and labels flat.
        paint.setShadowLayer(0f, 0f, 0f, 0)
        paint.color = offColor
        // Alpha is set after color because setting the color replaces the alpha. Example: at
        // progress 0.25 the off layer gets alpha 191 and the on layer 63.
        paint.alpha = ((1 - progress) * 255).toInt()
        canvas.drawRoundRect(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat(), viewHeight / 2f, viewHeight / 2f, paint)
        paint.color = onColor
        paint.alpha = (progress * 255).toInt()
        canvas.drawRoundRect(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat(), viewHeight / 2f, viewHeight / 2f, paint)
        // Full opacity is restored for the labels and the thumb.
        paint.alpha = 0XFF
        if (offText != null) {
            paint.color = offTextColor
            // Each label is drawn on the side the thumb is not on in that state: the off label
            // near endX and the on label near startX. Each is shifted left by half the text size.
            canvas.drawText(offText, endX - textSize / 2f, centerY + textBaseline, paint)
        }
        if (onText != null) {
            paint.color = onTextColor
            canvas.drawText(onText, startX - textSize / 2f, centerY + textBaseline, paint)
        }
        paint.setShadowLayer(padding, 0f, padding / 2f, ContextCompat.getColor(context, R.color.transparent_black_10))
        paint.color = thumbColor
        canvas.drawCircle(thumbX, centerY, thumbRadius, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewWidth = MeasureSpec.getSize(widthMeasureSpec)
        viewHeight = MeasureSpec.getSize(heightMeasureSpec)
        // Example: a 100x40 view gives centerY 20, startX 20 and endX 80. With padding 4 the thumb
        // radius is 16, so the thumb stays 4 px inside the track.
        centerY = viewHeight / 2f
        startX = centerY
        endX = viewWidth - centerY
        thumbRadius = centerY - padding
        // Snaps position and progress to the current state, so a remeasure places the thumb
        // without animation.
        thumbX = if (checked) endX else startX
        progress = if (checked) 1f else 0f
    }

    /**
     * Changes the state without animation. It does nothing when the state is unchanged or an
     * animation is running, and it does not call onCheckedChanged.
     */
    fun setChecked(checked: Boolean) {
        if (this.checked != checked && !animating) {
            this.checked = checked
            thumbX = if (this.checked) endX else startX
            progress = if (checked) 1f else 0f
            invalidate()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
