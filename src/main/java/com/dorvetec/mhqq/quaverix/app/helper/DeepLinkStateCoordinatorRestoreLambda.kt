/*
 * Suspending block that adopts a restored deep-link state as both pending and last persisted, then
 * updates the active value without forcing.
 */
package com.dorvetec.mhqq.quaverix.app.helper

import kotlinx.coroutines.CoroutineScope

private class DeepLinkStateCoordinatorRestoreLambda(
    private val coordinator: DeepLinkStateCoordinator,
    private val restored: DeepLinkState,
    private val saved: DeepLinkState
) : suspend CoroutineScope.() -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Skips the store write when the restored state equals the saved one.
        if (restored != saved) {
            coordinator.store.saveState(restored)
        }
        coordinator.pending = restored
        coordinator.lastPersisted = restored
        coordinator.setActive(restored.pending, force = false)
    }
}
