/*
 * Declares the catalogue and home-screen queries in Kotlin suspend form: each method ends with a
 * Continuation whose result is a Flow of Bean wrapping the payload, and it returns Object. Most
 * list calls take int paging values, and a few take one key string.
 */
package app.user.contract;

import kotlin.coroutines.Continuation;
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.BannerInfo;
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.Category;
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.ComicUpdate;
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.HomeFreeList;
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.HomeNewComic;
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.HomeRecommendList;
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.LeaderboardBean;
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.LogoutRetain;
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.Page;
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.Recommend;
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.SERecommend;
import com.melvitix.tools.bean.Bean;
import java.util.List;
import kotlinx.coroutines.flow.Flow;

public interface ComicCategoryApi {

    /**
     * Category listing with six int filters, returning a Page.
     */
    Object getCategoryDetails(
            int categoryId,      // 分类ID
            int page,            // 页码
            int pageSize,        // 每页条数
            int sort,            // 排序方式
            int freeType,        // 免费类型
            int isVipFree,       // VIP免费
            Continuation<? super Flow<Bean<Page>>> onSubscribe);

    /**
     * Update list with no arguments, as a list of ComicUpdate.
     */
    Object getUpdateList(Continuation<? super Flow<Bean<List<ComicUpdate>>>> t);

    /**
     * Paged recommendations delivered as one Recommend object, not a list.
     */
    Object getRecommend(int page, int pageSize, Continuation<? super Flow<Bean<Recommend>>> t);

    /**
     * No-argument fetch of a single SERecommend payload.
     */
    Object getSERecommend(Continuation<? super Flow<Bean<SERecommend>>> t);

    /**
     * Takes only a page number; no page size is passed.
     */
    Object getHomeNewComic(int page, Continuation<? super Flow<Bean<HomeNewComic>>> t);

    /**
     * Takes the same single page argument as getHomeNewComic and returns a HomeFreeList.
     */
    Object getHomeFree(int page, Continuation<? super Flow<Bean<HomeFreeList>>> t);

    /**
     * Leaderboard overview as a list of LeaderboardBean entries.
     */
    Object getLeaderboardList(Continuation<? super Flow<Bean<List<LeaderboardBean>>>> t);

    /**
     * One leaderboard selected by a period string, as BannerInfo items.
     */
    Object getLeaderboardDetail(String period, Continuation<? super Flow<Bean<List<BannerInfo>>>> t);

    /**
     * All categories, with no paging.
     */
    Object getCategory(Continuation<? super Flow<Bean<List<Category>>>> t);

    /**
     * A carousel key string plus paging and sort, yielding BannerInfo items.
     */
    Object getMoreList(String carousel,
                       int page,
                       int pageSize,
                       int sort,
                       Continuation<? super Flow<Bean<List<BannerInfo>>>> t);

    /**
     * Paged free list; unlike getHomeFree, it returns a Page.
     */
    Object getFreeList(int page,
                       int pageSize,
                       Continuation<? super Flow<Bean<Page>>> t);

    /**
     * Paged hot data in a HomeRecommendList.
     */
    Object getHomeHotData(int page,
                          int pageSize,
                          Continuation<? super Flow<Bean<HomeRecommendList>>> t);

    /**
     * Logout-retention info keyed by a mac string.
     */
    Object getLogoutRetain(String mac,
                           Continuation<? super Flow<Bean<LogoutRetain>>> t);
}
