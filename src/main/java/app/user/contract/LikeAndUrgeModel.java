package app.user.contract;

import kotlin.coroutines.Continuation;

/**
 * Suspend-style model with the Continuation last. Like, unlike and urge take int ids; the follow
 * calls take Strings.
 */
public interface LikeAndUrgeModel {

    Object likes(int comic_id, Continuation t);
    Object unlikes(int comic_id,Continuation t);
    Object urgeUpdate(int comic_id,Continuation t);
    Object follow(String comicIds,Continuation t);
    Object unfollow(String chapterId,Continuation t);
    Object unfollowList(String ids,Continuation t);
    Object chapterIsHaveUpdates(Continuation t);
    Object getFollows(int comicId,
                             int page,
                             int pageSize,Continuation t);
}
