/*
 * Forwards the comic, current chapter and page position to the view model's combined
 * details-and-chapter-list request.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader

/**
 * 加载漫画详情和章节列表
 */
private fun ComicReaderActivity.loadComicDetails(pagePosition: Int) {
    detailsViewModel.getComicDetailsAndListV2(comicId, currentChapterId, pagePosition, loadingDialog, activity.supportFragmentManager)
}
