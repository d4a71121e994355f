/*
 * Abstract Binder base for RemoteInterfaceFour; its only constant is STATE_CLOSED, equal to zero.
 */
package app.ipc;

import android.os.Binder;

public abstract class RemoteStubFour extends Binder implements RemoteInterfaceFour {

    public static final int STATE_CLOSED = 0;


}
