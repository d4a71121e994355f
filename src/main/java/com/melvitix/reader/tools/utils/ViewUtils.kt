package com.melvitix.reader.tools.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

object ViewUtils {
    /**
     * The platform's status_bar_height dimen, or 0 when the platform has none.
     */
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /**
     * Draws the view as it is laid out now into a bitmap of its size; an unmeasured view gives 1x1.
     */
    fun createBitmap(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
