/*
 * Loads a comic's details and chapter list for a view, and decodes string payloads before the view
 * sees them. Single requests post into two LiveData fields, and the observers registered in init
 * forward each posted value to the view. The combined load runs one request per endpoint from
 * ApiUrl.getComicChapterApis at the same time on the IO dispatcher and waits for all of them. It
 * then switches to the main thread, decodes String data and hands the beans to the view with the
 * page position. The V2 variant also wraps this in a loading dialog.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import app.user.contract.ChapterListPresenter
import app.user.contract.ChapterListView2
import app.user.contract.ComicLikeModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melvitix.tools.base.BaseExtension
import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.base.FastDialogFragment
import com.melvitix.tools.bean.Bean
import com.dorvetec.mhqq.quaverix.mvvm.model.ComicModel
import com.dorvetec.mhqq.quaverix.mvvm.model.api.ApiUrl
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.ChapterList
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.Comic
import com.dorvetec.mhqq.quaverix.databinding.DialogLoadingBinding
import util.ViewFinder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ComicDetailsViewModelImpl: BaseViewModel<ChapterListView2, ComicLikeModel>(), ChapterListPresenter {

    private val details = BaseLiveData<Bean<Comic>>()
    private val list = BaseLiveData<Bean<List<ChapterList>>>()

    /**
     * The observers must be registered here, or values posted to details and list would never
     * reach the view.
     */
    override fun init(): ComicModel {
        observe(details) { view.getComicDetails(it) }
        observe(list) { view.getChapterList(it) }
        return ComicModel()
    }


    override fun getComicDetails(workId: String) {
        launcher { model.getComicDetails(workId) }
            .success { details.post(it) }
            .fail { view.onFail(it) }
            .launch()
    }

    override fun getChapterList(workId: String) {
        // The bean always keeps the server's code and msg. Data stays unset when the payload is
        // null or cannot be parsed, so the view still gets a bean in that case.
        launcher { model.getChapterList(workId) }
            .success { bean ->
                val chapterListBean: Bean<List<ChapterList>> = Bean()
                chapterListBean.code = bean.code
                chapterListBean.msg = bean.msg
                if (bean.data != null) {
                    // The cast assumes the raw payload is a String.
                    val dString = ViewFinder.decode(bean.data as String)
                    var list: List<ChapterList>? = null
                    try {
                        list = Gson().fromJson(
                            dString,
                            object : TypeToken<List<ChapterList>?>() {}.type
                        )
                    } catch (e: Exception) {
                        // A parse failure leaves the local list null, so no data is set.
                        e.printStackTrace()
                    }
                    if (list != null) {
                        chapterListBean.data = list
                    }
                }
                // This refers to the LiveData field, because the local list exists only inside the
                // if block.
                list.post(chapterListBean)
            }
            .fail { view.onFail(it) }
            .launch()
    }

    /**
     * 使用协程，异步使用
     */
    private suspend fun loadComicChapter(api: ApiUrl.ComicChapter, comicId: String): Bean<*> {
        var comicChapterResult: Bean<*> = Bean<Any>()
        with(BaseExtension) {
            // If the request throws, the result becomes a bean with code -1008 and the exception
            // text.
            api.tryCatch({ e -> comicChapterResult = Bean<Any>(-1008, e.toString()) }) {
                comicChapterResult = api.getComicDetails(comicId)
            }
        }
        return comicChapterResult
    }

    fun getComicDetailsAndList(comicId: String, chapterId: String, pagePosition: Int){
        viewModelScope.launch(Dispatchers.IO) {
            // awaitAll returns the results in the same order as the endpoints. For example, three
            // endpoints give three beans at indexes 0 to 2.
            val list = ApiUrl.getComicChapterApis(chapterId).map { api ->
                async { loadComicChapter(api, comicId) }
            }.awaitAll()
            withContext(Dispatchers.Main) {
                updateComicDetailsList(list, pagePosition)
            }
        }
    }

    override fun getComicDetailsAndListV2(
        comicId: String,
        chapterId: String,
        pagePosition: Int,
        loadingDialog: FastDialogFragment<*>,
        manager: FragmentManager
    ){
        if(!loadingDialog.isShowing){
            // The dialog is shown only when it is not already showing, so it is never shown twice.
            loadingDialog.showNow(manager)
        }
        viewModelScope.launch(Dispatchers.IO) {
            val list = ApiUrl.getComicChapterApis(chapterId).map { api ->
                async { loadComicChapter(api, comicId) }
            }.awaitAll()
            withContext(Dispatchers.Main) {
                // The dialog is dismissed on the main thread before the results are delivered.
                loadingDialog.dismiss()
                updateComicDetailsList(list, pagePosition)
            }
        }
    }


    //字符串数据先解码，再交给视图
    private fun updateComicDetailsList(result: List<Bean<*>>, pagePosition: Int) {
        val results: MutableList<Bean<*>> = mutableListOf()
        for (bean in result) {
            // Each result is copied into a new bean, so the input list is left unchanged. Data
            // that is not a String passes through as it is.
            val byddBean = Bean<Any>(bean.code, bean.msg)
            val data = bean.data
            byddBean.data = if(data is String) ViewFinder.decode(data) else data
            results.add(byddBean)
        }
        view.getComicDetailsAndList(results, pagePosition)
    }
}
