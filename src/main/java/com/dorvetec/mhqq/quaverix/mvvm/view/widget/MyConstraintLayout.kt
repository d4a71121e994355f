/*
 * Hands every touch event to disTouchEvent and reports it handled without calling super, so
 * children and onTouchEvent never receive touches.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

class MyConstraintLayout(context: Context, attributeSet: AttributeSet) :
    ConstraintLayout(context, attributeSet) {

    var disTouchEvent: ((ev: MotionEvent) -> Unit)? = null

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        disTouchEvent?.invoke(ev)
        return true
    }
}
