/*
 * Calls the chapter API's chapter-list request for one comic and stores the returned bean in the
 * caller's reference holder.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel

import com.melvitix.tools.bean.Bean
import com.dorvetec.mhqq.quaverix.mvvm.model.api.ApiUrl
import kotlin.jvm.internal.Ref

internal suspend fun fetchChapterList(
    result: Ref.ObjectRef<Bean<*>>,
    comicId: String,
    chapter: ApiUrl.ComicChapter
) {
    result.element = chapter.getChapterList(comicId)
}
