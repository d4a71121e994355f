/*
 * Suspending block that saves the next deep-link state, records it as pending and last persisted,
 * then updates the active value.
 */
package com.dorvetec.mhqq.quaverix.app.helper

import kotlinx.coroutines.CoroutineScope

private class DeepLinkStateCoordinatorSaveLambda(
    private val coordinator: DeepLinkStateCoordinator,
    private val next: DeepLinkState,
    private val newRequest: Boolean
) : suspend CoroutineScope.() -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        coordinator.store.saveState(next)
        coordinator.pending = next
        coordinator.lastPersisted = next
        // Passes newRequest in the argument position where the restore block passes force = false.
        coordinator.setActive(next.pending, newRequest)
    }
}
