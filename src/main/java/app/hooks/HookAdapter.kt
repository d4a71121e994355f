/*
 * Implements many unrelated callback interfaces on one class and serves each through the object
 * held in target. What target must be depends on the constructor that built the instance and on
 * the type code. Each method casts target to the class it needs, so calling a method on an
 * instance built for another purpose fails with a cast exception. The constructors build a
 * migration map, an OAID probe task, a hash set, an EditText wrapper, a dialog Uri or an insets
 * host as target, or store the object passed in. Only onOaidResult branches on type after
 * construction, and the companion holds one volatile shared instance.
 */
package app.hooks

import app.dispatch.ConfigHolder
import app.dispatch.DelegatingAdapter
import app.dispatch.EditTextWrapper
import a6.DataHolder
import a6.WrapperResult
import android.app.UiModeManager
import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.R
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.util.Preconditions
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.v_2
import app.oaid.OaidProbeTask
import c4.AdvertisingIdInfo
import c6.DataSource
import c6.TaskListener
import com.bytedance.applog.event.AutoTrackEventType
import com.bytedance.applog.log.LoggerImpl
import com.bytedance.applog.util.HardwareUtils
import com.bytedance.applog.util.SensitiveUtils
import com.facebook.internal.GamingAction
import com.google.android.gms.internal.measurement.y3_2
import com.google.android.gms.measurement.internal.b0_2
import com.google.android.gms.measurement.internal.c0_2
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.internal.common.j_2
import com.google.firebase.crashlytics.internal.common.l_2
import com.google.firebase.crashlytics.internal.settings.c_2
import com.google.firebase.crashlytics.internal.settings.e_2
import com.iab.omid.library.tradplus.adsession.DeviceCategory
import com.iab.omid.library.tradplus.adsession.OutputDeviceStatus
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.RewardSlot
import com.tp.adx.sdk.ui.InnerActivity
import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo
import com.tradplus.ads.open.LoadAdEveryLayerListener
import f.InsetsHost
import f.ViewHost
import g5.ViewCallback
import h2.SdkSettings
import i6.ResumeListener
import java.lang.reflect.Method
import java.util.Arrays
import java.util.Collections
import java.util.TreeMap
import k.MenuCallback
import k.MenuItemHost
import l.ViewUtilsApi29
import l.ViewUtilsCache
import l8.DeviceStatusHolder
import l8.JsonBuilder
import la.EventHook
import org.json.JSONException
import org.json.JSONObject
import p0.Migration
import app.menu.ToolbarMenuListener
import x2.ServerConfig
import x2.UriBuilder
import app.event.AppLogInstance
import app.event.AppLogUtils
import app.event.EventData
import app.event.EventFilter
import app.event.EventListener
import app.event.PageEvent
import app.event.SdkContext
import z1.DeviceBrand
import app.adapter.ServiceAdapter
import z4.AppSettingsListener
import z4.PendingResult
import z4.ResultCallback
import z4.TaskUtils

class HookAdapter : TaskListener, DeviceBrand, AppSettingsListener, LoadAdEveryLayerListener, OnApplyWindowInsetsListener, ViewCallback, EventHook, MenuCallback, EventFilter, EventListener, ResultCallback {
    /**
     * The purpose code; the fixed-purpose constructors set 12, 17, 3 or 6 themselves, and
     * onOaidResult reads it to choose between the activity path and the error path.
     */
    @JvmField
    val type: Int
    /**
     * The object every method casts to its own expected class; it is never checked against type,
     * so it must match how the instance will be used.
     */
    @JvmField
    var target: Any?

    constructor(target: Any?, type: Int) {
        // Stores both values as given, so the caller must pair type with a target of the class the
        // later calls will cast it to.
        this.type = type
        this.target = target
    }

    constructor(adapter: ServiceAdapter, host: InsetsHost) {
        type = 12
        this.target = host
        // Registers a listener wrapping this instance, so from construction on the adapter holds a
        // reference back to this object.
        adapter.addListener(ResumeListener(this, 1))
    }

