/*
 * Void request that loads the update list, with no arguments.
 */
package app.user.contract;

public interface UpdateListViewModel {
    void getUpdateList();
}
