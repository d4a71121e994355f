/*
 * Shares the config, the callback, the current and next page bitmaps, and whether a flip animation
 * is running.
 */
package com.melvitix.reader.lib.novel

import android.graphics.Bitmap

data class NovelContext(
    var config: NovelConfig,
    var callback: NovelCallback
) {
    var currentBitmap: Bitmap? = null
    var nextBitmap: Bitmap? = null
    var flipAnimationRunning: Boolean = false
}
