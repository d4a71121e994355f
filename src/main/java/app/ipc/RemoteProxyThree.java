/*
 * Proxy for RemoteInterfaceThree; asBinder returns the binder field, null until assigned.
 */
package app.ipc;

import android.os.IBinder;

public final class RemoteProxyThree implements RemoteInterfaceThree {


    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
