/*
 * Redraws the given OpenBookView on each animator update, so it repaints while the animation runs.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.widget

import android.animation.ValueAnimator

class BookAnimatorUpdateListener(private val obj: OpenBookView, private val type: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        valueAnimator.animatedValue as Float
        obj.invalidate()
    }
}
