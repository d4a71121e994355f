package com.dorvetec.mhqq.quaverix.mvvm.view.utils

import android.os.Bundle
import com.facebook.appevents.AppEventsLogger
import com.melvitix.tools.utils.ActivityUtils

/**
 * Facebook app events. Each entry of the map becomes a string parameter of the event; with no
 * current activity the event is dropped.
 */
object FacebookEventUtil {

    fun onLogin(map: Map<String, String>) {
        val activity = ActivityUtils.getCurrentActivity() ?: return
        val params = Bundle()
        map.forEach { (key, value) -> params.putString(key, value) }
        AppEventsLogger.newLogger(activity).logEvent("login", params)
    }
}