    constructor(bundle: Bundle?, action: String) {
        type = 17
        var params = bundle
        if (params == null) {
            // A null bundle becomes an empty one, so buildUri always receives parameters.
            params = Bundle()
        }
        val actions = GamingAction.values()
        val list = ArrayList<String>(actions.size)
        for (gamingAction in actions) {
            list.add(gamingAction.rawValue)
        }
        val uri: Uri
        // An action matching the raw value of any GamingAction gets the fixed authority and path
        // "/dialog/<action>"; any other action gets the server's dialog authority and a path that
        // starts with the Graph API version, such as "<version>/dialog/<action>".
        if (list.contains(action)) {
            uri = UriBuilder.buildUri(String.format("%s", "fb.gg"), "/dialog/$action", params)
        } else {
            uri = UriBuilder.buildUri(ServerConfig.getDialogAuthority(), SdkSettings.getGraphApiVersion() + "/dialog/" + action, params)
        }
        this.target = uri
    }

    constructor(type: Int) {
        this.type = type
        // Type 2 gives the migration map that addMigration fills, type 4 gives the probe task that
        // isSupported runs, and every other code gives the set that getSnapshot reads.
        when (type) {
            2 -> this.target = LinkedHashMap<Int, TreeMap<Int, Migration>>()
            4 -> this.target = OaidProbeTask(1)
            else -> this.target = HashSet<Any?>()
        }
    }

    constructor(editText: EditText) {
        type = 3
        // Throws with this message for a null view, before any wrapper is built.
        Preconditions.checkNotNull(editText, "editText cannot be null")
        this.target = EditTextWrapper(editText)
    }

    constructor(controllerOwner: j_2, tag: String) {
        type = 6
        // The tag argument is not stored; only the owner is kept, for sendReportsAtCrash.
        this.target = controllerOwner
    }

    /**
     * Returns false at the first failing check, in this order: the bav switch, the auto-track
     * event-type test with 2, then the ignored-page list. A null init config skips both config
     * checks. A fragment page passes only when fragment tracking is enabled or there is no init
     * config, so a fragment with a config that disables fragment tracking is rejected.
     */
    override fun shouldTrackPage(appLog: AppLogInstance): Boolean {
        val page = target as PageEvent
        if (!appLog.isBavEnabled()) {
            return false
        }
        if (appLog.getInitConfig() != null && !AutoTrackEventType.a(appLog.getInitConfig().getAutoTrackEventType(), 2)) {
            return false
        }
        if (appLog.isAutoTrackPageIgnored(page.pageName)) {
            return false
        }
        return !page.fragment || appLog.getInitConfig() == null || appLog.getInitConfig().isAutoTrackFragmentEnabled()
    }

    /**
     * The view argument is not read. Only the CTV category consults DeviceStatusHolder, and any
     * other category uses UNKNOWN, so noOutputDevice is true only in television mode with a
     * NOT_DETECTED status. A JSONException is logged and the object is still returned.
     */
    fun getOutputDeviceInfo(view: View): JSONObject {
        var noOutputDevice = false
        val json = JsonBuilder.create(0, 0, 0, 0)
        val uiModeManager: UiModeManager? = y3_2.b
        val category = if (uiModeManager != null) {
            when (uiModeManager.currentModeType) {
                1 -> DeviceCategory.MOBILE
                4 -> DeviceCategory.CTV
                else -> DeviceCategory.OTHER
            }
        } else {
            DeviceCategory.OTHER
        }
        val status = if (category != DeviceCategory.CTV) OutputDeviceStatus.UNKNOWN else DeviceStatusHolder.outputDeviceStatus
        if (status == OutputDeviceStatus.NOT_DETECTED) {
            noOutputDevice = true
        }
        try {
            json.put("noOutputDevice", noOutputDevice)
        } catch (e: JSONException) {
            Log.e("OMIDLIB", "Error with setting output device status", e)
        }
        return json
    }

