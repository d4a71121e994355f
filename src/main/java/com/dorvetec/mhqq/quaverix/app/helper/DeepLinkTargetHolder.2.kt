package com.dorvetec.mhqq.quaverix.app.helper

/**
 * A plain class, so two holders compare by identity, not by target.
 */
class DeepLinkTargetHolder(
    val target: PendingDeepLink,
)
