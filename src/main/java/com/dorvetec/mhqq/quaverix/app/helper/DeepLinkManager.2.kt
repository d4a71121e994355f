package com.dorvetec.mhqq.quaverix.app.helper

import android.content.Context
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.internal.measurement.b5_2
import com.melvitix.tools.BaseApplication
import com.melvitix.tools.business.SolarEngineEventUtils
import com.melvitix.tools.utils.log
import com.dorvetec.mhqq.quaverix.app.App
import com.quaverix.mvvm.view.activity.MainActivity
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.SkipUtil
import sdk.AppContextHolder
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull

object DeepLinkManager {
    private const val ATTRIBUTION_WAIT_TIMEOUT_MS = 5_000L
    private const val DEFERRED_FETCH_TIMEOUT_MS = 15_000L
    /**
     * One first attempt plus up to 5 retries, each up to 15 s after a 2 s pause: worst case 15 + 5
     * × (2 + 15) = 100 s.
     */
    private const val DEFERRED_FETCH_MAX_ATTEMPTS = 5
    private const val DEFERRED_FETCH_RETRY_DELAY_MS = 2_000L

    private val mutex = Mutex()
    private val claimService: DeepLinkStateCoordinator by lazy {
        createClaimService()
    }
    private val claimHelper by lazy {
        createClaimHelper(claimService)
    }

    private val attributionMutableFlow = MutableStateFlow<DeepLinkAttributionChannel.Attribution.Completed?>(null)
    private val attributionFlow = attributionMutableFlow.asStateFlow()
    private lateinit var applicationScope: CoroutineScope
    private var attributionReady = false
    private var deferredFetchStarted = false
    private val resolver = DeepLinkReadResolver(SkipUtil::skipCartoonForH5) { System.currentTimeMillis() }

