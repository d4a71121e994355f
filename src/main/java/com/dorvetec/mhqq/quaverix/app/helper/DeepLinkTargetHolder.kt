package com.dorvetec.mhqq.quaverix.app.helper

/**
 * The value carried by the store's pendingDeepLink flow, wrapping one target.
 */
internal data class DeepLinkTargetHolder(
    val target: PendingDeepLink,
)
