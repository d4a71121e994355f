/*
 * Stand-in for ByteDance's AppLog (Volcano Engine DataFinder SDK, com.bytedance.applog, which no
 * public registry serves). Events only log. init registers the device at once, as the SDK does when
 * its server answers: from then on getSsid gives an id made here once and kept in the app's
 * preferences; before init it is empty, as in the SDK.
 */
package com.bytedance.applog;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONObject;

import java.util.UUID;

public final class AppLog {
    private static final String TAG = "AppLog";
    private static volatile String ssid = "";

    private AppLog() {
    }

    public static void setEncryptAndCompress(boolean enable) {
    }

    public static synchronized void init(Context context, InitConfig config) {
        if (!ssid.isEmpty()) return;
        SharedPreferences prefs = context.getSharedPreferences("applog", Context.MODE_PRIVATE);
        String id = prefs.getString("ssid", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("ssid", id).apply();
        }
        ssid = id;
    }

    public static String getSsid() {
        return ssid;
    }

    public static void onEventV3(String event, JSONObject params) {
        Log.d(TAG, "onEventV3 " + event + " " + params);
    }
}
