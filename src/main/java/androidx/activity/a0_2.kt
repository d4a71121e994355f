package androidx.activity

import android.window.OnBackInvokedCallback

/** Back-invoked callback that forwards to one of several targets, selected by [a]. */
class a0_2(@JvmField val b: Any, @JvmField val a: Int) :
    OnBackInvokedCallback {
    override fun onBackInvoked() {
        // Every value other than 0 or 1 expects a Runnable; a mismatched b throws
        // ClassCastException.
        when (a) {
            0 -> (b as () -> Unit).invoke()
            // Kind 1's target, a library insets host under a hidden name, has nothing to map to.
            1 -> Unit
            else -> (b as Runnable).run()
        }
    }
}
