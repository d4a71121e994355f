/*
 * A single step of loadChapterList: stores the chapter list fetched for comicId as the shared
 * result, replacing the default bean.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel

import com.melvitix.tools.bean.Bean
import com.dorvetec.mhqq.quaverix.mvvm.model.api.ApiUrl
import kotlin.jvm.internal.Ref

internal suspend fun chapterListStep(chapter: ApiUrl.ComicChapter, bean: Ref.ObjectRef<Bean<*>>, comicId: String) {
    bean.element = chapter.getChapterList(comicId)
}
