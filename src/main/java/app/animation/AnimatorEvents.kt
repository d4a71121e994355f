/*
 * Routes animator start, end, cancel and repeat events through dispatch methods that forward to
 * matching on-handlers, and every on-handler currently ignores both the listener and the
 * animation.
 */
package app.animation

import android.animation.Animator

import com.melvitix.tools.listener.AnimatorListener

/** Default no-op animator callbacks for [AnimatorListener]. */
object AnimatorEvents {

    fun onStart(listener: AnimatorListener?, animation: Animator) {

    }

    fun onEnd(listener: AnimatorListener?, animation: Animator) {

    }

    fun onCancel(listener: AnimatorListener?, animation: Animator) {

    }

    fun onRepeat(listener: AnimatorListener?, animation: Animator) {

    }

    /**
     * Each dispatch method only forwards to its on-handler, so code added to an on-handler runs
     * for every caller of the matching dispatch.
     */
    fun dispatchStart(listener: AnimatorListener?, animation: Animator) {
        onStart(listener, animation)
    }

    fun dispatchEnd(listener: AnimatorListener?, animation: Animator) {
        onEnd(listener, animation)
    }

    fun dispatchCancel(listener: AnimatorListener?, animation: Animator) {
        onCancel(listener, animation)
    }

    fun dispatchRepeat(listener: AnimatorListener?, animation: Animator) {
        onRepeat(listener, animation)
    }
}
