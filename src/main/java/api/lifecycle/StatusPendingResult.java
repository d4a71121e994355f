package api.lifecycle;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * A {@link BasePendingResult} whose failed result is the {@link Status} itself.
 */
public final class StatusPendingResult extends BasePendingResult {

    /**
     * Returns the given Status itself; no separate result object is built for a failure.
     */
    @Override
    public final com.google.android.gms.common.api.j_2 z(
        Status status) {
        return status;
    }

    public StatusPendingResult(com.google.android.gms.common.api.h_2 client) {
        super(client);
    }
}
