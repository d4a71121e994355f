/*
 * Requests cancellation with a verification code string.
 */
package app.user.contract;

public interface SafeCancelViewModel {
    void cancel(String verification_code);
}
