/*
 * Proxy for RemoteInterfaceSix; asBinder returns the binder field, null until assigned.
 */
package app.ipc;

import android.os.IBinder;

public final class RemoteProxySix implements RemoteInterfaceSix {

    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
