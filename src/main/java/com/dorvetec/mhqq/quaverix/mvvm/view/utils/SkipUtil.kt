/*
 * Routes banner and ad taps to app screens. Each entry point reads a numeric dumpType and opens
 * one of five targets: comic detail, the reader, a web page, the wallet or the VIP page. Each
 * navigation packs string extras into a Bundle and starts the target only while
 * ActivityUtils.currentActivity is non-null; otherwise nothing happens. Reader launches go through
 * skipComicReadActivity, which with call "history" swaps the chapter id for one looked up in the
 * local comic history database on an IO coroutine before starting the reader. UserSession login
 * state decides whether ads, the VIP page and the history lookup go ahead.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.utils

import android.os.Bundle
import com.melvitix.tools.utils.ActivityUtils
import com.melvitix.tools.utils.startActivity
import com.dorvetec.mhqq.quaverix.mvvm.room.DatabaseManager
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.AD
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.BannerInfo
import com.quaverix.mvvm.view.activity.ComicDetailActivity
import com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader.ComicReaderActivity
import com.quaverix.mvvm.view.activity.LoginThirdActivity
import com.quaverix.mvvm.view.activity.VipActivity
import com.quaverix.mvvm.view.activity.WalletActivity
import com.quaverix.mvvm.view.activity.WebViewActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import session.UserSession

object SkipUtil {
    /**
     * 通过 banner 信息跳转
     */
    @JvmStatic
    fun jumpByBanner(bannerInfo: BannerInfo, from: String?) {
        // Mapping: 1 opens detail, 2 opens the reader at the history chapter, 3 opens a web page,
        // 4 opens the wallet and 5 opens VIP; any other dumpType does nothing.
        when (bannerInfo.dumpType) {
            1 -> {
                // bookId is turned into text here, and openComicDetail stops early if that text is
                // empty.
                openComicDetail(bannerInfo.bookId.toString())
            }
            2 -> {
                // The banner's chapterId only has to be non-empty, because the reader opens at the
                // chapter stored in history, or chapter 1.
                skipComicReadFromHistory(
                    bannerInfo.bookId.toString(),
                    bannerInfo.chapterId.toString(),
                    from
                )
            }
            3 -> {
                val bundle: Bundle = Bundle()
                // The web page gets the banner title under "title" and its h5Url under "url".
                bundle.putString("title", bannerInfo.title)
                bundle.putString("url", bannerInfo.h5Url)
                ActivityUtils.currentActivity?.let {
                    startActivity<WebViewActivity>(bundle)
                }
            }
            4 -> {
                openWallet()
            }
            5 -> {
                // No from is passed, so the VIP page receives a null "from" extra.
                openVip()
            }
        }
    }

    /**
     * 通过活动信息跳转
     */
    @JvmStatic
    fun jumpByAd(ad: AD) {
        // Gate: loginType 1 needs a logged-in user, 2 needs no user, and 3 always passes. For
        // example, loginType 2 with a logged-in user, or loginType 4, falls to the login screen.
        if ((ad.loginType == 1 && UserSession.user != null) || (ad.loginType == 2 && UserSession.user == null) || ad.loginType == 3) {
            when (ad.dumpType) {
                1 -> {
                    openComicDetail(ad.bookId)
                }
                2 -> {
                    val bundle: Bundle = Bundle()
                    bundle.putString("comicId", ad.bookId)
                    bundle.putString("chapterId", ad.chapterId)
                    // Unlike banners, ad reader launches always report "ad" as their source.
                    skipComicReadFromHistory(ad.bookId, ad.chapterId, "ad")
                }
                3 -> {
                    val bundle: Bundle = Bundle()
                    bundle.putString("title", ad.name)
                    bundle.putString("url", ad.h5)
                    ActivityUtils.currentActivity?.let {
                        startActivity<WebViewActivity>(bundle)
                    }
                }
                4 -> {
                    openWallet()
                }
                5 -> {
                    openVip()
                }
                7 -> {
                    val bundle: Bundle = Bundle()
                    bundle.putString("from", "floatVipPrivacy")
                }
            }
        } else {
            // Failing the gate opens the login screen whatever the dumpType is.
            ActivityUtils.currentActivity?.let {
                startActivity<LoginThirdActivity>()
            }
        }
    }

    /**
     * 打开漫画详情
     */
    @JvmStatic
    fun openComicDetail(id: String?) {
        // A null or empty id returns without any navigation.
        if (id.isNullOrEmpty()) {
            return
        }

        val bundle: Bundle = Bundle()
        bundle.putString("comicDetailPageId", id)

        ActivityUtils.currentActivity?.let {
            startActivity<ComicDetailActivity>(bundle)
        }
    }

    /**
     * 查询漫画阅读记录
     */
    @JvmStatic
    suspend fun getComicHistoryChapterId(comicId: String?, userId: String?): Int {
        return withContext(Dispatchers.IO) {
            // With no logged-in user, history is not consulted and chapter 1 is used.
            if (UserSession.user != null) {
                // Example: comicId "12" with a stored chapterId "7" gives 7, while no record or a
                // non-numeric stored chapterId gives 1. A non-numeric comicId is looked up as 0.
                DatabaseManager.DB.comicDao.getComicHistoryById(userId.orEmpty(), comicId?.toIntOrNull() ?: 0)?.chapterId?.toIntOrNull() ?: 1
            } else {
                1
            }
        } as Int
    }

    /**
     * 跳转阅读，自动获取阅读记录
     */
    @JvmStatic
    fun skipComicReadFromHistory(comicId: String?, chapterId: String?, from: String?) {
        // The caller's chapterId is only checked for being non-empty; the history lookup replaces
        // it.
        skipComicReadActivity(comicId, chapterId, from, "history")
    }

    /**
     * 跳转阅读
     */
    @JvmStatic
    fun skipComicReadActivity(comic: String?, sourceChapterId: String?, from: String?, call: String? = null) {
        // Both ids must be non-empty, even when the chapter will come from history.
        if (comic.isNullOrEmpty() || sourceChapterId.isNullOrEmpty()) {
            return
        }

        val context = CoroutineScope(Dispatchers.IO)
        // The coroutine runs in a new IO scope, so the database lookup stays off the main thread.
        context.launch {
            var chapterId: String? = sourceChapterId
            // A null call does not match, so sourceChapterId is kept unchanged.
            if (call.equals("history")) {
                // The string template turns the user id into text, so a null id becomes the text
                // "null".
                chapterId = getComicHistoryChapterId(
                    comic,
                    "${UserSession.userId}"
                ).toString()
            }
            val bundle: Bundle = Bundle()
            bundle.putString("comicId", comic)
            bundle.putString("chapterId", chapterId)
            // callSource is "history" for history launches and null when the default call is used.
            bundle.putString("callSource", call)
            bundle.putString("from", from)
            ActivityUtils.currentActivity?.let {
                startActivity<ComicReaderActivity>(bundle)
            }
        }
    }

    /**
     * 打开 Vip
     */
    @JvmStatic
    fun openVip(from: String? = null) {
        // Without a logged-in user, the login screen opens instead of VIP.
        if (UserSession.user == null) {
            ActivityUtils.currentActivity?.let {
                startActivity<LoginThirdActivity>()
            }
        } else {
            val bundle: Bundle = Bundle()
            bundle.putString("from", from)
            bundle.putString("comicId", null)
            ActivityUtils.currentActivity?.let {
                startActivity<VipActivity>(bundle)
            }
        }
    }

    /**
     * 打开钱包
     */
    @JvmStatic
    fun openWallet() {
        // The wallet opens without any login check, and both extras are null.
        val bundle: Bundle = Bundle()
        bundle.putString("from", null)
        bundle.putString("comicId", null)
        ActivityUtils.currentActivity?.let {
            startActivity<WalletActivity>(bundle)
        }
    }

}
