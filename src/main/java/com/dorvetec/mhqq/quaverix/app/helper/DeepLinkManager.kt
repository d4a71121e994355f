/*
 * Routes deep links from three sources into one persisted state store, and shows the resulting
 * link to the main activity once that activity can take it. Manual links come in through
 * saveManual, SolarEngine targets through handle, and Facebook deferred app links through a fetch
 * with timeouts and retries. The store holds the state and publishes the link to show into
 * pendingDeepLink. observePendingDeepLink collects that flow and hands each link to the consumer.
 * init must run before any call that touches the store, because the lazily built store reads
 * applicationScope.
 */
package com.dorvetec.mhqq.quaverix.app.helper

import android.content.Context
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import com.facebook.FacebookSdk
import com.facebook.applinks.AppLinkData
import com.melvitix.tools.BaseApplication
import com.melvitix.tools.business.SolarEngineEventUtils
import com.melvitix.tools.utils.DataStoreUtils
import com.melvitix.tools.utils.log
import com.dorvetec.mhqq.quaverix.app.App
import com.dorvetec.mhqq.quaverix.mvvm.room.DatabaseManager
import com.quaverix.mvvm.view.activity.MainActivity
import com.melvitix.tools.utils.MultiActionLambda
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import session.TrackingState
import kotlin.coroutines.resume

object DeepLinkManager {
    /**
     * The Facebook fetch can take a long time in the worst case: the 5 s attribution wait, then a
     * first fetch of up to 15 s, then 5 retries of 2 s delay plus up to 15 s each. That adds up to
     * 5 + 15 + 85 = 105 s.
     */
    private const val ATTRIBUTION_WAIT_TIMEOUT_MS = 5_000L
    private const val DEFERRED_FETCH_TIMEOUT_MS = 15_000L
    private const val DEFERRED_FETCH_MAX_ATTEMPTS = 5
    private const val DEFERRED_FETCH_RETRY_DELAY_MS = 2_000L

    /**
     * Serialises fetchDeferredOnce, so the launch fetch, its retries and the two scheduled fetches
     * never call the Facebook SDK at the same time.
     */
    private val mutex = Mutex()
    /**
     * Read when store is first built. Reading it before init has set it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var applicationScope: CoroutineScope

    // 待消费的链接，由 store 发布
    val pendingDeepLink = MutableStateFlow<DeepLinkTargetHolder?>(null)
    /**
     * Built on first use, so init must already have set applicationScope.
     */
    private val store: DeepLinkStateCoordinator by lazy { createClaimService() }
    private val consumer by lazy { DeepLinkConsumer(store) }
    /**
     * Looks up the chapter from the saved reading history of the comic whose id is given. The
     * lookup runs on the IO dispatcher and yields null when there is no history row. Failures go
     * to the logging lambda.
     */
    private val readResolver = DeepLinkReadResolver(
        { comicId, _ ->
            withContext(Dispatchers.IO) { DatabaseManager.DB.comicDao.getComicHistoryById(id = comicId.toInt())?.chapterId }
        },
        { e -> log("DeepLinkManager chapter resolution failed: $e") },
    )

    // 归因完成补拉是否已安排
    private var attributionReady = false

    // SolarEngine 最终补拉是否已安排
    private var deferredFetchStarted = false

    /**
     * Must run before saveManual and handle, which use the store built on the application scope.
     */
    fun init(scope: CoroutineScope) {
        // Set before the observer is registered, in case the observer's first callback reaches the
        // store.
        applicationScope = scope
        BaseApplication.addOnProcessLifecycleObserver(LifecycleStartObserver(scope))
    }

    /**
     * 应用启动时拉取 Facebook deferred。
     */
    fun attach(context: App, scope: CoroutineScope) {
        fetchDeferredWithTimeout(context, scope)
    }

    /**
     * The store is persisted in the "deep_link" DataStore. A target is accepted only when
     * resolveTarget gives a route. Published targets go to pendingDeepLink, and failures to save
     * completion are only logged.
     */
    private fun createClaimService() = DeepLinkStateCoordinator(
        DeepLinkStateStore(DataStoreUtils.get(App.instance, "deep_link")),
        { resolveTarget(it) != null },
        { pendingDeepLink.value = it },
        applicationScope,
        { e -> log("DeepLinkManager completion persist failed; awaiting next trigger: $e") },
    )