    suspend fun fetchDeferredWithRetry(
        context: Context,
        reason: String,
    ): Boolean {
        val fetched = fetchDeferredOnce(context, reason)
        if (fetched) return true

        repeat(DEFERRED_FETCH_MAX_ATTEMPTS) { attempt ->
            val retryCount = attempt + 1
            delay(DEFERRED_FETCH_RETRY_DELAY_MS)
            // Checked before taking the lock, so a fetch completed by another caller during the
            // delay ends this loop early.
            if (claimService.isFacebookFetched()) {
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

    suspend fun waitForAttributionCompletion(): Boolean {
        val completed = withTimeoutOrNull(ATTRIBUTION_WAIT_TIMEOUT_MS) {
            resolver.awaitAttributionCompleted()
        } == true
        log("DeepLinkManager attribution wait completed=$completed")
        return completed
    }

    fun launchDeferredFetch(
        context: App,
        scope: CoroutineScope,
    ) {
        // The wait's result is ignored; after at most 5 s the fetch starts anyway, as its own job
        // in scope.
        val fetchDeferredWithTimeout: suspend () -> Unit = {
            waitForAttributionCompletion()
            scope.launch { fetchDeferredWithRetry(context, "app_launch") }
        }
        scope.launch {
            fetchDeferredWithTimeout()
        }
    }

    /**
     * Must run before saveManual, which reads the lateinit applicationScope.
     */
    fun initialize(scope: CoroutineScope) {
        applicationScope = scope
        BaseApplication.addOnProcessLifecycleObserver(DeepLinkProcessObserver(scope))
        // UNDISPATCHED starts the collector at once, so observation begins before initialize
        // returns.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            resolver.observeAttribution().distinctUntilChanged().collect { attribution ->
                if (attribution is DeepLinkAttributionChannel.Attribution.Completed && attribution != attributionFlow.value) {
                    attributionMutableFlow.value = attribution
                    attributionReady = true
                }
            }
        }
    }

    fun observePendingDeepLink(activity: MainActivity) {
        // Collection is bound to the activity's lifecycleScope and ends when that scope is
        // cancelled.
        activity.lifecycleScope.launch {
            combine(
                claimService.observePending(),
                claimService.observeFacebookTask(),
                attributionFlow,
            ) { pending, facebookTaskId, attribution ->
                Triple(pending, facebookTaskId, attribution)
            }.collect { (pending, facebookTaskId, attribution) ->
                if (attribution == null || pending == null || pending.consumedAt != 0L || pending.targetUri.isBlank()) {
                    return@collect
                }
                val route = resolver.resolve(pending.targetUri)
                if (route == null) {
                    // An unroutable pending link is cleared so it does not sit in the pending flow
                    // for good.
                    claimService.clear(pending.id, facebookTaskId)
                    return@collect
                }
                log("DeepLinkManager consume id=${pending.id} source=${pending.source.value} targetUri=${pending.targetUri}")
                SkipUtil.skipCartoonForH5(pending.targetUri)
                claimHelper.consume(pending.id, facebookTaskId)
            }
        }
    }

    fun saveManual(uri: Uri): Deferred<Unit> {
        // Runs synchronously up to its first suspension; failures are only logged, so the returned
        // Deferred completes normally either way.
        return applicationScope.async(start = CoroutineStart.UNDISPATCHED) {
            try {
                val pending = PendingDeepLink(
                    targetUri = uri.toString(),
                    source = DeepLinkSource.MANUAL,
                    sourceId = "",
                )
                if (pending.targetUri.isNotBlank() && resolver.resolve(pending.targetUri) != null) {
                    val id = claimHelper.trySaveManual(pending)
                    log("DeepLinkManager Manual deeplink saved result=$id")
                } else {
                    log("DeepLinkManager Invalid DeepLink ${uri.host}")
                }
            } catch (e: Exception) {
                log("DeepLinkManager Manual persist failed: $e")
            }
        }
    }

    private suspend fun fetchDeferredOnce(
        context: Context,
        reason: String,
    ): Boolean {
        // The lock serialises concurrent callers; once one has completed the fetch, the next one
        // sees isFacebookFetched and returns true without asking the SDK again.
        mutex.withLock {
            if (claimService.isFacebookFetched()) {
                log("DeepLinkManager fetchDeferred skip reason=$reason already fetched")
                return true
            }

            if (!AppContextHolder.isInitialized.get()) {
                log("DeepLinkManager fetchDeferred skip reason=$reason Facebook SDK not initialized")
                return false
            }

            log("DeepLinkManager fetchDeferred start reason=$reason")
            val result = withTimeoutOrNull(DEFERRED_FETCH_TIMEOUT_MS) {
                resolver.fetchAppLinkDataResult(context)
            } ?: run {
                log("DeepLinkManager fetchDeferred timeout reason=$reason")
                return false
            }
            // A failed or timed-out fetch returns false, leaving the retry loop to try again.
            if (result.isFailure) return false
            val appLinkData = result.getOrNull()
            log("DeepLinkManager fetchDeferred appLinkData=$appLinkData reason=$reason")
            if (appLinkData == null) {
                log("DeepLinkManager fetchDeferred empty result reason=$reason")
                return false
            }

            val targetUri = appLinkData.targetUri
            log("DeepLinkManager fetchDeferred targetUri=$targetUri reason=$reason")
            return try {
                val targetUriString = targetUri?.toString()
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
                val pending = targetUriString
                    ?.let { PendingDeepLink(targetUri = it, source = DeepLinkSource.FACEBOOK, sourceId = "") }
                    ?.takeIf { resolveTarget(it) != null }
                val result = claimService.completeFacebookFetch(pending)
                log("DeepLinkManager Facebook fetched targetUri=$targetUri result=$result")
                // Reports success even when pending is null because the target was missing or
                // unroutable; completeFacebookFetch still runs, so later attempts take the
                // already-fetched path and stop instead of retrying.
                true
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                log("DeepLinkManager Facebook persist failed: $e")
                false
            }
        }
    }

    // Facebook targets skip the scheme/host check; other sources must use the app's own link scheme and host.
    private fun resolveTarget(pending: PendingDeepLink): DeepLinkRoute? {
        return try {
            val targetUri = pending.targetUri
            val source = pending.source
            val uri = Uri.parse(targetUri)
            // && binds tighter than ||, so a non-hierarchical URI is rejected for every source,
            // while the scheme and host test applies only to non-Facebook sources.
            if (!uri.isHierarchical || source != DeepLinkSource.FACEBOOK &&
                (uri.scheme != "comictoon" || uri.host != "links.example")
            ) {
                null
            } else {
                b5_2.d(source, uri.path, uri.getQueryParameter("comicId"), uri.getQueryParameter("chapterId"))
            }
        } catch (e: Exception) {
            log("DeepLinkManager invalid target=$pending: $e")
            null
        }
    }

}
