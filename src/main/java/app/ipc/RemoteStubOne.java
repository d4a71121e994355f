/*
 * Abstract Binder base for RemoteInterfaceOne; its only constant is STATE_CLOSED, equal to zero.
 */
package app.ipc;

import android.os.Binder;

public abstract class RemoteStubOne extends Binder implements RemoteInterfaceOne {

    public static final int STATE_CLOSED = 0;


}
