package app.fensatix

import app.sdk.SdkSettings
import com.facebook.appevents.cloudbridge.d_2
import com.facebook.appevents.internal.f_2
import com.facebook.internal.instrument.InstrumentData
import java.util.Collections
import java.util.WeakHashMap

object FensaTix {
    @JvmField
    var enabled = false

    /**  The weak hash set of objects which are shielded. */
    @JvmField
    val shieldedObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap<Any, Boolean?>())

    /** Record the crash, and add the object into shielded object set.  */
    @JvmStatic
    fun recordCrash(o: Any, t: Throwable?) {
        // While disabled nothing is recorded, so new objects never become shielded.
        if (!enabled) {
            return
        }
        // The set holds its objects weakly, so they drop out once unreachable. Objects are
        // shielded even when reporting is off.
        shieldedObjects.add(o)
        if (SdkSettings.isReportingEnabled()) {
            d_2.i(t)
            f_2.d(t, InstrumentData.Type.FensaTix).b()
        }
    }

    @JvmStatic
    fun isShielded(o: Any): Boolean {
        return shieldedObjects.contains(o)
    }
}
