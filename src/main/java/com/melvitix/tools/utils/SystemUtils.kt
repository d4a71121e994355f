/*
 * Reads device and build details for the app: the Android ID, the channel string resource, model,
 * brand, OS release, and locales. It also produces a random identifier. Each property getter reads
 * its value again on every access instead of caching it.
 */
package com.melvitix.tools.utils

import android.content.Context
import android.os.Build
import android.provider.Settings

import com.melvitix.tools.R

import java.util.Locale
import java.util.UUID

object SystemUtils {

    @Suppress("DEPRECATION")
    fun getAndroidId(context: Context): String {
        // Reads the ID through the deprecated Settings.System key.
        return Settings.System.getString(context.contentResolver, Settings.System.ANDROID_ID)
    }

    fun getChannel(context: Context): String {
        // The channel comes from a string resource, so it depends on the resources packaged in the
        // build.
        return context.resources.getString(R.string.channel)
    }

    val model: String
        get() = Build.MODEL

    val brand: String
        get() = Build.BRAND

    val release: String
        get() = Build.VERSION.RELEASE

    /**
     * Each access gives a new random UUID, which is 32 hex characters once the four hyphens are
     * removed.
     */
    val UUID32: String
        get() = UUID.randomUUID().toString().replace("-", "")

    val systemLanguage: String
        get() = Locale.getDefault().language

    /**
     * Lists every locale the runtime supports, not the user's chosen languages.
     */
    val systemLanguageList: Array<Locale>
        get() = Locale.getAvailableLocales()
}
