/*
 * Starts five loaders at once in the given scope, waits for all of them, then hands their Beans to
 * ComicDetailsListApply on the main dispatcher. The result list keeps the order task1 to task5,
 * whatever order the tasks finish in.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel

import com.melvitix.tools.utils.createRetrofit
import com.dorvetec.mhqq.quaverix.mvvm.model.api.ApiUrl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class ComicDetailsListLoader(
    private val comicId: String,
    private val chapterId: String,
    private val impl: ComicDetailsViewModelImpl,
    private val pagePosition: Int
) {

    suspend fun load(scope: CoroutineScope) {

        // ===============================APIS==============================
        val api1 =
            createRetrofit(ApiUrl().baseUrl).create(ApiUrl.ComicChapter::class.java)
        // Each service gets its own Retrofit instance built from a new ApiUrl base URL, and api1
        // is shared by three of the loaders.
        val api2 =
            createRetrofit(ApiUrl().baseUrl).create(ApiUrl.Coupon::class.java)
        val api3 =
            createRetrofit(ApiUrl().baseUrl).create(ApiUrl.Pay::class.java)
        // ==========================================================================

        val task1 = scope.async { ComicDetailsList1(api1, comicId).load() }
        val task2 = scope.async { ComicDetailsList2(api1, comicId).load() }
        val task3 = scope.async { ComicDetailsList3(api2).load() }
        val task4 = scope.async { ComicDetailsList4(api3).load() }
        val task5 = scope.async { ComicDetailsList5(api1, comicId, chapterId).load() }

        val taskList = arrayListOf(task1, task2, task3, task4, task5)

        // awaitAll suspends until every task completes and returns results in list order; if any
        // task throws, awaitAll throws as well.
        val bean = taskList.awaitAll()

        // The UI update runs as a separate coroutine on the main thread, so load returns without
        // waiting for it.
        scope.launch(Dispatchers.Main) {
            ComicDetailsListApply(
                list = bean,
                impl = impl,
                pagePosition = pagePosition
            ).run()
        }
    }
}
