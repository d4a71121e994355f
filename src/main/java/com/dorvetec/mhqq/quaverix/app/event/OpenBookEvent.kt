/*
 * Bundles a bitmap, extras and a mutable x/y position into one event object.
 */
package com.dorvetec.mhqq.quaverix.app.event

import android.graphics.Bitmap
import android.os.Bundle

class OpenBookEvent(
    var bitmap: Bitmap,
    x: Int, y: Int,
    var bundle: Bundle,
) {
    var mX = x
    var mY = y
}
