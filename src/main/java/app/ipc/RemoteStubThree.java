/*
 * Abstract Binder base for RemoteInterfaceThree; its only constant is STATE_CLOSED, equal to zero.
 */
package app.ipc;

import android.os.Binder;

public abstract class RemoteStubThree extends Binder implements RemoteInterfaceThree {

    public static final int STATE_CLOSED = 0;


}
