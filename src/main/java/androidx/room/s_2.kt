/*
 * Each selector makes onServiceConnected publish the bound binder in its own way: it registers a
 * Room invalidation callback, posts work to a client handler, stores a binder wrapper on a holder,
 * pushes the binder into a blocking queue, or reads an OAID identifier and reports it to a
 * callback. onServiceDisconnected clears the stored reference for selectors 0, 4 and 5, posts a
 * task for 1, and does nothing for the others.
 */
package androidx.room

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException
import android.util.Log
import channel.ChannelInfoCallback
import com.google.common.reflect.x
import connection.ConnectionTaskRunnable
import connection.ServiceClient
import connection.ServiceConnectedRunnable
import oaid.BinderHandle
import oaid.OpenDeviceIdentifierProxy
import oaid.OpenDeviceIdentifierService
import oaid.OpenDeviceIdentifierStub
import oaid.OpenIdProxy
import oaid.OpenIdService
import oaid.OpenIdStub
import java.util.concurrent.LinkedBlockingQueue

// One connection type for several bound services; [a] selects the behaviour for the target [b].
internal class s_2(@JvmField val b: Any, @JvmField val a: Int) : ServiceConnection {

    private fun a(name: ComponentName) {}
    private fun b(name: ComponentName) {}
    private fun c(name: ComponentName) {}
    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        when (a) {
            0 -> (b as t_2).let { client ->
                val h = u_2.h
                // Uses the in-process l_2 when the binder lives in this process, and otherwise
                // wraps the binder in proxy k_2.
                val l =
                    if (service != null) service.queryLocalInterface(l_2.c)
                        ?.let { it as? l_2 }
                        ?: k_2().also { it.g = service } else null
                client.g = l
                // Registering callback j under name a returns the id kept in f, which r_2 sends
                // with each broadcast; on RemoteException f keeps its earlier value while g stays
                // set.
                if (l != null) try {
                    client.f = l.l(client.j, client.a)
                } catch (e: RemoteException) {
                    Log.w("ROOM", "Cannot register multi-instance invalidation callback", e)
                }
            }

            1 -> (b as ServiceClient).let { client ->
                client.logger.log("ServiceConnectionImpl.onServiceConnected(%s)", name)
                // Handling is posted to the client's handler instead of running inline in this
                // callback.
                val task = ServiceConnectedRunnable(this, service)
                client.getHandler().post(task)
            }

            2 -> (b as x).b = BinderHandle(service, 0)
            // The queue lets a waiting thread take the binder; put blocks only if the queue is
            // bounded and full, and any Throwable, such as an interrupt or a bad cast, is just
            // printed.
            3 -> try {
                ((b as x).b as LinkedBlockingQueue<IBinder>).put(service)
            } catch (th: Throwable) {
                th.printStackTrace()
            }

            4 -> {
                Log.i("OaidAidlUtil", "onServiceConnected")
                (b as com.google.firebase.messaging.u_2).run {
                    val flag = OpenDeviceIdentifierStub.FLAG
                    d =
                        if (service != null) service.queryLocalInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService")
                            ?.let { i -> i as? OpenDeviceIdentifierService } ?: OpenDeviceIdentifierProxy(service)
                        else null

                    // When a callback is set, identifier and status go to onSuccess, any failure
                    // goes to onFailure with its message, and u_2.c(this) runs afterwards in every
                    // case where d was obtained.
                    d?.let { openDeviceIdentifierService ->
                        try {
                            (this.e as ChannelInfoCallback?)?.let { callback ->
                                val identifier = (openDeviceIdentifierService as OpenDeviceIdentifierProxy).getIdentifier()
                                callback.onSuccess((this.d as OpenDeviceIdentifierProxy).getStatus(), identifier)
                            }
                        } catch (ex: RemoteException) {
                            Log.e("OaidAidlUtil", "getChannelInfo RemoteException")
                            (this.e as ChannelInfoCallback?)?.onFailure(ex.message)
                        } catch (ex: Exception) {
                            Log.e("OaidAidlUtil", "getChannelInfo Excepition")
                            (this.e as ChannelInfoCallback?)?.onFailure(ex.message)
                        } finally {
                            com.google.firebase.messaging.u_2.c(this)
                        }
                    }
                }
            }

            5 -> (b as x).let { holder ->
                val flag = OpenIdStub.FLAG
                // A failure while resolving the binder leaves holder.b null instead of
                // propagating.
                holder.b = try {
                    service.queryLocalInterface("com.heytap.openid.IOpenID")
                        ?.let { strAidi -> strAidi as? OpenIdService } ?: OpenIdProxy(service)
                } catch (th: Throwable) {
                    th.printStackTrace()
                    null
                }
            }

            else -> {
                // Any other selector uses the same queue hand-off as selector 3 but catches only
                // Exception instead of Throwable.
                try {
                    ((b as x).b as LinkedBlockingQueue<IBinder>).put(service)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onServiceDisconnected(name: ComponentName) {
        when (a) {
            // Clearing g makes r_2 skip broadcasts until the service connects again.
            0 -> (b as t_2).g = null
            1 -> (b as ServiceClient).let { client ->
                client.logger.log("ServiceConnectionImpl.onServiceDisconnected(%s)", name)
                val task = ConnectionTaskRunnable(this, 0)
                client.getHandler().post(task)
            }

            2, 3 -> {}
            4 -> {
                Log.i("OaidAidlUtil", "onServiceDisconnected")
                (b as com.google.firebase.messaging.u_2).d = null
            }

            5 -> (b as x).b = null
        }
    }
}
