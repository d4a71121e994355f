/*
 * Failure callback whose default body ignores the Throwable unless overridden.
 */
package app.user.contract;

public interface AdConfigView {
    default void onFail(Throwable e) {
    }
}
