/*
 * Grows or shrinks the expandable container: on each frame it copies the animator's Int value into
 * the layout height, requests a layout and makes the container visible.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.utils

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import databinding.ExpandableContainerBinding

class HeightAnimatorListener(
    val params: ViewGroup.LayoutParams,
    val animator: ValueAnimator,
    val binding: ExpandableContainerBinding
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Int values, such as one built with ofInt, or this cast throws.
        val mHeight = animator.animatedValue as Int
        params.height = mHeight
        binding.container.run {
            requestLayout()
            visibility = View.VISIBLE
        }
    }
}
