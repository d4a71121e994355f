package com.dorvetec.mhqq.quaverix.app.helper

/**
 * A link awaiting consumption. Manual links use an empty eventFingerprint.
 * MANUAL sources skip the RESUMED check, and SOLAR_ENGINE ones log a login event.
 */
data class PendingDeepLink(
    val uri: String,
    val source: DeepLinkSource,
    val eventFingerprint: String,
)
