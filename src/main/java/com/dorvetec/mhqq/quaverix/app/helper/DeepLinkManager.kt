package com.dorvetec.mhqq.quaverix.app.helper

import android.content.Context
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import attribution.AttributionTracker
import com.facebook.FacebookSdk
import com.facebook.applinks.AppLinkData
import com.melvitix.tools.utils.log
import com.quaverix.mvvm.view.activity.MainActivity
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.SkipUtil
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

/**
 * Process-wide singleton. The two one-shot flags below are plain vars and are not guarded by the
 * mutex.
 */
object DeepLinkManager {
    /**
     * Serializes fetchDeferredOnce so the initial fetch and both retries never issue the Facebook
     * request at the same time.
     */
    private val mutex = Mutex()
    private val store = DeepLinkStore()
    private val pendingDeepLink: StateFlow<DeepLinkTargetHolder?> = store.pendingDeepLink
    private val consumer by lazy { DeepLinkConsumer(store) }
    private val readResolver = DeepLinkReadResolver(SkipUtil::getComicHistoryChapterId)

    // 归因完成补拉是否已安排
    private var attributionReady = false

    // SolarEngine 最终补拉是否已安排
    private var deferredFetchStarted = false

    /**
     * 等待归因完成。
     */
    private suspend fun waitForAttributionCompletion(): Boolean {
        // Suspends until attributionStarted is seen true, and only then waits for
        // attributionCompleted.
        val completed = coroutineScope {
            AttributionTracker.attributionStarted.first { it }
            AttributionTracker.attributionCompleted.first { it }
            true
        }
        return completed
    }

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
        val uriText = uri.toString()
        // Manual links carry an empty eventFingerprint.
        val pending = PendingDeepLink(
            uri = uriText,
            source = DeepLinkSource.MANUAL,
            eventFingerprint = "",
        )
        // Links with no host cannot be routed, so they are rejected before anything is persisted.
        if (resolveRoute(pending) == null) {
            log("DeepLinkManager unsupported manual uri=$uri")
            return@withContext false
        }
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
    fun onSolarEngineAttribution(scope: CoroutineScope, target: PendingDeepLink) {
        scope.launch {
            try {
                val result = store.claimSolarEngine(target)
                log("DeepLinkManager SE target=$target result=$result")
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                log("DeepLinkManager SE target failed target=$target: $e")
            }
        }
    }

    /**
     * 恢复持久化状态。
     */
    fun initialize(scope: CoroutineScope) {
        // Load and restore run in separate coroutines, so nothing orders one before the other.
        scope.launch {
            store.load()
        }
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
        activity.lifecycleScope.launch {
            pendingDeepLink
                .combine(activity.lifecycle.currentStateFlow) { pending, state ->
                    val source = pending?.target?.source
                    // Manual links are consumed in any lifecycle state. Other sources wait until
                    // the activity is at least RESUMED.
                    pending to (source == DeepLinkSource.MANUAL || state.isAtLeast(Lifecycle.State.RESUMED))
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
        // A target with no host is dropped here without firing any tracker callback.
        val route = resolveRoute(target) ?: return
        consumer.consume(
            pending,
            {},
            resolve@{ chapterHint ->
                val comicId = route.comicId ?: return@resolve DeepLinkResult.Failure("")
                readResolver.resolve(target.source, comicId, route.chapterId, chapterHint)
            },
            { result -> activity.openDeepLink(target, result) },
            { activity.onDeepLinkOpened(target, route) },
            { DeepLinkTracker.onConsumed(target, route) },
            { DeepLinkTracker.onFailed(target) },
        )
    }

    /**
     * 首次拉取 Facebook deferred，未成功时安排补拉。
     */
    fun fetchDeferredWithTimeout(context: Context, scope: CoroutineScope) {
        launchDeferredFetch(scope) {
            val appContext = context.applicationContext
            // Skips the fetch when a Facebook result is already stored.
            if (store.isFacebookFetched()) {
                log("DeepLinkManager deferred deep link already fetched")
                return@launchDeferredFetch
            }
            if (!FacebookSdk.isInitialized()) {
                log("DeepLinkManager Facebook SDK not initialized")
                return@launchDeferredFetch
            }
            val attributionCompleted = waitForAttributionCompletion()
            val fetched = fetchDeferredWithRetry(appContext, "initial")
            if (!attributionCompleted && !fetched) {
                scheduleRetryWhenAttributionCompleted(appContext, scope)
            }
            // Any failed initial fetch gets a last attempt once SolarEngine reports attribution.
            if (!fetched) {
                scheduleFinalRetryWhenSolarEngineAttributed(appContext, scope)
            }
        }
    }

    private suspend fun fetchDeferredWithRetry(context: Context, reason: String): Boolean =
        fetchDeferredOnce(context, reason)

    /**
     * 单次 Facebook deferred fetch。
     */
    internal suspend fun fetchDeferredOnce(context: Context, reason: String): Boolean = mutex.withLock {
        val appLinkDataResult = withContext(Dispatchers.IO) {
            // Bridges the SDK callback. The catch resumes only while the continuation is still
            // active, which avoids a second resume.
            suspendCancellableCoroutine<Result<AppLinkData?>> { continuation ->
                try {
                    AppLinkData.fetchDeferredAppLinkData(context) { appLinkData ->
                        continuation.resume(Result.success(appLinkData))
                    }
                } catch (e: Throwable) {
                    log("DeepLinkManager fetchDeferred failed: ${e.javaClass.simpleName}: ${e.message}")
                    if (continuation.isActive) {
                        continuation.resume(Result.failure(e))
                    }
                }
            }
        }
        // A failed fetch stores nothing and returns false.
        if (appLinkDataResult.isFailure) {
            return@withLock false
        }
        // A null AppLinkData still counts as success and is saved.
        store.saveFacebookResult(appLinkDataResult.getOrNull())
        true
    }

    private fun resolveRoute(pending: PendingDeepLink): DeepLinkRoute? {
        val uri = Uri.parse(pending.uri)
        val path = uri.host ?: return null
        val segments = uri.pathSegments
        return DeepLinkRoute(path, segments.getOrNull(0), segments.getOrNull(1))
    }

    /**
     * 归因完成后，若尚未拉取则补拉 Facebook deferred。
     */
    private fun scheduleRetryWhenAttributionCompleted(context: Context, scope: CoroutineScope) {
        // The flag is set before launching, so repeated calls schedule at most one retry.
        if (!attributionReady) {
            attributionReady = true
            launchDeferredFetch(scope) {
                AttributionTracker.attributionStarted.first { it }
                AttributionTracker.attributionCompleted.first { it }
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
        if (!deferredFetchStarted) {
            // One-shot guard. Later calls do not launch a second SolarEngine-triggered retry.
            deferredFetchStarted = true
            launchDeferredFetch(scope) {
                AttributionTracker.solarEngineAttributed.first { it }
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
