/*
 * Suspend lambda on an ApiUrl.ComicChapter receiver, forwarding comicId and chapterId unchanged to
 * getChapterDetails.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel

import com.melvitix.tools.bean.Bean
import com.dorvetec.mhqq.quaverix.mvvm.model.api.ApiUrl

val chapterTask: suspend ApiUrl.ComicChapter.(
    comicId: String,
    chapterId: String
) -> Bean<*>
    get() = { comicId, chapterId ->
        getChapterDetails(comicId, chapterId)
    }
