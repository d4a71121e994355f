/*
 * Coordinator behavior that ties a ConstraintLayout title to one dependency view, chosen by id,
 * and shifts the title vertically from that view's height and translation.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.widget.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.melvitix.tools.utils.SizeUtils

class TitleBehavior(context: Context?, attrs: AttributeSet?) : CoordinatorLayout.Behavior<ConstraintLayout>() {
    private val collapsedHeight = SizeUtils.getPx(46F)

    override fun layoutDependsOn(parent: CoordinatorLayout, child: ConstraintLayout, dependency: View): Boolean {
        return dependency.id == 2131230884
    }

    // Moves the title along with the dependency view, scaled by the collapsible range
    override fun onDependentViewChanged(parent: CoordinatorLayout, child: ConstraintLayout, dependency: View): Boolean {
        val floatRange = (dependency.height - collapsedHeight) / child.height
        // With dependency height 300, collapsedHeight 100 and child height 100, floatRange is 2,
        // so a dependency translationY of -100 gives 300 - 50 - 100 = 150.
        child.run { translationY = dependency.height + (dependency.translationY / floatRange + dependency.translationY) }
        return true
    }
}
