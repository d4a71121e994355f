/*
 * Suspend-form calls for logout, feedback and the auto-buy setting, each delivering an untyped
 * Bean through a Flow.
 */
package app.user.contract;

import kotlin.coroutines.Continuation;
import com.melvitix.tools.bean.Bean;
import kotlinx.coroutines.flow.Flow;

public interface LogoutModel {
    Object logout(Continuation<? super Flow<Bean<Object>>> t);
    Object feedback(String content,String contact,Continuation<? super Flow<Bean<Object>>> t);

    Object autoBuy(String autoBuy,Continuation<? super Flow<Bean<Object>>> t);
}
