package androidx.activity

import android.window.OnBackInvokedCallback
import host.InsetsHost

/** Back-invoked callback that forwards to one of several targets, selected by [a]. */
class a0_2(@JvmField val b: Any, @JvmField val a: Int) :
    OnBackInvokedCallback {
    override fun onBackInvoked() {
        // Every value other than 0 or 1 expects a Runnable; a mismatched b throws
        // ClassCastException.
        when (a) {
            0 -> (b as () -> Unit).invoke()
            1 -> (b as InsetsHost).handleBackInvoked()
            else -> (b as Runnable).run()
        }
    }
}
