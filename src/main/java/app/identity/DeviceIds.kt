/*
 * Holds process-wide identity helpers: a blocking read of the advertising id and limit-ad-tracking
 * flag over a bound service, lookups across AppLog instances and AppLogConfigHolder.instances,
 * builders for TrackerHook components, and a cached instant-app check. State is shared through
 * mutable static fields. appContext and instantAppFlag form a one-entry cache used by the
 * synchronized isInstantAppCached, while the other holders are plain public fields with no locking
 * here. fetchAdvertisingInfo must run off the main thread, and once its bind succeeds it unbinds
 * on every exit path.
 */
package app.identity

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.text.TextUtils
import androidx.room.n_2
import androidx.room.s0_2
import app.adinfo.AdvertisingIdInfo
import app.adservice.AdIdServiceConnection
import app.components.Component
import app.components.ComponentDependency
import app.config.ConfigHolder
import app.core.AppContextHolder
import app.factories.TrackerFactory
import app.home.DispatchLambda
import app.hooks.TrackerHook
import app.platform.InstantAppSupport
import app.event.AppLogConfigHolder
import app.event.EventData
import app.event.EventListener
import app.tracking.EventSource
import com.bytedance.applog.AppLog
import com.bytedance.applog.IAppLogInstance
import com.facebook.appevents.internal.a_2
import com.facebook.login.o_2
import com.tradplus.ads.base.util.PrivacyDataInfo
import org.json.JSONException
import org.json.JSONObject

object DeviceIds {
    /**
     * Application context that instantAppFlag was last computed for; this file reads and writes it
     * only inside isInstantAppCached.
     */
    @JvmField
    var appContext: Context? = null

    /**
     * Cached instant-app result for appContext; null means it has not been computed yet.
     */
    @JvmField
    var instantAppFlag: Boolean? = null

