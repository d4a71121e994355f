/* Stand-in for ApiException (play-services-base, Google's repository only). */
package com.google.android.gms.common.api;

import androidx.annotation.NonNull;

/**
 * Keeps only the status code, read back through getStatusCode.
 */
public class ApiException extends Exception {
    private final Status status;

    public ApiException(@NonNull Status status) {
        super(status.getStatusCode() + ": ");
        this.status = status;
    }

    public int getStatusCode() {
        return status.getStatusCode();
    }
}
