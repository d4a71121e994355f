/*
 * Runs the comic-details fetch inside tryCatch and returns whatever bean ends up in a local
 * reference holder, which is the details response on success or the handler's error bean on
 * failure.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel

import com.melvitix.tools.base.BaseExtension
import com.melvitix.tools.bean.Bean
import com.dorvetec.mhqq.quaverix.mvvm.model.api.ApiUrl
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

internal suspend fun CoroutineScope.fetchComicDetailsList(
    comicId: String, comicDetails: ApiUrl.ComicChapter
) = Ref.ObjectRef<Bean<*>>().apply {
    // This is the placeholder bean, returned as is if nothing reassigns element.
    element = Bean<Any>()
    // On failure the result becomes an error bean with code -1008
    BaseExtension.tryCatch(comicDetails, { e: Exception -> element = Bean<Any>(-1008, e.toString()) }) {
        // Here `this` is the apply receiver, so fetchComicDetails fills the holder whose element
        // is returned.
        fetchComicDetails(this, comicId, it)
    }
}.element
