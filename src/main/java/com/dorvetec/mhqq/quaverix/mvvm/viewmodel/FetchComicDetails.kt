/*
 * Calls the API's comic-details request for one comic and stores the returned bean in the caller's
 * reference holder.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel

import com.melvitix.tools.bean.Bean
import com.dorvetec.mhqq.quaverix.mvvm.model.api.ApiUrl
import kotlin.jvm.internal.Ref

internal suspend fun fetchComicDetails(
    comicDetails: Ref.ObjectRef<Bean<*>>,
    comicId: String,
    detailsApi: ApiUrl.ComicChapter
) {
    comicDetails.element = detailsApi.getComicDetails(comicId)
}
