package com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader

import com.dorvetec.mhqq.quaverix.mvvm.model.bean.ChapterDetails

/**
 * 加载首屏图片
 */
private suspend fun ComicReaderActivity.preloadFirstScreenForDetail(
    data: ChapterDetails,
    actualPagePosition: Int
) = preloadFirstScreenImages(data, actualPagePosition)
