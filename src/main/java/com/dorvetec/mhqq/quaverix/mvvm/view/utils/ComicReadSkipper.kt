/*
 * Opens the comic reader for a recommended comic. It is shaped as a four-argument function taking
 * the clicked view, the item binding, its PayRecommendComic and the position, so it can serve as a
 * list item click handler; only the data argument is read.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.utils

import android.view.View
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.PayRecommendComic
import databinding.RoundImageTwoTextBinding
import kotlin.Unit

internal class ComicReadSkipper(
    val kind: Int,
) : Function4<View?, RoundImageTwoTextBinding, PayRecommendComic, Int, Unit> {

    override operator fun invoke(
        view: View?,
        binding: RoundImageTwoTextBinding,
        data: PayRecommendComic,
        position: Int,
    ) {
        // Kind 0 and every other value run the same steps.
        when (kind) {
            0->{
                var bookId = data.bookId
                val chapterId = data.chapterId
                // A null or empty book or chapter id makes the click do nothing.
                if (!bookId.isNullOrEmpty() && !chapterId.isNullOrEmpty()) {
                    //跳转漫画阅读页
                    SkipUtil.skipComicReadActivity(bookId, chapterId, "paySuccessRecommend", "history")
                }
            }

            else->{
                var bookId = data.bookId
                val chapterId = data.chapterId
                if (!bookId.isNullOrEmpty() && !chapterId.isNullOrEmpty()) {
                    //跳转漫画阅读页
                    SkipUtil.skipComicReadActivity(bookId, chapterId, "paySuccessRecommend", "history")
                }
            }
        }
    }
}
