/*
 * Requests a token refresh, a user refresh, or a refresh after payment.
 */
package app.user.contract;

public interface UserViewModel {
    void refreshToken(String refreshToken);
    void refreshUser();
    void refreshUserAfterPay();
}
