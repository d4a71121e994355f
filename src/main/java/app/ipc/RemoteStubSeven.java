/*
 * Abstract Binder base for OaidService; its only constant is STATE_CLOSED, equal to zero.
 */
package app.ipc;

import android.os.Binder;

public abstract class RemoteStubSeven extends Binder implements OaidService {

    public static final int STATE_CLOSED = 0;


}
