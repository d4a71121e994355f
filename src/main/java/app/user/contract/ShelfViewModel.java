/*
 * Follows or unfollows a comic by its id string.
 */
package app.user.contract;

public interface ShelfViewModel {
    void follow(String comicId);
    void unfollow(String comicId);
}