    /**
     * 等待归因完成，最多等 5 秒。
     */
    suspend fun waitForAttributionCompletion(): Boolean {
        // first returns the first non-null attribution result, so the block is non-null exactly
        // when attribution finished inside 5 s. A timeout yields null, which makes completed
        // false.
        val completed = withTimeoutOrNull(ATTRIBUTION_WAIT_TIMEOUT_MS) {
            TrackingState.attributionResult.first { it != null }
        } != null
        log("DeepLinkManager attribution wait completed=$completed")
        return completed
    }

    /**
     * Runs each background fetch in its own coroutine. Cancellation is rethrown so that cancelling
     * the scope still stops the task; any other exception is logged instead of reaching the scope.
     */
    private fun launchDeferredFetch(scope: CoroutineScope, block: suspend () -> Unit) {
        scope.launch {
            try {
                block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                log("DeepLinkManager deferred task failed: $e")
            }
        }
    }

    /**
     * 手动链接：路由可解析时保存。
     */
    suspend fun saveManual(uri: Uri): Boolean = withContext(Dispatchers.IO) {
        // Manual links carry an empty fingerprint. Only the URI and the MANUAL source tell them
        // apart.
        val uriText = uri.toString()
        val pending = PendingDeepLink(
            uri = uriText,
            source = DeepLinkSource.MANUAL,
            eventFingerprint = "",
        )
        // Links that cannot be routed are rejected before anything is persisted.
        if (resolveTarget(pending) == null) {
            log("DeepLinkManager unsupported manual uri=$uri")
            return@withContext false
        }
        // Returns true only when the store saved the link. A save failure gives false, while
        // cancellation still propagates.
        try {
            store.saveManual(pending)
            true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            log("DeepLinkManager save manual failed uri=$uri: $e")
            false
        }
    }

    /**
     * SolarEngine 归因回调：记录 SE target。
     */
    suspend fun handle(target: PendingDeepLink) {
        try {
            // The result is only logged. Errors other than cancellation are swallowed, so the
            // SolarEngine callback never sees them.
            val result = store.claimSolarEngine(target)
            log("DeepLinkManager SE target=$target result=$result")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            log("DeepLinkManager SE target failed target=$target: $e")
        }
    }

    /**
     * 恢复持久化状态。
     */
    fun initialize(scope: CoroutineScope) {
        // Runs without waiting, so state restore may finish after the first calls to the store.
        scope.launch {
            try {
                val restored = store.restore()
                log("DeepLinkManager restored state=$restored")
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                log("DeepLinkManager restore failed: $e")
            }
        }
    }

    /**
     * 观察待处理链接：手动来源或页面处于 RESUMED 时消费。
     */
    fun observePendingDeepLink(activity: MainActivity) {
        // Set on every lifecycle event to whether the activity is at least RESUMED. It starts as
        // false, so non-manual links wait for the first event.
        val resumed = MutableStateFlow(false)
        activity.lifecycle.addObserver(LifecycleEventObserver { owner, _ ->
            resumed.value = owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        })
        activity.lifecycleScope.launch {
            pendingDeepLink
                .combine(resumed) { pending, isResumed ->
                    val source = pending?.target?.source
                    // A MANUAL link is ready at once; any other source waits until the activity is
                    // resumed. For example, a SOLAR_ENGINE link that arrives while the activity is
                    // paused is handled when the activity resumes.
                    pending to (source == DeepLinkSource.MANUAL || isResumed)
                }
                .distinctUntilChanged()
                .collectLatest { (pending, ready) ->
                    if (pending != null && ready) {
                        consume(activity, pending)
                    }
                }
        }
    }

    private suspend fun consume(activity: MainActivity, pending: DeepLinkTargetHolder) {
        val target = pending.target
        // A target that no longer routes is dropped here.
        val route = resolveTarget(target) ?: return
        // Hands the consumer the holder together with callbacks. They supply the route's chapterId
        // ("" when absent), resolve the chapter to open, run the two DispatchTask steps and the
        // MultiActionLambda for this target and route, and log failures.
        consumer.consume(
            pending,
            { route.chapterId.orEmpty() },
            // Only a comic's route has a chapter to resolve; the other routes open their screen.
            { chapterHint ->
                route.comicId?.let { readResolver.resolve(target.source, it, route.chapterId, chapterHint) }
                    ?: ChapterReady(chapterHint)
            },
            { DispatchTask(1, activity, target)() as Boolean },
            MultiActionLambda(activity, 1, target, route),
            { DispatchTask(2, target, route)() },
            { e -> log("DeepLinkManager consume failed target=$target: $e") },
        )
    }

