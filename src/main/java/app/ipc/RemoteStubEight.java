/*
 * Abstract Binder base for RemoteInterfaceEight; its only constant is STATE_CLOSED, equal to zero.
 */
package app.ipc;

import android.os.Binder;

public abstract class RemoteStubEight extends Binder implements RemoteInterfaceEight {

    public static final int STATE_CLOSED = 0;


}
