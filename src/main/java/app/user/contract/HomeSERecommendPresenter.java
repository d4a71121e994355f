/*
 * Void request for the SE recommendation data, with no arguments.
 */
package app.user.contract;

public interface HomeSERecommendPresenter {
    void getSERecommend();
}
