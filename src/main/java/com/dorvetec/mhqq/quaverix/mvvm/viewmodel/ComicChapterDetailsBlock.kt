/*
 * Fetches one chapter's details into the reference the caller supplies; nothing is returned, and
 * exceptions from the call reach the caller.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel

import com.melvitix.tools.bean.Bean
import com.dorvetec.mhqq.quaverix.mvvm.model.api.ApiUrl
import kotlin.jvm.internal.Ref

suspend fun comicChapterDetailsBlock(
    bean: Ref.ObjectRef<Bean<*>>,
    comicId: String,
    chapterId: String,
    chapter: ApiUrl.ComicChapter
) {
    bean.element =
        chapter.getChapterDetails(comicId,chapterId)
}
