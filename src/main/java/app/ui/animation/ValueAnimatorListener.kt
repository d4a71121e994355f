/*
 * Routes each animation frame by kind: kind 0 applies the animated float as elevation to an
 * ElevationDrawable and to the layout's drawable, and any other kind hands the frame to
 * Banner.onDragAnimationUpdate. owner and select must match the types their kind casts to, or
 * ClassCastException is thrown.
 */
package app.ui.animation

import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.melvitix.tools.widget.banner.Banner
import kotlin.jvm.internal.Ref
import shape.ElevationDrawable

class ValueAnimatorListener(
    @JvmField val kind: Int,
    @JvmField val owner: Any,
    @JvmField val select: Any
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            0 -> {
                val layout = owner as AppBarLayout
                val background = select as ElevationDrawable
                val z = AppBarLayout.z
                // The animator must produce Float values, as ofFloat does; other value types fail
                // this cast.
                val floatValue = animator.animatedValue as Float
                background.setElevation(floatValue)
                val drawable: Drawable? = layout.v
                // A null drawable or one of another type is left unchanged.
                if (drawable is ElevationDrawable) {
                    drawable.setElevation(floatValue)
                }
                val j = layout.r.iterator()
                if (!j.hasNext()) {
                    return
                }
                j.next().javaClass
                throw ClassCastException()
            }
            else -> {
                Banner.onDragAnimationUpdate(owner as Ref.FloatRef, select as ViewPager2, animator)
            }
        }
    }
}
