/*
 * Suspend-form calls for comic details, chapter data, likes, purchase, ad unlock and search; each
 * result arrives as a Flow of Bean through the trailing Continuation.
 */
package app.user.contract;

import kotlin.coroutines.Continuation;
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.BannerInfo;
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.Comic;
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.Page;
import com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader.UnlockChapter;
import com.melvitix.tools.bean.Bean;
import java.util.List;
import kotlinx.coroutines.flow.Flow;

public interface ComicLikeModel {

    Object getComicDetails(String comicId,Continuation<? super Flow<Bean<Comic>>> t);
    /**
     * Chapter details come back as a raw String in the Bean, not as a typed object.
     */
    Object getChapterDetails( String comicId,String chapterId,Continuation<? super Flow<Bean<String>>> t);
    Object getChapterList(String comicId,Continuation<? super Flow<Bean<String>>> t);
    Object getLikeList(Continuation<? super Flow<Bean<List<Comic>>>> t);
    /**
     * Purchase by productId for a comic; the Bean payload is an untyped Object.
     */
    Object buyChapter(String productId,String comicId,Continuation<? super Flow<Bean<Object>>> t);
    Object unlockByAd(String comicId,String chapterId,Continuation<? super Flow<Bean<UnlockChapter>>> t);

    Object searchHot(String keyword,Continuation<? super Flow<Bean<List<BannerInfo>>>> t);

    /**
     * Paged search keyed by a lan string.
     */
    Object searchComic(String lan,
                              int page,
                              int pageSize,Continuation<? super Flow<Bean<Page>>> t);
}
