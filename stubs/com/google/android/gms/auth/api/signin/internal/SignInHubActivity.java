/*
 * Stand-in for SignInHubActivity (play-services-auth, Google's repository only), the screen that
 * the sign-in intent opens: with no Google account here it ends at once, cancelled (or signed in with
 * GoogleSignIn.testAccount when a test has set one).
 */
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.os.Bundle;

public class SignInHubActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(com.google.android.gms.auth.api.signin.GoogleSignIn.testAccount != null ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
