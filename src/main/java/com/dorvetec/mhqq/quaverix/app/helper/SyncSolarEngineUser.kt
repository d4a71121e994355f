/*
 * Makes the stored distinctId in SharedPreferences and AppState match the SolarEngine SDK's id,
 * and copies the _gaid preset property into AppState when it is present.
 */
package com.dorvetec.mhqq.quaverix.app.helper

import com.reyun.solar.engine.SolarEngineManager
import com.melvitix.tools.utils.SharedPreferencesUtils
import state.AppState

fun syncSolarEngineUser(solarEngineManager: SolarEngineManager) {
    AppState.run {
        // If getString returns null, toString gives the non-empty text "null", which the mismatch
        // check then replaces.
        val distinctId = SharedPreferencesUtils.getString("distinctId").toString()
        distinctId.also { AppState.distinctId = it }
        // An empty or different stored id is overwritten, so the SDK's value always wins.
        if (AppState.distinctId.isEmpty() || AppState.distinctId != solarEngineManager.distinctId) {
            SharedPreferencesUtils.put("distinctId", solarEngineManager.distinctId)
            AppState.distinctId = solarEngineManager.distinctId
        }
        if (solarEngineManager.presetProperties.has("_gaid")) {
            solarEngineManager.presetProperties.get("_gaid").toString().also {
                AppState.gaid = it
            }
        }
    }
}
