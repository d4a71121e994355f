package app.user.contract;

/**
 * The screen behind this view is reached by casting; the view model calls nothing through it.
 */
public interface HomeSERecommendView {
}
