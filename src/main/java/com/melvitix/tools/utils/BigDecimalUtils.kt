package com.melvitix.tools.utils

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 精确的小数处理
 */
object BigDecimalUtils {
    /**
     * 保留小数位(四舍五入)
     * The value as text with exactly scale decimals, rounded half up: 1.5.scale(2) gives "1.50"
     * and 2.005.scale(2) gives "2.01".
     */
    fun Double.scale(scale: Int): String {
        // valueOf goes through the shortest decimal text of the double, so 2.005 is rounded as
        // written rather than as its binary value.
        return BigDecimal.valueOf(this).setScale(scale, RoundingMode.HALF_UP).toPlainString()
    }
}
