/*
 * Two function objects used around deep link state: one applies a DeepLinkState snapshot to a
 * MutablePreferences edit, and the other logs an exception raised while consuming a
 * PendingDeepLink.
 */
package com.dorvetec.mhqq.quaverix.app.helper

import androidx.datastore.preferences.core.MutablePreferences
import com.melvitix.tools.utils.log
import com.dorvetec.mhqq.quaverix.app.helper.DeepLinkStateStore.Companion.attributionHandledKey
import com.dorvetec.mhqq.quaverix.app.helper.DeepLinkStateStore.Companion.facebookFetchedKey
import com.dorvetec.mhqq.quaverix.app.helper.DeepLinkStateStore.Companion.pendingFingerprintKey
import com.dorvetec.mhqq.quaverix.app.helper.DeepLinkStateStore.Companion.pendingSourceKey
import com.dorvetec.mhqq.quaverix.app.helper.DeepLinkStateStore.Companion.pendingUriKey
import com.dorvetec.mhqq.quaverix.app.helper.DeepLinkStateStore.Companion.solarEngineHandledKey

/** Writes the deep link state, clearing the pending entries when there is none. */
private class DeepLinkStateEdit(
    private val target: DeepLinkState
) : (MutablePreferences) -> Unit {
    /**
     * The three flags are written on every edit, so the stored booleans always match the target.
     */
    override fun invoke(prefs: MutablePreferences) {
        prefs[attributionHandledKey] = target.isAttributionHandled
        prefs[solarEngineHandledKey] = target.isSolarEngineHandled
        prefs[facebookFetchedKey] = target.isFacebookFetched
        val pending = target.pending
        // A null pending entry removes all three keys together, and a non-null one writes all
        // three, so the store never holds a partial pending link; the source is stored through its
        // value property.
        if (pending == null) {
            prefs.remove(pendingUriKey)
            prefs.remove(pendingSourceKey)
            prefs.remove(pendingFingerprintKey)
        } else {
            prefs[pendingUriKey] = pending.uri
            prefs[pendingSourceKey] = pending.source.value
            prefs[pendingFingerprintKey] = pending.eventFingerprint
        }
    }
}

/**
 * Failure handler that only logs the target and the exception; it does not rethrow.
 */
private class DeepLinkConsumeFailure(
    private val target: PendingDeepLink
) : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        log("DeepLinkManager consume failed target=$target: $it")
    }
}
