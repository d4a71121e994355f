package api.lifecycle;

import android.content.ServiceConnection;

/**
 * Combines a {@code ServiceConnection} with a
 * {@link com.google.android.gms.common.api.c_2}.
 */
public abstract class GoogleApiServiceConnection
implements com.google.android.gms.common.api.c_2, ServiceConnection {
}
