/*
 * Preloads one first-screen image at full size with Coil, logging and swallowing any thrown
 * exception so that one bad image does not abort the caller.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader

import coil.ImageLoader
import coil.request.ImageRequest
import coil.size.Size
import com.melvitix.tools.utils.log
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.ChapterDetails

/**
 * 预加载首屏中的单张图片，失败时只记录日志
 * @return 加载结果，失败时为 Unit
 */
private suspend fun ComicReaderActivity.loadFirstScreenImage(
    images: List<ChapterDetails.Content>,
    preloadIndex: Int,
    imageLoader: ImageLoader
): Any {
    // Read outside the try, so an out-of-range preloadIndex throws to the caller.
    val img = images[preloadIndex]
    val imageRequest = ImageRequest.Builder(this)
        .data(img.url)
        .size(Size.ORIGINAL)
        .build()
    return try {
        imageLoader.execute(imageRequest)
    } catch (e: Exception) {
        log("预加载首屏图片失败: ${img.url}, ${e.message}")
        Unit
    }
}
