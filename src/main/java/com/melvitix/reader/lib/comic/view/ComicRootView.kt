/*
 * A root container that, only when config.orientation is 1, turns touches into double-tap and
 * confirmed single-tap events and hands them to the callbacks stored on config. If that config
 * came from ComicRecyclerView's config constructor, double taps reach its zoom handler. The normal
 * click handling in super.onTouchEvent still runs for every event.
 */
package com.melvitix.reader.lib.comic.view

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GestureDetectorCompat
import com.melvitix.reader.lib.comic.ComicConfig

class ComicRootView: ConstraintLayout {
    var config: ComicConfig = ComicConfig()
    // An empty listener makes the view clickable so it keeps receiving touch events
    constructor(context: Context): super(context){
        setOnClickListener { }
    }
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs){
        setOnClickListener { }
    }
    private val gestureDetectorCompat =
        GestureDetectorCompat(context, object : GestureDetector.SimpleOnGestureListener(){
            // Returning true for the down event lets onTouchEvent claim the gesture, so this view
            // keeps getting the later events it needs to see double taps.
            override fun onDown(e: MotionEvent): Boolean {
                return true
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                config.onDoubleTap?.invoke(e)
                return true
            }

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                config.onSingleTapConfirmed?.invoke(e)
                return true
            }

        })

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // The detector's result is ORed with super's; in other orientations, taps are not detected
        // here.
        val res = if(config.orientation == 1 && event != null){
            gestureDetectorCompat.onTouchEvent(event)
        } else false
        return super.onTouchEvent(event) || res
    }
}
