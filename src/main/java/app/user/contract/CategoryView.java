/*
 * Failure callback; an implementer sees errors only by overriding onFail.
 */
package app.user.contract;

public interface CategoryView {
    default void onFail(Throwable e) {
    }
}
