/*
 * Proxy for RemoteInterfaceFive; asBinder returns the binder field, null until assigned.
 */
package app.ipc;

import android.os.IBinder;

public final class RemoteProxyFive implements RemoteInterfaceFive {

    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
