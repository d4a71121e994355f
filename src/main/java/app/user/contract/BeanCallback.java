/*
 * Two-way outcome callback: a Bean on success or a Throwable on failure.
 */
package app.user.contract;

import com.melvitix.tools.bean.Bean;

public interface BeanCallback {
    void onResult(Bean result);

    void onFail(Throwable e);
}