    override fun onMenuItemSelected(menu: MenuItemHost, item: MenuItem): Boolean {
        val listener = (target as ActionMenuView).z
        // Returns false when the menu view has no listener; otherwise the toolbar's handler
        // decides the result.
        return listener != null && ((listener as ToolbarMenuListener).toolbar as Toolbar).Q.onMenuItemSelected(item)
    }

    /**
     * A null event throws inside the try, so it is only logged, never propagated.
     */
    fun appendLocationAndOrientation(event: EventData?) {
        try {
            var properties = event!!.properties
            if (properties == null) {
                properties = JSONObject()
            }

            // HardwareUtils returning 2 gives "landscape"; any other value, including failure
            // codes, gives "portrait".
            if ((target as SdkContext).configManager.initConfig.isScreenOrientationEnabled()) {
                properties.put("\$screen_orientation", if (HardwareUtils.getScreenOrientation((target as SdkContext).appLog.context) == 2) "landscape" else "portrait")
            }

            val location = (target as SdkContext).appLog.location
            if (location != null) {
                properties.put("\$longitude", location.longitude)
                properties.put("\$latitude", location.latitude)
                properties.put("\$geo_coordinate_system", location.coordinateSystem)
            }

            // 如果有新属性，则重新赋值
            if (properties.length() > 0) {
                event.properties = properties
            }
        } catch (t: Throwable) {
            (target as SdkContext).appLog.logger.error(4, Collections.singletonList("LifeHook"), "Do beforeEventSave failed", t)
        }
    }

    override fun fetchOaid(context: Context): AdvertisingIdInfo? {
        // Asks the provider with a single selection argument "oaid" and reads the "value" column
        // of the first row.
        val uri = Uri.parse("content://com.meizu.flyme.openidsdk/")
        val contentResolver: ContentResolver = context.contentResolver
        var cursor: Cursor? = null
        try {
            cursor = contentResolver.query(uri, null, null, arrayOf("oaid"), null)
            // A null cursor means the provider is absent or refused, which returns null rather
            // than an empty info object.
            if (cursor == null) {
                return null
            }
            val adid = AdvertisingIdInfo(4)
            var value: String? = null
            // A closed cursor or a missing column still returns an info object, but with a null
            // id.
            if (!cursor.isClosed) {
                cursor.moveToFirst()
                val valueIdx = cursor.getColumnIndex("value")
                if (valueIdx >= 0) {
                    value = cursor.getString(valueIdx)
                }
            }
            adid.id = value
            return adid
        } catch (e: Throwable) {
            LoggerImpl.global().error(1, "getOaid failed", e)
        } finally {
            // Runs on every path, including the early null return and the caught failure.
            AppLogUtils.closeQuietly(cursor)
        }
        return null
    }

    override fun sendReportsAtCrash(value: Any?): Task<*> {
        val settingsData = value as c_2?
        val controller = (target as j_2).e
        // Null settings yield an already completed task with a null result instead of a failed
        // task, so callers still get something to wait on.
        if (settingsData == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
            return TaskUtils.forResult(null)
        }
        // The returned task completes only after both tasks in the list complete.
        return TaskUtils.whenAll(Arrays.asList(l_2.a(controller), controller.m.m(null, controller.e.a)))
    }

    override fun computeString(key: Any?, value: Any?, store: v_2?): String? {
        val keyStr = key as String?
        val oldValue = value as String?
        if (store == null) {
            // Without a store the key is returned unchanged and the old value is dropped.
            return keyStr
        }
        // The new adapter takes the store as target, which is the form getUdidList and
        // saveUdidList cast to.
        return store.b(keyStr, oldValue, HookAdapter(store, 19)) as String?
    }

    override fun getName(): String {
        return "Meizu"
    }