    /**
     * 首次拉取 Facebook deferred，未成功时安排补拉。
     */
    fun fetchDeferredWithTimeout(context: Context, scope: CoroutineScope) {
        launchDeferredFetch(scope) {
            val appContext = context.applicationContext
            // Stops early when a fetch has already completed, so a later launch does not repeat
            // it.
            if (store.isFacebookFetched()) {
                log("DeepLinkManager deferred deep link already fetched")
                return@launchDeferredFetch
            }
            if (!FacebookSdk.isInitialized()) {
                log("DeepLinkManager Facebook SDK not initialized")
                return@launchDeferredFetch
            }
            // The wait's result only decides the retry below; after at most 5 s the fetch starts
            // anyway.
            val attributionCompleted = waitForAttributionCompletion()
            // Makes one attempt plus up to five retries before giving up for this launch.
            val fetched = fetchDeferredWithRetry(appContext, "app_launch")
            // The attribution-completed retry is set up only when the wait timed out, because
            // otherwise attribution was already known before the fetch ran.
            if (!attributionCompleted && !fetched) {
                scheduleRetryWhenAttributionCompleted(appContext, scope)
            }
            // The final retry waits for an attribution result equal to true. It is set up whenever
            // this launch's fetch failed.
            if (!fetched) {
                scheduleFinalRetryWhenSolarEngineAttributed(appContext, scope)
            }
        }
    }

    suspend fun fetchDeferredWithRetry(
        context: Context,
        reason: String,
    ): Boolean {
        val fetched = fetchDeferredOnce(context, reason)
        if (fetched) return true

        // attempt runs from 0 to 4, so the retry counts and reason suffixes are _retry_1 through
        // _retry_5.
        repeat(DEFERRED_FETCH_MAX_ATTEMPTS) { attempt ->
            val retryCount = attempt + 1
            delay(DEFERRED_FETCH_RETRY_DELAY_MS)
            // Another path may have finished the fetch during the delay; that counts as success.
            if (store.isFacebookFetched()) {
                log("DeepLinkManager fetchDeferred retry skip reason=$reason retry=$retryCount already fetched")
                return true
            }
            log("DeepLinkManager fetchDeferred retry start reason=$reason retry=$retryCount")
            val fetchedAfterRetry = fetchDeferredOnce(
                context = context,
                reason = "${reason}_retry_$retryCount",
            )
            if (fetchedAfterRetry) return true
        }
        log("DeepLinkManager fetchDeferred retry exhausted reason=$reason maxRetry=$DEFERRED_FETCH_MAX_ATTEMPTS")
        return false
    }

