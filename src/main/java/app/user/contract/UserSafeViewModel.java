/*
 * Void request that loads the account safety info.
 */
package app.user.contract;

public interface UserSafeViewModel {
    void getSafeInfo();
}
