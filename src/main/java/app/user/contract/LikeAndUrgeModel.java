/*
 * Suspend-form calls for liking, urging updates, following and shelf updates, each delivering a
 * Flow of Bean through the trailing Continuation.
 */
package app.user.contract;

import kotlin.coroutines.Continuation;
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.Page;
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.ShelfUpdate;
import com.melvitix.tools.bean.Bean;
import kotlinx.coroutines.flow.Flow;

public interface LikeAndUrgeModel {

    Object likes(int comic_id, Continuation<? super Flow<Bean<Object>>> t);
    Object unlikes(int comic_id,Continuation<? super Flow<Bean<Object>>> t);
    Object urgeUpdate(int comic_id,Continuation<? super Flow<Bean<Object>>> t);
    /**
     * Follow takes comic ids as one string; follow results are String payloads.
     */
    Object follow(String comicIds,Continuation<? super Flow<Bean<String>>> t);
    Object unfollow(String chapterId,Continuation<? super Flow<Bean<String>>> t);
    Object unfollowList(String ids,Continuation<? super Flow<Bean<String>>> t);
    Object chapterIsHaveUpdates(Continuation<? super Flow<Bean<ShelfUpdate>>> t);
    /**
     * Paged follow list, returned as a Page.
     */
    Object getFollows(int comicId,
                             int page,
                             int pageSize,Continuation<? super Flow<Bean<Page>>> t);
}
