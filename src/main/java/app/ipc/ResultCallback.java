/*
 * Binder interface whose single method delivers an int state together with a Bundle of data.
 */
package app.ipc;

import android.os.Bundle;
import android.os.IInterface;

public interface ResultCallback extends IInterface {


    void onResult(int state, Bundle data);


}
