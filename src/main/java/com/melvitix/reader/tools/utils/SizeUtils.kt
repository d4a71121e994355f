/*
 * Converts between dp and px with the system-wide display metrics; the Int overloads only widen to
 * Float.
 */
package com.melvitix.reader.tools.utils

import android.content.res.Resources
import android.util.TypedValue

object SizeUtils {
    /**
     * Divides by density, so at density 2, 20 gives 10, while getPx multiplies, turning 10 into
     * 20.
     */
    fun getDp(dp: Float): Float {
        val density = Resources.getSystem().displayMetrics.density
        return dp / density
    }

    fun getPx(dp: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)

    fun getDp(px: Int) = getDp(px.toFloat())

    fun getPx(px: Int) = getPx(px.toFloat())
}