    @JvmStatic
    @Throws(java.io.IOException::class)
    fun fetchAdvertisingInfo(context: Context): AdvertisingIdInfo {
        // awaitBinder below blocks, so a call on the main thread is rejected up front instead of
        // stalling it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw IllegalStateException("Cannot be called from the main thread")
        }
        // When the privacy map holds the app_install_list key, the method binds no service and
        // returns a non-limited result at once.
        if (PrivacyDataInfo.getInstance().privacyDeviceParam?.containsKey("app_install_list") == true) {
            return AdvertisingIdInfo(false, "")
        }
        // Throws PackageManager.NameNotFoundException when the Play Store package is missing, so
        // the call ends before any bind.
        context.packageManager.getPackageInfo("com.android.vending", 0)
        val connection = AdIdServiceConnection()
        val intent = Intent("com.google.android.gms.ads.identifier.service.START")
        intent.setPackage("com.google.android.gms")
        // A false return means nothing was bound, so the method throws here, before the try whose
        // finally would unbind.
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            throw java.io.IOException("Google Play connection failed")
        }
        try {
            val service = connection.awaitBinder()
            // Transaction 1 reads the advertising id.
            val data = android.os.Parcel.obtain()
            val reply = android.os.Parcel.obtain()
            val id: String?
            try {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService")
                service.transact(1, data, reply, 0)
                reply.readException()
                id = reply.readString()
            } finally {
                reply.recycle()
                data.recycle()
            }
            // Transaction 2 reads the limit-ad-tracking flag.
            val trackingData = android.os.Parcel.obtain()
            val trackingReply = android.os.Parcel.obtain()
            val isLimitAdTrackingEnabled: Boolean
            try {
                trackingData.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService")
                trackingData.writeInt(1)
                service.transact(2, trackingData, trackingReply, 0)
                trackingReply.readException()
                // Any nonzero int counts as tracking limited.
                isLimitAdTrackingEnabled = trackingReply.readInt() != 0
            } finally {
                trackingReply.recycle()
                trackingData.recycle()
            }
            return AdvertisingIdInfo(isLimitAdTrackingEnabled, id)
        } finally {
            // Runs after success and after any exception from awaitBinder or transact, so the
            // binding never outlives the call.
            context.unbindService(connection)
        }
    }

    @JvmStatic
    fun instanceScopedKey(instance: IAppLogInstance, base: String): String {
        // The default AppLog instance keeps base unchanged. Any other instance gets a string that
        // a_2.r builds from base and "_", with that instance's appId appended, so its keys stay
        // apart from the default's.
        return if (AppLog.getInstance() === instance) {
            base
        } else {
            com.tradplus.ads.mgr.interactive.a_2.r(base, "_").append(instance.appId).toString()
        }
    }

    @JvmStatic
    fun findTrackerByName(name: String?): AppLogConfigHolder? {
        // A null or empty name returns null without scanning. If several configs share a name, the
        // first in instances order wins.
        if (!TextUtils.isEmpty(name)) {
            val configs = AppLogConfigHolder.instances
            for (config in configs) {
                if (name == config.trackerName) {
                    return config
                }
            }
        }
        return null
    }

    @JvmStatic
    fun dispatchToMatchingTrackers(source: EventSource, listener: EventListener) {
        val configs = AppLogConfigHolder.instances
        // The snapshot is taken lazily, at most once, and only when some config matches; if none
        // match, source is never read.
        var cloned: EventData? = null
        for (config in configs) {
            if (listener.matches(config)) {
                if (cloned == null) {
                    cloned = source.snapshot()
                }
                // Each matching config receives its own clone() of the one shared snapshot.
                config.receive(cloned.clone())
            }
        }
    }

    @JvmStatic
    fun createTrackerRequest(scenario: String, apiKey: String): Component<TrackerHook> {
        val hook = TrackerHook(scenario, apiKey)
        val builder = Component.builder<TrackerHook>(TrackerHook::class.java)
        builder.kind = 1
        builder.factory = TrackerFactory(hook)
        return builder.build()
    }

    @JvmStatic
    fun createTrackerRequestWithContext(appId: String?, callback: a_2): Component<TrackerHook> {
        val builder = Component.builder<TrackerHook>(TrackerHook::class.java)
        builder.kind = 1
        // Declares a required Context dependency that the plain createTrackerRequest does not
        // declare.
        builder.dependsOn(ComponentDependency.required(Context::class.java))
        builder.factory = o_2(6, appId, callback)
        return builder.build()
    }

    @JvmStatic
    fun createInitTimestampJson(): String {
        val json = JSONObject()
        try {
            json.put("init", System.currentTimeMillis())
        } catch (e: JSONException) {
            val holder = AppContextHolder.instance
        }
        return json.toString()
    }

    @JvmStatic
    @Synchronized
    fun isInstantAppCached(context: Context): Boolean {
        val applicationContext = context.applicationContext
        // The cache hits only when both fields are set and the same application context is passed;
        // a different context forces a fresh check.
        if (appContext != null && instantAppFlag != null && appContext === applicationContext) {
            return instantAppFlag!!
        }
        // Cleared first, so a throw during the check leaves no stale value paired with the old
        // appContext.
        instantAppFlag = null
        if (InstantAppSupport.supportsInstantAppCheck()) {
            instantAppFlag = applicationContext.packageManager.isInstantApp
        } else {
            // Fallback when the platform check is unavailable: the app counts as an instant app
            // only if the runtime class can be loaded.
            try {
                context.classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
                instantAppFlag = true
            } catch (e: ClassNotFoundException) {
                instantAppFlag = false
            }
        }
        appContext = applicationContext
        return instantAppFlag!!
    }

    @JvmStatic
    fun isContinuationByte(b: Byte): Boolean {
        // Compares the signed byte. Values -64..127 (unsigned 0x00..0x7F and 0xC0..0xFF) return
        // true; -128..-65 (0x80..0xBF) return false.
        return b > -65
    }

    @JvmField
    var configHolder: ConfigHolder? = null

    @JvmField
    var sessionHolder: DispatchLambda? = null

    @JvmField
    var storageHolder: s0_2? = null

    @JvmField
    var roomHolder: n_2? = null
}
