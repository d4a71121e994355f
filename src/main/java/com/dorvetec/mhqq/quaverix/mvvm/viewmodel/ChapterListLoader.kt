/*
 * Fetches everything a chapter screen needs at once: six requests run concurrently in the given
 * scope, and only when all have finished are their results passed to applyChapterList on the main
 * dispatcher.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel

import com.melvitix.tools.base.FastDialogFragment
import com.melvitix.tools.utils.createRetrofit
import com.dorvetec.mhqq.quaverix.mvvm.model.api.ApiUrl
import com.dorvetec.mhqq.quaverix.databinding.DialogLoadingBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

suspend fun loadChapterList(scope: CoroutineScope, comicId: String, chapterId: String, mViewModel: ComicDetailsViewModelImpl,
                            pagePosition: Int, loadingDialog: FastDialogFragment<DialogLoadingBinding>) {
    val chapter = createRetrofit(ApiUrl().baseUrl).create(ApiUrl.ComicChapter::class.java)
    val coupon = createRetrofit(ApiUrl().baseUrl).create(ApiUrl.Coupon::class.java)
    val pay = createRetrofit(ApiUrl().baseUrl).create(ApiUrl.Pay::class.java)

    // Results come back in this list's order (info, pages, coupon, pay, pay detail, detail), and
    // awaitAll rethrows the first request failure.
    val retBeanList = arrayListOf(
        scope.async {
            loadChapterInfo(chapter, comicId)
        }, scope.async {
            loadChapterPages(chapter, comicId)
        }, scope.async {
            loadCoupon(coupon)
        }, scope.async {
            loadPay(pay, comicId)
        }, scope.async {
            loadPayDetail(pay)
        }, scope.async {
            loadChapterDetail(chapter, comicId, chapterId)
        }
    ).awaitAll()

    // Switches to Main so the view model and loading dialog are touched on the UI thread.
    scope.launch(Dispatchers.Main) {
        applyChapterList(retBeanList, mViewModel, pagePosition, loadingDialog)
    }
}
