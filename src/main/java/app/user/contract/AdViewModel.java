/*
 * Void request for the unlock chapter count, returning nothing directly.
 */
package app.user.contract;

public interface AdViewModel {
    void getUnlockChapterNum();
}
