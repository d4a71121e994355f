/*
 * Gives all four Animator callbacks empty bodies, so implementers override only the ones they
 * need.
 */
package com.melvitix.reader.tools.listener

import android.animation.Animator

interface AnimatorListener : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
