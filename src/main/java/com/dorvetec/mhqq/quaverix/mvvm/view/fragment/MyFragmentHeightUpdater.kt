/*
 * Animates the height of MyFragment's expandView by applying each Int value of the animator as its
 * layout height, then logs it.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.fragment

import android.animation.ValueAnimator
import com.melvitix.tools.utils.log

class MyFragmentHeightUpdater(
    val animator: ValueAnimator,
    val fragment: MyFragment
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Int values, for example one made with ofInt, or this cast
        // throws.
        val height = animator.animatedValue as Int
        fragment.binding.expandView.layoutParams.height = height
        // Changing layoutParams in place does not remeasure the view on its own, so a layout pass
        // is requested.
        fragment.binding.expandView.requestLayout()
        log("binding = $height")
    }
}
