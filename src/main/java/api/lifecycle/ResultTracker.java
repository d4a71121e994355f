package api.lifecycle;

import androidx.collection.ArrayMap;

import com.google.android.gms.common.api.AvailabilityException;

import java.util.ArrayList;
import java.util.Iterator;

import tasks.SettingsHolder;

/**
 * Tracks the status of a bulk API request, recording each result as it arrives
 * and signalling completion once every expected client has delivered a result.
 */
public final class ResultTracker {
    /**
     * Keyed by the same callbacks as results; onResult fills it, and it becomes the task's value
     * when every status succeeded.
     */
    public final ArrayMap errorMessages = new ArrayMap(0);
    public final SettingsHolder taskSource = new SettingsHolder();
    /**
     * Starts at the number of distinct keys, because duplicate clients collapse into one map
     * entry, and reaches zero on the last expected onResult.
     */
    public int pendingCount;
    public boolean hasFailure = false;
    public final ArrayMap results;

    public ResultTracker(ArrayList list) {
        results = new ArrayMap(0);
        Iterator it = list.iterator();
        while (it.hasNext())
            results.put(((com.google.android.gms.common.api.e_2) ((com.google.android.gms.common.api.i_2) it.next())).e, null);
        // number of keys, read from the key set's backing map
        pendingCount = ((androidx.collection.c_2) results.keySet()).a.c;
    }

    public final void onResult(AdConfigCallback adConfigCallback, com.google.android.gms.common.b_2 resultStatus, String errorMessage) {
        results.put(adConfigCallback, resultStatus);
        errorMessages.put(adConfigCallback, errorMessage);
        pendingCount--;
        // A single status whose b() is false marks the whole request as failed, even if the others
        // succeed.
        if (!resultStatus.b()) {
            hasFailure = true;
        }
        // Completion happens only on the call that brings the count to exactly zero.
        if (pendingCount == 0) {
            if (hasFailure) {
                taskSource.setException(new AvailabilityException(results));
                return;
            }
            taskSource.setResult(errorMessages);
        }
    }
}
