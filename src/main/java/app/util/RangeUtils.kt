/*
 * Companion helpers that build integer ranges and progressions and clamp a Long into bounds,
 * checking their inputs first.
 */
package app.util

import kotlin.ranges.IntRange

open class RangeUtils {

    companion object {
        /** Range from this value up to, but not including, [to]. */
        @JvmStatic
        infix fun Int.until(to: Int): IntRange {
            // Int.MIN_VALUE - 1 would wrap to Int.MAX_VALUE, so that bound returns the empty
            // range; 3 until 3 gives 3..2, which is also empty.
            if (to <= Int.MIN_VALUE) {
                return IntRange.EMPTY
            }
            return this .. to - 1
        }
        @JvmStatic
        fun IntRange.withStep(step: Int): IntProgression {
            checkStepIsPositive(step > 0, step)
            // Keeps first and last and replaces only the step size.
            return IntProgression.fromClosedRange(first, last,if (this.step > 0) step else -step)
        }

        private fun checkStepIsPositive(isPositive: Boolean, step: Number) {
            require(isPositive) { "Step must be positive, was: $step." }
        }


        @JvmStatic
        fun coerceInRange(value: Long, minimumValue: Long, maximumValue: Long): Long {
            // Throws when min exceeds max; otherwise coerceInRange(15, 0, 10) returns 10 and (-3,
            // 0, 10) returns 0.
            if (minimumValue > maximumValue) {
                throw IllegalArgumentException (
                    "Cannot coerce value to an " +
                        "empty range: maximum " +
                        maximumValue +
                        " is less than minimum " +
                        minimumValue + ".")
            }
            if (value < minimumValue) {
                return minimumValue
            }
            return if (value > maximumValue) maximumValue else value
        }
    }


}
