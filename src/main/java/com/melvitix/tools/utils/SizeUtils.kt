/*
 * Converts between pixels and density-independent pixels. getDp and getPx read the system display
 * metrics, while px2dip reads the given context's metrics. The Int overloads only widen to Float.
 */
package com.melvitix.tools.utils

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

object SizeUtils {
    fun getDp(pixelValue: Float): Float {
        // At density 3, getDp(120f) gives 40f.
        val scale = Resources.getSystem().displayMetrics.density
        return pixelValue / scale
    }

    fun getPx(dipValue: Float): Float {
        // At density 3, getPx(40f) gives 120f.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dipValue,
            Resources.getSystem().displayMetrics
        )
    }

    fun px2dip(context: Context, px: Float): Float {
        val scale = context.resources.displayMetrics.density
        return px / scale
    }

    fun getDp(pixelValue: Int): Float {
        return getDp(pixelValue.toFloat())
    }

    fun getPx(dipValue: Int): Float {
        return getPx(dipValue.toFloat())
    }
}
