/*
 * Fetches a comic's chapter list through the chapter API, yielding the API's Bean, or code -1008
 * with the error text when the call fails.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel

import com.melvitix.tools.base.BaseExtension
import com.melvitix.tools.bean.Bean
import com.dorvetec.mhqq.quaverix.mvvm.model.api.ApiUrl
import kotlin.jvm.internal.Ref

suspend fun fetchChapterList(api: ApiUrl.ComicChapter, comicId: String): Bean<*> {
    // The Ref lets either lambda replace the result before it is returned.
    val r = Ref.ObjectRef<Bean<*>>()
    r.element = Bean<Any?>()

    with(BaseExtension) {
        api.tryCatch({ r.element = Bean<Any?>(-1008, it.toString()) }, { r.element = getChapterList(comicId) })
    }

    return r.element
}
