/* Stand-in for FirebaseRemoteConfigSettings (firebase-config, Google's repository only). */
package com.google.firebase.remoteconfig;

import androidx.annotation.NonNull;

public class FirebaseRemoteConfigSettings {
    private final long minimumFetchIntervalInSeconds;

    private FirebaseRemoteConfigSettings(Builder builder) {
        minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    public static class Builder {
        private long minimumFetchIntervalInSeconds = 12L * 60L * 60L;

        @NonNull
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            // No check here, unlike Firebase, which throws IllegalArgumentException for a negative
            // interval.
            minimumFetchIntervalInSeconds = seconds;
            return this;
        }

        @NonNull
        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(this);
        }
    }
}
