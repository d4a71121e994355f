package app.user.contract;

import kotlin.coroutines.Continuation;

/**
 * Continuation-passing form of a suspend call with no parameters.
 */
public interface NewUserGiftModel {
    Object getNewUserGift(Continuation t);
}
