/* Stand-in for GoogleSignInOptions (play-services-auth, Google's repository only). */
package com.google.android.gms.auth.api.signin;

import androidx.annotation.NonNull;

/**
 * Keeps only the server client id and the email flag; other requests of the library are absent,
 * and GoogleSignIn.getClient here ignores the options.
 */
public class GoogleSignInOptions {
    @NonNull
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(null, false);

    private final String serverClientId;
    private final boolean email;

    private GoogleSignInOptions(String serverClientId, boolean email) {
        this.serverClientId = serverClientId;
        this.email = email;
    }

    public static final class Builder {
        private String serverClientId;
        private boolean email;

        public Builder(@NonNull GoogleSignInOptions options) {
            serverClientId = options.serverClientId;
            email = options.email;
        }

        @NonNull
        public Builder requestIdToken(@NonNull String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        @NonNull
        public Builder requestEmail() {
            email = true;
            return this;
        }

        @NonNull
        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(serverClientId, email);
        }
    }
}
