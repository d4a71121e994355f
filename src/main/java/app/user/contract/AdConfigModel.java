package app.user.contract;

import kotlin.coroutines.Continuation;

/**
 * Two suspend-style fetches in one model; neither takes parameters.
 */
public interface AdConfigModel {
    Object getAdConfig(Continuation t);
    Object getConfig(Continuation t);
}
