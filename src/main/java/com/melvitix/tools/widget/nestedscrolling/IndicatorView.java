/*
 * A pull-to-refresh indicator: getView gives the view shown above the content, and the four
 * callbacks follow one refresh from the first pull to its end. SpringConst hands out the
 * indicators that the app's creator builds.
 */
package com.melvitix.tools.widget.nestedscrolling;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface IndicatorView {
    /**
     * The indicator's view; a layout keeps the view from its first call.
     */
    @NotNull
    View getView();

    /**
     * While pulling, with how far the pull has got toward the refresh distance, from 0 to 100.
     */
    void onPullingToRefresh(int pullingPercent);

    /**
     * The pull went past the refresh distance and was let go.
     */
    void onPullReleasing();

    /**
     * The refresh has started.
     */
    void onRefreshing();

    /**
     * The refresh has finished and the indicator is about to hide.
     */
    void onRefreshCompleted();
}