    override fun prepareMenu(menu: MenuItemHost) {
        val callback = (target as ActionMenuView).u
        // A missing callback makes menu preparation a no-op.
        if (callback != null) {
            callback.prepareMenu(menu)
        }
    }

    fun onResult(success: Boolean, oaid: String?) {
        ((target as ConfigHolder).callback as ServiceAdapter).onResult(success, oaid)
    }

    /**
     * Groups migrations by start version, then by end version in a TreeMap, so for each start the
     * ends are sorted ascending while start versions keep insertion order. Adding 1→2 twice logs a
     * warning and keeps only the second; a later 1→3 sits beside it in the same inner map.
     */
    fun addMigration(migration: Migration) {
        val startVersion = migration.startVersion
        val endVersion = migration.endVersion
        val map = target as LinkedHashMap<Int, TreeMap<Int, Migration>>
        var targetsByVersion = map[startVersion]
        if (targetsByVersion == null) {
            targetsByVersion = TreeMap()
            map[startVersion] = targetsByVersion
        }
        if (targetsByVersion.containsKey(endVersion)) {
            Log.w("ROOM", "Overriding migration " + targetsByVersion[endVersion] + " with " + migration)
        }
        targetsByVersion[endVersion] = migration
    }

    override fun isSupported(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        // A null context answers false without running the probe; otherwise the probe's result is
        // read as a Boolean.
        return (target as OaidProbeTask).get(context) as Boolean
    }

    override fun isEqual(a: Any?, b: Any?): Boolean {
        return AppLogUtils.isEqual(a as String?, b as String?)
    }

    override fun isValidImei(imei: Any?): Boolean {
        return SensitiveUtils.validMultiImei(imei as String?)
    }

    /**
     * Locks the set only while wrapping it; unmodifiableSet returns a read-only view of the same
     * set, not a copy, so later additions show through and reads of the view happen outside the
     * lock.
     */
    fun getSnapshot(): Set<Any?> {
        synchronized(target as HashSet<Any?>) {
            return Collections.unmodifiableSet(target as HashSet<Any?>)
        }
    }

    @Throws(JSONException::class)
    fun parseSettings(settingsData: JSONObject): c_2 {
        // getInt throws JSONException when the key is missing or not numeric, and the @Throws
        // annotation passes it to the caller.
        val settingsVersion = settingsData.getInt("settings_version")
        val transform: e_2
        // Version 3 selects one transform; any other version logs an error and falls back to the
        // other transform.
        if (settingsVersion != 3) {
            Log.e(
                "FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version " + settingsVersion +
                        ". Using default settings values.",
                null
            )
            transform = b0_2(25)
        } else {
            transform = c0_2(25)
        }
        // Target must be the c0_2 passed to the transform along with the raw JSON.
        return transform.e(target as c0_2, settingsData)
    }

    /**
     * Clears the loading flag whatever allLoaded reports, so a partial load also ends loading.
     */
    override fun onAdAllLoaded(allLoaded: Boolean) {
        (target as RewardSlot).loading = false
    }

    override fun onAdIsLoading(adUnitId: String?) {
        (target as RewardSlot).loading = true
    }

    override fun onAdStartLoad(adUnitId: String?) {
        (target as RewardSlot).loading = true
    }

