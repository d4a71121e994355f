package app.user.contract;

import kotlin.coroutines.Continuation;

/**
 * Suspend-style calls: each takes the Continuation as its last parameter.
 */
public interface AdApi {
    // 获取广告
    Object getAD(String adScene,
            Continuation t);

    Object getUnlockChapterNum(Continuation t);
}
