package app.view

import android.animation.ValueAnimator
import com.melvitix.reader.lib.novel.view.NovelFlipView
import com.melvitix.tools.widget.nestedscrolling.HorizontalSpringLayout
import com.melvitix.tools.widget.nestedscrolling.SpringLayout
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.AgileSeekBar
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.SwitchView
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.behavior.ScrollBehavior

// One update listener shared by several targets; kind selects how the target is updated
class AnimatorUpdateHandler (@JvmField val target:Any, @JvmField val kind:Int):ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // kind must match the type of target, or the cast throws ClassCastException. Any kind
        // outside 0..5 does nothing.
        when (this.kind) {
            0 -> {
                val behavior = target as ScrollBehavior
                // Kinds 0 and 4 need an animator that produces Float values.
                val value = animator.animatedValue as Float
                // Both the dependency view and the callback are optional and are skipped when
                // null.
                behavior.dependencyRef?.get()?.translationY = value
                behavior.offsetCallback?.invoke(value)
            }
            1 -> NovelFlipView.onFlipAnimationUpdate(target as NovelFlipView, animator)
            2 -> HorizontalSpringLayout.onSpringAnimationUpdate(target as HorizontalSpringLayout, animator)
            3 -> SpringLayout.onSpringUpdate(target as SpringLayout, animator)
            4 -> {
                val bar = target as AgileSeekBar
                bar.progressX = animator.animatedValue as Float
                bar.invalidate()
            }
            5 -> {
                val view = target as SwitchView
                // Kind 5 needs PropertyValuesHolders named "values" and "progress" holding Floats.
                // A missing name gives null and the cast throws.
                val animatedValue_send1: Float = animator.getAnimatedValue("values") as Float
                view.thumbX = animatedValue_send1
                val animatedValue_progress_1: Float = animator.getAnimatedValue("progress") as Float
                view.progress = animatedValue_progress_1

                view.invalidate()
            }
            else -> {}
        }
    }
}
