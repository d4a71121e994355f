/*
 * Void request checking whether chapters have updates; nothing is returned.
 */
package app.user.contract;

public interface ChapterUpdateService {
    void chapterIsHaveUpdates();
}
