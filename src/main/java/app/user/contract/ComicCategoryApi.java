package app.user.contract;

import kotlin.coroutines.Continuation;

/**
 * Suspend-style API: each method takes the Continuation last, and its Object return is either the
 * result or the coroutine suspension marker.
 */
public interface ComicCategoryApi {

    /**
     * Argument order is sort, freeType, isVipFree; HomeCategoryViewModel lists isVipFree before
     * freeType.
     */
    Object getCategoryDetails(
            int categoryId,      // 分类ID
            int page,            // 页码
            int pageSize,        // 每页条数
            int sort,            // 排序方式
            int freeType,        // 免费类型
            int isVipFree,       // VIP免费
            Continuation onSubscribe);

    Object getUpdateList(Continuation t);

    Object getRecommend(int page, int pageSize, Continuation t);

    Object getSERecommend(Continuation t);

    Object getHomeNewComic(int page, Continuation t);

    Object getHomeFree(int page, Continuation t);

    Object getLeaderboardList(Continuation t);

    Object getLeaderboardDetail(String period, Continuation t);

    Object getCategory(Continuation t);

    Object getMoreList(String carousel,
                       int page,
                       int pageSize,
                       int sort,
                       Continuation t);

    Object getFreeList(int page,
                       int pageSize,
                       Continuation t);

    Object getHomeHotData(int page,
                          int pageSize,
                          Continuation t);

    Object getLogoutRetain(String mac,
                           Continuation t);
}
