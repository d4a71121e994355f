/*
 * Detects when the soft keyboard opens or closes by listening to global layout passes on the given
 * root view from construction on. On each pass it compares the root view height with the visible
 * window frame and tests the gap against a threshold built from two ViewUtils heights. Registered
 * listeners are called in the order added, and only when isSoftKeyboardOpened changes, so repeated
 * layouts in the same state stay silent.
 */
package com.melvitix.tools.helper

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import com.melvitix.tools.utils.ViewUtils
import java.util.LinkedList

class SoftKeyboardStateHelper(private val activityRootView: View, public var isSoftKeyboardOpened: Boolean) :
    ViewTreeObserver.OnGlobalLayoutListener {

    var lastSoftKeyboardHeightInPx: Int = 0
        private set

    /**
     * Null when the view's context is not an Activity, and then onGlobalLayout does nothing unless
     * the secondary constructor supplied one.
     */
    private var activity: Activity? = activityRootView.context as? Activity

    constructor(activity: Activity, activityRootView: View) : this(activityRootView, false) {
        this.activity = activity
    }

    private val listeners: MutableList<SoftKeyboardStateListener> = LinkedList<SoftKeyboardStateListener>()

    init {
        // Registration happens before any listener can be added, so the first transitions may
        // notify nobody.
        activityRootView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    fun addSoftKeyboardStateListener(listener: SoftKeyboardStateListener) {
        listeners.add(listener)
    }

    fun removeSoftKeyboardStateListener(listener: SoftKeyboardStateListener) {
        listeners.remove(listener)
    }

    override fun onGlobalLayout() {
        activity?.let {
            val rect = Rect()
            activityRootView.getWindowVisibleDisplayFrame(rect)

            // the difference between the un-shrinked [rootView] height and the shrunk
            // [visible display frame] height equals to the soft-key board heights
            val frameDifference = activityRootView.rootView.height - (rect.bottom - rect.top)
            // The threshold is recomputed on every layout pass.
            val keyboardHeight = ViewUtils.getBottomKeyboardHeight(it) + ViewUtils.getStatusBarHeight(it)
            // Example: root height 2000 and visible frame 1200 give a difference of 800, so with a
            // threshold of 300 the keyboard is reported open with height 800.
            if (!isSoftKeyboardOpened && frameDifference > keyboardHeight) {
                isSoftKeyboardOpened = true
                notifyOnSoftKeyboardOpened(frameDifference)
            } else if (isSoftKeyboardOpened && frameDifference <= keyboardHeight) {
                isSoftKeyboardOpened = false
                notifyOnSoftKeyboardClosed()
            }

        }

    }

    private fun notifyOnSoftKeyboardOpened(keyboardHeightInPx: Int) {
        // Stored before the listeners run, so they can read it, and kept after closing.
        lastSoftKeyboardHeightInPx = keyboardHeightInPx
        for (listener in listeners) {
            listener.onSoftKeyboardOpened(keyboardHeightInPx)
        }
    }

    private fun notifyOnSoftKeyboardClosed() {
        for (listener in listeners) {
            listener.onSoftKeyboardClosed()
        }
    }

    interface SoftKeyboardStateListener {
        fun onSoftKeyboardOpened(keyboardHeightInPx: Int)
        fun onSoftKeyboardClosed()
    }

}
