package com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader

/**
 * 通过 V2 接口加载漫画详情与章节列表
 */
private fun ComicReaderActivity.loadComicDetailsForPage(
    pagePosition: Int
) = detailsViewModel.getComicDetailsAndListV2(
    comicId,
    currentChapterId,
    pagePosition,
    loadingDialog,
    activity.supportFragmentManager
)
