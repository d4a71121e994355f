/*
 * Stand-in for SolarEngine's SolarEngineManager (Reyun's SolarEngine SDK, which no public registry
 * serves). Nothing is sent: track calls only log. initialize completes at once with code 0 and
 * then reports the attribution that SolarEngine documents for an install without a campaign
 * (channel_id "-1", channel_name "organic"). The distinct id is made here once and kept in the
 * app's preferences, as the SDK keeps its own.
 */
package com.reyun.solar.engine;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.reyun.solar.engine.infos.SELoginEventModel;
import com.reyun.solar.engine.infos.SEOrderEventModel;
import com.reyun.solar.engine.infos.SEPurchaseEventModel;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class SolarEngineManager {
    private static final String TAG = "SolarEngine";
    private static final SolarEngineManager INSTANCE = new SolarEngineManager();

    private volatile String distinctId = "";
    private volatile JSONObject attribution;

    private SolarEngineManager() {
    }

    public static SolarEngineManager getInstance() {
        return INSTANCE;
    }

    public void preInit(Context context, String appKey) {
        loadDistinctId(context);
    }

    public void initialize(Context context, String appKey, SolarEngineConfig config,
                           OnInitializationCallback callback) {
        loadDistinctId(context);
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (callback != null) callback.onInitializationCompleted(0);
        });
        main.post(() -> {
            JSONObject organic = new JSONObject();
            try {
                organic.put("channel_id", "-1");
                organic.put("channel_name", "organic");
            } catch (JSONException ignored) {
            }
            attribution = organic;
            OnAttributionListener listener = config == null ? null : config.getOnAttributionListener();
            if (listener != null) listener.onAttributionSuccess(organic);
        });
    }

    /** The attribution once initialize has reported it, else null. */
    public JSONObject getAttribution() {
        return attribution;
    }

    public String getDistinctId() {
        return distinctId;
    }

    public JSONObject getPresetProperties() {
        JSONObject properties = new JSONObject();
        try {
            properties.put("_distinct_id", distinctId);
        } catch (JSONException ignored) {
        }
        return properties;
    }

    public void track(String eventName, JSONObject properties) {
        Log.d(TAG, "track " + eventName + " " + properties);
    }

    public void trackPurchase(SEPurchaseEventModel model) {
        Log.d(TAG, "trackPurchase");
    }

    public void trackOrder(SEOrderEventModel model) {
        Log.d(TAG, "trackOrder");
    }

    public void trackAppLogin(SELoginEventModel model) {
        Log.d(TAG, "trackAppLogin");
    }

    private synchronized void loadDistinctId(Context context) {
        if (!distinctId.isEmpty() || context == null) return;
        SharedPreferences prefs = context.getSharedPreferences("solar_engine", Context.MODE_PRIVATE);
        String id = prefs.getString("distinct_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("distinct_id", id).apply();
        }
        distinctId = id;
    }
}
