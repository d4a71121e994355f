/*
 * Requests a like, an unlike or an update urge for an int comic id.
 */
package app.user.contract;

public interface LikeAndUrgeViewModel {
    void likes(int comicId);
    void unlikes(int comicId);
    void urgeUpdate(int comicId);
}
