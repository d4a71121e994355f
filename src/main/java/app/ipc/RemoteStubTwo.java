/*
 * Abstract Binder base for RemoteInterfaceTwo; its only constant is STATE_CLOSED, equal to zero.
 */
package app.ipc;

import android.os.Binder;

public abstract class RemoteStubTwo extends Binder implements RemoteInterfaceTwo {

    public static final int STATE_CLOSED = 0;


}
