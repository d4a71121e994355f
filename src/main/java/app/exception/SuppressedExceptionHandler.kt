/*
 * Attaches a suppressed exception to its cause, using the ThrowableCompat path below SDK 19 and
 * Throwable.addSuppressed otherwise.
 */
package app.exception

import app.platform.ThrowableCompat

class SuppressedExceptionHandler() : ThrowableCompat(0) {

    // The argument is ignored.
    constructor(@Suppress("UNUSED_PARAMETER") marker: Int) : this()

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        // A null SDK_INT skips this branch and uses the direct call.
        BuildCompat.SDK_INT?.takeIf { it < 19 }?.let {
            super.addSuppressed(cause, exception)
            return
        }
        cause.addSuppressed(exception)
    }

}
