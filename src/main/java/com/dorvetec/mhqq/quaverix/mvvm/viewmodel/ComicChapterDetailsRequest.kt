/*
 * Fetches one chapter's details by comic and chapter ID and stores them in the caller's holder
 * rather than returning them; API exceptions propagate to the caller.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel

import com.melvitix.tools.bean.Bean
import com.dorvetec.mhqq.quaverix.mvvm.model.api.ApiUrl
import kotlin.jvm.internal.Ref

internal class ComicChapterDetailsRequest(
    private val bean: Ref.ObjectRef<Bean<*>>,
    private val comicId: String,
    private val chapterId: String
) {

    suspend fun invoke(api: ApiUrl.ComicChapter) {
        bean.element = api.getChapterDetails(
            comicId, chapterId
        )
    }

}
