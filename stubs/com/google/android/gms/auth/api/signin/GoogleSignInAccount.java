/*
 * Stand-in for GoogleSignInAccount (play-services-auth, Google's repository only): only test code
 * makes one, for GoogleSignIn.testAccount.
 */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String idToken;
    private final String email;

    public GoogleSignInAccount(String idToken, String email) {
        this.idToken = idToken;
        this.email = email;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getEmail() {
        return email;
    }
}
