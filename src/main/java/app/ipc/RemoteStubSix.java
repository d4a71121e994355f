/*
 * Abstract Binder base for RemoteInterfaceSix; its only constant is STATE_CLOSED, equal to zero.
 */
package app.ipc;

import android.os.Binder;

public abstract class RemoteStubSix extends Binder implements RemoteInterfaceSix {

    public static final int STATE_CLOSED = 0;


}
