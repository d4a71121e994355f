/*
 * Stand-in for GoogleSignIn (play-services-auth, which only Google's repository serves). There is
 * no Google account here: the sign-in intent ends cancelled, and its result is an ApiException with
 * status 12501 (SIGN_IN_CANCELLED). Only test code may set testAccount: the sign-in then ends with
 * that account.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    @Nullable
    public static volatile GoogleSignInAccount testAccount = null;

    private GoogleSignIn() {
    }

    @NonNull
    public static GoogleSignInClient getClient(@NonNull Activity activity,
                                               @NonNull GoogleSignInOptions options) {
        return new GoogleSignInClient(activity);
    }

    @NonNull
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(@Nullable Intent data) {
        GoogleSignInAccount account = testAccount;
        if (account != null) return Tasks.forResult(account);
        return Tasks.forException(new ApiException(new Status(12501)));
    }
}
