/*
 * Handles network service discovery registration results by calling unregister with the stored tag
 * when registration fails or when the registered name differs from the one asked for.
 */
package app.nsd

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo

class NsdRegistrationListener(private val serviceName: String, private val tag: String) :
    NsdManager.RegistrationListener {

    override fun onServiceRegistered(info: NsdServiceInfo) {
        // Android can rename a service on a name conflict, so a mismatch means the requested name
        // was not kept.
        if (serviceName != info.serviceName) unregister(tag)
    }

    override fun onRegistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
        unregister(tag)
    }

    override fun onServiceUnregistered(serviceInfo: NsdServiceInfo) {

    }

    override fun onUnregistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {

    }
}
