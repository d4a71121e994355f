/*
 * Copies the touch position, progress and swipe edge out of a platform BackEvent into read-only
 * fields and prints them in toString.
 */
package androidx.activity

import android.window.BackEvent

/** Provides information about an incoming back event. */
class BackEventCompat(backEvent: BackEvent) {
    val touchX: Float;
    val touchY: Float;
    val progress: Float;
    val swipeEdge: Int;

    /**
     * The fields keep the values read here at construction.
     */
    init {
        // BackEvent's own getters (API 34) stand in for the hidden helper.
        val d = backEvent.touchX;
        val e = backEvent.touchY;
        val b = backEvent.progress;
        val c = backEvent.swipeEdge;
        touchX = d;
        touchY = e;
        progress = b;
        swipeEdge = c;
    }

    override fun toString(): String {
        // For example, the output is BackEventCompat{touchX=1.0, touchY=2.0, progress=0.5,
        // swipeEdge=0}.
        val sb = StringBuilder();
        sb.append("BackEventCompat{")
            .append("touchX=")
            .append(touchX)
            .append(", touchY=")
            .append(touchY)
            .append(", progress=")
            .append(progress)
            .append(", swipeEdge=")
            .append(swipeEdge);
        sb.append('}');
        return sb.toString();
    }
}
