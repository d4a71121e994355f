/*
 * Proxy for RemoteInterfaceNine; asBinder returns the binder field, null until it is assigned.
 */
package app.ipc;

import android.os.IBinder;

public final class RemoteProxyNine implements RemoteInterfaceNine {

	/**
	 * 持有服务端的Binder，并持有远程服务
	 */
	public IBinder binder;
	@Override
	public final IBinder asBinder() {
		return binder;
	}
}
