/*
 * Stand-in for Google Play services' Task (com.google.android.gms:play-services-tasks, which only
 * Google's repository serves): a task that is already complete, as every stand-in answers at once.
 * Listeners run on the main thread, after the call that adds them, as in Play services.
 */
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class Task<TResult> {
    @NonNull
    public abstract Task<TResult> addOnCompleteListener(
            @NonNull OnCompleteListener<TResult> listener);

    public abstract boolean isSuccessful();

    public abstract TResult getResult();

    @Nullable
    public abstract Exception getException();

    static final class Completed<TResult> extends Task<TResult> {
        private final TResult result;
        private final Exception exception;

        Completed(TResult result, Exception exception) {
            this.result = result;
            this.exception = exception;
        }

        @NonNull
        @Override
        public Task<TResult> addOnCompleteListener(@NonNull OnCompleteListener<TResult> listener) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
            return this;
        }

        @Override
        public boolean isSuccessful() {
            return exception == null;
        }

        @Override
        public TResult getResult() {
            if (exception != null) throw new IllegalStateException(exception);
            return result;
        }

        @Nullable
        @Override
        public Exception getException() {
            return exception;
        }
    }
}
