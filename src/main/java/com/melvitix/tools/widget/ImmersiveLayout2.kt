/*
 * Constraint layout that passes itself to ViewUtils.paddingTopByStatusBar in both constructors
 * and, when inflated with a positive tb_height from the TitleBar styleable, adds one empty
 * placeholder child of that height.
 */
package com.melvitix.tools.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.melvitix.tools.R
import com.melvitix.tools.utils.ViewUtils

/**
 * 沉浸式布局
 **/
class ImmersiveLayout2 : ConstraintLayout {

    constructor(context: Context) : super(context) {
        ViewUtils.paddingTopByStatusBar(this)
    }

    @SuppressLint("CustomViewStyleable")
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        ViewUtils.paddingTopByStatusBar(this)
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar)
            // 设置假坑高
            val fakeBarHeight = a.getDimension(R.styleable.TitleBar_tb_height, 0.toFloat())
            // The height has already been read, so the typed array is released before the
            // placeholder is built.
            a.recycle()
            if (fakeBarHeight > 0) {
                val view = View(context)
                // Width 0 with both side constraints stretches the placeholder across the parent,
                // and constraint id 0 is the parent. getDimension returns pixels, so 48.6 becomes
                // a height of 48.
                val layoutParams = LayoutParams(0, fakeBarHeight.toInt())
                layoutParams.topToTop = 0
                layoutParams.bottomToBottom = 0
                layoutParams.leftToLeft = 0
                layoutParams.rightToRight = 0
                view.layoutParams = layoutParams
                addView(view)
            }
        }
    }
}
