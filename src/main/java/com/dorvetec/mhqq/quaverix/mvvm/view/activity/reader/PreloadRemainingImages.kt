/*
 * Queues every image outside the first-screen range for loading at original size, in groups of
 * three with a 100 ms pause between groups.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader

import com.dorvetec.mhqq.quaverix.mvvm.model.bean.ChapterDetails
import coil.ImageLoader
import coil.request.ImageRequest
import coil.size.Size
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay

internal suspend fun preloadRemainingImages(
    images: List<ChapterDetails.Content>,
    firstScreenStart: Int,
    firstScreenEnd: Int,
    activity: ComicReaderActivity,
    imageLoader: ImageLoader
) {
    // 计算需要预加载的图片
    val preloadImages = images.filterIndexed { index, _ ->
        index < firstScreenStart || index > firstScreenEnd
    }
    
    preloadImages.chunked(3).forEach { batch ->
        batch.forEach { content ->
            val request = ImageRequest.Builder(activity)
                .data(content.url)
                .size(Size.ORIGINAL)
                .build()
            // enqueue returns at once, so the delay only spaces out when loads start, not when
            // they finish.
            imageLoader.enqueue(request)
        }
        
        delay(100.toDuration(DurationUnit.MILLISECONDS)) // 批次间延迟
    }
}
