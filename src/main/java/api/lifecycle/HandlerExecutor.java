/*
 * Runs each task on a target chosen by kind. Kind 0 posts to an Android Handler, kind 1 wraps the
 * task in a k_2 with argument 2 and hands it to another Executor, and any other kind posts to a g
 * target.
 */
package api.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    public final int kind;
    public final Object target;
    public HandlerExecutor(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch(this.kind) {
            case 0:
                ((Handler)this.target).post(runnable);
                break;
            case 1:
                ((Executor)this.target).execute(new com.google.firebase.concurrent.k_2(2, runnable));
                break;
            default:
                ((com.google.android.gms.internal.common.g)this.target).post(runnable);
                break;
        }
    }

    /**
     * The no-argument form always uses kind 2, with a target built on the main looper.
     */
    public HandlerExecutor() {
        kind = 2;
        com.google.android.gms.internal.common.g mainHandler = new com.google.android.gms.internal.common.g(Looper.getMainLooper());
        Looper.getMainLooper();
        target = mainHandler;
    }
}
