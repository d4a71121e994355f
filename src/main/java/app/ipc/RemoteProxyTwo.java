/*
 * Proxy for RemoteInterfaceTwo; asBinder returns the binder field, which is null until it is
 * assigned.
 */
package app.ipc;

import android.os.IBinder;

public final class RemoteProxyTwo implements RemoteInterfaceTwo {

    /**
     * 持有服务端的Binder，并持有远程服务
     */
    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
