/*
 * Ties a back callback to a lifecycle by observing it from construction. On each start it appends
 * the callback to the deque d.b, attaches an f0_2 handle, calls d.d() and keeps the handle. On
 * stop it cancels that handle, and on destroy it stops observing and cancels.
 */
package androidx.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.d0_2

/** Adds the back callback to [d] while the lifecycle is started and drops it again when destroyed. */
class e0_2(
    @JvmField val d: g0_2,
    @JvmField val lifecycle: androidx.lifecycle.w_2,
    @JvmField val onBackPressedCallback: z_2,
) : d0_2, c_2 {
    /**
     * Null before the first start and after cancel; after a stop it still holds the cancelled
     * handle.
     */
    @JvmField
    var c: f0_2? = null;

    init {
        lifecycle.a(this);
    }

    override fun a(source: androidx.lifecycle.g0_2, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) {
            val parent = d;
            val onBackPressedCallback = this.onBackPressedCallback;
            // addLast places this callback after any added earlier.
            parent.b.addLast(onBackPressedCallback);
            val cancellable = f0_2(parent, onBackPressedCallback);
            onBackPressedCallback.addCancellable(cancellable);
            parent.d();
            onBackPressedCallback.`setEnabledChangedCallback$activity_release`(
                `OnBackPressedDispatcher$addCancellableCallback$1`(parent)
            );
            c = cancellable;
        } else if (event == Lifecycle.Event.ON_STOP) {
            val current = c;
            if (current != null) {
                current.cancel();
            }
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            cancel();
        }
    }

    /**
     * Clearing c means a second call finds nothing left to cancel.
     */
    override fun cancel() {
        lifecycle.d(this);
        onBackPressedCallback.removeCancellable(this);
        val current = c;
        current?.cancel();
        c = null;
    }
}
