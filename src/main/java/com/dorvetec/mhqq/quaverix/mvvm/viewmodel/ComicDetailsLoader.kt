/*
 * Runs five requests for one comic page concurrently, waits for all of them, then applies their
 * results on the main dispatcher. The results keep the list order: comic details, chapter list,
 * coupon, pay authorization, chapter coupon. applyComicDetails therefore receives them by
 * position.
 * loadWithDialog loads everything the comic details screen needs at once: six requests run
 * concurrently in the caller's scope, and when all of them have finished, their results are passed
 * in order to renderComicDetails on the main thread, with the loading dialog.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel

import com.melvitix.tools.base.FastDialogFragment
import com.melvitix.tools.utils.createRetrofit
import com.dorvetec.mhqq.quaverix.databinding.DialogLoadingBinding
import com.dorvetec.mhqq.quaverix.mvvm.model.api.ApiUrl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class ComicDetailsLoader(
    private val comicId: String,
    private val chapterId: String,
    private val viewModel: ComicDetailsViewModelImpl,
    private val pagePosition: Int,
    private val dialog: FastDialogFragment<DialogLoadingBinding>? = null,
) {

    suspend fun load(lifecycleScope: CoroutineScope) {
        // Each API gets its own Retrofit instance built on the same base URL.
        val chapterApi: ApiUrl.ComicChapter =
            createRetrofit(ApiUrl().baseUrl).create(ApiUrl.ComicChapter::class.java)
        val couponApi: ApiUrl.Coupon =
            createRetrofit(ApiUrl().baseUrl).create(ApiUrl.Coupon::class.java)
        val payApi: ApiUrl.Pay =
            createRetrofit(ApiUrl().baseUrl).create(ApiUrl.Pay::class.java)
        val results = arrayListOf(
            lifecycleScope.async {
                loadComicDetails(chapterApi, comicId)
            },
            lifecycleScope.async {
                loadChapterList(chapterApi, comicId)
            },
            lifecycleScope.async {
                loadCoupon(couponApi)
            },
            lifecycleScope.async {
                ComicPayRequest(payApi).invoke()
            },
            lifecycleScope.async {
                ComicChapterCouponRequest(chapterApi, comicId, chapterId).invoke()
            },
        ).awaitAll()
        // The apply step is launched rather than awaited, so load can return before the view is
        // updated.
        lifecycleScope.launch(Dispatchers.Main) {
            applyComicDetails(results, viewModel, pagePosition)
        }
    }

    suspend fun loadWithDialog(scope: CoroutineScope){
        // Each API interface gets its own Retrofit instance built from the same base URL.
        val comicApi=createRetrofit(ApiUrl().baseUrl).create(ApiUrl.ComicChapter::class.java)
        val couponApi=createRetrofit(ApiUrl().baseUrl).create(ApiUrl.Coupon::class.java)
        val payApi=createRetrofit(ApiUrl().baseUrl).create(ApiUrl.Pay::class.java)
        // The order of this list sets the index of each result in data, so moving an entry changes
        // what the renderer gets at each position.
        val jobArr= arrayListOf(
            scope.async {
                comicApi.fetchComicDetails(comicId)
            },
            scope.async {
                comicApi.fetchChapterList(comicId)
            },
            scope.async {
                couponApi.fetchCoupon()
            },
            scope.async {
                payApi.fetchPay(comicId)
            },
            scope.async {
                payApi.fetchPayStatus()
            },
            scope.async {
                comicApi.fetchChapter(comicId,chapterId)
            },
        )
        // Suspends until every request finishes, and fails if any one of them throws, so a single
        // failure means nothing is rendered.
        val data=jobArr.awaitAll()
        scope.launch(Dispatchers.Main) {
            data.renderComicDetails(viewModel,pagePosition,dialog)
        }
    }
}
