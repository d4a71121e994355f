/*
 * Keeps one boolean A/B flag from Firebase Remote Config under KEY_AD_CS, held in memory in
 * Const.firebaseAbConfig and saved in shared preferences. init first loads the saved value into
 * memory. It then sets up Firebase, applies the fetch interval and defaults, and starts refresh.
 * Each successful fetchAndActivate writes the fetched flag to memory and preferences. getBoolean
 * reads only the in-memory copy, so callers see the last saved value until a fetch completes.
 */
package com.melvitix.tools.helper

import android.content.Context

import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.melvitix.tools.Const
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.melvitix.tools.utils.log

/**
 * 功能 Firebase A/B
 */
object FirebaseAbManager {
    private const val TAG = "FirebaseAbManager"

    const val KEY_AD_CS = "ad_cs"

    const val FIREBASE_AB_CONFIG = "firebaseAbConfig"

    private val defaults = mapOf(
        KEY_AD_CS to false,
    )

    /**
     * 15 × 60 = 900 seconds, so a fetch within 15 minutes of the last one may be served from the
     * cached values.
     */
    private const val PROD_FETCH_INTERVAL_SECONDS = 15L * 60L

    @Volatile
    private var initialized = false

    @Volatile
    private var memoryLoaded = false

    /**
     * Only KEY_AD_CS is answered, from memory. Any other key returns defaultValue without reading
     * Remote Config.
     */
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return when (key) {
            KEY_AD_CS -> {
                Const.firebaseAbConfig
            }

            else -> {
                defaultValue
            }
        }
    }

    fun init(context: Context) {
        if (initialized) {
            return
        }

        // Runs before the Firebase calls, so the flag holds the stored value even if setup throws.
        loadLocalConfig()

        try {
            if (FirebaseApp.getApps(context).isEmpty()) {
                FirebaseApp.initializeApp(context)
            }

            val settings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(PROD_FETCH_INTERVAL_SECONDS)
                .build()
            val remoteConfig = getRemoteConfig()
            remoteConfig.setConfigSettingsAsync(settings)
            remoteConfig.setDefaultsAsync(defaults)

            // Set before refresh so later init calls return early. If an earlier step throws, the
            // flag stays false and a later init runs setup again.
            initialized = true
            refresh()
        } catch (e: Exception) {
            ensureMemoryConfig()
            log(TAG, "init failed: ${e.message}")
        }
    }

    fun refresh() {
        getRemoteConfig().fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    saveRemoteConfigToLocal()
                    log(TAG, "manual refresh success, activated=${task.result}")
                } else {
                    log(TAG, "manual refresh failed: ${task.exception?.message}")
                }
            }
    }

    private fun getRemoteConfig(): FirebaseRemoteConfig {
        return FirebaseRemoteConfig.getInstance()
    }

    private fun saveRemoteConfigToLocal() {
        val value = buildRemoteConfigSnapshot()
        Const.firebaseAbConfig = value
        memoryLoaded = true
        SharedPreferencesUtils.put(FIREBASE_AB_CONFIG, value)
        log(TAG, "save local config value=$value")
    }

    private fun loadLocalConfig() {
        Const.firebaseAbConfig =
            SharedPreferencesUtils.getBoolean(FIREBASE_AB_CONFIG, defaultConfig())
        memoryLoaded = true
        log(TAG, "load local config value=${Const.firebaseAbConfig}")
    }

    private fun ensureMemoryConfig() {
        if (memoryLoaded) {
            return
        }

        Const.firebaseAbConfig = defaultConfig()
        memoryLoaded = true
    }

    private fun buildRemoteConfigSnapshot(): Boolean {
        val remoteConfig = getRemoteConfig()
        return remoteConfig.getBoolean(KEY_AD_CS)
    }

    private fun defaultConfig(): Boolean {
        // Falls back to false if the defaults map lacks the key.
        return defaults[KEY_AD_CS] ?: false
    }
}
