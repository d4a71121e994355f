/*
 * Sends locally changed table names to the remote invalidation service b.g, tagged with the
 * registered id b.f; a client whose flag e is set sends nothing, and remote failures are only
 * logged.
 */
package androidx.room

import android.os.RemoteException
import android.util.Log

internal class r_2(
    @JvmField val b: t_2,
    @JvmField val a: Array<String>
) {
    fun a(tables: Set<String>) {
        b.takeUnless { it.e.get() }?.let { client ->
            try {
                client.g?.K(client.f, tables.toTypedArray())
            } catch (e: RemoteException) {
                Log.w("ROOM", "Cannot broadcast invalidation", e)
            }
        }
    }

}
