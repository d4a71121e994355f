/*
 * Adds a chapter whose details have loaded to the comic view after waiting at most three seconds
 * for its first screen of images to preload; a timeout does not stop it. The remaining images
 * preload only after the chapter is added and stored in detailList.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader

import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 章节详情加载完成后添加章节
 */
private suspend fun ComicReaderActivity.addDisposedChapter(
    overwrite: Boolean?,
    details: com.dorvetec.mhqq.quaverix.mvvm.model.bean.ChapterDetails,
    comicChapter: com.melvitix.reader.lib.comic.bean.ComicChapter,
    isSmoothScroll: Boolean?,
    pagePosition: Int,
    data: com.dorvetec.mhqq.quaverix.mvvm.model.bean.ChapterDetails,
    actualPagePosition: Int
) {
    // 等待首屏图片预加载完成（最多3秒）后再添加章节
    withTimeoutOrNull(3000.milliseconds) {
        preloadFirstScreenImages(data, actualPagePosition)
    }
    
    // An overwrite request is dropped unless its chapter matches buyChapterList's chapter_id,
    // including when buyChapterList is null.
    if (overwrite == true && buyChapterList?.chapter_id != details.chapterId) return
    binding.comicView.addChapter(comicChapter, if (isSmoothScroll == true) -1 else pagePosition)
    detailList[details.chapterId] = details
    
    // 加载剩余图片
    preloadRemainingImages(data, actualPagePosition)
}
