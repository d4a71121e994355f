/*
 * Handles touch gestures for the comic reader. A press is claimed only while the header binding's
 * e has a translationY of 0. A scroll in that state asks the controller to close its panel.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader

import android.view.GestureDetector
import android.view.MotionEvent

class ComicReaderGestureListener(
    private val activity: ComicReaderActivity,
    private val comicViewController: ComicViewNewHelper,
) : GestureDetector.SimpleOnGestureListener() {

    override fun onDown(e: MotionEvent): Boolean {
        return activity.binding.headerBinding.e.translationY == 0f
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        if (activity.binding.headerBinding.e.translationY == 0f) {
            comicViewController.closePanel()
        }
        // The base implementation returns false, so the scroll is never reported as consumed.
        return super.onScroll(e1, e2, distanceX, distanceY)
    }
}
