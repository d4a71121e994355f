/*
 * Stand-in for FirebaseCrashlytics (firebase-crashlytics, Google's repository only): reports
 * nothing.
 */
package com.google.firebase.crashlytics;

import androidx.annotation.NonNull;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    @NonNull
    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /**
     * Empty here, unlike Crashlytics, which turns crash collection on or off.
     */
    public void setCrashlyticsCollectionEnabled(boolean enabled) {
    }
}
