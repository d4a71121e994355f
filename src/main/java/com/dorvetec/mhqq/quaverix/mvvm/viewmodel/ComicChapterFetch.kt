/*
 * Loads a comic's chapter list through the chapter API by way of tryCatch, then returns whichever
 * Bean was last stored in a local Ref holder.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel

import com.melvitix.tools.base.BaseExtension.tryCatch
import com.melvitix.tools.bean.Bean
import com.dorvetec.mhqq.quaverix.mvvm.model.api.ApiUrl
import kotlin.jvm.internal.Ref

class ComicChapterFetch(
    private val api: ApiUrl.ComicChapter,
    private val comicId : String,
) {
    suspend fun fetch() : Bean<*> {
        val bean = Ref.ObjectRef<Bean<*>>()
        bean.element = Bean<Any?>()
        // Error handler that swaps in a -1008 Bean carrying the exception text.
        val onErr : (Exception) -> Unit = { bean.element = Bean<Any?>(-1008, it.toString()) }
        val block : suspend ApiUrl.ComicChapter.() -> Unit = { bean.element = getChapterList(comicId) }
        api.tryCatch(onErr, block)
        return bean.element
    }
}
