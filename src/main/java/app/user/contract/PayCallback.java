/*
 * Payment outcome: a Bean goes to onHandled and a Throwable to onFile.
 */
package app.user.contract;

import com.melvitix.tools.bean.Bean;

public interface PayCallback {
    void onHandled(Bean payResult);
    void onFile(Throwable e);
}
