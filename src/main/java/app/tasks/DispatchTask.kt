/*
 * Runs one deferred action chosen by type, casting target and argument to whatever that branch
 * needs. A wrong pairing fails with ClassCastException only when run() executes, not at
 * construction. Branches 0 to 28 are explicit, and any other type takes the else branch. Several
 * branches check FensaTix.isShielded first and pass any Throwable to FensaTix.recordCrash, so
 * those failures are recorded rather than thrown to the executing thread. Other branches share
 * state with their target under its lock, such as the one-time ComponentHolder value, the
 * PendingSet queue and the personalization choice cache.
 */
package app.tasks

import android.app.job.JobParameters
import android.os.Bundle
import android.util.Log
import android.view.View
import app.adsession.AdSession
import app.analytics.AnalyticsTracker
import app.analytics.EventLogger
import app.components.ComponentHolder
import app.components.PendingSet
import app.core.AppContextHolder
import app.core.LoginToken
import app.core.VideoConfigManager
import app.fensatix.FensaTix
import app.events.EventSender
import app.indexing.EventSink
import app.indexing.IndexingScheduler
import app.indexing.IndexingTask
import app.jobs.ScheduleTask
import app.personalization.PersonalizationPayload
import app.providers.PendingProvider
import app.providers.ValueProvider
import app.reporting.ShowEventReporter
import app.requests.LoginUtils
import app.routes.RouteSink
import app.routing.RouteBinding
import app.scheduling.JobBuilder
import app.scheduling.SchedulerRegistry
import app.session.AppInfo
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.reyun.solar.engine.SolarEngineManager
import com.reyun.solar.engine.infos.PresetEventType
import com.reyun.solar.engine.infos.SEAppAchieveLevelModel
import com.reyun.solar.engine.infos.SEAppAdShowEndModel
import com.reyun.solar.engine.infos.SEAppAdShowStartModel
import com.reyun.solar.engine.infos.SEAppCostCoinsModel
import com.reyun.solar.engine.infos.SEAppEndPlayModel
import com.reyun.solar.engine.infos.SEAppGameInitInfoModel
import com.reyun.solar.engine.infos.SEAppGetCoinsModel
import com.reyun.solar.engine.infos.SEAppStartPlayModel
import com.reyun.solar.engine.infos.SEAppUpdateLevelModel
import com.reyun.solar.engine.partner.StrategyBuilder
import com.reyun.solar.engine.report.EventLibraryManager
import com.reyun.solar.engine.report.ReportManager
import com.reyun.solar.engine.utils.cache.AbsFastKV
import com.reyun.solar.engine.utils.cache.LimitExecutor
import com.tp.common.InnerImpressionUtils
import com.tp.vast.VastManager
import java.security.MessageDigest
import java.util.Timer
import java.util.concurrent.CountDownLatch
import org.json.JSONArray
import org.json.JSONObject

