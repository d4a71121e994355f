/*
 * Stand-in for AdvertisingIdClient (play-services-ads-identifier, which only Google's repository
 * serves). There are no Play services here, so the id is unavailable: getAdvertisingIdInfo throws
 * IOException, as the client fails on a device without them.
 */
package com.google.android.gms.ads.identifier;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.IOException;

public class AdvertisingIdClient {

    @NonNull
    public static Info getAdvertisingIdInfo(@NonNull Context context) throws IOException {
        throw new IOException("Google Play services is not available");
    }

    public static final class Info {
        private final String id;
        private final boolean limitAdTrackingEnabled;

        public Info(String id, boolean limitAdTrackingEnabled) {
            this.id = id;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTrackingEnabled;
        }
    }
}
