/*
 * Loads, caches and buys comic chapters for a reader screen, then passes the results to
 * ComicReadView. Each chapter fetch calls model.getChapterDetails, passes its data through
 * ViewFinder.transform, parses it with Gson into ChapterDetails and wraps it in a Bean with the
 * server code and msg. All fetch paths share UserSession.details as a cache keyed
 * "workId|chapterId", so a chapter stored by one path is served at once to the others. Results
 * either go straight to view callbacks or are posted to LiveData fields that init wires to the
 * view.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel

import androidx.fragment.app.FragmentManager
import app.user.contract.ComicLikeModel
import app.user.contract.ComicReadView
import app.user.contract.ReadViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.base.FastDialogFragment
import com.melvitix.tools.bean.Bean
import com.dorvetec.mhqq.quaverix.mvvm.model.ComicModel
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.ChapterDetails
import com.dorvetec.mhqq.quaverix.databinding.DialogLoadingBinding
import util.ViewFinder
import session.UserSession

class ComicReadViewModelImpl :
    BaseViewModel<ComicReadView, ComicLikeModel>(), ReadViewModel {

    // "workId|chapterId" keys of purchases still in progress
    private val buyingChapters = mutableSetOf<String>()
    /**
     * getChapterDetails(workId, chapterId) posts here, and init's observer forwards it to
     * view.getChapterDetails; getPrev, getNext and buyChapter pair with their methods the same
     * way.
     */
    private var details = BaseLiveData<Bean<ChapterDetails>>()
    private var getPrev = BaseLiveData<Bean<ChapterDetails>>()
    private var getNext = BaseLiveData<Bean<ChapterDetails>>()
    private var buyChapter = BaseLiveData<Bean<Any>>()

    /**
     * This purchase path posts its result to the buyChapter LiveData instead of calling the view
     * directly. It has no in-progress guard, so each repeated call reaches the model.
     */
    fun buyChapter(workId: String, chapterId: String) =
        launcher { model.buyChapter(workId, chapterId) }
            .success { buyChapter.post(it) }
            .fail { view.onFail(it) }
            .launch()

    /**
     * A cache hit posts the stored Bean and skips the network. On a miss, the fetched Bean is
     * posted whether or not parsing succeeded.
     */
    fun getChapterDetails(workId: String, chapterId: String) {
        val cacheKey = "$workId|$chapterId"
        val cached = UserSession.details[cacheKey]
        if (cached != null) {
            details.post(cached)
            return
        }
        launcher { model.getChapterDetails(workId, chapterId) }
            .success {
                // A null data field and a Gson failure both leave entity null, but the Bean still
                // carries the server code and msg, so the view can receive code 200 with null
                // data.
                val json = it.data?.let { ViewFinder.transform(it) }
                val entity = if (json != null)
                    try {
                        Gson().fromJson<ChapterDetails>(json, object : TypeToken<ChapterDetails>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                else null
                val bean = Bean(it.code, entity, it.msg)
                if (it.code == 200) {
                    // A Bean is stored only with code 200 and more than one content entry. Content
                    // of size 1, empty or null is posted but not stored, so the next request for
                    // that chapter fetches again.
                    if ((entity?.content?.size ?: 0) > 1) {
                        UserSession.details[cacheKey] = bean
                    }
                }
                details.post(bean)
            }
            .fail { view.onFail(it) }
            .launch()
    }

    /**
     * This is the same fetch-and-cache flow as getChapterDetails, but its result reaches the view
     * through the getNext observer.
     */
    fun getNext(workId: String, chapterId: String) {
        val cacheKey = "$workId|$chapterId"
        UserSession.details[cacheKey]?.let {
            getNext.post(it)
            return
        }
        launcher { model.getChapterDetails(workId, chapterId) }
            .success {
                val json = it.data?.let { ViewFinder.transform(it) }
                val entity = if (json != null)
                    try {
                        Gson().fromJson<ChapterDetails>(json, object : TypeToken<ChapterDetails>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                else null
                val bean = Bean(it.code, entity, it.msg)
                if (it.code == 200) {
                    if ((bean.data?.content?.size ?: 0) > 1) {
                        UserSession.details[cacheKey] = bean
                    }
                }
                getNext.post(bean)
            }
            .fail { view.onFail(it) }
            .launch()
    }

    /**
     * This is the same fetch-and-cache flow again, with the result delivered through the getPrev
     * observer.
     */
    fun getPrev(workId: String, chapterId: String) {
        val cacheKey = "$workId|$chapterId"
        UserSession.details[cacheKey]?.let {
            getPrev.post(it)
            return
        }
        launcher { model.getChapterDetails(workId, chapterId) }
            .success {
                val json = it.data?.let { ViewFinder.transform(it) }
                val entity = if (json != null)
                    try {
                        Gson().fromJson<ChapterDetails>(json, object : TypeToken<ChapterDetails>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                else null
                val bean = Bean(it.code, entity, it.msg)
                if (it.code == 200) {
                    if ((bean.data?.content?.size ?: 0) > 1) {
                        UserSession.details[cacheKey] = bean
                    }
                }
                getPrev.post(bean)
            }
            .fail { view.onFail(it) }
            .launch()
    }

    /**
     * Ad unlocking uses no cache and no guard; isNext and autoshow are handed to the view
     * unchanged.
     */
    override fun unlockByAd(
        workId: String,
        chapterId: String,
        isNext: Boolean?,
        autoshow: Boolean?
    ) {
        launcher { model.unlockByAd(workId, chapterId) }
            .success { view.unlockByAd(it, isNext, autoshow) }
            .fail { view.onFail(it) }
            .launch()
    }
    /**
     * Returns the model and registers one observer per LiveData, mapping details, getPrev, getNext
     * and buyChapter to the view callbacks of the same names.
     */
    override fun init() = ComicModel().apply {
        observe(details) { view.getChapterDetails(it) }
        observe(getPrev) { view.getPrev(it) }
        observe(getNext) { view.getNext(it) }
        observe(buyChapter) { view.buyChapter(it) }
    }

    override fun buyChapter(
        workId: String,
        chapterId: String,
        isNext: Boolean?,
        autoshow: Boolean?
    ) {
        val lockKey = "$workId|$chapterId"
        // Set.add returns false when the key is already present, so a second purchase of the same
        // chapter while one is running is silently ignored.
        if (!buyingChapters.add(lockKey)) {
            return
        }
        launcher {
            model.buyChapter(workId, chapterId)
        }.success {
            // The key is removed on both success and fail, so after either outcome the same
            // chapter can be bought again.
            buyingChapters.remove(lockKey)
            view.buyChapter(it, chapterId, isNext, autoshow)
        }.fail {
            buyingChapters.remove(lockKey)
            view.onBuyChapterFailed(chapterId, it)
        }.launch()
    }

    /**
     * This variant calls the view directly with type, isNext and autoshow, and dismisses the
     * loading dialog on every outcome, including a cache hit.
     */
    override fun getChapterDetails(
        workId: String,
        chapterId: String,
        type: Int,
        isNext: Boolean?,
        autoshow: Boolean?,
        loadingDialog: FastDialogFragment<*>,
        manager: FragmentManager
    ) {
        val cacheKey = "$workId|$chapterId"
        val cached = UserSession.details[cacheKey]
        if (cached != null) {
            view.getChapterDetails(cached, type, isNext, autoshow)
            loadingDialog.dismiss()
            return
        }
        launcher {
            model.getChapterDetails(workId, chapterId)
        }.success {
            val json = it.data?.let { ViewFinder.transform(it) }
            // This local details shadows the LiveData field of the same name, so inside this
            // lambda it is the parsed ChapterDetails.
            val details = if (json != null)
                try {
                    Gson().fromJson<ChapterDetails>(json, object : TypeToken<ChapterDetails>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            else null;
            val bean = Bean(it.code, details, it.msg)
            // 只缓存正常返回的那种，其他的没必要缓存
            if (bean.code == 200) {
                if ((details?.content?.size ?: 0) > 1) {
                    UserSession.details[cacheKey] = bean
                }
            }
            // The view is notified before the dialog is dismissed, on success and on failure
            // alike.
            view.getChapterDetails(bean, type, isNext, autoshow)
            loadingDialog.dismiss()
        }.fail {
            view.onFail(it)
            loadingDialog.dismiss()
        }.launch()
    }
}
