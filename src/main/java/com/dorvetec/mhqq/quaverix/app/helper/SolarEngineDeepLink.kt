/*
 * Pairs a comic id with an event fingerprint as one immutable value with data-class equality.
 */
package com.dorvetec.mhqq.quaverix.app.helper

data class SolarEngineDeepLink(
    val comicId: String,
    val eventFingerprint: String
)
