package com.dorvetec.mhqq.quaverix.app.helper

/**
 * A link awaiting consumption. Manual links use an empty eventFingerprint.
 */
data class PendingDeepLink(
    val uri: String,
    val source: DeepLinkSource,
    val eventFingerprint: String,
)
