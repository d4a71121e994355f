/*
 * Void request to log out, with no arguments and no result.
 */
package app.user.contract;

public interface LogoutViewModel {
    void logout();
}
