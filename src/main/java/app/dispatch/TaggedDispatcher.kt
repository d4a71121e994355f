/*
 * One class implements many unrelated callback interfaces and picks its behaviour from an integer
 * kind fixed at construction, keeping its two operands in the untyped fields first and second.
 * Each constructor sets the kind and decides what those fields hold, and each override casts them
 * back to the types it expects, so calling a method on an instance built for another purpose fails
 * at a cast or acts on the wrong data. Some kinds carry mutable state: a lazily grown int array of
 * positions changed by insertRange, removeRange and reset, a span wrapper filled by applySpan and
 * read by getResult, and synchronized weak maps drained by notifyAllPending. Of the methods, only
 * onComplete, toString and dispatchTask branch on kind themselves; the others rely on the caller
 * pairing each method with the right constructor.
 */
package app.dispatch

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.os.IBinder
import android.os.Messenger
import android.os.RemoteException
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.util.Log
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.collection.l_2
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.v1
import androidx.room.e0_2
import androidx.room.coroutines.h_2

import com.bytedance.applog.log.LoggerImpl
import com.facebook.FacebookException
import com.facebook.login.f0_2
import com.facebook.login.k0_2
import com.facebook.login.s_2
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.R
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.BasePendingResult
import com.google.android.gms.internal.measurement.g4_2
import com.google.android.gms.measurement.internal.e3_2
import com.google.android.gms.measurement.internal.e4_2
import com.google.android.gms.measurement.internal.h1_2
import com.google.android.gms.measurement.internal.h4_2
import com.google.android.gms.measurement.internal.s2_2
import com.google.android.gms.measurement.internal.w0_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.messaging.u_2

import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.nio.channels.FileChannel
import java.util.Arrays
import java.util.Collections
import java.util.Objects
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicInteger

import okio.Buffer
import okio.ByteString
import okio.Options

import org.json.JSONObject

import appset.AppSetOptions
import auth.LogoutCallback
import bottomsheet.BottomSheetInsetsState
import callables.TaggedCallable
import common.Checks
import common.OaidInfo
import crashfiles.ReportDirectories
import crashfiles.ReportPersistence
import db.DbConnection
import db.DbOpenCallback
import deviceid.DeviceBrand
import edittext.EditTextWatcher
import edittext.WatcherEditableFactory
import holder.DataHolder
import holder.DataHolderOptions
import imagecache.CacheItem
import imagecache.CacheKey
import imagecache.CacheValue
import imagecache.ImageCache
import imagecache.SecondaryCache
import locks.ExclusiveLock
import oaid.OaidCallback
import app.oaid.OaidProbeTask
import oaid.OaidResultHandler
import reports.CachedReportsSender
import settings.SettingsFile
import source.DataConfig
import source.DataSource1
import source.DataSource2
import source.PendingTaskRegistry
import source.TaskListener
import spans.GlyphData
import spans.GlyphSpan
import spans.SpanFactory
import spans.SpannableWrapper
import strings.StringBuilders
import tasks.AppSettingsListener
import tasks.CompletedTasks
import tasks.CompletionSource
import tasks.ResultCallback

// [kind] selects which of the implemented callbacks this instance serves.
class TaggedDispatcher : ResultCallback, TaskListener, DbOpenCallback, SpanFactory, OnCompleteListener<Any?>, DeviceBrand, LogoutCallback, OnApplyWindowInsetsListener, AppSettingsListener, ImageCache {
    /**
     * Fixed for the life of the instance; onComplete, toString and dispatchTask switch on it, and
     * every secondary constructor passes its own value here.
     */
    @JvmField
    val kind: Int
    /**
     * Untyped operands whose meaning depends on kind; both are var because several methods replace
     * them after construction, for example ensureCapacity swapping in a larger array or applySpan
     * creating the wrapper.
     */
    @JvmField
    var first: Any?
    @JvmField
    var second: Any?

    constructor(kind: Int, first: Any?, second: Any?) {
        // Primary constructor: every other constructor delegates here first and may then overwrite
        // first and second in its own body.
        this.kind = kind
        this.first = first
        this.second = second
    }

