/*
 * Proxy for RemoteInterfaceFour; asBinder returns the binder field, null until assigned.
 */
package app.ipc;

import android.os.IBinder;

public final class RemoteProxyFour implements RemoteInterfaceFour {

    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
