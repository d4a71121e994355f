/*
 * A function object whose type code, fixed at construction, picks its job. Type 0 writes the
 * chapter count into a SpannableString with a highlight color. Any other type copies user info
 * from a Bean into the activity, but only when it differs from what is stored.
 */
package com.quaverix.mvvm.view.activity

import android.text.SpannableString
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.widget.span.SpanUtils
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.UserInfo
import com.dorvetec.mhqq.quaverix.R

class ComicDetailSpanUpdater(
    private val activity: ComicDetailActivity,
    private val type: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                p1 as SpannableString
                // When chapterList is null the text is left unstyled; otherwise the styled text is
                // its size, so 12 chapters styles "12".
                activity.chapterList?.let {
                    SpanUtils.run {
                        p1.setFontStyle(
                            text = it.size.toString(),
                            color = activity.activity.getColor(R.color.chapter_count_highlight)
                        )
                    }
                }
            }
            else -> {
                p1 as Bean<*>
                val current = activity.userInfo
                val data = p1.data as UserInfo?
                if (if (current != null) !current.isEqual(data) else data != null) {
                    activity.userInfo = p1.data as UserInfo?
                }
            }
        }
        return Unit
    }
}
