package app.user.contract;

import kotlin.coroutines.Continuation;

/**
 * Continuation-passing form of a suspend call; takes no query parameters.
 */
public interface VideoListApi {
    Object getVideoList(Continuation t);
}
