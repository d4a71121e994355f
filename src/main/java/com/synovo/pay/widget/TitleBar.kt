/*
 * Title-bar container that pads its top by the system status bar height so its content sits below
 * the status bar. When tb_height is set above zero, it adds a blank view of that height,
 * constrained to all four parent edges, to give the bar a fixed body height below the padding.
 */
package com.synovo.pay.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.synovo.pay.R

class TitleBar(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {
    init {
        //状态栏高度作为顶部内边距
        val id = resources.getIdentifier(
            "status_bar_height",
            "dimen",
            "android"
        )
        // An id of 0 means the system dimension was not found, so no top padding is added.
        val height = if (id > 0) resources.getDimensionPixelSize(id) else 0
        setPadding(0, height, 0, 0)
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.TitleBar)
            val height = ta.getDimension(R.styleable.TitleBar_tb_height, 0f)
            ta.recycle()
            if (height > 0) {
                //占位view，四边约束到父布局
                val placeholderView = View(context)
                placeholderView.layoutParams = LayoutParams(
                    LayoutParams.MATCH_CONSTRAINT, height.toInt()
                ).apply {
                    topToTop = LayoutParams.PARENT_ID
                    bottomToBottom = LayoutParams.PARENT_ID
                    leftToLeft = LayoutParams.PARENT_ID
                    rightToRight = LayoutParams.PARENT_ID
                }
                addView(placeholderView)
            }
        }
    }
}
