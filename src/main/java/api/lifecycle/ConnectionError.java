package api.lifecycle;

import util.Checks;

/**
 * Pairs a non-null connection result with an int code.
 */
public final class ConnectionError {
    public final com.google.android.gms.common.b_2 connectionResult;
    public final int errorCode;

    public ConnectionError(com.google.android.gms.common.b_2 error, int code) {
        // A null result is rejected before storing, so connectionResult is never null afterwards.
        Checks.checkNotNull(error);
        connectionResult = error;
        errorCode = code;
    }
}
