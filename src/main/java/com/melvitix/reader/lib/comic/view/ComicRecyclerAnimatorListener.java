/*
 * Routes each frame of a ValueAnimator to a static update handler on ComicRecyclerView, so one
 * class serves two animations of the same view.
 */
package com.melvitix.reader.lib.comic.view;

import android.animation.ValueAnimator;

/**
 * Animator update listener for {@link ComicRecyclerView}; the mode selects which update handler runs.
 */
public final class ComicRecyclerAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final int mode;
    public final ComicRecyclerView recyclerView;

    public ComicRecyclerAnimatorListener(ComicRecyclerView recyclerView, final int mode) {
        this.mode = mode;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Only mode 0 goes to onScaleAnimationUpdate. Every other value, not only 1, falls through
        // to onTranslateAnimationUpdate.
        switch (mode) {
            case 0:
                ComicRecyclerView.onScaleAnimationUpdate(recyclerView, animation);
                break;
            default:
                ComicRecyclerView.onTranslateAnimationUpdate(recyclerView, animation);
                break;
        }
    }
}
