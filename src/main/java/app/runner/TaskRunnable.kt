/*
 * Bundles many unrelated deferred actions behind one Runnable: the constructor stores an integer
 * kind and two untyped arguments, and run() picks a branch by that kind and casts the arguments to
 * the types that branch expects. Most branches forward to a helper on another class. Others hold
 * inline logic for queueing and persisting analytics events, recording which libraries are
 * loadable, choosing a sign-in intent, settling futures and counting ad impressions. Whoever
 * creates an instance must pair each kind with arguments of the matching types.
 */
package app.runner

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Process
import android.os.StrictMode
import android.util.Log
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.k_2
import androidx.lifecycle.z_2
import androidx.room.p0_2

import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.FlushReason
import com.facebook.login.w_2
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.concurrent.h_2
import com.google.firebase.crashlytics.internal.common.l_2
import com.google.firebase.messaging.o_2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.synovo.pay.bean.PayResult
import com.synovo.pay.bean.Request
import com.reyun.solar.engine.identifier.gaid.GaidAdvertUtil
import com.reyun.solar.engine.identifier.gaid.GaidGmsUtil
import com.reyun.solar.engine.identifier.gaid.OnGetGaidListener
import com.reyun.solar.engine.identifier.oaid.OaidManager
import com.melvitix.reader.lib.comic.view.ComicView
import com.melvitix.reader.lib.novel.NovelConfig
import com.melvitix.reader.lib.novel.view.NovelRecyclerView
import com.melvitix.reader.lib.novel.view.NovelView
import com.melvitix.tools.utils.NotificationToastShow11
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.melvitix.tools.widget.banner.Banner
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.tag.TagView
import com.tp.adx.open.TPInnerAdListener
import com.tp.adx.sdk.InnerNativeMgr
import com.tp.adx.sdk.bean.TPNativeInfo
import com.tp.adx.sdk.common.InnerTaskManager
import com.tp.adx.sdk.event.InnerSendEventMessage
import com.tp.common.InnerImpressionUtils
import com.tp.vast.VastManager
import com.tradplus.ads.mgr.AdShareMgr

import app.adapter.VipPageAdapter
import app.auth.FutureHolder
import app.auth.SignInIntents
import app.common.MyAutoBuyCallback
import app.common.MyFeedbackCallback
import app.common.RequestCallback
import app.common.SdkConfig
import app.common.VastTracker
import app.fensatix.FensaTix
import app.dispatch.DispatchTask
import app.events.EventLogger
import app.events.EventPersistence
import app.events.EventQueue
import app.events.SessionEvents
import app.input.EditTextTracker
import app.signin.SignInClient
import app.tasks.SettingsHolder

import java.util.ArrayList
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

import kotlin.jvm.functions.Function1

/**
 * Runs one of several deferred actions, chosen by [kind], on [owner] and [payload].
 */
