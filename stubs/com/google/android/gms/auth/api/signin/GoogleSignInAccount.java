/*
 * Stand-in for GoogleSignInAccount (play-services-auth, Google's repository only): no sign-in here
 * makes one.
 */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private GoogleSignInAccount() {
    }

    public String getIdToken() {
        return null;
    }

    public String getEmail() {
        return null;
    }
}
