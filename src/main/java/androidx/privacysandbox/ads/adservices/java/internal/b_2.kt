/*
 * Bridges a coroutine deferred to a future. One completer is shared by the future and by the
 * completion handler registered on the deferred, so its fields are filled in before registration.
 */
package androidx.privacysandbox.ads.adservices.java.internal

import androidx.concurrent.futures.h_2
import androidx.concurrent.futures.j_2
import androidx.concurrent.futures.k_2

import kotlinx.coroutines.i0_2

abstract class b_2 {

    companion object {

        /** Wraps the deferred in a future; a failure while registering the completion handler fails the future. */
        @JvmStatic
        fun asListenableFuture(deferred: i0_2): j_2 {
            val completer = h_2()
            completer.c = k_2()
            val future = j_2(completer)
            completer.b = future
            completer.a = a_2::class.java
            try {
                deferred.M(`CoroutineAdapterKt$asListenableFuture$1$1`(completer, deferred))
                // Reached only when registration did not throw; otherwise completer.a keeps the
                // class set above.
                completer.a = "Deferred.asListenableFuture"
            } catch (exception: Exception) {
                future.b.l(exception)
            }
            return future
        }
    }
}
