/*
 * Stand-in for GoogleApiAvailability (play-services-base, which only Google's repository serves):
 * there are no Play services here, so the answer is SERVICE_MISSING (1).
 */
package com.google.android.gms.common;

import android.content.Context;

import androidx.annotation.NonNull;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    @NonNull
    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(@NonNull Context context) {
        return 1;
    }
}
