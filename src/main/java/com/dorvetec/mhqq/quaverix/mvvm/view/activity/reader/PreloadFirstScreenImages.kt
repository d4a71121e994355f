/*
 * Loads a chapter's first-screen images at original size in parallel and suspends until every load
 * has ended, so the caller can wait for the visible pages.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader

import com.melvitix.tools.utils.log
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.ChapterDetails
import coil.ImageLoader
import coil.request.ImageRequest
import coil.size.Size
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.preloadFirstScreenImages(
    firstScreenStart: Int,
    firstScreenEnd: Int,
    images: List<ChapterDetails.Content>,
    activity: ComicReaderActivity,
    imageLoader: ImageLoader
) {
    // The range includes both ends: start 2 and end 4 start three loads, for indices 2, 3 and 4.
    val jobs = (firstScreenStart..firstScreenEnd).map { i ->
        async {
            val content = images[i]
            val request = ImageRequest.Builder(activity)
                .data(content.url)
                .size(Size.ORIGINAL)
                .build()
            // An exception from one load is only logged, so it does not cancel the sibling loads.
            try {
                imageLoader.execute(request)
            } catch (e: Exception) {
                log("预加载首屏图片失败: ${content.url}, ${e.message}")
            }
        }
    }
    // join waits without rethrowing, so this returns once all the jobs have finished.
    jobs.forEach { it.join() }
}
