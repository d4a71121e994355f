/*
 * Changing a value loses access to anything stored under the old key.
 */
package session

/**
 * SharedPreferences 键名
 */
object Keys {
    const val LANGUAGE = "language"
    const val AD_CHANNEL = "ad_channel"
    const val AD_CAMPAIGN = "ad_campaign"
    const val VIP_GUIDE_SHOWN = "vip_guide_shown"
}
