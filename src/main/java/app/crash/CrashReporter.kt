/*
 * Reports an uncaught throwable only when a stack frame anywhere in its cause chain passes y3_2.d,
 * then hands it to the handler that was installed before.
 */
package app.crash

import com.facebook.appevents.cloudbridge.d_2
import com.facebook.appevents.internal.f_2
import com.facebook.internal.instrument.InstrumentData
import com.google.android.gms.internal.measurement.y3_2
import shape.IndexedAction

class CrashReporter(@JvmField val previousHandler: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(t: Thread, e: Throwable) {
        var shouldReport = false
        var cur: Throwable? = e
        var cause: Throwable? = null
        // Walk the cause chain until a stack frame matches or the chain loops back on itself
        outer@ while (cur != null && cur !== cause) {
            for (element in cur.stackTrace) {
                if (y3_2.d(element)) {
                    shouldReport = true
                    break@outer
                }
            }
            // Holding the last link stops a throwable that is its own cause; e.g. e caused by c1
            // checks frames of e, then c1, then stops at null.
            cause = cur
            cur = cur.cause
        }

        if (shouldReport) {
            d_2.i(e)
            f_2.d(e, InstrumentData.Type.CrashReport).b()
        }

        // Runs whether or not a report was made; a null previous handler ends handling here.
        previousHandler?.uncaughtException(t, e)
    }

    companion object {
        @JvmField
        var instance: CrashReporter? = null

        @JvmField
        val action = IndexedAction(13)
    }
}
