/*
 * An animator listener shared by custom views, with a type code choosing the class the target is
 * cast to. Any type other than 0 or 1 drives a SwitchView: it is marked animating with a vibration
 * on start. On end the flag is cleared and the view's onCheckedChanged callback receives its
 * checked state. Cancel and repeat always defer to the AnimatorListener defaults.
 */
package com.quaverix.mvvm.view.activity

import android.animation.Animator
import android.view.KeyEvent
import android.view.View
import com.melvitix.tools.listener.AnimatorListener
import com.melvitix.tools.utils.VibratorUtils
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.AgileSeekBar
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.SwitchView

class ViewAnimatorListener(
    private val target: KeyEvent.Callback,
    private val type: Int
) : AnimatorListener {

    override fun onAnimationCancel(animation: Animator) {
        when (type) {
            0 -> {
                super.onAnimationCancel(animation)
            }
            1 -> {
                super.onAnimationCancel(animation)
            }
            else -> {
                super.onAnimationCancel(animation)
            }
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (type) {
            // Nothing constructs type 0 (MainActivity's layout has no animation view), so it does
            // nothing.
            0 -> Unit
            1 -> {
                // Only casts, so an AgileSeekBar target passes silently and any other target
                // throws ClassCastException.
                target as AgileSeekBar
            }
            else -> {
                target as SwitchView
                // Clearing animating first means onCheckedChanged runs with the switch no longer
                // marked as animating; the callback is skipped when it is null.
                target.animating = false
                target.onCheckedChanged?.invoke(target.checked)
            }
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
        when (type) {
            0 -> {
                super.onAnimationRepeat(animation)
            }
            1 -> {
                super.onAnimationRepeat(animation)
            }
            else -> {
                super.onAnimationRepeat(animation)
            }
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (type) {
            0 -> {
                super.onAnimationStart(animation)
            }
            1 -> {
                target as AgileSeekBar
            }
            else -> {
                target as SwitchView
                target.animating = true
                // Vibrates once per animation start, with the value 40, after animating is set
                // true.
                VibratorUtils.vibrate(40L)
            }
        }
    }

}
