/*
 * Pages through followed comics and unfollows several through one ids string.
 */
package app.user.contract;

public interface CollectViewModel {
    void getFollows(int comicId,int page,int pageSize);

    void unfollowList(String ids);
}
