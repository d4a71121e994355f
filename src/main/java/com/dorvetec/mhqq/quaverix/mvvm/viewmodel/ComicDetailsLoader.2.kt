/*
 * Loads everything the comic details screen needs at once. Six requests run concurrently in the
 * caller's scope, and when all of them have finished, their results are passed in order to
 * renderComicDetails on the main thread.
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

class ComicDetailsLoader(
    private val comic:String,
    private val chapter:String,
    private val vm:ComicDetailsViewModelImpl,
    private val position:Int,
    private val dialog: FastDialogFragment<DialogLoadingBinding>,
    ) {

    suspend fun load(scope: CoroutineScope){
        // Each API interface gets its own Retrofit instance built from the same base URL.
        val comicApi=createRetrofit(ApiUrl().baseUrl).create(ApiUrl.ComicChapter::class.java)
        val couponApi=createRetrofit(ApiUrl().baseUrl).create(ApiUrl.Coupon::class.java)
        val payApi=createRetrofit(ApiUrl().baseUrl).create(ApiUrl.Pay::class.java)
        // The order of this list sets the index of each result in data, so moving an entry changes
        // what the renderer gets at each position.
        val jobArr= arrayListOf(
            scope.async {
                comicApi.fetchComicDetails(comic)
            },
            scope.async {
                comicApi.fetchChapterList(comic)
            },
            scope.async {
                couponApi.fetchCoupon()
            },
            scope.async {
                payApi.fetchPay(comic)
            },
            scope.async {
                payApi.fetchPayStatus()
            },
            scope.async {
                comicApi.fetchChapter(comic,chapter)
            },
        )
        // Suspends until every request finishes, and fails if any one of them throws, so a single
        // failure means nothing is rendered.
        val data=jobArr.awaitAll()
        scope.launch(Dispatchers.Main) {
            data.renderComicDetails(vm,position,dialog)
        }
    }
}
