/*
 * Runs one action when an animation ends, chosen by type. Type 0 marks an OpenBookView as closable
 * by touch and calls onOpenAnimatorStart on its openListener. Type 1 clears its cover and turns
 * closing on touch off. Any other type makes the view visible. Types 0 and 1 cast the view, so it
 * must be an OpenBookView for them.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.widget

import android.animation.Animator
import android.view.View

class ViewAnimatorListener(private val obj: View, private val type: Int) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        when (type) {
            0 -> {
                val openBookView = obj as OpenBookView
                openBookView.closeOnTouch = true
                openBookView.openListener?.onOpenAnimatorStart()
            }
            1 -> {
                val openBookView = obj as OpenBookView
                openBookView.cover = null
                openBookView.closeOnTouch = false
            }
            else -> obj.visibility = View.VISIBLE
        }
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }

    private fun dispatchStart(animation: Animator) {

    }

    private fun dispatchEnd(animation: Animator) {

    }

    private fun dispatchCancel(animation: Animator) {

    }

}
