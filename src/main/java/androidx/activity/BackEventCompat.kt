package androidx.activity

import android.window.BackEvent

/** Provides information about an incoming back event. */
class BackEventCompat(backEvent: BackEvent) {
    val touchX: Float;
    val touchY: Float;
    val progress: Float;
    val swipeEdge: Int;

    /**
     * Values are copied once at construction, giving an immutable snapshot.
     */
    init {
        val helper = a_2.a;
        val d = helper.d(backEvent);
        val e = helper.e(backEvent);
        val b = helper.b(backEvent);
        val c = helper.c(backEvent);
        // Helper getters pair d with touchX, e with touchY, b with progress and c with swipeEdge.
        touchX = d;
        touchY = e;
        progress = b;
        swipeEdge = c;
    }

    override fun toString(): String {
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
