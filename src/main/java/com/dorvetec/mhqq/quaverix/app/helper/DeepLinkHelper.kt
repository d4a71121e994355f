/*
 * Turns deep-link URIs into screen navigation, either at once or deferred until MainActivity
 * exists. deepSkip reads the path query parameter: with MainActivity running it opens the target
 * screen or posts an event, otherwise it parks a marker in DeepLinkConst. queryDeepLink asks the
 * Facebook SDK for a deferred app link and passes it through deepSkip, then consumes at most one
 * parked marker and clears it so it fires only once.
 */
package com.dorvetec.mhqq.quaverix.app.helper

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.facebook.applinks.AppLinkData
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.event.EventUtils
import com.melvitix.tools.utils.ActivityUtils
import com.dorvetec.mhqq.quaverix.app.event.EventCode
import com.dorvetec.mhqq.quaverix.constant.DeepLinkConst
import com.quaverix.mvvm.view.activity.LeaderboardActivity
import com.quaverix.mvvm.view.activity.MainActivity
import com.quaverix.mvvm.view.activity.ReadHotRankActivity
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.SkipUtil
import session.UserSession
import com.melvitix.tools.utils.log

object DeepLinkHelper {
    /** 查询深度链接 */
    fun queryDeepLink(context: Context) {
        // The lambda is a completion callback with a nullable result, and the parked-marker checks
        // below do not wait for it. A marker parked from inside it is only picked up by a later
        // queryDeepLink call.
        AppLinkData.fetchDeferredAppLinkData(context){
            it?.also {
                it.targetUri?.also { uri ->
                    log("fetchDeferredAppLinkData link = " + uri.scheme + "://" + uri.host + uri.path)
                    // getQueryParameter returns null when the key is absent, and isNullOrEmpty
                    // below treats that like an empty value.
                    val comicId = uri.getQueryParameter("comicId")
                    val chapterId = uri.getQueryParameter("chapterId")
                    // The reader opens here only when both ids are non-empty and the path is not
                    // comicRead. deepSkip still routes by the path parameter afterwards.
                    if (!comicId.isNullOrEmpty() && !chapterId.isNullOrEmpty() && uri.getQueryParameter("path") != "comicRead") {
                        SkipUtil.skipComicReadActivity(comicId, chapterId, "deepLink", null)
                    }
                    deepSkip(uri)
                }
            }
        }

        // The branches form an else-if chain in a fixed priority: chapter, readRank, homeRank,
        // video, homeUpdate. Only one runs per call. For example, with both comic ids and readRank
        // parked, the reader opens now and readRank waits for the next call.
        if (!DeepLinkConst.deepLinkComicId.isNullOrEmpty() && !DeepLinkConst.deepLinkChapterId.isNullOrEmpty()) {
            log("MainActivity deepLinkComicId = ${DeepLinkConst.deepLinkComicId} deepLinkChapterId = ${DeepLinkConst.deepLinkChapterId}")
            SkipUtil.skipComicReadActivity(
                DeepLinkConst.deepLinkComicId!!,
                DeepLinkConst.deepLinkChapterId!!,
                "deepLink",
                null
            )
            // Clearing after use keeps the same link from reopening the reader on a later call.
            DeepLinkConst.deepLinkComicId = null
            DeepLinkConst.deepLinkChapterId = null
        } else if (!DeepLinkConst.readRank.isNullOrEmpty()) {
            ActivityUtils.getCurrentActivity()?.also {
                it.startActivity(Intent(it, ReadHotRankActivity::class.java).putExtra("from", "deepLink"))
            }
            DeepLinkConst.readRank = null
        } else if (!DeepLinkConst.homeRank.isNullOrEmpty()) {
            ActivityUtils.getCurrentActivity()?.also {
                it.startActivity(Intent(it, LeaderboardActivity::class.java))
            }
            DeepLinkConst.homeRank = null
        } else if (!DeepLinkConst.video.isNullOrEmpty()) {
            // The video marker is cleared even when welfare is not 1, so it is dropped rather than
            // kept for later.
            if (UserSession.config.welfare == 1) EventUtils.post(BaseEvent<Any>(EventCode.SWITCH_VIDEO, null))
            DeepLinkConst.video = null
        } else if (!DeepLinkConst.homeUpdate.isNullOrEmpty()) {
            log("DeepLinkHelper DeepLinkConst.homeUpdate = ${DeepLinkConst.homeUpdate}")
            EventUtils.post(BaseEvent(EventCode.SWITCH_HOME_UPDATE, 1))
            DeepLinkConst.homeUpdate = null
        }
    }

    /** 深度链接跳转各个界面 */
    fun deepSkip(data: Uri?) {
        // A null URI or one without a path parameter does nothing, and unknown path values match
        // no branch.
        data?.also {
            it.getQueryParameter("path")?.also { path ->
                when(path) {
                    "comicRead" -> {
                        var comicId: String? = it.getQueryParameter("comicId")
                        // Missing ids become empty strings so one emptiness check covers both
                        // cases. If either id is empty, nothing opens or is parked.
                        if (comicId == null) comicId = ""

                        var chapterId: String? = it.getQueryParameter("chapterId")
                        if (chapterId == null) chapterId = ""

                        if (comicId.isNotEmpty() && chapterId.isNotEmpty()) {
                            // Without MainActivity the ids are only stored, and queryDeepLink
                            // later opens the reader from them.
                            if (!ActivityUtils.exist(MainActivity::class.java)) {
                                DeepLinkConst.deepLinkComicId = comicId
                                DeepLinkConst.deepLinkChapterId = chapterId
                            } else SkipUtil.skipComicReadActivity(
                                comicId,
                                chapterId,
                                "deepLink",
                                null
                            )
                        }
                    }
                    "readRank" -> {
                        if (!ActivityUtils.exist(MainActivity::class.java)) {
                            // The stored value is the path text itself; queryDeepLink only checks
                            // that it is non-empty.
                            DeepLinkConst.readRank = path
                        } else ActivityUtils.getCurrentActivity()?.also { aty ->
                            aty.startActivity(Intent(aty, ReadHotRankActivity::class.java).putExtra("from", "deepLink"))
                        }
                    }
                    "homeRank" -> {
                        if (!ActivityUtils.exist(MainActivity::class.java)) {
                            DeepLinkConst.homeRank = path
                        } else ActivityUtils.getCurrentActivity()?.also { aty ->
                            aty.startActivity(Intent(aty, LeaderboardActivity::class.java))
                        }
                    }
                    "video" -> {
                        // Unlike the other paths, the marker is also parked when MainActivity
                        // exists but welfare is not 1. queryDeepLink then clears it without
                        // posting.
                        if (ActivityUtils.exist(MainActivity::class.java) && UserSession.config.welfare == 1) {
                            EventUtils.post(BaseEvent<Any>(EventCode.SWITCH_VIDEO, null))
                        } else DeepLinkConst.video = path
                    }
                    "homeUpdate" -> {
                        if (!ActivityUtils.exist(MainActivity::class.java)) {
                            DeepLinkConst.homeUpdate = path
                        } else EventUtils.post(BaseEvent(EventCode.SWITCH_HOME_UPDATE, 1))
                    }
                }
            }
        }
    }
}