    companion object {
        @JvmStatic
        fun createJsonOptions(vararg ss: String): TaggedDispatcher {
            try {
                val encodedStrings: Array<ByteString?> = arrayOfNulls(ss.size)

                // One buffer serves all inputs; readByteString at the end of each pass drains it,
                // so every string starts from an empty buffer.
                val buffer = Buffer()
                for (i in ss.indices) {
                    val s = ss[i]
                    val replacements = com.airbnb.lottie.parser.moshi.a_2.e
                    // Write the string as a quoted JSON literal.
                    buffer.writeByte(34)
                    val length = s.length
                    var last = 0
                    for (j in 0 until length) {
                        val ch = s[j]
                        val replacement: String
                        // Characters below 0x80 are looked up in the replacement table, and a null
                        // entry means the character is written unchanged; U+2028 and U+2029 get
                        // fixed escapes, and every other non-ASCII character is copied as is.
                        if (ch < '\u0080') {
                            replacement = replacements[ch.code] ?: continue
                        } else if (ch == '\u2028') {
                            replacement = "\\u2028"
                        } else {
                            if (ch != '\u2029') {
                                continue
                            }
                            replacement = "\\u2029"
                        }
                        // Unescaped runs are copied in bulk from last up to the current index
                        // rather than one character at a time, and last then moves past the
                        // replaced character.
                        if (last < j) {
                            buffer.writeUtf8(s, last, j)
                        }
                        buffer.writeUtf8(replacement)
                        last = j + 1
                    }
                    // Writes the tail after the final replacement, or the whole string when
                    // nothing needed escaping.
                    if (last < length) {
                        buffer.writeUtf8(s, last, length)
                    }
                    buffer.writeByte(34)
                    buffer.readByte() // Skip the leading quote.
                    // The stored bytes are the escaped body plus the closing quote; for "ab",
                    // assuming neither letter has a replacement, the buffer holds "ab" in quotes
                    // and the stored string is ab followed by one quote.
                    encodedStrings[i] = buffer.readByteString()
                }

                return TaggedDispatcher(15, ss.clone(), Options.of(*encodedStrings.requireNoNulls()))
            } catch (e: IOException) {
                // Checked IO exceptions from the buffer calls are rethrown unchecked as
                // AssertionError, so callers never see IOException.
                throw AssertionError(e)
            }
        }
    }

    /**
     * Kind 2: first is the DataSource1 and second the DataSource2 that createProvider reads on
     * every call.
     */
    constructor(source: DataSource1, configSource: DataSource2, options: DataHolderOptions) : this(2, source, configSource)

