/*
 * A FrameLayout whose only behaviour is one ViewUtils.paddingTopByStatusBar call on itself during
 * construction.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.melvitix.tools.utils.ViewUtils

class ImmersiveLayout(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    init {
        ViewUtils.paddingTopByStatusBar(this)
    }
}
