/*
 * Holds either a reward click action or a text-coloring action together with a start/end pair.
 * Only the two public constructors can create it, and each fixes the mode, so mode 0 always holds
 * a WelfareActivity and mode 1 a ComicSearchAdapter, which keeps the casts in invoke valid. Mode 0
 * passes start and end to showRewardAd, while mode 1 uses them as a character range of the given
 * SpannableString.
 */
package com.jalmezo.plugin.task.activity

import android.text.SpannableString
import android.view.View
import com.melvitix.tools.base.BaseExtension
import com.melvitix.tools.business.VolcanoUtils
import com.melvitix.tools.widget.span.SpanUtils
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.ComicSearchAdapter
import com.dorvetec.mhqq.quaverix.R

/**
 * mode 0：领取双倍奖励点击；mode 1：给指定区间的文字设置颜色
 */
class WelfareSpanAction private constructor(
    private val mode: Int,
    private val start: Int,
    private val end: Int,
    private val target: Any
) :
    Function1<Any, Unit> {

    /**
     * The argument order tells the overloads apart: here the adapter comes last, and below the
     * activity comes first.
     */
    constructor(start: Int, end: Int, target: ComicSearchAdapter) : this(1, start, end, target)

    constructor(target: WelfareActivity, start: Int, end: Int) : this(0, start, end, target)

    override fun invoke(obj: Any) {
        when (mode) {
            0 -> {
                target as WelfareActivity
                obj as View
                target.showRewardAd(start, end)
                VolcanoUtils.taskClick("reward", "getDouble")
            }

            else -> {
                target as ComicSearchAdapter
                val text = obj as SpannableString
                with(SpanUtils) {
                    // setFontStyle receives the substring from start (inclusive) to end
                    // (exclusive), not the indices, so start 2 and end 5 on "abcdefg" pass "cde".
                    // If end exceeds the text length, subSequence throws.
                    text.setFontStyle(
                        text.subSequence(start, end).toString(),
                        color = with(BaseExtension) { target.context.getResColor(R.color.accent) }
                    )
                }
            }
        }
    }

}
