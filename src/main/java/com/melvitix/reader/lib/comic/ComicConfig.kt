/*
 * Bundles a comic reader's layout, gesture and scaling settings with nullable event callbacks, all
 * mutable.
 */
package com.melvitix.reader.lib.comic

import android.view.MotionEvent
import android.widget.ImageView

import com.melvitix.reader.lib.comic.bean.ComicImage

data class ComicConfig(
    // layout
    var layoutDirection: Int = LAYOUT_DIRECTION_LTR,
    var orientation: Int = VERTICAL,

    // gesture
    var gesture: Boolean = true,
    var isScaleEnabled: Boolean = true,
    var isDoubleTapScaleEnabled: Boolean = true,
) {
    // event
    var onSingleTapConfirmed: ((e: MotionEvent?) -> Boolean)? = null
    /**
     * Body properties stay out of the data class's generated equals, hashCode and copy.
     */
    var onDoubleTap: ((e: MotionEvent?) -> Boolean)? = null
    var onImageLoad: ((imageView: ImageView, image: ComicImage) -> Unit)? = null

    companion object {
        /**
         * Direction and orientation values overlap, so 0 means LTR or HORIZONTAL depending on the
         * field that holds it.
         */
        const val LAYOUT_DIRECTION_LTR = 0
        const val LAYOUT_DIRECTION_RTL = 1
        const val HORIZONTAL = 0
        const val VERTICAL = 1
    }
}
