/*
 * Void request for toursLogin, taking no arguments.
 */
package app.user.contract;

public interface ToursLoginPresenter {
    void toursLogin();
}
