/*
 * Builds styled text: toSpannableString wraps a string and runs a block on the result, in which
 * setFontStyle and setOnClick style or link the first occurrence of a piece of the text; load
 * puts the result on a TextView and makes its links tappable. Each helper comes as an extension
 * and, where callers need it, as a plain function.
 */
package com.melvitix.tools.widget.span

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView

object SpanUtils {
    /**
     * 默认的富文本设置：不加任何样式
     */
    fun applySpans(spannable: SpannableString) = Unit

    /**
     * 字符串转富文本
     * The block runs on the new SpannableString, which is returned; whatever the block returns is
     * ignored.
     */
    fun String.toSpannableString(block: SpannableString.() -> Any? = ::applySpans): SpannableString {
        val spannable = SpannableString(this)
        spannable.block()
        return spannable
    }

    @JvmName("toSpannableStringOf")
    fun toSpannableString(text: String, block: SpannableString.() -> Any? = ::applySpans): SpannableString {
        return text.toSpannableString(block)
    }

    /**
     * 设置文字样式
     * Styles the first occurrence of text; text that does not occur leaves the string unchanged.
     * @param color 文字颜色(色值)，null为不改
     * @param size 文字大小(px)，null为不改
     * @param underline 是否加下划线
     */
    fun SpannableString.setFontStyle(
        text: String,
        color: Int? = null,
        size: Float? = null,
        underline: Boolean = false
    ): SpannableString {
        val start = indexOf(text)
        if (text.isEmpty() || start < 0) return this
        val end = start + text.length
        color?.let { setSpan(ForegroundColorSpan(it), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        size?.let { setSpan(AbsoluteSizeSpan(it.toInt()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        if (underline) {
            setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return this
    }

    /**
     * 设置点击事件
     * Makes the first occurrence of text tappable once the string is shown through load. The link
     * keeps the colour set by setFontStyle unless color is given, and has no underline unless
     * underline is true. Whatever action returns is ignored.
     */
    fun SpannableString.setOnClick(
        text: String,
        color: Int? = null,
        underline: Boolean = false,
        action: () -> Any?
    ): SpannableString {
        val start = indexOf(text)
        if (text.isEmpty() || start < 0) return this
        setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                action()
            }

            override fun updateDrawState(ds: TextPaint) {
                // The default would paint the link colour and an underline over the font style.
                color?.let { ds.color = it }
                ds.isUnderlineText = underline
            }
        }, start, start + text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    /**
     * 加载到TextView
     * Links only react to taps through LinkMovementMethod; the highlight is cleared so a tapped
     * link does not flash a background.
     */
    fun SpannableString.load(textView: TextView) {
        textView.text = this
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.highlightColor = Color.TRANSPARENT
    }

    @JvmName("loadInto")
    fun load(spannable: SpannableString, textView: TextView) {
        spannable.load(textView)
    }
}
