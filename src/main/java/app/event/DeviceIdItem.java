/*
 * Fills a JSON object with one device identifier picked by mode: 0 writes a Google advertising id
 * under google_aid, 1 writes an oaid object under oaid, and any other value writes the SIM country
 * under sim_region. Each branch first checks switches on the SDK context, so a disabled source
 * leaves the JSON untouched but still reports true. The oaid path prefers a value from the app's
 * custom callback. Otherwise it asks an OaidProvider, waits on that provider's lock for up to the
 * configured timeout, and then reads the shared static oaidMap.
 */
package app.event;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.applog.DynamicValueCallback;
import com.bytedance.applog.OaidHelper;
import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.applog.store.kv.IKVStore;
import com.bytedance.applog.util.HardwareUtils;

import app.device.DeviceBrand;

import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceIdItem extends DataItem {
    public final Context context;
    /**
     * Selects the source: 0 is Gaid, 1 is Oaid and anything else is SimCountry; getSourceName and
     * fillJson both branch on it.
     */
    public final int mode;
    public final SdkContext sdk;

    /**
     * DataItem's first flag is true only for mode 1.
     */
    public DeviceIdItem(Context context, SdkContext sdkContext, int mode) {
        super(mode == 1, false);
        this.mode = mode;
        this.context = context;
        this.sdk = sdkContext;
    }

    @Override
    public String getSourceName() {
        int i = this.mode;
        if (i == 0) {
            return "Gaid";
        }
        if (i != 1) {
            return "SimCountry";
        }
        return "Oaid";
    }

    /**
     * Fixes mode to 2, which takes the SimCountry branch, and passes true as DataItem's first
     * flag.
     */
    public DeviceIdItem(Context context, SdkContext sdkContext) {
        super(true, false);
        this.mode = 2;
        this.context = context;
        this.sdk = sdkContext;
    }

    @Override
    public boolean fillJson(JSONObject json) throws JSONException {
        String str;
        int mode = this.mode;
        Context context = this.context;
        SdkContext sdkContext = this.sdk;
        boolean z = false;
        switch (mode) {
            case 0:
                if (sdkContext.appInfo.isGaidEnabled()) {
                    String googleAid = sdkContext.appInfo.getGoogleAid();
                    // A configured id is used as is; only a null or empty one triggers a live
                    // query.
                    if (TextUtils.isEmpty(googleAid)) {
                        try {
                            googleAid = GaidProvider.queryGaid(context, sdkContext);
                        } catch (ExecutionException | InterruptedException e) {
                            // ignored, the configured value is used
                        } catch (TimeoutException e2) {
                            LoggerImpl.global().error("Query Gaid Timeout", e2, new Object[0]);
                        } catch (Exception e3) {
                            // ignored, the configured value is used
                        }
                    }
                    // If the query throws, str keeps the configured null or empty value, and that
                    // value is still handed to JsonUtils.put.
                    str = googleAid;
                    JsonUtils.put(json, "google_aid", str);
                }
                return true;
            case 1:
                IKVStore kvStore = sdkContext.kvStore;
                if (sdkContext.isOaidAllowed()) {
                    DynamicValueCallback customOaidCallback = sdkContext.appInfo.getCustomOaidCallback();
                    // A non-empty callback value wins, but get() is called again when the map is
                    // built, so the stored id comes from a second read.
                    if (customOaidCallback == null || TextUtils.isEmpty((CharSequence) customOaidCallback.get())) {
                        LoggerImpl.global().debug("use default oaid");
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Object[] args = {context};
                        OaidProvider provider = (OaidProvider) androidx.datastore.preferences.a_2.a.b(args);
                        long timeout = OaidHelper.oadiTimeout;
                        ReentrantLock lock = provider.lock;
                        HashMap oaidInfo;
                        // An unavailable provider yields null, which makes the method return false
                        // without touching json.
                        if (!provider.available) {
                            oaidInfo = null;
                        } else {
                            provider.requestOaid();
                            LoggerImpl.global().debug(1,
                                    com.tradplus.ads.mgr.interactive.a_2.k(timeout, "Oaid#getOaid timeoutMills="),
                                    new Object[0]);
                            // Waiting happens only when no result is stored yet. The lock is taken
                            // just to learn when its holder finishes, and it is released as soon
                            // as it is acquired.
                            if (OaidProvider.oaidMap == null) {
                                // wait for the running query to release the lock, a bit longer on HONOR devices
                                long lockStart = SystemClock.elapsedRealtime();
                                boolean locked = false;
                                try {
                                    DeviceBrand brand = provider.brand;
                                    // For example, with a 500 ms timeout a device whose brand name
                                    // is HONOR waits up to 600 ms, and any other device waits up
                                    // to 500 ms.
                                    locked = lock.tryLock(brand != null && "HONOR".equalsIgnoreCase(brand.getName())
                                            ? timeout + 100L : timeout, TimeUnit.MILLISECONDS);
                                    long lockTook = SystemClock.elapsedRealtime() - lockStart;
                                    LoggerImpl.global().debug(1,
                                            "Oaid#getOaid locked=" + locked + ", took " + lockTook + " ms",
                                            new Object[0]);
                                } catch (Throwable t) {
                                    LoggerImpl.global().error(1, "Oaid#Get oaid failed", t, new Object[0]);
                                } finally {
                                    // Unlocks only when tryLock succeeded; a timeout or an
                                    // exception leaves locked false.
                                    if (locked) {
                                        lock.unlock();
                                    }
                                }
                            }
                            LoggerImpl.global().debug(1, "Oaid#getOaid return apiMap={}",
                                    new Object[]{OaidProvider.oaidMap});
                            // This is read even after a timed-out wait, so it may still be null
                            // here.
                            oaidInfo = OaidProvider.oaidMap;
                        }
                        long elapsed = SystemClock.elapsedRealtime() - elapsedRealtime;
                        LoggerImpl.global().debug(1, "Oaid#getOaid takes " + elapsed + " ms", new Object[0]);
                        // z is never set, so this returns false; every other path through the
                        // method returns true.
                        if (oaidInfo == null) {
                            return z;
                        }
                        json.put("oaid", new JSONObject(oaidInfo));
                    } else {
                        LoggerImpl.global().debug("use custom oaid");
                        HashMap hashMap = new HashMap();
                        hashMap.put("id", customOaidCallback.get());
                        hashMap.put("req_id", UUID.randomUUID().toString());
                        // take_ms and query_times are fixed at 1 and the time is taken now, since
                        // no provider query runs on this path.
                        hashMap.put("take_ms", "1");
                        hashMap.put("time", "" + System.currentTimeMillis());
                        hashMap.put("query_times", "1");
                        hashMap.put("is_track_limited", "false");
                        json.put("oaid", new JSONObject(hashMap));
                    }
                }
                return true;
            default:
                // sim_region is written only when operator info is enabled and
                // isPermitted("carrier") returns false.
                if (sdkContext.appInfo.isOperatorInfoEnabled() && !sdkContext.isPermitted("carrier")) {
                    JsonUtils.put(json, "sim_region", HardwareUtils.getSimCountryIso(context));
                }
                return true;
        }
    }
}
