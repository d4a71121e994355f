/*
 * Tags each deep link source with a string value.
 */
package com.dorvetec.mhqq.quaverix.app.helper

enum class DeepLinkSource(val value: String) {
    MANUAL("deepLink"),
    FACEBOOK("facebook"),
    SOLAR_ENGINE("solar_engine");

    /**
     * True for FACEBOOK and SOLAR_ENGINE; false only for MANUAL.
     */
    val isAttribution: Boolean
        get() = this != MANUAL
}
