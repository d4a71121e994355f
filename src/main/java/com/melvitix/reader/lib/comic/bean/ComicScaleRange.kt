package com.melvitix.reader.lib.comic.bean

/**
 * The image scale range
 * 缩放范围，有最大及最小值
 */
data class ComicScaleRange(
    var min: Int,
    var max: Int
) {
    /**
     * Computed once with bounds ordered: (5, 1) gives 1..5. Later min/max edits don't update it.
     */
    val range: IntRange = minOf(min, max)..maxOf(min, max)
}
