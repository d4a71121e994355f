/*
 * Requests logout-retention data keyed by a mac string.
 */
package app.user.contract;

public interface HomeLogoutRetainViewModel {
    void getLogoutRetain(String mac);
}
