package app.user.contract;

import kotlin.coroutines.Continuation;

/**
 * Each method takes a Continuation last and returns either the result or the coroutine suspension
 * marker.
 */
public interface ComicLikeModel {

    Object getComicDetails(String comicId,Continuation t);
    Object getChapterDetails( String comicId,String chapterId,Continuation t);
    Object getChapterList(String comicId,Continuation t);
    Object getLikeList(Continuation t);
    Object buyChapter(String productId,String comicId,Continuation t);
    Object unlockByAd(String comicId,String chapterId,Continuation t);

    Object searchHot(String keyword,Continuation t);

    /**
     * Paged search; searchHot takes only the keyword.
     */
    Object searchComic(String lan,
                              int page,
                              int pageSize,Continuation t);
}
