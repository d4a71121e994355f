/*
 * Wraps the chapter-list fetch in tryCatch and returns the bean left in a local reference holder,
 * which is either the fetched list or, when the handler runs, an error bean with code -1008 and
 * the exception text.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel

import com.melvitix.tools.base.BaseExtension
import com.melvitix.tools.bean.Bean
import com.dorvetec.mhqq.quaverix.mvvm.model.api.ApiUrl
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

internal suspend fun CoroutineScope.fetchChapterListWithError(
    chapterDetail: ApiUrl.ComicChapter,
    comicId: String
): Bean<*> = Ref.ObjectRef<Bean<*>>().apply {
    // This is the starting value, returned unchanged if neither the fetch nor the error handler
    // assigns element.
    element = Bean<Any>()
    BaseExtension.tryCatch(chapterDetail, { e: Exception -> element = Bean<Any>(-1008, e.toString()) }) {
        // Here `this` is the ObjectRef from apply, so the fetch writes into the same holder whose
        // element is returned.
        fetchChapterList(this, comicId, it)
    }
}.element
