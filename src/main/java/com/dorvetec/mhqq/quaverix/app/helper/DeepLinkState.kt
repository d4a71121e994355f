/*
 * Holds an optional pending deep link plus three independent boolean flags, immutable as a data
 * class.
 */
package com.dorvetec.mhqq.quaverix.app.helper

data class DeepLinkState(
    val pending: PendingDeepLink?,
    val isAttributionHandled: Boolean,
    val isSolarEngineHandled: Boolean,
    val isFacebookFetched: Boolean,
)
