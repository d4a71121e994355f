/*
 * Wraps a Preferences DataStore with typed read, write and observe helpers, and the companion
 * hands out one shared instance per canonical file. Every write goes through edit, so each helper
 * runs as one atomic transaction. Reads take the first value of data as a snapshot. The observe
 * flows map one key and drop repeated values, comparing byte arrays by content.
 */
package com.melvitix.tools.utils

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import java.io.File

class DataStoreUtils(
    private val dataStore: DataStore<Preferences>,
) {
    companion object {
        // Instances are cached per canonical file
        private val stores = mutableMapOf<File, DataStoreUtils>()
        private val namePattern = Regex("[A-Za-z0-9_-]+")

        fun get(context: Context, name: String = "settings"): DataStoreUtils {
            // The whole name must match, so "my.prefs" throws IllegalArgumentException before any
            // file is resolved.
            require(name.matches(namePattern)) {
                "DataStore name must contain only letters, digits, _ or -"
            }
            val appContext = context.applicationContext
            return get(appContext.preferencesDataStoreFile(name))
        }

        /**
         * Synchronized so concurrent callers cannot create two DataStores for one file, which
         * DataStore rejects while both are active.
         */
        @Synchronized
        internal fun get(file: File): DataStoreUtils {
            // Canonicalizing lets differing paths to the same file share one cached entry.
            val canonicalFile = file.canonicalFile
            return stores.getOrPut(canonicalFile) {
                DataStoreUtils(
                    PreferenceDataStoreFactory.create(
                        produceFile = { canonicalFile }
                    )
                )
            }
        }
    }

    val data: Flow<Preferences>
        get() = dataStore.data

    suspend fun edit(block: MutablePreferences.() -> Unit): Preferences {
        return dataStore.edit { block(it) }
    }

    suspend fun clear() {
        edit { clear() }
    }

    suspend fun <T> put(key: Preferences.Key<T>, value: T) {
        edit { this[key] = value }
    }

    suspend fun remove(vararg keys: Preferences.Key<*>) {
        // All keys are removed in one transaction; keys that are absent are ignored.
        edit { keys.forEach { remove(it) } }
    }

    suspend fun contains(key: Preferences.Key<*>): Boolean {
        return snapshot().contains(key)
    }

    suspend fun <T> get(key: Preferences.Key<T>): T? {
        return snapshot()[key]
    }

    suspend fun <T> get(key: Preferences.Key<T>, default: T): T {
        return get(key) ?: default
    }

    fun <T> observe(key: Preferences.Key<T>): Flow<T?> {
        return data.map { it[key] }.distinctUntilChanged { old, new -> sameValue(old, new) }
    }

    fun <T> observe(key: Preferences.Key<T>, default: T): Flow<T> {
        // A missing key reads as default, so changing from missing to an explicit default emits
        // nothing new.
        return data.map { it[key] ?: default }.distinctUntilChanged { old, new -> sameValue(old, new) }
    }

    suspend fun <T> update(
        key: Preferences.Key<T>,
        default: T,
        transform: (T) -> T,
    ): T {
        val updated = edit {
            // The transform runs inside the transaction, so concurrent updates cannot lose an
            // increment.
            this[key] = transform(this[key] ?: default)
        }
        // The edit just stored this key, so it is present in the returned preferences.
        return checkNotNull(updated[key])
    }

    suspend fun snapshot(): Preferences {
        return data.first()
    }

    private fun sameValue(old: Any?, new: Any?): Boolean {
        return when {
            // Arrays use reference equality with ==, so equal bytes read twice would otherwise
            // count as a change.
            old is ByteArray && new is ByteArray -> old.contentEquals(new)
            else -> old == new
        }
    }
}
