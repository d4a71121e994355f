package com.dorvetec.mhqq.quaverix.app.helper

/**
 * The value carried by the store's pendingDeepLink flow, wrapping one target.
 * A plain class, so two holders compare by identity, not by target.
 */
class DeepLinkTargetHolder(
    val target: PendingDeepLink,
)
