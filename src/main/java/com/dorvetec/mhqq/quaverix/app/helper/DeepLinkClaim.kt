/*
 * Enumerates three deep link claim states, with no fields or methods.
 */
package com.dorvetec.mhqq.quaverix.app.helper

enum class DeepLinkClaim {
    ACCEPTED,
    HANDLED,
    PENDING
}