class TaskRunnable(
    val kind: Int,
    val owner: Any?,
    val payload: Any?
) : Runnable {

    /**
     * Runs exactly one branch per call; kinds 0 through 28 have their own branch, and every other
     * value, including negatives, falls through to the ad-impression branch at the end.
     */
    override fun run() {
        // Each branch casts owner and payload with as, so a kind paired with an argument of
        // another type, or with null where a non-null type is expected, makes run() throw before
        // the branch does any work.
        when (kind) {
            0 -> {
                // Kinds 0, 1, 2 and 5 only hand both arguments to a static helper on the owner's
                // class, so their behavior lives entirely in those helpers.
                GaidAdvertUtil.b(owner as GaidAdvertUtil, payload as OnGetGaidListener)
            }

            1 -> {
                GaidGmsUtil.a(owner as GaidGmsUtil, payload as OnGetGaidListener)
            }

            2 -> {
                ResourcesCompat.FontCallback.a(
                    owner as ResourcesCompat.FontCallback,
                    payload as Typeface
                )
            }

            3 -> {
                val owner = owner as k_2
                val payload = payload as Runnable
                // A successful offer is followed by owner.a(), and a false return from offer
                // becomes an IllegalStateException, so a rejected runnable is reported rather than
                // silently dropped.
                if (owner.d.offer(payload)) {
                    owner.a()
                } else {
                    throw IllegalStateException("cannot enqueue any more runnables")
                }
            }

            4 -> {
                val realRunnable = owner as Runnable
                val outerExecutor = payload as p0_2
                // The finally block makes outerExecutor.b() run even when realRunnable throws; the
                // exception still propagates after b() returns.
                try {
                    realRunnable.run()
                } finally {
                    outerExecutor.b()
                }
            }

            5 -> {
                OaidManager.a(owner as OaidManager, payload as Context)
            }

            6 -> {
                val owner = owner as w_2
                val payload = payload as Bundle
                // When FensaTix reports w_2 as shielded the heartbeat call is skipped; otherwise
                // any Throwable from it goes to FensaTix.recordCrash instead of escaping run().
                if (!FensaTix.isShielded(w_2::class.java)) {
                    try {
                        owner.a(payload, "fb_mobile_login_heartbeat")
                    } catch (throwable: Throwable) {
                        FensaTix.recordCrash(w_2::class.java, throwable)
                    }
                }
            }

            7 -> {
                val owner = owner as com.google.firebase.concurrent.a_2
                val payload = payload as Runnable
                // Priority and StrictMode policy are applied to the current thread before payload
                // runs, so the payload executes under them; a null policy leaves the thread's
                // existing policy in place.
                Process.setThreadPriority(owner.c)
                val threadPolicy = owner.d
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy)
                }
                payload.run()
            }

            8 -> {
                val owner = owner as Callable<*>
                val future = (payload as FutureHolder).future as h_2
                try {
                    // The callable's value goes to future.k and any Exception it throws goes to
                    // future.l, so the future gets one of the two; Errors are not caught and
                    // escape run().
                    future.k(owner.call())
                } catch (exception: Exception) {
                    future.l(exception)
                }
            }

            9 -> {
                (owner as l_2).c(payload as String, false)
            }

            10 -> {
                (owner as com.google.firebase.messaging.k_2).a(payload as Intent)
            }

            11 -> {
                val owner = owner as o_2
                val payload = payload as SettingsHolder
                try {
                    // Same pattern as kind 8: the holder receives either owner.a()'s result or the
                    // Exception it threw, never both.
                    payload.setResult(owner.a())
                } catch (exception: Exception) {
                    payload.setException(exception)
                }
            }

            12 -> {
                val payResult = owner as PayResult
                val request = payload as Request
                // The fields are copied from request.orderRequest into payResult before onResult
                // is invoked, so the callback sees a filled result; a null onResult means the
                // fields are set but nothing is notified.
                payResult.setPayment(request.orderRequest.payment)
                payResult.setClientOrderId(request.orderRequest.user?.id)
                payResult.setServerOrderId(request.orderRequest.clientOrderId)
                request.onResult?.invoke(payResult)
            }

            13 -> {
                // The lambda casts in kinds 13 and 15 are unchecked, so a lambda of another
                // parameter type passes the cast and fails only when the helper invokes it.
                ComicView.applyConfig(owner as ComicView, payload as Function1<Any, Unit>)
            }

            14 -> {
                NovelRecyclerView.applyConfigMargins(owner as NovelRecyclerView, payload as NovelConfig)
            }

            15 -> {
                NovelView.applyConfigBlock(owner as NovelView, payload as Function1<Any, Unit>)
            }

            16 -> {
                NotificationToastShow11.onShow(owner as View, payload as ViewGroup)
            }

            17 -> {
                Banner.bindLifecycle(owner as Banner, payload as z_2)
            }

            18 -> {
                Banner.applyData(owner as Banner, payload as List<Any>)
            }

            19 -> {
                val owner = owner as SignInClient
                val payload = payload as d.c_2<Intent>
                val clientOptions = owner.apiOptions
                val clientContext = owner.context
                // A sign-in type of 0 is rejected with a NullPointerException before any intent is
                // built.
                val signInType = owner.getSignInType()
                val oldState = signInType - 1
                if (signInType == 0) {
                    throw NullPointerException()
                }
                // oldState is signInType minus one: type 3 (oldState 2) yields the fallback intent
                // with action APPAUTH_SIGN_IN, type 4 (oldState 3) yields the plain intent from
                // SignInIntents.create, and any other nonzero type, such as 1 or 2, yields an
                // intent with action NO_IMPL.
                val intent = if (oldState != 2) {
                    if (oldState != 3) {
                        clientOptions as GoogleSignInOptions
                        SignInIntents.logger.log("getNoImplementationSignInIntent()")
                        val signInIntent = SignInIntents.create(clientContext, clientOptions)
                        signInIntent.setAction("com.google.android.gms.auth.NO_IMPL")
                        signInIntent
                    } else {
                        SignInIntents.create(clientContext, clientOptions as GoogleSignInOptions)
                    }
                } else {
                    clientOptions as GoogleSignInOptions
                    SignInIntents.logger.log("getFallbackSignInIntent()")
                    val fallbackIntent = SignInIntents.create(clientContext, clientOptions)
                    fallbackIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN")
                    fallbackIntent
                }
                payload.a(intent, null)
            }

            20 -> {
                AdShareMgr.c(owner as AdShareMgr, payload as ViewGroup)
            }

            21 -> {
                val message = owner as String
                val violation = payload as Violation
                // The violation is logged before being rethrown because the throw ends this
                // runnable and, unless caught upstream, the thread it runs on, so the log carries
                // the message and stack.
                Log.e(
                    "FragmentStrictMode",
                    "Policy violation with PENALTY_DEATH in $message",
                    violation
                )
                throw violation
            }

            22 -> {
                // Here owner is the preference key and payload the TagView; the local name owner
                // is reused for the view.
                val key = owner as String
                val owner = payload as TagView

                // A missing preference store or key gives null, and unparseable JSON is printed
                // and also gives null, so setTags may get null as well as a list whose entries may
                // be null.
                val tagList: List<String?>? =
                    (SharedPreferencesUtils.sharedPreferences?.getString(key, null))?.let {
                        try {
                            Gson().fromJson<List<String?>>(it, object : TypeToken<List<String?>>() {}.type)
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                            null
                        }
                    }
                owner.setTags(tagList)
            }

            23 -> {
                // Same as kind 4 with the arguments swapped: b() runs after the runnable whether
                // or not it throws.
                val outerExecutor = owner as p0_2
                val payload = payload as Runnable
                try {
                    payload.run()
                } finally {
                    outerExecutor.b()
                }
            }

            24 -> {
                val callbacks = owner as ArrayList<Pair<RequestCallback, MyFeedbackCallback>>
                val requests = payload as MyAutoBuyCallback
                // Size is read once before the loop, so elements a callback appends during
                // iteration are not visited in this run.
                val size: Int = callbacks.size
                var index = 0
                while (index < size) {
                    val pair = callbacks.get(index)
                    index++
                    pair.first.onCompleted(pair.second)
                }
                // Batch-level onAllCompleted callbacks run only after every request callback above
                // has returned, and an exception from any callback stops all that follow.
                val batchCallbacks = requests.callbacks
                val batchSize: Int = batchCallbacks.size
                var batchIndex = 0
                while (batchIndex < batchSize) {
                    val batchCallback = batchCallbacks.get(batchIndex)
                    batchIndex++
                    batchCallback.onAllCompleted.run()
                }
            }

            25 -> {
                val accessTokenAppId = owner as AccessTokenAppIdPair
                val appEvent = payload as AppEvent
                // When EventQueue is shielded the event is dropped without being stored.
                if (FensaTix.isShielded(EventQueue::class.java)) return
                try {
                    val eventStore = EventQueue.eventStore
                    // The add happens under the eventStore lock so it cannot interleave with other
                    // code synchronizing on the same store; a null from getOrCreateStats means the
                    // event is not recorded.
                    synchronized(eventStore) {
                        val sessionEvents: SessionEvents? = eventStore.getOrCreateStats(accessTokenAppId)
                        if (sessionEvents != null) {
                            sessionEvents.addEvent(appEvent)
                        }
                    }
                    val flushBehavior: AppEventsLogger.FlushBehavior? =
                        SdkConfig.getFlushBehavior()
                    // An immediate flush needs a flush behavior other than EXPLICIT_ONLY and more
                    // than 100 stored events: under AUTO, 101 events flush now while exactly 100
                    // do not. Every other case, EXPLICIT_ONLY included, schedules flushRunnable 15
                    // seconds out, and only when scheduledFlush is still null.
                    if (flushBehavior != AppEventsLogger.FlushBehavior.EXPLICIT_ONLY &&
                        EventQueue.eventStore.getEventCount() > 100
                    ) {
                        EventQueue.flush(FlushReason.EVENT_THRESHOLD)
                    } else if (EventQueue.scheduledFlush == null) {
                        EventQueue.scheduledFlush =
                            EventQueue.scheduler.schedule(
                                EventQueue.flushRunnable,
                                15L,
                                TimeUnit.SECONDS
                            )
                    }
                } catch (throwable: Throwable) {
                    // Any failure, whether storing, flushing or scheduling, is recorded with
                    // FensaTix and swallowed, so the caller never sees it.
                    FensaTix.recordCrash(EventQueue::class.java, throwable)
                    return
                }
            }

            26 -> {
                val accessTokenAppId = owner as AccessTokenAppIdPair
                val appEvents = payload as SessionEvents
                // Persisting follows the same guard as kind 25: skipped when shielded, and any
                // failure is recorded and swallowed.
                if (FensaTix.isShielded(EventQueue::class.java)) return
                try {
                    EventPersistence.saveEvents(
                        accessTokenAppId,
                        appEvents
                    )
                } catch (throwable: Throwable) {
                    FensaTix.recordCrash(EventQueue::class.java, throwable)
                }
            }

            27 -> {
                val owner = owner as Context
                val payload = payload as EventLogger
                val bundle: Bundle = Bundle()
                // classNames and bundleKeys are parallel arrays: the class at index i being
                // loadable sets key i to 1 in the bundle and bit i in nLibs, so their order and
                // length must stay in step.
                val classNames: Array<String> = arrayOf(
                    "com.facebook.core.Core",
                    "com.facebook.login.Login",
                    "com.facebook.share.Share",
                    "com.facebook.places.Places",
                    "com.facebook.messenger.Messenger",
                    "com.facebook.applinks.AppLinks",
                    "com.facebook.marketing.Marketing",
                    "com.facebook.gamingservices.GamingServices",
                    "com.facebook.all.All",
                    "com.android.billingclient.api.BillingClient",
                    "com.android.vending.billing.IInAppBillingService"
                )
                val bundleKeys: Array<String> = arrayOf(
                    "core_lib_included",
                    "login_lib_included",
                    "share_lib_included",
                    "places_lib_included",
                    "messenger_lib_included",
                    "applinks_lib_included",
                    "marketing_lib_included",
                    "gamingservices_lib_included",
                    "all_lib_included",
                    "billing_client_lib_included",
                    "billing_service_lib_included"
                )
                var nLibs = 0
                for (index in classNames.indices) {
                    try {
                        Class.forName(classNames[index])
                        bundle.putInt(bundleKeys[index], 1)
                        // For example, if only Core (index 0) and BillingClient (index 9) resolve,
                        // nLibs is 1 or 512 = 513.
                        nLibs = nLibs or (1 shl index)
                    } catch (classNotFoundException: ClassNotFoundException) {
                        // Класс не найден — SDK не подключён
                    }
                }
                val sharedPreferences = owner.getSharedPreferences(
                    "com.facebook.sdk.appEventPreferences",
                    0
                )
                // The new mask is saved and the event logged only when it differs from the stored
                // one; with nothing stored the default is 0, so a process where no listed class
                // resolves saves and logs nothing.
                if (sharedPreferences.getInt("kitsBitmask", 0) != nLibs) {
                    sharedPreferences.edit().putInt("kitsBitmask", nLibs).apply()
                    payload.logEvent(bundle, "fb_sdk_initialize")
                }
            }

            28 -> {
                val owner = owner as View
                val payload = payload as EditTextTracker
                // Shielded tracking is skipped, views other than EditText are ignored, and any
                // failure from track is recorded and swallowed.
                if (FensaTix.isShielded(EditTextTracker::class.java)) return
                try {
                    if (owner is EditText) {
                        payload.track(owner)
                    }
                } catch (throwable: Throwable) {
                    FensaTix.recordCrash(EditTextTracker::class.java, throwable)
                }
            }

            else -> {
                // Here owner is the manager and payload the ad container; each run decides whether
                // this check counts toward an impression.
                val innerNativeMgr = owner as InnerNativeMgr
                val owner = payload as ViewGroup
                var image: TPNativeInfo.Asset.Img? = null
                // When nativeInfo is null or no asset matches, image stays null and 0 is passed as
                // both width and height.
                val nativeInfo: TPNativeInfo? = innerNativeMgr.p
                if (nativeInfo != null) {
                    val assets = nativeInfo.getAssets()
                    // Look up image asset 201 first, then 203.
                    for (asset in assets) {
                        if (asset.id == 201 && asset.img != null) {
                            image = asset.img
                            if (image != null) {
                                break
                            }
                        }
                    }
                    if (image == null) {
                        for (asset in assets) {
                            if (asset.id == 203 && asset.img != null) {
                                image = asset.img
                                break
                            }
                        }
                    }
                }
                // Because && binds tighter than ||, the check fails either when visibility is
                // required and innerNativeMgr.a(owner as View) returns false, or when isCover
                // returns true; failing only calls innerNativeMgr.a(owner) and leaves the counter
                // x unchanged.
                if (InnerImpressionUtils.needViewVisible(innerNativeMgr.l) && !innerNativeMgr.a(owner as View) || InnerImpressionUtils.isCover(
                        owner,
                        innerNativeMgr.l,
                        if (image == null) 0 else image.w,
                        if (image == null) 0 else image.h
                    )
                ) {
                    innerNativeMgr.a(owner)
                } else {
                    // Each passing run adds one to x, and the impression is recorded only once x
                    // reaches getValidCount(l), so with a count of 3 the third passing run records
                    // it; earlier passes call innerNativeMgr.a(owner) just as a failing check
                    // does.
                    innerNativeMgr.x++
                    if (innerNativeMgr.x >= InnerImpressionUtils.getValidCount(
                            innerNativeMgr.l
                        )
                    ) {
                        // The container is stored in w before DispatchTask kind 15 is posted to
                        // the main thread; then the show-end event, VAST impression, media-URL
                        // tracking, log line and onAdImpression follow in that order, with a null
                        // message or listener skipped.
                        innerNativeMgr.w = owner
                        InnerTaskManager.getInstance().runOnMainThread(DispatchTask(innerNativeMgr, 15))
                        val eventMessage: InnerSendEventMessage? = innerNativeMgr.m
                        if (eventMessage != null) {
                            eventMessage.sendShowEndAd(1)
                        }
                        VastTracker.getInstance()
                        val vastVideoConfig = innerNativeMgr.o.vastVideoConfig
                        VastTracker.trackImpression(vastVideoConfig)
                        VipPageAdapter.trackMediaUrl(
                            innerNativeMgr.n,
                            innerNativeMgr.m,
                            VastManager.getVastNetworkMediaUrl(innerNativeMgr.o.vastVideoConfig)
                        )
                        Log.i("InnerSDK", "onShown")
                        val adListener: TPInnerAdListener? = innerNativeMgr.e
                        if (adListener != null) {
                            adListener.onAdImpression()
                        }
                    } else {
                        innerNativeMgr.a(owner)
                    }
                }
            }
        }
    }
}
