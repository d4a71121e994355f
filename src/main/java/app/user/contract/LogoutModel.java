package app.user.contract;

import kotlin.coroutines.Continuation;

/**
 * autoBuy takes its setting as a String, not a boolean.
 */
public interface LogoutModel {
    Object logout(Continuation t);
    Object feedback(String content,String contact,Continuation t);

    Object autoBuy(String autoBuy,Continuation t);
}
