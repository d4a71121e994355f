/*
 * Sets up the account-switch tip dialog once its binding exists. A header tap expands or collapses
 * a hidden panel. The change button either logs out or opens login, depending on the host
 * activity. The continue button just closes the dialog. The panel's natural height is measured
 * once, before any tap. The click listener then captures that height and a local `unfold` flag,
 * which together decide the direction of each animation. Every action, and the binding itself,
 * reports an event through `VolcanoUtils`.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.utils

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity

import com.melvitix.tools.base.FastDialogFragment
import com.dorvetec.mhqq.quaverix.databinding.DialogChangeUserTipBinding
import com.quaverix.mvvm.view.activity.SettingActivity

private class ChangeUserTipDialogLambda(
    val fragment: FastDialogFragment<DialogChangeUserTipBinding>,
    val activity: FragmentActivity
) : Function1<DialogChangeUserTipBinding, Unit> {

    override fun invoke(binding: DialogChangeUserTipBinding) {
        //渐变展开
        var unfold = false
        // This same params object is later mutated by the height animator, so the panel's height
        // changes without a new params object being assigned.
        val layoutParams: ViewGroup.LayoutParams = binding.clTipChild.layoutParams

        // An UNSPECIFIED spec with size 0 lets the panel report its full content height, whatever
        // its current collapsed height is.
        val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        fragment.binding.clTipChild.measure(spec, spec)
        val realHeight = fragment.binding.clTipChild.measuredHeight

        binding.rlTip.setOnClickListener {
            VolcanoUtils.pageShow("cancelVipClick", "visitorWayClick")

            binding.clTipChild.animate()
                .alpha(if (!unfold) 1.0f else 0.0f)
                .setDuration(200)
                .start()

            binding.iv.animate()
                .rotation(if (!unfold) 180.0f else 0.0f)
                .setDuration(200)
                .start()


            // When collapsed (`unfold` false), the height runs from 0 to realHeight; when
            // expanded, it runs the other way. With realHeight 300, the first tap animates 0→300
            // and the second 300→0.
            ValueAnimator.ofInt(
                if (!unfold) 0 else realHeight,
                if (unfold) 0 else realHeight
            )?.apply {
                duration = 200
                addUpdateListener {
                    layoutParams.height = this.animatedValue as Int
                    binding.clTipChild.requestLayout()
                    // The panel is marked visible on every frame, including while collapsing;
                    // after a collapse it ends at height 0 and alpha 0.
                    binding.clTipChild.isVisible = true
                }
                start()
            }

            // The flag flips only after all three animations have read the old value, so each
            // animation uses the state from before the tap.
            unfold = !unfold
        }
        //跳转登录
        binding.tvChange.setOnClickListener {
            VolcanoUtils.pageShow("cancelVipClick", "loginClick")
            // Only a SettingActivity host logs out directly; any other host opens login with this
            // source tag. The dialog is dismissed either way.
            if (activity is SettingActivity) {
                UserUtils.logout()
            } else {
                SkipUtil.skipLoginActivity("cancelVipDialog")
            }
            fragment.dismiss()
        }
        binding.tvContinueUse.setOnClickListener {
            VolcanoUtils.pageShow("cancelVipClick", "initialClick")
            fragment.dismiss()
        }

        // Sent each time the binding is set up, before any tap.
        VolcanoUtils.pageShow("cancelVipShow", "showSuccess")
    }
}
