/*
 * Serializes deep-link state changes from manual entry, SolarEngine attribution, the Facebook
 * fetch and delivery behind one mutex. Each public method reads the state through current(),
 * decides what to do, and writes through save(). After the first store read the state is cached in
 * pending, while lastPersisted records what the store last accepted, so flushLocked writes only
 * when the two differ. Each save republishes the active DeepLinkTargetHolder, and consume delivers
 * only to the holder that is currently active.
 */
package com.dorvetec.mhqq.quaverix.app.helper

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class DeepLinkStateCoordinator(
    private val store: DeepLinkStateStore,
    private val isValid: (PendingDeepLink) -> Boolean,
    private val publish: (DeepLinkTargetHolder?) -> Unit,
    private val persistenceScope: CoroutineScope,
    private val onPersistenceFailure: (Throwable) -> Unit
) {
    private val mutex = Mutex()
    /**
     * Compared by identity in consume, so it is replaced only when the link changes or a durable
     * save forces a new holder.
     */
    private var active: DeepLinkTargetHolder? = null
    /**
     * The whole cached DeepLinkState, not a link; null until current() first reads the store.
     */
    private var pending: DeepLinkState? = null
    private var lastPersisted: DeepLinkState? = null

    suspend fun saveManual(deepLink: PendingDeepLink) {
        mutex.withLock {
            require(deepLink.source == DeepLinkSource.MANUAL && isValid(deepLink))
            val state = current()
            val next = state.copy(pending = deepLink, isAttributionHandled = true)
            // A durable save creates a fresh holder even for an equal link, so any holder captured
            // earlier is answered REPLACED.
            save(next, durable = true)
        }
    }

    suspend fun claimSolarEngine(deepLink: PendingDeepLink): DeepLinkClaim = mutex.withLock {
        require(deepLink.source == DeepLinkSource.SOLAR_ENGINE && isValid(deepLink))
        val state = current()
        // A rejected claim still persists any cached state that a consume left unsaved.
        if (state.isSolarEngineHandled) return DeepLinkClaim.HANDLED.also { flushLocked() }
        if (state.pending?.source == DeepLinkSource.MANUAL) {
            return DeepLinkClaim.PENDING.also { flushLocked() }
        }
        // Non-durable, so an equal link already active keeps its holder.
        val next = state.copy(pending = deepLink, isAttributionHandled = false)
        save(next, durable = false)
        DeepLinkClaim.ACCEPTED
    }

    suspend fun completeFacebookFetch(deepLink: PendingDeepLink?): DeepLinkClaim =
        mutex.withLock {
            require(deepLink == null || deepLink.source == DeepLinkSource.FACEBOOK && isValid(deepLink))
            val state = current()
            // For example, with nothing pending and nothing handled, a null deepLink gives
            // ACCEPTED and leaves pending null, while isFacebookFetched still becomes true.
            val claim = when {
                state.isAttributionHandled -> DeepLinkClaim.HANDLED
                state.pending != null -> DeepLinkClaim.PENDING
                else -> DeepLinkClaim.ACCEPTED
            }
            val next = state.copy(
                pending = if (claim != DeepLinkClaim.ACCEPTED) state.pending else deepLink,
                isFacebookFetched = true
            )
            save(next, durable = false)
            claim
        }

    suspend fun restore(): DeepLinkState = mutex.withLock { current() }

    suspend fun flush(): Boolean = mutex.withLock { flushLocked() }

    suspend fun isFacebookFetched(): Boolean = mutex.withLock { current().isFacebookFetched }

    suspend fun consume(
        target: DeepLinkTargetHolder,
        isDeliverable: () -> Boolean,
        deliver: () -> Unit
    ): DeepLinkConsumption = mutex.withLock {
        val state = current()
        if (active !== target) return DeepLinkConsumption.REPLACED
        if (!isDeliverable()) return DeepLinkConsumption.WAIT

        // Only the cache is updated here; lastPersisted keeps the older state, so the later flush
        // sees a difference and writes it.
        pending = state.copy(
            pending = null,
            isAttributionHandled = true,
            isSolarEngineHandled = state.isSolarEngineHandled ||
                target.target.source == DeepLinkSource.SOLAR_ENGINE
        )
        try {
            deliver()
        } finally {
            setActive(null, force = false)
            // The mutex is still held here, so this flush waits until consume releases it.
            persistenceScope.launch(start = CoroutineStart.UNDISPATCHED) { flush() }
        }
        DeepLinkConsumption.CONSUMED
    }

    private suspend fun current(): DeepLinkState {
        pending?.let { return it }
        val stored = store.readState()
        // Drops a stored link that is invalid or whose source is already handled; for example, a
        // SOLAR_ENGINE link with isSolarEngineHandled set becomes null. Other surviving links keep
        // only their uri and source.
        val valid = stored.pending
            ?.takeIf { link ->
                isValid(link) &&
                    !(link.source.isAttribution && stored.isAttributionHandled) &&
                    !(link.source == DeepLinkSource.SOLAR_ENGINE && stored.isSolarEngineHandled)
            }
            ?.let { link ->
                if (link.source == DeepLinkSource.SOLAR_ENGINE) link
                else PendingDeepLink(uri = link.uri, source = link.source, eventFingerprint = "")
            }
        val isAttributionHandled = stored.isAttributionHandled ||
            valid?.source == DeepLinkSource.MANUAL
        return stored.copy(
            pending = valid,
            isAttributionHandled = isAttributionHandled
        ).also { state ->
            // Cache the normalized state and write it back when normalization changed it.
            withContext(Dispatchers.IO) {
                // Written back only when normalization changed something, such as a dropped link
                // or a manual link marking attribution handled.
                if (state != stored) store.saveState(state)
                pending = state
                lastPersisted = state
                setActive(state.pending, force = false)
            }
        }
    }

    private suspend fun flushLocked(): Boolean {
        val state = pending ?: return true
        if (state == lastPersisted) return true
        return try {
            save(state, durable = false)
            true
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (error: Exception) {
            // The cache stays unpersisted, so a later flush retries it.
            onPersistenceFailure(error)
            false
        }
    }

    /**
     * If saveState throws, the cache and the active holder are left unchanged.
     */
    private suspend fun save(state: DeepLinkState, durable: Boolean) {
        withContext(Dispatchers.IO) {
            store.saveState(state)
            pending = state
            lastPersisted = state
            setActive(state.pending, force = durable)
        }
    }

    fun setActive(deepLink: PendingDeepLink?, force: Boolean) {
        active = when {
            deepLink == null -> null
            !force && active?.target == deepLink -> active
            else -> DeepLinkTargetHolder(deepLink)
        }
        publish(active)
    }

}
