/*
 * Stand-in for Google Play services' Tasks (play-services-tasks, Google's repository only): how the
 * other stand-ins make their completed answers.
 */
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

public final class Tasks {
    private Tasks() {
    }

    @NonNull
    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Task.Completed<>(result, null);
    }

    @NonNull
    public static <TResult> Task<TResult> forException(@NonNull Exception exception) {
        return new Task.Completed<>(null, exception);
    }
}
