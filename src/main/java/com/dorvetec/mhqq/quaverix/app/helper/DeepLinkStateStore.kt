/*
 * Persists one pending deep link and three handled flags as preference keys, and rebuilds them
 * into a DeepLinkState. readState clears a stored link that is only partly usable by writing back
 * a state with no pending link. That write removes all three link keys and keeps the flags.
 * saveState writes every key in one edit block.
 */
package com.dorvetec.mhqq.quaverix.app.helper

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.melvitix.tools.utils.DataStoreUtils
import com.melvitix.tools.utils.log

class DeepLinkStateStore(private val storage: DataStoreUtils) {
    suspend fun readState(): DeepLinkState {
        val snapshot = storage.snapshot()
        val uri = snapshot[pendingUriKey]
        val sourceValue = snapshot[pendingSourceKey]
        // A missing or unknown source value maps to null, which makes the whole pending link
        // unusable.
        val source = DeepLinkSource.entries.firstOrNull { it.value == sourceValue }
        val fingerprint = snapshot[pendingFingerprintKey]
        log("DeepLinkManager stored uri=$uri source=$sourceValue fingerprint=$fingerprint")
        // For example, a stored uri with no matching source gives a null pending link, while a
        // missing fingerprint alone still yields a link with an empty fingerprint.
        val pending = if (uri.isNullOrEmpty() || source == null) {
            null
        } else {
            PendingDeepLink(
                uri = uri,
                source = source,
                eventFingerprint = fingerprint.orEmpty(),
            )
        }
        val state = DeepLinkState(
            pending = pending,
            isAttributionHandled = snapshot[attributionHandledKey] ?: false,
            isSolarEngineHandled = snapshot[solarEngineHandledKey] ?: false,
            isFacebookFetched = snapshot[facebookFetchedKey] ?: false,
        )
        // Tests the raw keys rather than the parsed values, so an empty uri or an unknown source
        // also triggers the cleanup.
        if (pending == null && (snapshot.contains(pendingUriKey) || snapshot.contains(pendingSourceKey) || snapshot.contains(pendingFingerprintKey))) {
            log("DeepLinkManager clearing incomplete stored target uri=$uri source=$source")
            saveState(state)
        }
        return state
    }

    suspend fun saveState(state: DeepLinkState) {
        storage.edit {
            val pending = state.pending
            if (pending == null) {
                remove(pendingUriKey)
                remove(pendingSourceKey)
                remove(pendingFingerprintKey)
            } else {
                this[pendingUriKey] = pending.uri
                this[pendingSourceKey] = pending.source.value
                this[pendingFingerprintKey] = pending.eventFingerprint
            }
            // The flags are written on every save, so after any save a flag that was missing is
            // stored as an explicit false.
            this[attributionHandledKey] = state.isAttributionHandled
            this[solarEngineHandledKey] = state.isSolarEngineHandled
            this[facebookFetchedKey] = state.isFacebookFetched
        }
    }

    companion object {
        /**
         * These names are the stored keys; renaming one leaves values that were already saved
         * unreadable.
         */
        val pendingUriKey = stringPreferencesKey("pendingUri")
        val pendingSourceKey = stringPreferencesKey("pendingSource")
        val pendingFingerprintKey = stringPreferencesKey("pendingFingerprint")
        val attributionHandledKey = booleanPreferencesKey("attributionHandled")
        val solarEngineHandledKey = booleanPreferencesKey("solarEngineHandled")
        val facebookFetchedKey = booleanPreferencesKey("facebookFetched")
    }
}
