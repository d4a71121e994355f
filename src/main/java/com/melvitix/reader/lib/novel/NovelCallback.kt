/*
 * Event hooks for a paged novel reader; every method has an empty body or returns false by
 * default, so implementers override only the events they need.
 */
package com.melvitix.reader.lib.novel

import android.graphics.Canvas
import android.view.MotionEvent
import com.melvitix.reader.lib.novel.bean.NovelPage
import com.melvitix.reader.lib.novel.model.NovelModel

interface NovelCallback {
    fun onSpringBack(x: Float, y: Float) {}
    fun onFlipAnimationEnd(dx: Int) {}
    fun onFlipEnd(visibleModels: List<NovelModel<*>>) {}
    fun onSingleTapUp(event: MotionEvent?): Boolean = false
    fun onPageChanged(page: NovelPage) {}
    fun onDraw(canvas: Canvas, page: NovelPage) {}
}
