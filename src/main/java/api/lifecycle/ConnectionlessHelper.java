/*
 * Ties a helper to a BeanErrorHandler over the host's lifecycle. The constructor registers it with
 * its LifecycleHost, and start and resume attach it to the manager when pendingCallbacks is not
 * empty. Stop detaches it under the manager's shared lock, while errors go to the manager directly
 * and destruction goes to it as handler message 3.
 */
package api.lifecycle;

import android.os.Handler;

import com.google.android.gms.common.GoogleApiAvailability;

/**
 * A {@link LogoutCallback} registered under "ConnectionlessLifecycleHelper"
 * that reports to a {@link BeanErrorHandler}.
 */
public final class ConnectionlessHelper extends LogoutCallback {
    public final BeanErrorHandler manager;
    public final androidx.collection.g pendingCallbacks;

    public ConnectionlessHelper(LifecycleHost lifecycleHost, BeanErrorHandler beanErrorHandler, GoogleApiAvailability googleApiAvailability) {
        super(lifecycleHost, googleApiAvailability);
        pendingCallbacks = new androidx.collection.g(0);
        manager = beanErrorHandler;
        // Registration comes after manager and pendingCallbacks are assigned, so any lifecycle
        // call the host makes from here on finds them set.
        lifecycleHost.addCallback("ConnectionlessLifecycleHelper", this);
    }

    @Override
    public final void onResume() {
        if (!pendingCallbacks.isEmpty()) {
            manager.attachHelper(this);
        }
    }

    @Override
    public final void onStart() {
        started = true;
        if (!pendingCallbacks.isEmpty()) {
            manager.attachHelper(this);
        }
    }

    @Override
    public final void onStop() {
        started = false;
        BeanErrorHandler beanErrorHandler = manager;
        beanErrorHandler.getClass();
        // Detaches only when this helper is the manager's active one, so stopping a helper that
        // was replaced leaves the newer helper's items untouched.
        synchronized (BeanErrorHandler.lock) {
            if (beanErrorHandler.activeHelper == this) {
                beanErrorHandler.activeHelper = null;
                beanErrorHandler.helperItems.clear();
            }
        }
    }

    @Override
    public final void reportError(com.google.android.gms.common.b_2 connection, int i) {
        manager.handleError(connection, i);
    }

    @Override
    public final void onDestroy() {
        Handler handler = manager.handler;
        handler.sendMessage(handler.obtainMessage(3));
    }
}
