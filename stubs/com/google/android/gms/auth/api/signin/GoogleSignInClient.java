/*
 * Stand-in for GoogleSignInClient (play-services-auth, Google's repository only): its sign-in
 * intent opens the stand-in SignInHubActivity, which ends at once with no account.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

public class GoogleSignInClient {
    private final Context context;

    GoogleSignInClient(Context context) {
        this.context = context;
    }

    @NonNull
    public Intent getSignInIntent() {
        return new Intent(context, SignInHubActivity.class);
    }
}
