/*
 * Forwards each animation frame to one of two static handlers on ComicScaleView, so one listener
 * class stands in for both the scaling and the translating animation.
 */
package com.melvitix.reader.lib.comic.view;

import android.animation.ValueAnimator;

/**
 * Animator update listener for {@link ComicScaleView}; the mode selects which update handler runs.
 */
public final class ComicScaleAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final int mode;
    public final ComicScaleView scaleView;

    public ComicScaleAnimatorListener(ComicScaleView scaleView, final int mode) {
        this.mode = mode;
        this.scaleView = scaleView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Only mode 0 reaches updateScaling; any other mode value goes to updateTranslating.
        switch (mode) {
            case 0:
                ComicScaleView.updateScaling(scaleView, animation);
                break;
            default:
                ComicScaleView.updateTranslating(scaleView, animation);
                break;
        }
    }
}
