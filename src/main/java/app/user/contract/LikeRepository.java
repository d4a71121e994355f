/*
 * Void request that loads the liked comics list.
 */
package app.user.contract;

public interface LikeRepository {
    void getLikeList();
}
