/*
 * Binder callback that receives invalidated table names from another process and passes them to a
 * coroutine launched on the client's scope g.d, so the binder thread does not run that work
 * itself.
 */
package androidx.room

import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class q_2(
    @JvmField val g: t_2
) : Binder(), j_2 {
    init {
        attachInterface(this, j_2.b)
    }

    override fun asBinder(): IBinder = this

    override fun i(tables: Array<String>) {
        val client = g
        client.d.launch(
            block = `MultiInstanceInvalidationClient$invalidationCallback$1$onInvalidation$1`(tables, client, null)
                    as suspend CoroutineScope.() -> Unit
        )
    }

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        val descriptor = j_2.b
        // Codes 1 through 16777215 must carry descriptor j_2.b, or enforceInterface throws; code 1
        // reads the table array and forwards it to i.
        if (code in 1..16777215) data.enforceInterface(descriptor)
        return if (code == 1598968902) reply!!.writeString(descriptor).let { true }
        else when (code) {
            1 -> i(data.createStringArray()!!).let { true }
            else -> super.onTransact(code, data, reply, flags)
        }
    }
}
