/*
 * Abstract Binder base for RemoteInterfaceFive; its only constant is STATE_CLOSED, equal to zero.
 */
package app.ipc;

import android.os.Binder;

public abstract class RemoteStubFive extends Binder implements RemoteInterfaceFive {

    public static final int STATE_CLOSED = 0;


}