    /**
     * Kind 12: first is the Resources and second the package name that owns a known Play services
     * string, which getStringResource then uses as the lookup package.
     */
    constructor(context: Context) : this(12, null, null) {
        Checks.checkNotNull(context)
        val resources = context.resources
        this.first = resources
        this.second = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue)
    }

    /**
     * The argument order is swapped: obj1 becomes first and obj becomes second; flag is not
     * stored.
     */
    constructor(obj: Any?, kind: Int, obj1: Any?, flag: Boolean) : this(kind, obj1, obj)

    /**
     * Kind 10: the OaidProbeTask in second decides whether invoke, isSupported and getName use the
     * delegate in first or the built-in path.
     */
    constructor(callback: OaidCallback) : this(10, null, null) {
        second = OaidProbeTask(3)
        first = callback
    }

    /**
     * Kind 4: first is the wrapped callback that isReady delegates to, and second the config that
     * openDatabase reads.
     */
    constructor(config: e0_2, actual: DbOpenCallback) : this(4, actual, config)

    constructor(kind: Int, flag: Boolean) : this(kind, null, null)

    /**
     * Kinds 8, 26 and 28 get their own starting values; any other kind gets two synchronized
     * weak-key maps, the shape notifyAllPending expects.
     */
    constructor(kind: Int) : this(kind, null, null) {
        when (kind) {
            8 -> {
                first = Rect()
                second = Rect()
            }
            26 -> {
                first = AtomicInteger()
                second = AtomicInteger()
            }
            28 -> first = LinkedHashMap<Any?, Any?>()
            else -> {
                // WeakHashMap drops an entry once its key is no longer otherwise reachable, so
                // pending results that nobody else holds vanish without explicit removal.
                first = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
                second = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
            }
        }
    }

    /**
     * Kind 9: attaches a watcher to the EditText and installs one process-wide editable factory
     * shared by every such instance.
     */
    constructor(editText: EditText) : this(9, editText, null) {
        val watcher = EditTextWatcher(editText)
        second = watcher
        editText.addTextChangedListener(watcher)
        // Double-checked locking: the outer check avoids taking the lock once the factory exists,
        // and the inner check stops two threads from both creating it.
        if (WatcherEditableFactory.instance == null) {
            synchronized(WatcherEditableFactory.lock) {
                if (WatcherEditableFactory.instance == null) {
                    val factory = WatcherEditableFactory()
                    try {
                        // The class is looked up without being initialized; if the lookup fails
                        // the factory is still created and installed.
                        WatcherEditableFactory.watcherClass = Class.forName("android.text.DynamicLayout\$ChangeWatcher", false, WatcherEditableFactory::class.java.classLoader)
                    } catch (classNotFoundException: Throwable) {
                        // The watcher class is optional.
                    }
                    WatcherEditableFactory.instance = factory
                }
            }
        }
        editText.setEditableFactory(WatcherEditableFactory.instance)
    }

    /**
     * Kind 0: exactly one of first and second ends up non-null, depending on which messenger
     * interface the binder reports.
     */
    @Throws(RemoteException::class)
    constructor(binder: IBinder) : this(0, null, null) {
        val str: String? = binder.interfaceDescriptor
        // Objects.equals tolerates a null descriptor, which falls through to the second check,
        // gets logged as "null" and ends in RemoteException.
        if (Objects.equals(str, "android.os.IMessenger")) {
            first = Messenger(binder)
            second = null
        } else {
            if (!Objects.equals(str, "com.google.android.gms.iid.IMessengerCompat")) {
                Log.w("MessengerIpcClient", "Invalid interface descriptor: ".plus(str))
                throw RemoteException()
            }
            second = IMessengerCompatStub(binder)
            first = null
        }
    }

    /**
     * Kind 21: only second is set; first stays null.
     */
    constructor(e: e4_2) : this(21, null, e)

    /**
     * Kind 11: first is the list that addParam appends to and toString prints; second is the
     * object whose class name prefixes that output.
     */
    constructor(ads: Any?) : this(11, ArrayList<Any?>(), ads)

    /**
     * Kind 17: first holds the helper and second the name; options is not stored.
     */
    constructor(name: String?, helper: com.google.android.gms.internal.appset.f_2?, options: AppSetOptions?) : this(17, helper, name)

    /**
     * Kind 13: first is a fresh SparseIntArray. The null check runs only after delegation, so a
     * null argument has already been stored in second when it throws.
     */
    constructor(googleApiAvailability: GoogleApiAvailability?) : this(13, SparseIntArray(), googleApiAvailability) {
        Checks.checkNotNull(googleApiAvailability)
    }

    /**
     * Kind 29: first is the secondary cache that putBitmap falls back to, and second wraps maxSize
     * together with this instance, built in the constructor body because it needs this.
     */
    constructor(maxSize: Int, cache: SecondaryCache) : this(29, cache, null) {
        second = h_2(maxSize, this)
    }

    /**
     * Each call reads the context and the current config afresh and returns a new DataHolder, so
     * later config changes are seen by later calls only.
     */
    override fun createProvider(): Any? {
        val context: Context = (first as DataSource1).context
        val config = (second as DataSource2).get() as DataConfig
        val options = DataHolderOptions(4)
        return DataHolder(context, config, options)
    }

    /**
     * Looks the key up through second's c and turns a hit into a new CacheValue from the item's
     * bitmap and extras; a miss returns null.
     */
    override fun getCache(key: CacheKey): CacheValue? {
        val item = (second as h_2).c(key) as CacheItem?
        if (item != null) {
            return CacheValue(item.bitmap, item.extras)
        }
        return null
    }

    /**
     * Forwards the bundle and exception, together with the request held in second, to the object
     * held in first.
     */
    override fun onRequestError(bundle: Bundle?, facebookException: FacebookException?) {
        val k: f0_2 = this.first as k0_2
        val request: s_2 = this.second as s_2
        k.s(request, bundle, facebookException)
    }

    /**
     * The bitmap's size is computed once and stored with the item, so the same figure is used
     * whether it lands in the strong cache or the secondary cache.
     */
    override fun putBitmap(key: CacheKey, bitmap: Bitmap, value: Map<*, *>?) {
        val size = g4_2.g(bitmap)
        val lruCache: l_2 = second as h_2
        // The limit is read under the lock object c so that a concurrent trim cannot be half
        // applied when it is read.
        val maxSize = synchronized(lruCache.c) { lruCache.a }
        // Example: with a limit of 100, a bitmap of size 100 is stored here, but one of size 120
        // drops any existing entry for the key and goes to the secondary cache.
        if (size <= maxSize) {
            (second as h_2).d(key, CacheItem(bitmap, value, size))
            return
        }
        // Too large for the strong cache; hand it to the secondary cache.
        (second as h_2).e(key)
        (first as SecondaryCache).put(key, bitmap, value, size)
    }

    /**
     * A delegate in first is used only while the probe in second reports false; otherwise the code
     * binds to a fixed component and action and wraps the returned string in a new OaidInfo.
     */
    override fun invoke(context: Context): OaidInfo? {
        val deviceBrand = first as DeviceBrand?
        if (deviceBrand != null && !((second as OaidProbeTask).get() as Boolean)) {
            return deviceBrand.invoke(context)
        }
        val intent = Intent()
        intent.setComponent(ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService"))
        intent.setAction("action.com.heytap.openid.OPEN_ID_SERVICE")
        // The start time goes to the result handler so it can measure how long the service call
        // took.
        val startTime = System.currentTimeMillis()
        LoggerImpl.global().debug("Oaid#OnePlusOaidImpl getOaid start -> ")
        val oaid = u_2(context, intent, OaidResultHandler(this, context, startTime)).a() as String?
        val info = OaidInfo(4)
        info.value = oaid
        return info
    }

    /**
     * A null context is rejected before the probe is consulted, so the probe never sees null.
     */
    override fun isSupported(context: Context?): Boolean {
        val deviceBrand = first as DeviceBrand?
        if (context == null)
            return false
        val originSupport = (second as OaidProbeTask).get(context) as Boolean
        LoggerImpl.global().debug("Oaid#OnePlusOaidImpl originSupport -> $originSupport")
        // The probe's answer wins when it is true or when there is no delegate; only a false probe
        // with a delegate asks the delegate, whose isSupported runs twice, once for the log and
        // once for the result.
        return if (deviceBrand == null || originSupport)
            originSupport
        else {
            LoggerImpl.global().debug(StringBuilders.of("Oaid#OnePlusOaidImpl mCallback.support(context) -> ").append(deviceBrand.isSupported(context)).toString())
            deviceBrand.isSupported(context)
        }
    }

    /**
     * Null until applySpan has added at least one span.
     */
    override fun getResult(): Any? {
        return first as SpannableWrapper?
    }

    /**
     * When task.m() is false the original task is returned unchanged; otherwise a result bundle
     * carrying the "google.messenger" key causes the stored data to be sent again through the rpc
     * and that chained task is returned.
     */
    override fun extractMessengerResult(task: Task<*>): Any? {
        val rpc = this.first as MessengerRpc
        val data = second as Bundle?
        if (!task.m()) {
            return task
        }
        val result = task.i() as Bundle?
        return if (result != null && result.containsKey("google.messenger")) rpc.send(data).n(RpcExecutors.DEFAULT, RpcContinuations.UNWRAP) else task
    }

    /**
     * Marks every tracked position as unset (-1) but keeps the array's size, and drops the list in
     * second.
     */
    fun reset() {
        val positions = first as IntArray?
        if (positions != null)
            Arrays.fill(positions, -1)
        second = null
    }

    /**
     * A glyph whose flags include bit value 4 is skipped yet still reports true, so callers keep
     * processing the text.
     */
    override fun applySpan(text: CharSequence, start: Int, end: Int, glyph: GlyphData): Boolean {
        if ((glyph.flags and 4) > 0) {
            return true
        }

        // The wrapper is created once, from the first text passed in; an existing Spannable is
        // wrapped rather than copied, and later calls add spans to that same wrapper whatever text
        // they receive.
        if (first == null) {
            first = SpannableWrapper(if (text is Spannable) text else SpannableString(text))
        }
        val span = GlyphSpan(glyph)

        (first as SpannableWrapper).setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return true
    }

    /**
     * Uses the same delegate-or-fallback rule as invoke, so the name always matches the
     * implementation that would serve the request.
     */
    override fun getName(): String {
        val deviceBrand = first as DeviceBrand?
        if (deviceBrand != null && !((second as OaidProbeTask).get() as Boolean))
            return deviceBrand.getName()
        return "OnePlus/Oppo"
    }

    /**
     * Padding is computed from the stored start, end and bottom values rather than the view's
     * current padding, so applying insets repeatedly does not keep adding them.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val state: BottomSheetInsetsState = first as BottomSheetInsetsState
        val padding: com.google.android.material.internal.o_2 = second as com.google.android.material.internal.o_2
        val start = padding.a
        val end = padding.b
        val bottom = padding.c
        val systemBars: Insets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val mandatorySystemGestures: Insets = insets.getInsets(WindowInsetsCompat.Type.mandatorySystemGestures())
        // The top system-bar inset is recorded on the behavior on every pass, whichever of the
        // flags below are set.
        state.behavior.w = systemBars.top
        val isRtl: Boolean = com.google.android.material.internal.p_2.b(view)
        var paddingBottom: Int = view.paddingBottom
        var paddingLeft: Int = view.paddingLeft
        var paddingRight: Int = view.paddingRight
        val behavior: BottomSheetBehavior<*> = state.behavior
        // Example: with a stored bottom of 16 and a window bottom inset of 48, the bottom padding
        // becomes 64.
        if (behavior.o) {
            behavior.v = insets.systemWindowInsetBottom
            paddingBottom = behavior.v + bottom
        }
        // In right-to-left layouts start and end swap sides; with start 16, end 8 and a left bar
        // of 24, RTL gives a left padding of 8 + 24 = 32.
        if (behavior.p) paddingLeft = (if (isRtl) end else start) + systemBars.left
        if (state.behavior.q) paddingRight = (if (isRtl) start else end) + systemBars.right
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        var useNewMargins = false
        // Each margin is written only when it differs, and layout params are reassigned only if
        // one changed, because setLayoutParams requests a new layout.
        if (behavior.s && layoutParams.leftMargin != systemBars.left) {
            layoutParams.leftMargin = systemBars.left
            useNewMargins = true
        }
        if (behavior.t && layoutParams.rightMargin != systemBars.right) {
            layoutParams.rightMargin = systemBars.right
            useNewMargins = true
        }
        if (behavior.u && layoutParams.topMargin != systemBars.top) {
            layoutParams.topMargin = systemBars.top
            useNewMargins = true
        }
        if (useNewMargins) {
            view.layoutParams = layoutParams
        }
        // Top padding is kept as it is; only left, right and bottom come from the insets.
        view.setPadding(paddingLeft, view.paddingTop, paddingRight, paddingBottom)
        if (state.applyGestureInsets) {
            behavior.m = mandatorySystemGestures.bottom
        }
        // The behavior's J() is called only when the bottom inset or the gesture inset could have
        // changed.
        if (behavior.o || state.applyGestureInsets) behavior.J()

        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }

    /**
     * Kind 6 removes the source in first from the map held in the second field of the dispatcher
     * stored in second; any other kind removes the source from the registry's pending set under
     * the registry's lock.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            6 -> {
                @Suppress("UNCHECKED_CAST")
                ((second as TaggedDispatcher).second as MutableMap<Any?, Any?>).remove(first as CompletionSource?)
            }
            else -> {
                val registry = first as PendingTaskRegistry
                val source = second as CompletionSource?

                synchronized(registry.lock) {
                    registry.pending.remove(source)
                }
            }
        }
    }

    override fun toString(): String {
        return when (kind) {
            11 -> buildString {
                ensureCapacity(100)
                append(second!!.javaClass.simpleName).append('{')
                val list = first as ArrayList<*>
                val size = list.size
                for (i in 0 until size) {
                    append(list[i] as String?)
                    if (i < size - 1) {
                        append(", ")
                    }
                }
                append('}')
            }
            else -> super.toString()
        }
    }

    /**
     * Returns the string resource named [resourceName] from the package held in [second], or null if there is none.
     */
    fun getStringResource(resourceName: String?): String? {
        // The package name stored by the Resources constructor limits the lookup to that package.
        val packageName: String? = this.second as String?
        val resources: Resources? = this.first as Resources?
        val id: Int = resources!!.getIdentifier(resourceName, "string", packageName)
        // getIdentifier returns 0 when no resource of that name and type exists, which becomes
        // null here instead of an exception from getString.
        if (id == 0) {
            return null
        }
        return resources.getString(id)
    }

    /**
     * Both maps are copied while holding their own monitor, the lock that
     * Collections.synchronizedMap uses, so the loops run on snapshots and other threads can keep
     * changing the maps.
     */
    fun notifyAllPending(includeAll: Boolean, status: Status) {
        val pendingResults = synchronized(first as Map<*, *>) {
            HashMap<Any?, Any?>(first as Map<*, *>)
        }
        val pendingSources = synchronized(second as Map<*, *>) {
            HashMap<Any?, Any?>(second as Map<*, *>)
        }
        for (entry in pendingResults.entries) {
            // With includeAll false, only entries whose Boolean value is true are notified; with
            // true, every entry is.
            if (!includeAll && !(entry.value as Boolean)) {
                continue
            }
            (entry.key as BasePendingResult<*>).A(status)
        }
        // The pending results are always handled before the completion sources, and each source
        // fails with an ApiException built from the same status.
        for (entry in pendingSources.entries) {
            if (!includeAll && !(entry.value as Boolean)) {
                continue
            }
            (entry.key as CompletionSource).fail(ApiException(status))
        }
    }

    override fun dispatchTask(task: Any?): Task<*> {
        return when (kind) {
            // The Boolean argument chooses between deleting every cached crash report and sending
            // them.
            24 -> {
                val sendAppExceptionEvents = task as Boolean
                val auditLogConf = second as com.google.firebase.crashlytics.internal.common.l_2

                val localFlagWrite: Task<*>

                if (!sendAppExceptionEvents) {
                    if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                        Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null as Throwable?)
                    }
                    val store: ReportDirectories = auditLogConf.g_2
                    @Suppress("UNCHECKED_CAST")
                    for (file in ReportDirectories.toList((store.rootDir as File).listFiles(com.google.firebase.crashlytics.internal.common.l_2.r)) as List<File>) {
                        file.delete()
                    }
                    val directories: ReportDirectories = (auditLogConf.m.b as ReportPersistence).directories
                    ReportPersistence.deleteAll(ReportDirectories.toList((directories.reportsDir as File).listFiles()))
                    ReportPersistence.deleteAll(ReportDirectories.toList((directories.priorityReportsDir as File).listFiles()))
                    ReportPersistence.deleteAll(ReportDirectories.toList((directories.nativeReportsDir as File).listFiles()))
                    // The completion source q is completed before the already-finished task is
                    // returned.
                    auditLogConf.q.complete(null)
                    localFlagWrite = CompletedTasks.of(null)
                } else {
                    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                        Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null as Throwable?)
                    }
                    val dataCollection = auditLogConf.b
                    if (!sendAppExceptionEvents) {
                        throw IllegalStateException("An invalid data collection token was used.")
                    }
                    (dataCollection.h as CompletionSource).complete(null)
                    @Suppress("UNCHECKED_CAST")
                    localFlagWrite = (first as Task<Any?>).n(auditLogConf.e.a, CachedReportsSender(this))
                }

                localFlagWrite
            }
            else -> {
                val settingsController = second as com.google.firebase.crashlytics.internal.settings.d_2

                // submit(...).get() blocks the calling thread until the callable finishes on the
                // executor.
                val settings = (first as com.google.firebase.crashlytics.internal.concurrency.e_2)
                    .c.a.submit(TaggedCallable(this, 4)).get() as JSONObject?

                if (settings != null) {
                    val newSettings = settingsController.c.o(settings)
                    val writeSettings: SettingsFile = settingsController.e
                    val expiresAt: Long = newSettings.c
                    if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                        Log.v("FirebaseCrashlytics", "Writing settings to cache file...", null as Throwable?)
                    }

                    var fw: FileWriter? = null
                    try {
                        // The expiry is added to the JSON before writing, so the cache file
                        // carries its own expiry.
                        settings.put("expires_at", expiresAt)
                        fw = FileWriter(writeSettings.file as File)
                        fw.write(settings.toString())
                        fw.flush()
                    } catch (ex: Exception) {
                        Log.e("FirebaseCrashlytics", "Failed to cache settings", ex)
                    } finally {
                        com.google.firebase.crashlytics.internal.common.f_2.b(fw, "Failed to close settings writer.")
                    }

                    com.google.firebase.crashlytics.internal.settings.d_2.d("Loaded settings: ", settings)
                    val installId: String = settingsController.b.f

                    // SharedPreferences.apply writes to disk asynchronously, so the identifier is
                    // visible in memory at once but may not be on disk yet.
                    settingsController.a.getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE)
                        .let { preferences ->
                            preferences.edit().apply {
                                putString("existing_instance_identifier", installId)
                            }.apply()
                        }

                    // The new settings are stored before the source is completed, so code resumed
                    // by that completion reads the new value.
                    settingsController.h.set(newSettings)
                    (settingsController.i.get() as CompletionSource).complete(newSettings)
                }

                CompletedTasks.of(null)
            }
        }
    }

    /**
     * Per ComponentCallbacks2, levels from 40 up mean the app is in the background or worse and
     * pass -1 to h; levels 10 to 19 pass half of d, so 64 becomes 32; any other level does
     * nothing.
     */
    override fun onTrimMemory(level: Int) {
        val cache: l_2 = second as h_2

        if (level >= 40) {
            cache.h(-1)
            return
        }
        if (10 <= level && level < 20) {
            val maxSize = synchronized(cache.c) { cache.d }
            cache.h(maxSize / 2)
            return
        }
    }

    override fun isReady(): Boolean {
        return (first as DbOpenCallback).isReady()
    }

    /**
     * The special name ":memory:" is kept as is; any other name is resolved to an absolute path
     * with Context.getDatabasePath.
     */
    override fun openDatabase(fileName: String): DbConnection {
        val config = second as e0_2
        var path = fileName
        if (path != ":memory:") {
            path = config.c.a.getDatabasePath(path).absolutePath
        }
        // A file lock is wanted only when neither config.a nor config.b is set and the database
        // lives in a file.
        val exclusiveLock = ExclusiveLock(path, !config.a && !config.b && path != ":memory:")
        val onLocked = androidx.room.a_2(config, 0, this, path)
        val onLockError = androidx.room.b_2(path, 0)
        val threadLock = exclusiveLock.threadLock
        // The in-process lock is taken before the file lock and released after it, so threads of
        // this process queue up before contending for the file.
        threadLock.lock()
        try {
            val fileLock = exclusiveLock.fileLock
            try {
                fileLock?.lock()
            } catch (e: Throwable) {
                // A failure to take the file lock goes to onLockError before anything is thrown,
                // while the thread lock is still held and then released by the outer finally.
                onLockError.invoke(e)
                throw NullPointerException()
            }
            try {
                return onLocked.invoke() as DbConnection
            } finally {
                // Release the file lock by closing its channel.
                if (fileLock != null) {
                    // Closing the channel also releases the file lock on it, and clearing the
                    // field afterwards keeps it from being closed twice.
                    val channel = fileLock.channel as FileChannel?
                    if (channel != null) {
                        try {
                            channel.close()
                        } finally {
                            fileLock.channel = null
                        }
                    }
                }
            }
        } finally {
            threadLock.unlock()
        }
    }

    /**
     * Opens count unset (-1) slots at position, shifting later slots right; for [a,b,c,d,e,f,g,h],
     * insertRange(2, 3) gives [a,b,-1,-1,-1,c,d,e], and values pushed past the end are dropped.
     */
    fun insertRange(position: Int, count: Int) {
        if (first as IntArray? != null) {
            // A position at or beyond the current size changes nothing, and without an array there
            // is nothing to shift.
            if (position >= (first as IntArray?)!!.size)
                return
            ensureCapacity(position + count)
            System.arraycopy(first as IntArray?, position, (first as IntArray?)!!, position + count, (first as IntArray?)!!.size - position - count)
            Arrays.fill(first as IntArray?, position, position + count, -1)
            if (second as ArrayList<*>? != null) {
                // Items whose a is at or after position are moved by count, so they keep pointing
                // at the same shifted data.
                for (index in (second as ArrayList<*>).size - 1 downTo 0) {
                    ((second as ArrayList<*>).get(index) as v1).let {
                        if (it.a >= position)
                            it.a += count
                    }
                }
            }
        }
    }

    /**
     * The builder is sized for exactly the name, one separator character and the value; a null
     * value is rendered as the text "null".
     */
    fun addParam(value: Any?, name: String) {
        val length = name.length
        val valueString = value.toString()
        val valueLength = valueString.length
        @Suppress("UNCHECKED_CAST")
        (first as ArrayList<Any?>).add(androidx.privacysandbox.ads.adservices.java.internal.a_2.w(StringBuilder(length + 1 + valueLength), name, "=", valueString))
    }

    /**
     * Closes a gap of count slots at position and fills the freed tail with -1; for
     * [a,b,c,d,e,f,g,h], removeRange(2, 3) gives [a,b,f,g,h,-1,-1,-1].
     */
    fun removeRange(position: Int, count: Int) {
        if (first as IntArray? != null) {
            if (position >= (first as IntArray?)!!.size)
                return
            ensureCapacity(position + count)
            System.arraycopy(first as IntArray?, position + count, (first as IntArray?)!!, position, (first as IntArray?)!!.size - position - count)
            Arrays.fill(first as IntArray?, (first as IntArray?)!!.size - count, (first as IntArray?)!!.size, -1)
            if (second as ArrayList<*>? != null) {
                // Walking backwards keeps removeAt from skipping items; those inside the removed
                // range are dropped and those after it move back by count.
                for (index in (second as ArrayList<*>).size - 1 downTo 0) {
                    ((second as ArrayList<*>).get(index) as v1).let {
                        if (it.a >= position)
                            if (it.a < position + count)
                            // Removed item
                                (second as ArrayList<*>).removeAt(index)
                            else it.a -= count
                    }
                }
            }
        }
    }

    /**
     * Keeps first large enough to index position, filling every new slot with -1 so unset
     * positions stay distinguishable.
     */
    fun ensureCapacity(position: Int) {
        if (first as IntArray? == null) {
            // The first array holds at least 11 slots: position 4 gives max(4, 10) + 1 = 11.
            first = IntArray(Math.max(position, 10) + 1)
            Arrays.fill(first as IntArray?, -1)
        } else if (position >= (first as IntArray?)!!.size) {
            var newLength: Int = (first as IntArray?)!!.size
            // Growth doubles the old size until it exceeds position; from 11 slots, position 30
            // grows through 22 to 44.
            while (newLength <= position) {
                newLength *= 2
            }
            val newArray = IntArray(newLength)
            System.arraycopy(first as IntArray?, 0, newArray, 0, (first as IntArray?)!!.size)
            Arrays.fill(newArray, (first as IntArray?)!!.size, newArray.size, -1)
            first = newArray
        }
    }

    /**
     * The marker is an empty file named by first in the root directory; createNewFile just returns
     * false if it already exists, and an IOException is logged, not thrown.
     */
    fun createMarkerFile() {
        val name = first as String
        try {
            val directories = second as ReportDirectories
            File(directories.rootDir as File, name).createNewFile()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", "Error creating marker: ".plus(name), e)
        }
    }

    /**
     * Classifies the failure into one of three outcomes, then drops the URI, retries with growing
     * delays or queues it for later.
     */
    fun handleRegistrationError(e: Throwable) {
        val triggerUri: h4_2 = this.first as h4_2
        val registrar: e3_2 = this.second as e3_2
        registrar.q()
        registrar.j = false
        val scion = registrar.b as com.google.android.gms.measurement.internal.v1
        val config = scion.d
        val logger: w0_2 = scion.f
        // 1: retry later, 2: retry with backoff, 3: drop the URI.
        var outcome = 2
        // The message is examined only when the config check A with U0 passes; otherwise, or when
        // the message is null, the outcome stays 2.
        if (config.A(null, com.google.android.gms.measurement.internal.f0_2.U0)) {
            val message = e.message
            registrar.o = false
            if (message != null) {
                // IllegalStateException, a "garbage collected" message or a
                // ServiceUnavailableException class name counts as retry-later, marked background
                // when the message mentions "Background"; a SecurityException not ending in
                // READ_DEVICE_CONFIG drops the URI.
                if (e !is IllegalStateException && !message.contains("garbage collected") && e.javaClass.simpleName != "ServiceUnavailableException") {
                    if (e is SecurityException && !message.endsWith("READ_DEVICE_CONFIG")) {
                        outcome = 3
                    }
                } else {
                    if (message.contains("Background")) {
                        registrar.o = true
                    }
                    outcome = 1
                }
            }
        }
        when (outcome) {
            3 -> {
                com.google.android.gms.measurement.internal.v1.l(logger)
                logger.g.c(w0_2.y(scion.q().w()), "registerTriggerAsync failed. Dropping URI. App ID, Throwable", e)
                // The dropped URI's source is recorded via persistUriSources before the counter k
                // is reset and O() runs.
                persistUriSources()
                registrar.k = 1
                registrar.O()
            }
            2 -> {
                registrar.N().add(triggerUri)
                // The URI is queued again first; if k already exceeds the limit read from x0, k is
                // reset to 1 and no delayed retry is scheduled.
                if (registrar.k > (com.google.android.gms.measurement.internal.f0_2.x0.a(null) as Int)) {
                    registrar.k = 1
                    com.google.android.gms.measurement.internal.v1.l(logger)
                    logger.j.c(w0_2.y(scion.q().w()), "registerTriggerAsync failed. May try later. App ID, throwable", w0_2.y(e.toString()))
                } else {
                    com.google.android.gms.measurement.internal.v1.l(logger)
                    logger.j.d(w0_2.y(scion.q().w()), w0_2.y(registrar.k.toString()), w0_2.y(e.toString()), "registerTriggerAsync failed. App ID, delay in seconds, throwable")
                    val delay = registrar.k
                    if (registrar.l == null) {
                        registrar.l = s2_2(registrar, scion, 1)
                    }
                    // The retry runs after k seconds and k then doubles, so successive failures
                    // wait 1, 2, 4, 8 seconds until k passes the limit.
                    registrar.l.b(delay * 1000L)
                    val current = registrar.k
                    registrar.k = current + current
                }
            }
            else -> {
                com.google.android.gms.measurement.internal.v1.l(logger)
                logger.j.c(w0_2.y(scion.q().w()), "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable", w0_2.y(e.toString()))
                // Outcome 1 resets the delay counter to 1 and queues the URI without scheduling
                // anything.
                registrar.k = 1
                registrar.N().add(triggerUri)
            }
        }
    }

    /**
     * Adds the trigger's c-to-b pair to the sparse array from store.w() and writes the whole array
     * out as two index-aligned arrays, so entry i of uriSources pairs with entry i of
     * uriTimestamps.
     */
    fun persistUriSources() {
        val scion = (second as e3_2).b as com.google.android.gms.measurement.internal.v1
        val store: h1_2 = scion.e
        com.google.android.gms.measurement.internal.v1.j(store)
        val sparseArray = store.w()
        val triggerUri = first as h4_2
        // put replaces any existing value for the same key, so each source keeps a single
        // timestamp.
        sparseArray.put(triggerUri.c, triggerUri.b)
        val set: h1_2 = scion.e
        com.google.android.gms.measurement.internal.v1.j(set)
        val iArr = IntArray(sparseArray.size())
        val jArr = LongArray(sparseArray.size())
        // Sparse-array keys come out in ascending order, so the saved arrays are sorted by source
        // key.
        for (i in 0 until sparseArray.size()) {
            iArr[i] = sparseArray.keyAt(i)
            jArr[i] = sparseArray.valueAt(i) as Long
        }
        val bundle = Bundle()
        bundle.putIntArray("uriSources", iArr)
        bundle.putLongArray("uriTimestamps", jArr)
        set.o.p(bundle)
    }
}
