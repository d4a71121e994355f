/*
 * Abstract Binder base for RemoteInterfaceNine; its only constant is STATE_CLOSED, equal to zero.
 */
package app.ipc;

import android.os.Binder;

public abstract class RemoteStubNine extends Binder implements RemoteInterfaceNine {

	public static final int STATE_CLOSED = 0;


}
