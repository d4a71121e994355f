/*
 * Suspending scope block that only calls the coordinator's flush, ignoring the scope it receives.
 */
package com.dorvetec.mhqq.quaverix.app.helper

import kotlinx.coroutines.CoroutineScope

private class DeepLinkStateCoordinatorConsumeLambda(
    private val coordinator: DeepLinkStateCoordinator
) : suspend CoroutineScope.() -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        coordinator.flush()
    }
}
