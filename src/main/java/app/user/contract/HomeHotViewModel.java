/*
 * Requests paged hot data, the free list and new comics for home.
 */
package app.user.contract;

public interface HomeHotViewModel {

    void getHomeHotData(int page, int pageSize);

    void getHomeFree(int page);

    void getHomeNewComic(int page);
}
