/*
 * Image view that hands page background drawing to the shared callback: assigning page triggers a
 * redraw, and onDraw, after the image itself is drawn, passes the canvas and page to
 * novelContext.callback. Only the two-argument constructor sets novelContext; with the other
 * constructors it stays uninitialized, so a page must not be drawn through them.
 */
package com.melvitix.reader.lib.novel.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.melvitix.reader.lib.novel.NovelCallback
import com.melvitix.reader.lib.novel.NovelConfig
import com.melvitix.reader.lib.novel.NovelContext
import com.melvitix.reader.lib.novel.bean.NovelPage

internal class NovelBackgroundView : AppCompatImageView {

    private lateinit var novelContext: NovelContext

    private val callback: NovelCallback get() = novelContext.callback
    private val config:NovelConfig get() = novelContext.config

    var page: NovelPage? = null
        set(value) {
            field = value
            invalidate()
        }

    constructor(context: Context) : super(context, null)
    constructor(
        context: Context,
        novelContext: NovelContext
    ) : super(context, null) {
        this.novelContext = novelContext
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (canvas != null) {
            // Until a page is assigned, only the image drawn by super is shown and the callback is
            // not called.
            page ?: return
            callback.onDraw(canvas, page!!)
        }
    }
}