    /**
     * 单次 Facebook deferred fetch。
     */
    internal suspend fun fetchDeferredOnce(context: Context, reason: String): Boolean = mutex.withLock {
        // Already fetched counts as success, so callers stop retrying.
        if (store.isFacebookFetched()) {
            log("DeepLinkManager fetchDeferred skip reason=$reason already fetched")
            return@withLock true
        }
        if (!FacebookSdk.isInitialized()) {
            log("DeepLinkManager fetchDeferred skip reason=$reason Facebook SDK not initialized")
            return@withLock false
        }
        log("DeepLinkManager fetchDeferred start reason=$reason")
        // The 15 s limit covers the SDK callback. On timeout the suspended call is cancelled and
        // this attempt returns false.
        val appLinkDataResult = withTimeoutOrNull(DEFERRED_FETCH_TIMEOUT_MS) {
            withContext(Dispatchers.IO) {
                // Wraps the callback-based SDK call as a suspension. It resumes with the
                // callback's value, or with a failure when the call throws right away.
                suspendCancellableCoroutine<Result<AppLinkData?>> { continuation ->
                    try {
                        AppLinkData.fetchDeferredAppLinkData(context) { appLinkData ->
                            continuation.resume(Result.success(appLinkData))
                        }
                    } catch (e: Throwable) {
                        log("DeepLinkManager fetchDeferred failed: ${e.javaClass.simpleName}: ${e.message}")
                        // The resume happens only while the continuation is still active, so a
                        // cancelled wait is not resumed.
                        if (continuation.isActive) {
                            continuation.resume(Result.failure(e))
                        }
                    }
                }
            }
        } ?: run {
            log("DeepLinkManager fetchDeferred timeout reason=$reason")
            return@withLock false
        }
        // A failed SDK call and an empty result both return false and leave the store untouched,
        // so a later retry can try again.
        if (appLinkDataResult.isFailure) {
            return@withLock false
        }
        val appLinkData = appLinkDataResult.getOrNull()
        log("DeepLinkManager fetchDeferred appLinkData=$appLinkData reason=$reason")
        if (appLinkData == null) {
            log("DeepLinkManager fetchDeferred empty result reason=$reason")
            return@withLock false
        }

        val targetUri = appLinkData.targetUri
        log("DeepLinkManager fetchDeferred targetUri=$targetUri reason=$reason")
        try {
            val targetUriString = targetUri?.toString()
            // The login event is sent for any non-null target URI, even one that does not route.
            // If sending it fails, this is logged and the fetch still goes on.
            targetUriString?.let {
                try {
                    SolarEngineEventUtils.onDeepLinkLogin(
                        DeepLinkSource.FACEBOOK.value,
                        it
                    )
                } catch (e: Exception) {
                    log("DeepLinkManager Facebook login event failed: $e")
                }
            }
            // A URI that does not route becomes null. The store is still told that the fetch is
            // complete, and the call then returns true.
            val pending = targetUriString
                ?.let { PendingDeepLink(uri = it, source = DeepLinkSource.FACEBOOK, eventFingerprint = "") }
                ?.takeIf { resolveTarget(it) != null }
            val result = store.completeFacebookFetch(pending)
            log("DeepLinkManager Facebook fetched targetUri=$targetUri result=$result")
            true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            log("DeepLinkManager Facebook persist failed: $e")
            false
        }
    }

    // Facebook targets skip the scheme/host check; other sources must use the app's own link scheme and host.
    fun resolveTarget(pending: PendingDeepLink): DeepLinkRoute? {
        return try {
            val uri = Uri.parse(pending.uri)
            val source = pending.source
            // Because && binds tighter than ||, a non-hierarchical URI is rejected for every
            // source, while the scheme and host check applies only to sources other than Facebook.
            if (!uri.isHierarchical || source != DeepLinkSource.FACEBOOK &&
                (uri.scheme != "comictoon" || uri.host !in listOf("deeplink.example", "links.example"))
            ) {
                null
            } else {
                DeepLinkRoute(uri.path.orEmpty(), uri.getQueryParameter("comicId"), uri.getQueryParameter("chapterId"))
            }
        } catch (e: Exception) {
            log("DeepLinkManager invalid target=$pending: $e")
            null
        }
    }

    /**
     * 归因完成后，若尚未拉取则补拉 Facebook deferred。
     */
    private fun scheduleRetryWhenAttributionCompleted(context: Context, scope: CoroutineScope) {
        // The flag is set before launching, so only the first failed launch fetch per process
        // schedules this retry.
        if (!attributionReady) {
            attributionReady = true
            launchDeferredFetch(scope) {
                // Suspends until attribution gives any non-null result, with no timeout.
                TrackingState.attributionResult.first { it != null }
                if (store.isFacebookFetched()) {
                    log("DeepLinkManager attribution completed retry skipped, already fetched")
                    return@launchDeferredFetch
                }
                log("DeepLinkManager attribution completed, retry fetchDeferred")
                fetchDeferredOnce(context, "attribution_completed_retry")
            }
        }
    }

    /**
     * SolarEngine 归因后，若尚未拉取则最终补拉 Facebook deferred。
     */
    private fun scheduleFinalRetryWhenSolarEngineAttributed(context: Context, scope: CoroutineScope) {
        // Set once, so at most one final-retry coroutine is launched per process.
        if (!deferredFetchStarted) {
            deferredFetchStarted = true
            launchDeferredFetch(scope) {
                // Unlike the other retry, this one waits for a result equal to true. A false or
                // null result keeps it suspended.
                TrackingState.attributionResult.first { it == true }
                if (store.isFacebookFetched()) {
                    log("DeepLinkManager SolarEngine final retry skipped, already fetched")
                    return@launchDeferredFetch
                }
                log("DeepLinkManager SolarEngine attributed, final retry fetchDeferred")
                fetchDeferredOnce(context, "solar_engine_final_retry")
            }
        }
    }
}
