/*
 * Void request that loads the video list, with no arguments.
 */
package app.user.contract;

public interface VideoListViewModel {
    void getVideoList();
}
