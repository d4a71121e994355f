/*
 * Runs the chapter-detail fetch through BaseExtension's tryCatch and returns whatever Bean ends up
 * in a shared Ref holder; an exception swaps in a -1008 Bean carrying the exception text.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel

import com.melvitix.tools.base.BaseExtension
import com.melvitix.tools.bean.Bean
import com.dorvetec.mhqq.quaverix.mvvm.model.api.ApiUrl
import kotlin.jvm.internal.Ref

suspend fun loadChapterDetail(chapter: ApiUrl.ComicChapter, comicId: String, chapterId: String): Bean<*> {
    val retBean = Ref.ObjectRef<Bean<*>>()

    // Empty default, returned unchanged if neither lambda assigns the holder.
    retBean.element = Bean<Any>()
    with(BaseExtension) {
        chapter.tryCatch({
            setErrorBean(retBean, it)
        }, {
            fetchChapterBody(retBean, comicId, chapterId)
        })
    }

    return retBean.element
}

private fun setErrorBean(retBean: Ref.ObjectRef<Bean<*>>, e: Exception) {
    retBean.element = Bean<Any>(-1008, e.toString())
}