class DispatchTask(@JvmField val type: Int, @JvmField val target: Any?, @JvmField val argument: Any?) :
    Runnable {
    override fun run() {
        when (this.type) {
            0 -> {
                // Branch 0 runs an impression check for a splash view: it counts runs in which the
                // view passes the visibility and cover tests, and it reports the show once that
                // count reaches the configured valid count.
                val innerSplashMgr = this.target as com.tp.adx.sdk.InnerSplashMgr
                val view = this.argument as android.view.ViewGroup
                val nativeInfo = innerSplashMgr.q
                var image: com.tp.adx.sdk.bean.TPNativeInfo.Asset.Img? = null
                var imgW: Int
                var imgH: Int
                // Prefer an image asset with id 201, otherwise fall back to id 203.
                if (nativeInfo != null) {
                    val iterator = nativeInfo.assets.iterator()
                    // The first pass stops at an id 201 image. Only when it runs out does the
                    // nested pass look for id 203, and the outer loop then ends either way.
                    while (true) {
                        if (iterator.hasNext()) {
                            val next = iterator.next()
                            if (201 == next.id && next.img != null) {
                                image = next.img
                                break
                            }
                        } else {
                            val it = nativeInfo.assets.iterator()
                            while (it.hasNext()) {
                                val next2 = it.next()
                                if (203 == next2.id && next2.img != null) {
                                    image = next2.img
                                    break
                                }
                            }
                            break
                        }
                    }
                }

                // With no native info or no matching image, both sizes are 0 and go to isCover as
                // such.
                imgW = image?.w ?: 0
                imgH = image?.h ?: 0

                var x = 1

                // If the view must be visible and innerSplashMgr.a(view) returns false, or isCover
                // reports it covered, this run does not count. It calls innerSplashMgr.a(view) and
                // leaves C unchanged.
                if ((InnerImpressionUtils.needViewVisible(innerSplashMgr.m)
                            && !innerSplashMgr.a(view as View)) || InnerImpressionUtils.isCover(
                        view,
                        innerSplashMgr.m,
                        imgW,
                        imgH
                    )
                ) {
                    innerSplashMgr.a(view)
                } else {
                    // C counts qualifying runs. Example: if getValidCount returns 3, runs one and
                    // two only call a(view), and the third run, with C at 3, records the
                    // impression.
                    val count = innerSplashMgr.C + 1
                    innerSplashMgr.C = count
                    if (count >= InnerImpressionUtils.getValidCount(innerSplashMgr.m)) {
                        innerSplashMgr.B = view
                        if (innerSplashMgr.k != null) {
                            try {
                                // Exceptions from the ad session are swallowed, so the show-end
                                // call, the reporting and the impression callback below still run.
                                val events = AdSession.forSession(innerSplashMgr.k)
                                events.markLoaded()
                                events.markImpression()
                            } catch (e: Exception) {
                            }
                        }
                        if (innerSplashMgr.n != null) {
                            innerSplashMgr.n.sendShowEndAd(x)
                        }
                        val configManager = VideoConfigManager.getInstance()
                        val videoConfig = innerSplashMgr.d()
                        VideoConfigManager.onShown(videoConfig)
                        ShowEventReporter.reportShown(innerSplashMgr.o, innerSplashMgr.n, VastManager.getVastNetworkMediaUrl(innerSplashMgr.d()))
                        Log.i("InnerSDK", "onShown")
                        if (innerSplashMgr.e != null) {
                            innerSplashMgr.e.onAdImpression()
                        }
                    } else {
                        innerSplashMgr.a(view)
                    }
                }
            }

            1 -> {
                val str = this.target as String
                val bundle = this.argument as Bundle
                // Branch 1 sends the bundle under the event name in target, unless EventSink is
                // shielded; any Throwable goes to recordCrash instead of escaping.
                if (!FensaTix.isShielded(EventSink::class.java)) {
                    try {
                        EventSender(AppContextHolder.getApplicationContext(), null).send(bundle, str)
                    } catch (e: Throwable) {
                        FensaTix.recordCrash(EventSink::class.java, e)
                    }
                }
            }

            2 -> {
                val indexingScheduler = this.target as IndexingScheduler
                val timerTask = this.argument as IndexingTask
                if (!FensaTix.isShielded(IndexingScheduler::class.java)) {
                    try {
                        try {
                            // The previous timer is cancelled so only one fixed-rate timer drives
                            // the task at a time.
                            if (indexingScheduler.timer != null) {
                                indexingScheduler.timer?.cancel()
                            }
                            // Clearing lastHash means the next tree is never skipped as unchanged,
                            // even if it matches the one sent before rescheduling.
                            indexingScheduler.lastHash = null
                            val timer = Timer()
                            // Runs at once, then every 1000 ms, on the new timer's own thread.
                            timer.scheduleAtFixedRate(timerTask, 0, 1000)
                            indexingScheduler.timer = timer
                        } catch (e2: Exception) {
                            Log.e(IndexingScheduler.TAG, "Error scheduling indexing job", e2)
                        }
                    } catch (e: Throwable) {
                        FensaTix.recordCrash(IndexingScheduler::class.java, e)
                    }
                }
            }

            3 -> {
                val json = this.target as String
                val scheduler = this.argument as IndexingScheduler
                if (!FensaTix.isShielded(IndexingScheduler::class.java)) {
                    try {
                        val bytes = json.toByteArray(kotlin.text.Charsets.UTF_8)
                        val digest: MessageDigest? = try {
                            java.security.MessageDigest.getInstance("MD5")
                        } catch (e: java.security.NoSuchAlgorithmException) {
                            null
                        }
                        // Hex-encoded MD5 of the view tree, used to skip unchanged trees.
                        val hash: String? = if (digest != null) {
                            digest.update(bytes)
                            val digestData = digest.digest()
                            val sb = StringBuilder()
                            for (i in digestData) {
                                sb.append(Integer.toHexString(i.toInt() shr 4 and 15))
                                sb.append(Integer.toHexString(i.toInt() and 15))
                            }
                            sb.toString()
                        } else {
                            null
                        }
                        val currentUser = LoginToken.defaultExpiration
                        val token = AppInfo.current()
                        // A null hash, from a missing MD5, always submits; otherwise the tree is
                        // submitted only when its hash differs from scheduler.lastHash.
                        if (hash == null || hash != scheduler.lastHash) {
                            scheduler.submit(LoginUtils.buildRequest(json, token, AppContextHolder.getApplicationId()), hash)
                        }
                    } catch (e: Throwable) {
                        FensaTix.recordCrash(IndexingScheduler::class.java, e)
                    }
                }
            }

            4 -> {
                val componentHolder = this.target as ComponentHolder
                val value = this.argument as ValueProvider
                // The value may be set only once; a second call finds value no longer
                // UNINITIALIZED and throws.
                if (componentHolder.value !== ComponentHolder.UNINITIALIZED) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                val pending: PendingProvider?
                synchronized(componentHolder) {
                    pending = componentHolder.pending
                    componentHolder.pending = null
                    componentHolder.value = value
                }
                // Delivery happens outside the lock, so code run by deliver does not execute while
                // the holder is locked.
                pending!!.deliver(value)
            }

            5 -> {
                val pendingSet = this.target as PendingSet
                val provider = this.argument as ValueProvider
                synchronized(pendingSet) {
                    // While items is null, the provider is queued unresolved in pendingItems; once
                    // items exists, the provider is resolved at once and its value added.
                    if (pendingSet.items == null) {
                        pendingSet.pendingItems.add(provider)
                    } else {
                        pendingSet.items!!.add(provider.get())
                    }
                }
            }

            6 -> {
                val eventLibraryManager = this.target as EventLibraryManager
                // Branches 6 to 9 only forward target and argument to static helpers on the
                // target's class.
                EventLibraryManager.c(this.argument as String, eventLibraryManager)
            }

            7 -> {
                val reportManager = this.target as ReportManager
                val list = this.argument as List<*>?
                ReportManager.a(reportManager, list)
            }

            8 -> {
                com.reyun.solar.engine.utils.cache.AbsFastKV.a(
                    this.target as AbsFastKV,
                    this.argument as String?
                )
            }

            9 -> {
                com.reyun.solar.engine.utils.cache.LimitExecutor.a(
                    this.target as LimitExecutor,
                    this.argument as Runnable?
                )
            }

            10 -> {
                val routeBinding = this.target as RouteBinding
                val payload = this.argument as List<*>
                val deliver = (routeBinding.sink as RouteSink).deliver(routeBinding.route, payload)
            }

            11 -> {
                val handler = this.target as com.google.firebase.remoteconfig.g
                val personalizationPayload = this.argument as PersonalizationPayload
                val viewHost = handler.a
                // Every step below returns silently unless a tracker is available, meta and values
                // are non-empty, meta has an ad_cs object, and that object has a non-empty
                // choiceId.
                val eventLogger = (viewHost.provider as ValueProvider).get() as AnalyticsTracker?
                if (eventLogger != null) {
                    val meta = personalizationPayload.meta
                    if (meta.length() >= 1) {
                        val values = personalizationPayload.values
                        if (values.length() >= 1) {
                            val adCs = meta.optJSONObject("ad_cs")
                            if (adCs != null) {
                                val choiceId = adCs.optString("choiceId")
                                if (choiceId.isNotEmpty()) {
                                    val eventTracker = viewHost.cache as MutableMap<Any, Any>
                                    synchronized(eventTracker) {
                                        // The check and the store happen under the cache's lock,
                                        // so a choiceId equal to the last one stored is logged
                                        // once. Example: "c1" logs and is stored, and a second
                                        // "c1" makes run() return at once.
                                        if (choiceId == eventTracker["ad_cs"]) {
                                            return
                                        }
                                        eventTracker["ad_cs"] = choiceId
                                    }
                                    val bundle = com.android.billingclient.api.a_2.g("arm_key", "ad_cs")
                                    bundle.putString("arm_value", values.optString("ad_cs"))
                                    bundle.putString("personalization_id", adCs.optString("personalizationId"))
                                    // A missing armIndex is logged as -1.
                                    bundle.putInt("arm_index", adCs.optInt("armIndex", -1))
                                    bundle.putString("group", adCs.optString("group"))
                                    val logger = eventLogger as EventLogger
                                    logger.logEvent("fp", "personalization_assignment", bundle)
                                    val bundle2 = Bundle()
                                    bundle2.putString("_fpid", choiceId)
                                    // A second event carries only the choice id, under the _fpid
                                    // key.
                                    logger.logEvent("fp", "_fpc", bundle2)
                                }
                            }
                        }
                    }
                }
            }

            12 -> {
                val jobInfoSchedulerService = this.target as JobInfoSchedulerService
                val jobParameters = this.argument as JobParameters
                val jobFinishedCallback = JobInfoSchedulerService.a
                // Passing false tells JobScheduler the job finished and needs no reschedule.
                jobInfoSchedulerService.jobFinished(jobParameters, false)
            }

            13 -> {
                val scheduleTask = this.target as ScheduleTask
                val countDownLatch = this.argument as CountDownLatch
                // Any failure while building or scheduling the job is swallowed.
                try {
                    val scheduleTaskService = scheduleTask.services.b as JobBuilder
                    val p = Priority.HIGHEST
                    val job = scheduleTaskService.build(p)
                    SchedulerRegistry.instance().dispatcher.schedule(job, 1)
                } catch (e: Exception) {
                }
                // Counts down on success and on failure alike, so a thread waiting on the latch is
                // always released.
                countDownLatch.countDown()
            }

            14 -> {
                // Branches 14 to 28 and else forward target and argument to SolarEngineManager
                // static methods. The overload is picked by the model type the branch casts to.
                SolarEngineManager.g(
                    this.target as SolarEngineManager, this.argument as SEAppAchieveLevelModel
                )
            }

            15 -> {
                SolarEngineManager.i(
                    this.target as SolarEngineManager, this.argument as SEAppGetCoinsModel
                )
            }

            16 -> {
                // Some branches pass a model with a StrategyBuilder instead of the manager,
                // reaching a different static overload of a.
                SolarEngineManager.a(
                    this.target as SEAppGameInitInfoModel, this.argument as StrategyBuilder
                )
            }

            17 -> {
                SolarEngineManager.a(
                    this.target as SEAppGetCoinsModel, this.argument as StrategyBuilder
                )
            }

            18 -> {
                SolarEngineManager.a(
                    this.target as String, this.argument as JSONArray
                )
            }

            19 -> {
                SolarEngineManager.h(
                    this.target as SolarEngineManager, this.argument as SEAppCostCoinsModel
                )
            }

            20 -> {
                SolarEngineManager.a(
                    this.target as SolarEngineManager, this.argument as SEAppGameInitInfoModel
                )
            }

            21 -> {
                SolarEngineManager.b(
                    this.target as SolarEngineManager, this.argument as SEAppAdShowEndModel
                )
            }

            22 -> {
                SolarEngineManager.c(
                    this.target as SolarEngineManager, this.argument as SEAppEndPlayModel
                )
            }

            23 -> {
                SolarEngineManager.a(
                    this.target as String, this.argument as JSONObject
                )
            }

            24 -> {
                SolarEngineManager.a(
                    this.target as SEAppAdShowEndModel, this.argument as StrategyBuilder
                )
            }

            25 -> {
                SolarEngineManager.j(
                    this.target as SolarEngineManager, this.argument as SEAppUpdateLevelModel
                )
            }

            26 -> {
                SolarEngineManager.a(
                    this.target as PresetEventType, this.argument as JSONObject
                )
            }

            27 -> {
                SolarEngineManager.a(
                    this.target as SEAppAdShowStartModel, this.argument as StrategyBuilder
                )
            }

            28 -> {
                SolarEngineManager.f(
                    this.target as SolarEngineManager, this.argument as SEAppStartPlayModel
                )
            }

            else -> {
                // Any type outside 0 to 28 lands here and expects a SolarEngineManager with an
                // SEAppAdShowStartModel; other pairs throw ClassCastException.
                SolarEngineManager.d(
                    this.target as SolarEngineManager, this.argument as SEAppAdShowStartModel
                )
            }
        }
    }
}
