/*
 * Rewrites the text of a StretchTextView just before it draws, whenever the text has more lines
 * than max. In the collapsed state it keeps every line before the last allowed one and trims that
 * line to fit an ellipsis. The ellipsis is followed either by a coloured suffix string or by an
 * icon. In the expanded state it shows the full text with the icon drawn over its last character.
 * The result is stored in collapsedText, set as the text, and preDraw is set to true. The listener
 * reads layout, lineCount, fullText and textPaint from the view, so the view must already be laid
 * out with fullText set.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.widget

import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.ViewTreeObserver

import com.melvitix.tools.base.BaseExtension.getResColor
import com.melvitix.tools.base.BaseExtension.getResDrawable
import com.dorvetec.mhqq.quaverix.R

class StretchTextPreDrawListener(private val textView: StretchTextView) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {

        // The icon is chosen again on each pre-draw from stretch, so a suffixImage set elsewhere
        // lasts only until the next draw.
        textView.suffixImage = if (!textView.stretch) {
            R.mipmap.bookshelf_more
        } else {
            R.mipmap.bookshelf_refresh
        }

        // When the text fits within max lines, nothing is rewritten, and the final return true
        // lets the draw go ahead.
        if (textView.lineCount > textView.max) {
            // These are the bounds of the last allowed line, at index max - 1, in the current
            // layout. With max 3 this is the third line, and the text before lineStart is kept
            // unchanged.
            val lineStart: Int =
                textView.layout.getLineStart(textView.max - 1)
            val lineEnd: Int =
                textView.layout.getLineEnd(textView.max - 1)
            val lineAvailableWidth =
                textView.width - textView.paddingStart - textView.paddingEnd
            // Line breaks are removed so the last line is measured and shown as a single run.
            val lastLine: String =
                textView.fullText!!.substring(lineStart, lineEnd).replace("\n", "")

            // 折叠状态
            if (!textView.stretch) {
                if (textView.suffixImage == 0) {
                    // 没有后缀图片
                    val placeholder = "..." + textView.suffix
                    // The width left for the line's own text is the available width minus the
                    // ellipsis, the suffix and one extra space. This keeps the appended
                    // placeholder on the same line.
                    val text = textView.trimToWidth(
                        lastLine,
                        lineAvailableWidth - textView.textPaint!!.measureText(
                            "$placeholder "
                        )
                    )
                    val fullText =
                        StringBuilder()
                            .append(textView.fullText!!.substring(0, lineStart))
                            .append(text)
                            .append(placeholder)
                            .toString()
                    textView.collapsedText = SpannableString(fullText)
                    // The suffix is found by indexOf in the built string and coloured over its
                    // length with suffixColor.
                    val start: Int = fullText.indexOf(textView.suffix!!)
                    textView.collapsedText!!.setSpan(
                        ForegroundColorSpan(
                            textView.context.getResColor(textView.suffixColor)
                        ),
                        start,
                        start + textView.suffix!!.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                } else {
                    // 有后缀图片
                    val placeholder = "...　"
                    // The placeholder ends with a full-width space. The ImageSpan below covers
                    // exactly that last character (length - 1 to length), so the icon is drawn in
                    // its place.
                    val text =
                        textView.trimToWidth(
                            lastLine,
                            lineAvailableWidth - textView.textPaint!!.measureText(
                                "$placeholder "
                            )
                        )
                    val fullText =
                        StringBuilder()
                            .append(textView.fullText!!.substring(0, lineStart))
                            .append(text)
                            .append(placeholder)
                            .toString()
                    textView.collapsedText = SpannableString(fullText)
                    val drawable: Drawable? = textView.context.getResDrawable(textView.suffixImage)
                    // Without a drawable, the ellipsis and trailing space are still shown, but no
                    // icon is drawn.
                    if (drawable != null) {
                        // Scales the drawable so its longer side equals textSize while keeping its
                        // aspect ratio. Example at textSize 30: a 60x30 drawable gives ratio 2 and
                        // bounds 30x15. A 20x40 drawable gives ratio 1.333 and bounds 15x30.
                        if (drawable.minimumWidth > drawable.minimumHeight) {
                            val ratio: Float = drawable.minimumWidth / textView.textSize
                            drawable.setBounds(
                                0,
                                0,
                                textView.textSize.toInt(),
                                (drawable.minimumHeight / ratio).toInt()
                            )
                        } else {
                            val ratio: Float = drawable.minimumHeight / textView.textSize
                            drawable.setBounds(
                                0,
                                0,
                                (drawable.minimumWidth / ratio).toInt(),
                                textView.textSize.toInt()
                            )
                        }
                        val span = ImageSpan(drawable)
                        textView.collapsedText!!
                            .setSpan(
                                span,
                                fullText.length - 1,
                                fullText.length,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                    }
                }
                // Setting the text requests a new layout. Returning true still lets the current
                // frame draw.
                textView.text = textView.collapsedText
                textView.preDraw = true
                return true
            } else {
                // 展开状态
                val current = textView.text
                // Skips the rebuild when the shown text already equals fullText and carries an
                // ImageSpan, meaning an earlier pass already built it. Without this check, every
                // pass would set the text again and request another layout.
                if (current is Spanned && current.toString() == textView.fullText!!.toString() &&
                    current.getSpans(0, current.length, ImageSpan::class.java).isNotEmpty()
                ) {
                    return true
                }
                if (textView.suffixImage != 0) {
                    // Unlike the collapsed branch, no placeholder character is appended here.
                    val lastLineModified =
                        textView.fullText!!.toString()
                    textView.collapsedText = SpannableString(lastLineModified)
                    val drawable: Drawable? = textView.context.getResDrawable(textView.suffixImage)
                    if (drawable != null) {
                        if (drawable.minimumWidth > drawable.minimumHeight) {
                            val ratio: Float = drawable.minimumWidth / textView.textSize
                            drawable.setBounds(
                                0,
                                0,
                                textView.textSize.toInt(),
                                (drawable.minimumHeight / ratio).toInt()
                            )
                        } else {
                            val ratio: Float = drawable.minimumHeight / textView.textSize
                            drawable.setBounds(
                                0,
                                0,
                                (drawable.minimumWidth / ratio).toInt(),
                                textView.textSize.toInt()
                            )
                        }
                        val span = ImageSpan(drawable)
                        // The span covers the final character of fullText, so that character is
                        // drawn as the icon.
                        textView.collapsedText!!
                            .setSpan(
                                span,
                                lastLineModified.length - 1,
                                lastLineModified.length,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                    }
                }
                textView.text = textView.collapsedText
                textView.preDraw = true
                return true
            }
        }
        return true
    }

}
