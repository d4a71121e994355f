/*
 * Runs five requests for one comic page concurrently, waits for all of them, then applies their
 * results on the main dispatcher. The results keep the list order: comic details, chapter list,
 * coupon, pay authorization, chapter coupon. applyComicDetails therefore receives them by
 * position.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel

import com.melvitix.tools.utils.createRetrofit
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
    private val pagePosition: Int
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

}
