/*
 * Receives the auto-buy Bean result or a failure Throwable.
 */
package app.user.contract;

import com.melvitix.tools.bean.Bean;

public interface MyAutoBuyView {
    void autoBuy(Bean info);
    void onFail(Throwable e);

}
