/*
 * Enumerates three deep link consumption states, holding no data or behavior.
 */
package com.dorvetec.mhqq.quaverix.app.helper

enum class DeepLinkConsumption {
    CONSUMED,
    REPLACED,
    WAIT
}