    // Places the action mode bar below the status bar and keeps the status guard view in step with it.
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Kept to compare with newInsetTop at the end, which decides whether new insets must be
        // built.
        val systemWindowInsetTop = insets.systemWindowInsetTop
        val host = target as ViewHost
        val context = host.context
        var newInsetTop = insets.systemWindowInsetTop
        val guardVisible: Boolean
        val actionModeView = host.actionModeView
        // With no action mode view, or one without margin params, the guard is simply hidden at
        // the end.
        if (actionModeView != null && actionModeView.layoutParams is ViewGroup.MarginLayoutParams) {
            val layoutParams = host.actionModeView.layoutParams as ViewGroup.MarginLayoutParams
            val shown = host.actionModeView.isShown
            val paramsChanged: Boolean
            if (shown) {
                // The two rects are scratch space allocated once and reused on every pass.
                if (host.tempRect1 == null) {
                    host.tempRect1 = Rect()
                    host.tempRect2 = Rect()
                }
                val insetsRect = host.tempRect1
                val localRect = host.tempRect2
                insetsRect.set(
                    insets.systemWindowInsetLeft, insets.systemWindowInsetTop,
                    insets.systemWindowInsetRight, insets.systemWindowInsetBottom
                )
                val subDecor = host.subDecor
                // From API 29 a helper is called directly; below that, the hidden View method is
                // looked up by reflection.
                if (Build.VERSION.SDK_INT >= 29) {
                    ViewUtilsApi29.computeFitSystemWindows(subDecor, insetsRect, localRect)
                } else {
                    if (!ViewUtilsCache.methodFetched) {
                        // Set before the lookup, so a failed lookup is not retried; with no
                        // method, insetsRect keeps the raw window insets.
                        ViewUtilsCache.methodFetched = true
                        try {
                            ViewUtilsCache.computeFitSystemWindowsMethod = View::class.java
                                .getDeclaredMethod("computeFitSystemWindows", Rect::class.java, Rect::class.java)
                            if (!ViewUtilsCache.computeFitSystemWindowsMethod.isAccessible) {
                                ViewUtilsCache.computeFitSystemWindowsMethod.isAccessible = true
                            }
                        } catch (e: NoSuchMethodException) {
                            Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.")
                        }
                    }
                    val method: Method? = ViewUtilsCache.computeFitSystemWindowsMethod
                    if (method != null) {
                        try {
                            method.invoke(subDecor, insetsRect, localRect)
                        } catch (e: Exception) {
                            Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e)
                        }
                    }
                }
                // Whatever computeFitSystemWindows left in insetsRect becomes the action mode
                // view's top, left and right margins.
                val top = insetsRect.top
                val left = insetsRect.left
                val right = insetsRect.right
                val rootWindowInsets = ViewCompat.getRootWindowInsets(host.subDecor)
                val rootLeft = if (rootWindowInsets == null) 0 else rootWindowInsets.systemWindowInsetLeft
                val rootRight = if (rootWindowInsets == null) 0 else rootWindowInsets.systemWindowInsetRight
                val marginsChanged: Boolean
                // Margins are rewritten only when they differ, so unchanged params are not
                // reassigned and no extra layout is requested.
                if (layoutParams.topMargin == top && layoutParams.leftMargin == left &&
                    layoutParams.rightMargin == right
                ) {
                    marginsChanged = false
                } else {
                    layoutParams.topMargin = top
                    layoutParams.leftMargin = left
                    layoutParams.rightMargin = right
                    marginsChanged = true
                }
                // A guard is created only when there is a top margin and none exists yet; it
                // starts hidden (8), with its height set to the top margin and its side margins
                // set to the root insets.
                if (top > 0 && host.statusGuard == null) {
                    val newGuard = View(context)
                    host.statusGuard = newGuard
                    newGuard.visibility = 8
                    val params = FrameLayout.LayoutParams(-1, layoutParams.topMargin, 51)
                    params.leftMargin = rootLeft
                    params.rightMargin = rootRight
                    host.subDecor.addView(host.statusGuard, -1, params)
                } else {
                    // An existing guard is resized only when its height or side margins no longer
                    // match.
                    val guard = host.statusGuard
                    if (guard != null) {
                        val guardParams = guard.layoutParams as ViewGroup.MarginLayoutParams
                        val height = guardParams.height
                        val topMargin = layoutParams.topMargin
                        if (height != topMargin || guardParams.leftMargin != rootLeft || guardParams.rightMargin != rootRight) {
                            guardParams.height = topMargin
                            guardParams.leftMargin = rootLeft
                            guardParams.rightMargin = rootRight
                            host.statusGuard.layoutParams = guardParams
                        }
                    }
                }
                val guard = host.statusGuard
                val hasGuard = guard != null
                // Recolors only a guard that is not yet visible; the light color is chosen when
                // the window's flags include the light status bar bit 0x2000.
                if (hasGuard && guard.visibility != 0) {
                    val statusGuard = host.statusGuard
                    statusGuard.setBackgroundColor(
                        if ((ViewCompat.getWindowSystemUiVisibility(statusGuard) and 0x2000) != 0)
                            ContextCompat.getColor(context, R.color.abc_decor_view_status_guard_light)
                        else
                            ContextCompat.getColor(context, R.color.abc_decor_view_status_guard)
                    )
                }
                // Without overlay the guard already covers the status bar, so the top inset is
                // consumed; a top of 63 reaches the children as 0.
                if (!host.overlayActionMode && hasGuard) {
                    newInsetTop = 0
                }
                // While the action mode view is shown, the guard is visible whenever it exists.
                guardVisible = hasGuard
                paramsChanged = marginsChanged
            } else if (layoutParams.topMargin != 0) {
                // A hidden action mode view has its top margin reset once; after that the branch
                // below changes nothing.
                layoutParams.topMargin = 0
                guardVisible = false
                paramsChanged = true
            } else {
                guardVisible = false
                paramsChanged = false
            }
            if (paramsChanged) {
                host.actionModeView.layoutParams = layoutParams
            }
        } else {
            guardVisible = false
        }
        // Visibility is applied on every path, so a guard left from an earlier pass hides once the
        // action mode view is hidden or gone.
        val guard = host.statusGuard
        if (guard != null) {
            guard.visibility = if (guardVisible) 0 else 8
        }
        // New insets are built only when the top changed; otherwise the original object is passed
        // through.
        return ViewCompat.onApplyWindowInsets(
            view,
            if (systemWindowInsetTop != newInsetTop)
                insets.replaceSystemWindowInsets(
                    insets.systemWindowInsetLeft, newInsetTop,
                    insets.systemWindowInsetRight, insets.systemWindowInsetBottom
                )
            else insets
        )
    }

    /**
     * The bidding, per-layer and close callbacks do nothing; only the start, loading and
     * all-loaded callbacks change the reward slot's state.
     */
    override fun onBiddingEnd(info: TPAdInfo?, error: TPAdError?) {}

    override fun onBiddingStart(info: TPAdInfo?) {}

    override fun onClose() {}

    override fun onSuccess(result: Any?) {
        ((target as DelegatingAdapter).result as PendingResult).source.complete()
    }

    override fun oneLayerLoadFailed(error: TPAdError?, info: TPAdInfo?) {}

    override fun oneLayerLoadStart(info: TPAdInfo?) {}

    override fun oneLayerLoaded(info: TPAdInfo?) {}

    override fun wrapResult(): Any {
        // The value from the source must be a DataHolder for the wrap to succeed.
        val value = (target as DataSource).get()
        return WrapperResult(value as DataHolder)
    }

    override fun getUdidList(): String? {
        // Uses the same "udid_list" key that saveUdidList writes.
        return (target as v_2).g("udid_list")
    }

    override fun onOaidResult(message: String?) {
        // Type 11 passes the message to the activity and reports it with "appdetail"; every other
        // type ignores the message and reports the error "no oaid".
        when (type) {
            11 -> {
                val activity = target as InnerActivity
                activity.c(message)
                activity.d.sendUnClickable(activity.t0, activity.u0, "appdetail", message)
            }
            else -> ((target as ConfigHolder).callback as ServiceAdapter).onError("no oaid")
        }
    }

    override fun saveUdidList(udidList: Any?) {
        (target as v_2).f("udid_list", udidList as String?)
    }

    companion object {
        @Volatile
        @JvmField
        var instance: HookAdapter? = null
    }
}
