/*
 * A status callback whose behaviour is picked by its constructor. Kind 0 removes its tracked
 * result from the map in the dispatcher's first field. Kind 1 uses the status's a value: at zero
 * or below it awaits the BasePendingResult with a zero timeout, requires it ready, takes it out
 * under its lock once, and completes the SettingsHolder task with null. Above zero the task fails
 * with the exception from Checks.toException.
 */
package api.lifecycle;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.adapter.TrackedResult;
import app.dispatch.TaggedDispatcher;
import listeners.StatusListener;
import results.PendingOutcome;
import tasks.SettingsHolder;
import util.Checks;

// Kind 0 forgets a tracked result; kind 1 consumes a ready result and completes the task, or fails it with the status.
public final class ResultCallback {
    public final int kind;
    public final Object onError;
    public final PendingOutcome result;

    public ResultCallback(TaggedDispatcher taggedDispatcher, TrackedResult trackedResult) {
        this.kind = 0;
        this.onError = taggedDispatcher;
        this.result = trackedResult;
    }

    public final void onStatus(Status type) {
        switch(this.kind) {
            case 0:
                ((Map)((TaggedDispatcher)this.onError).first).remove((BasePendingResult)this.result);
                return;
            default:
                if (type.a <= 0) {

                    PendingOutcome pendingResult = this.result;
                    TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                    BasePendingResult basePendingResult = (BasePendingResult) pendingResult;
                    Checks.checkState(!basePendingResult.g, "Result has already been consumed.");
                    try {
                        // A zero timeout only checks readiness without blocking; if the result is
                        // not ready, or the wait is interrupted, A is called with a Status
                        // constant before readiness is demanded below.
                        if (!basePendingResult.b.await(0L, timeUnit)) {
                            basePendingResult.A(Status.h);
                        }
                    } catch (InterruptedException ie) {
                        basePendingResult.A(Status.f);
                    }

                    Checks.checkState(basePendingResult.B(), "Result is not ready.");
                    com.google.android.gms.common.api.j_2 result;
                    // The checks are repeated under the result's lock so two callers cannot both
                    // take it; e is cleared and g set, so a later call fails with "Result has
                    // already been consumed."
                    synchronized (basePendingResult.a) {
                        Checks.checkState(!basePendingResult.g, "Result has already been consumed.");
                        Checks.checkState(basePendingResult.B(), "Result is not ready.");
                        result = basePendingResult.e;
                        basePendingResult.e = null;
                        basePendingResult.g = true;
                    }
                    if (basePendingResult.d.getAndSet(null) != null) {
                        throw new ClassCastException();
                    }
                    Checks.checkNotNull(result);
                    SettingsHolder settingsHolder = (SettingsHolder) this.onError;
                    // The task completes with null, not with the result taken above.
                    settingsHolder.setResult(null);
                } else {
                    ((SettingsHolder) this.onError).setException(Checks.toException(type));
                }
        }
    }

    /**
     * Kind 1 keeps the task in onError, so that field holds a TaggedDispatcher or a SettingsHolder
     * depending on kind.
     */
    public ResultCallback(PendingOutcome pendingOutcome, SettingsHolder source, StatusListener listener) {
        this.kind = 1;
        this.result = pendingOutcome;
        this.onError = source;
    }
}
