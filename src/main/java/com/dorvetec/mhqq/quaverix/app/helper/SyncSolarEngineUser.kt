/*
 * Makes the stored distinctId in SharedPreferences and UserSession match the SolarEngine SDK's id,
 * and copies the _gaid preset property into UserSession when it is present.
 */
package com.dorvetec.mhqq.quaverix.app.helper

import com.reyun.solar.engine.SolarEngineManager
import com.melvitix.tools.utils.SharedPreferencesUtils
import session.UserSession

fun syncSolarEngineUser(solarEngineManager: SolarEngineManager) {
    UserSession.run {
        // If getString returns null, toString gives the non-empty text "null", which the mismatch
        // check then replaces.
        val distinctId = SharedPreferencesUtils.getString("distinctId").toString()
        distinctId.also { UserSession.seDistinctId = it }
        // An empty or different stored id is overwritten, so the SDK's value always wins.
        if (UserSession.seDistinctId.isEmpty() || UserSession.seDistinctId != solarEngineManager.distinctId) {
            SharedPreferencesUtils.put("distinctId", solarEngineManager.distinctId)
            UserSession.seDistinctId = solarEngineManager.distinctId
        }
        if (solarEngineManager.presetProperties.has("_gaid")) {
            solarEngineManager.presetProperties.get("_gaid").toString().also {
                UserSession.gaid = it
            }
        }
    }
}
