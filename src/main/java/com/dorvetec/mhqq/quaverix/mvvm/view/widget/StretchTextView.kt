/*
 * A text view that switches between fullText and collapsedText on each click, but only once
 * preDraw is true. setText(String) records fullText and ignores a repeat of the same text.
 * trimToWidth removes characters from the end until textPaint measures the rest within a given
 * width.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.widget

import android.content.Context
import android.graphics.Paint
import android.text.SpannableString
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.melvitix.tools.R
import androidx.appcompat.widget.AppCompatTextView

class StretchTextView(context: Context?, attributeSet: AttributeSet?) :
    AppCompatTextView(context!!, attributeSet), View.OnClickListener {

    var fullText: String? = null
    var collapsedText: SpannableString? = null

    var stretch = false
    var preDraw = false

    /**
     * This recurses once per removed character, so long overflows mean deep recursion.
     */
    fun trimToWidth(text: String, maxWidth: Float): String =
        if (textPaint.measureText(text) > maxWidth) {
            trimToWidth(text.substring(0, text.length - 1), maxWidth)
        } else {
            text
        }

    var max = 3
    var suffix: String? = "全文"
    @ColorRes
    var suffixColor: Int = R.color.skyblue
    @DrawableRes
    var suffixImage = 0

    @JvmField
    val textPaint = Paint()

    init {
        // The text size is copied once here, so later size changes do not reach textPaint's
        // measurements.
        textPaint.textSize = textSize
        viewTreeObserver.addOnPreDrawListener(StretchTextPreDrawListener(this))
        setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (preDraw) {
            stretch = if (stretch) {
                false
            } else {
                true
            }
            if (stretch) {
                // The cast selects the platform overload, so the same-text check in
                // setText(String) cannot swallow the expansion, and fullText stays unchanged.
                setText(fullText as CharSequence?)
            } else {
                setText(collapsedText)
            }
        }
    }

    fun setText(text: String?) {
        // A null text is still applied and clears fullText. Only a repeat of the same non-null
        // text is skipped.
        if (text != null && text == fullText) return
        fullText = text
        setText(text as CharSequence?)
    }
}
