/*
 * Reader gesture listener that reports a down event as handled only while the panel's translationY
 * is exactly 0, and closes the panel through the helper when a scroll happens in that state.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader

import android.view.GestureDetector
import android.view.MotionEvent
import com.dorvetec.mhqq.quaverix.databinding.ActivityComicReaderBinding

/**
 * 漫画阅读手势
 */
class ComicGestureListener(
    private val activity: ComicReaderActivity,
    private val comicViewController: ComicViewNewHelper
) : GestureDetector.SimpleOnGestureListener() {

    override fun onDown(e: MotionEvent): Boolean {
        return (activity.binding as ActivityComicReaderBinding).panelLayout.panel.translationY == 0f
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float,
    ): Boolean {
        // This check runs on every scroll callback, not only the first, for as long as
        // translationY stays at zero.
        if ((activity.binding as ActivityComicReaderBinding).panelLayout.panel.translationY == 0f) {
            comicViewController.closePanel()
        }
        return super.onScroll(e1, e2, distanceX, distanceY)
    }
}
