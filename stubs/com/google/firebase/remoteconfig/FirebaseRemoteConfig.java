/*
 * Stand-in for FirebaseRemoteConfig (firebase-config, which only Google's repository serves): no
 * server, so a fetch succeeds with nothing new activated and every value is the default set by
 * setDefaultsAsync.
 */
package com.google.firebase.remoteconfig;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, Object> defaults = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    @NonNull
    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    @NonNull
    public Task<Void> setConfigSettingsAsync(@NonNull FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    @NonNull
    public synchronized Task<Void> setDefaultsAsync(@NonNull Map<String, Object> defaults) {
        this.defaults.clear();
        this.defaults.putAll(defaults);
        return Tasks.forResult(null);
    }

    /** Completes with false: nothing was fetched, so nothing new was activated. */
    @NonNull
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    /** The default for key, "true" and "1" read as true; false when there is none. */
    public synchronized boolean getBoolean(@NonNull String key) {
        Object value = defaults.get(key);
        if (value instanceof Boolean) return (Boolean) value;
        String text = String.valueOf(value);
        return text.equalsIgnoreCase("true") || text.equals("1");
    }
}
