/*
 * Bundles many unrelated callback and factory interfaces into one class, and each instance pairs a
 * `target` object with an integer `kind`. Only `get()` branches on `kind`. Every other method
 * casts `target` to the type it needs, so an instance only works for the callbacks that match the
 * object it wraps. A call on a mismatched instance fails with a ClassCastException. The companion
 * holds standalone helpers for hex encoding, generating an AES key and IV, and building settings
 * request headers and parameters.
 */
package app.dispatch

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.os.IBinder
import android.os.Parcel
import android.os.RemoteException
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.util.Pair
import android.view.View
import androidx.core.view.ViewPropertyAnimatorUpdateListener
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.recyclerview.widget.v_2
import androidx.room.c0_2
import app.anim.KeyframedValue
import app.animation.BaseAnimation
import app.animation.KeyframeAnimation
import app.animation.ValueAnimation
import app.config.ConfigurationLoader
import app.deps.DependencyFactory
import app.deps.FixedInstance
import app.encoders.JsonEncoderConfig
import app.encoders.JsonObjectWriter
import app.event.AppLogConfigHolder
import app.event.BaseEvent
import app.event.EncryptUtils
import app.event.EncryptorHolder
import app.event.EventData
import app.event.EventFactory
import app.event.PageViewEvent
import app.event.UdidAccessor
import app.event.ValueAdapter
import app.font.TypefaceCallback
import app.holder.ValueHolder
import app.honor.HonorOaidHelper
import app.http.RequestFactory
import app.http.RequestOptions
import app.inject.ValueSource
import app.ipc.OaidService
import app.ipc.RemoteProxySeven
import app.ipc.RemoteStubSeven
import app.keyframe.FrameEntry
import app.logging.CrashLogger
import app.menu.MenuCallback
import app.menu.MenuModel
import app.menu.SubMenuModel
import app.oaid.ServiceCall
import app.splash.JumpModeMapper
import app.transport.HttpRequest
import app.ui.SplashHolder
import app.widget.OverflowMenuHandler
import com.bytedance.applog.IAppLogInstance
import com.bytedance.applog.encryptor.EncryptorUtil
import com.bytedance.applog.log.LoggerImpl
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.internal.common.x
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.RewardSlot
import com.tp.adx.sdk.InnerSplashMgr
import com.tp.adx.sdk.common.GlobalInner
import com.tp.adx.sdk.common.InnerTaskManager
import com.tp.adx.sdk.ui.n_2
import com.tp.adx.sdk.util.InnerLog
import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo
import com.tradplus.ads.open.reward.RewardAdListener
import com.tradplus.ads.open.reward.TPReward
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.StringWriter
import java.security.SecureRandom
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeoutException
import java.util.zip.GZIPOutputStream
import javax.crypto.KeyGenerator
import org.json.JSONObject

/**
 * Shared adapter whose behaviour is selected by [kind]; [target] is the object each variant
 * works on.
 */
class DelegatingAdapter(
    @JvmField val target: Any?,
    @JvmField var kind: Int,
) : OnCompleteListener<Any?>,
    androidx.profileinstaller.d_2,
    UdidAccessor,
    ServiceCall,
    DependencyFactory,
    RewardAdListener,
    com.tp.adx.sdk.ui.d_2,
    ViewPropertyAnimatorUpdateListener,
    MenuCallback,
    TypefaceCallback,
    KeyframedValue,
    ValueAdapter,
    EventFactory
{
    // Wraps a configuration loader as kind 11.
    constructor(loggerImpl: ConfigurationLoader) : this(loggerImpl, 11)

    // Builds a ConfigurationLoader for the context with a null second argument, then delegates to
    // the kind-11 constructor.
    constructor(context: Context) : this(ConfigurationLoader(context, null))

    // Rejects a null url before construction and stores the url as the target with kind 6. The
    // request factory argument is not kept. `parseSettingsResponse` relies on this String target.
    constructor(url: String?, requestFactory: RequestFactory?) : this(
        url ?: throw IllegalArgumentException("url must not be null."),
        6,
    )

    // Stores the reward slot as target with kind 8; the TPReward argument is not kept, so the ad
    // callbacks only reach the slot.
    constructor(rewardSlot: RewardSlot, reward: TPReward?) : this(rewardSlot, 8)

    // Chooses the provided value by `kind`. Kind 7 reads a Context from a FixedInstance, and kind
    // 13 reads one from a ValueHolder. Every other kind, including 11, takes the last branch and
    // needs `target` to be a ValueSource yielding a Context.
    override fun get(): Any {
        return when (kind) {
            7 -> {
                val context = (target as FixedInstance).instance as Context
                com.google.firebase.sessions.settings.a_2(context)
            }
            13 -> {
                val context = (target as ValueHolder).value as Context
                // Both request helpers are created with the same argument, 20, and are passed
                // straight into the new HttpRequest with the context.
                val requestFactory = RequestFactory(20)
                val requestOptions = RequestOptions(20)
                HttpRequest(context, requestFactory, requestOptions)
            }
            else -> {
                val packageName = ((target as ValueSource).get() as Context).packageName
                // Throws instead of returning null, because the result is returned as a non-null
                // value.
                packageName ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }
    }

    override fun b() {}

    // Calls `n_2.b` only when the view's `p` is set. Any exception is printed and swallowed, so
    // this callback never throws to its caller.
    override fun c() {
        try {
            val view = target as n_2
            if (view.p != null) {
                n_2.b(view)
                return
            }
            return
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
    }

    override fun d() {
        // Cancels the pending runnable `v` on the shared thread handler, so it does not run later.
        InnerTaskManager.getInstance().threadHandler.removeCallbacks((target as n_2).v)
    }

    override fun a() {
        (target as n_2).s = true
    }

    override fun getUdid(): String? {
        // Reads and writes share the "udid" key on the same store, so a value passed to
        // `storeUdid` is what `getUdid` later returns.
        return (target as v_2).g("udid")
    }

    override fun storeUdid(value: Any?) {
        val udid = value as String?
        (target as v_2).f("udid", udid)
    }

    override fun f() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    // Logs the installer result by name and records the code on the wrapped receiver. Codes absent
    // from the table, such as 9, are logged with an empty message.
    override fun h(resultCode: Int, file: Any?) {
        val messages = mapOf(
            1 to "RESULT_INSTALL_SUCCESS",
            2 to "RESULT_ALREADY_INSTALLED",
            3 to "RESULT_UNSUPPORTED_ART_VERSION",
            4 to "RESULT_NOT_WRITABLE",
            5 to "RESULT_DESIRED_FORMAT_UNSUPPORTED",
            6 to "RESULT_BASELINE_PROFILE_NOT_FOUND",
            7 to "RESULT_IO_EXCEPTION",
            8 to "RESULT_PARSE_EXCEPTION",
            10 to "RESULT_INSTALL_SKIP_FILE_SUCCESS",
            11 to "RESULT_DELETE_SKIP_FILE_SUCCESS",
        )
        val msg = messages[resultCode] ?: ""
        // Codes 6, 7 and 8 are logged as errors together with `file`. `file` must therefore be a
        // Throwable or null for these codes, or the cast fails.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", msg, file as Throwable?)
        } else {
            Log.d("ProfileInstaller", msg)
        }
        val pi = target as ProfileInstallReceiver
        // The code is stored on the receiver whatever branch logged it.
        pi.setResultCode(resultCode)
    }

    // With no store, the key itself is returned as the value. Otherwise the lookup is delegated to
    // the store, passing a new adapter of kind 17 that wraps that same store.
    override fun resolveStringValue(key: Any?, defaultValue: Any?, store: v_2?): String? {
        val k = key as String?
        val config = defaultValue as String?
        if (store == null) return k
        return store.b(k, config, DelegatingAdapter(store, 17)) as String?
    }

    // Registers two callbacks with a remote OAID service over the same binder, one per
    // transaction, and returns an empty string once both calls finish.
    @Throws(RemoteException::class)
    override fun call(service: Any?): Any? {
        val helper = target as HonorOaidHelper
        val oaidService = service as OaidService?
        if (oaidService == null) {
            LoggerImpl.global().error("honor# service is null")
            return null
        }
        val idCallback = helper.idCallback
        val binder = (oaidService as RemoteProxySeven).binder
        val request = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            // The interface token must match the descriptor the remote side checks. It is the same
            // string `asInterface` uses for its local lookup.
            request.writeInterfaceToken("com.hihonor.cloudservice.oaid.IOAIDService")
            request.writeStrongBinder(idCallback)
            binder.transact(2, request, reply, 0)
            // `readException` turns an exception reported by the remote side into a thrown
            // exception here. The finally block still recycles both parcels, and the second
            // transaction is then skipped.
            reply.readException()
        } finally {
            reply.recycle()
            request.recycle()
        }
        val statusCallback = helper.statusCallback
        val statusRequest = Parcel.obtain()
        val statusReply = Parcel.obtain()
        // The second transaction repeats the same steps with the status callback and a different
        // transaction code.
        try {
            statusRequest.writeInterfaceToken("com.hihonor.cloudservice.oaid.IOAIDService")
            statusRequest.writeStrongBinder(statusCallback)
            binder.transact(3, statusRequest, statusReply, 0)
            statusReply.readException()
        } finally {
            statusReply.recycle()
            statusRequest.recycle()
        }
        return ""
    }

    // Follows the usual AIDL pattern. A null binder gives null. A binder from the same process
    // returns its local OaidService object directly. Any other binder is wrapped in a new proxy
    // that sends calls through it.
    override fun asInterface(binder: IBinder?): Any? {
        val transactionId = RemoteStubSeven.TRANSACTION_ID
        if (binder == null) {
            return null
        }
        val localInterface = binder.queryLocalInterface("com.hihonor.cloudservice.oaid.IOAIDService")
        if (localInterface != null && localInterface is OaidService) {
            return localInterface
        }
        val proxy = RemoteProxySeven()
        proxy.binder = binder
        return proxy
    }

    override fun isBlankValue(value: Any?): Boolean =
        EncryptUtils.isEmpty(value as String?)

    // Invalidates the container's parent on every animation frame, so the parent redraws as the
    // view moves. This requires the parent to be a View.
    override fun onAnimationUpdate(view: View) {
        ((target as SplashHolder).container.parent as View).invalidate()
    }

    // Counts down the wrapped latch once per completed task, whatever the task's outcome,
    // releasing any thread waiting on it.
    override fun onComplete(task: Task<Any?>) {
        (target as CountDownLatch).countDown()
    }

    override fun isSameValue(first: Any?, second: Any?): Boolean =
        EncryptUtils.isEqual(first as String?, second as String?)

    // Builds the page-view event from a clone, so packing to JSON works on the copy rather than on
    // `target` itself.
    override fun buildPageEvent(): BaseEvent {
        var params = ((target as EventData).clone() as EventData).toPackJson().optJSONObject("params")
        // A packed event without "params" still produces an event, carrying an empty JSON object.
        if (params == null) {
            params = JSONObject()
        }
        val event: BaseEvent = PageViewEvent("bav2b_page")
        // The timestamp is set to zero rather than the current time.
        event.setTimestamp(0L)
        event.params = params
        return event
    }

    // True only for a list with exactly one entry that is constant. An empty list gives false, and
    // two constant entries also give false.
    override fun isSingleAdItem(): Boolean {
        val keyframes = target as ArrayList<*>
        return keyframes.size == 1 && (keyframes[0] as FrameEntry).isConstant()
    }

    // Only the first entry decides the animation type. If it is constant, the list becomes a
    // ValueAnimation, otherwise a KeyframeAnimation. The list must not be empty, because index 0
    // is read.
    override fun createItemList(): BaseAnimation {
        val keyframes = target as ArrayList<*>
        if ((keyframes[0] as FrameEntry).isConstant()) {
            return ValueAnimation(keyframes, 1)
        }
        return KeyframeAnimation(keyframes)
    }

    override fun getItems(): List<*> = target as ArrayList<*>

    override fun applyTypeface(typeface: Typeface) {
        // Calls `i(false)` only when `o` reports true for the new typeface. Otherwise the typeface
        // is ignored.
        val textHelper = target as com.google.android.material.internal.b_2
        if (textHelper.o(typeface)) {
            textHelper.i(false)
        }
    }

    override fun onMenuClosed(menu: MenuModel?, allMenusAreClosing: Boolean) {
        // Closing a submenu also closes its root menu, passing false, before the outer callback is
        // notified of the original menu.
        if (menu is SubMenuModel) {
            menu.parentMenu.getRootMenu().close(false)
        }
        val callback = (target as OverflowMenuHandler).callback
        callback?.onMenuClosed(menu, allMenusAreClosing)
    }

    // Returns false for the handler's own menu, matched by identity rather than equality, and when
    // no callback is set. Any other submenu gets the callback's answer.
    override fun onSubMenuOpened(subMenu: MenuModel?): Boolean {
        val handler = target as OverflowMenuHandler
        if (subMenu === handler.menu) {
            return false
        }
        val callback = handler.callback
        if (callback != null) {
            return callback.onSubMenuOpened(subMenu)
        }
        return false
    }

    // Handles a crash on whichever thread raised it.
    fun handleUncaughtException(
        settingsProvider: com.google.firebase.crashlytics.internal.settings.d_2,
        thread: Thread,
        ex: Throwable,
    ) {
        val crashlyticsController = target as com.google.firebase.crashlytics.internal.common.l_2
        // The controller is the lock, so crashes on two threads are handled one after the other.
        synchronized(crashlyticsController) {
            val message = "Handling uncaught exception \"$ex\" from thread ${thread.name}"
            // The debug message is only built into a log call when debug logging (level 3) is
            // enabled for the tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
            val currentTimeMillis = System.currentTimeMillis()
            // The crash time is captured before submission and passed with the exception, thread
            // and settings provider into the submitted work.
            val task = crashlyticsController.e.a.b(
                com.google.firebase.crashlytics.internal.common.j_2(
                    crashlyticsController, currentTimeMillis, ex, thread, settingsProvider,
                )
            )
            try {
                // A TimeoutException here is logged as a settings fetch timeout, and any other
                // exception is logged with its trace. Neither one is rethrown to the crashing
                // thread.
                x.a(task)
            } catch (e: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e)
            }
        }
    }

    /** Gzips the string and encrypts it when encryption is enabled; otherwise returns its plain bytes. */
    fun transformStrToByte(str: String?): ByteArray {
        val holder = target as AppLogConfigHolder
        val stream = ByteArrayOutputStream(8192)
        var gzipStream: GZIPOutputStream? = null
        try {
            // With encryption enabled the text is gzipped into the buffer; without it the raw
            // UTF-8 bytes are copied.
            if (holder.encryptEnabled) {
                gzipStream = GZIPOutputStream(stream)
                gzipStream.write(str!!.toByteArray(charset("UTF-8")))
            } else {
                stream.write(str!!.toByteArray(charset("UTF-8")))
            }
        } catch (e: Throwable) {
            holder.logger.error(Collections.singletonList("EncryptUtils"), "Convert string to bytes failed", e)
            holder.getExceptionReporter().report(e, "transformStrToByte")
        } finally {
            // Closing the gzip stream writes its trailer. That must happen before the buffer is
            // read below, or the compressed data would be incomplete.
            EncryptUtils.closeQuietly(gzipStream)
        }
        var bytes = stream.toByteArray()
        // A configured encryptor takes priority, and EncryptorUtil is used only when there is no
        // init config or it has no encryptor.
        if (holder.encryptEnabled) {
            if (holder.initConfig != null && holder.initConfig.encryptor != null) {
                val encryptor = holder.initConfig.encryptor
                val length = bytes.size
                bytes = (encryptor as EncryptorHolder).encrypt(bytes, length)
            } else {
                bytes = EncryptorUtil.encrypt(bytes, bytes.size)
            }
        }
        return bytes
    }

    // Serializes `value` with the configured encoders into a string.
    fun encode(value: Any?): String {
        val writer = StringWriter()
        try {
            val config = target as JsonEncoderConfig
            val objectWriter = JsonObjectWriter(
                writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues,
            )
            objectWriter.write(value)
            // Closing open nesting and flushing pushes buffered output into the StringWriter
            // before it is read.
            objectWriter.finishNesting()
            objectWriter.jsonWriter.flush()
        } catch (e: IOException) {
        }
        return writer.toString()
    }

    /**
     * Keeps the [TT_INFO_PARAM_NAMES] parameters in clear and packs the whole original query,
     * compressed and encrypted, into `tt_info`.
     */
    fun encryptUrl(url: String?): String? {
        // An empty url, or one with encryption turned off, is returned exactly as given.
        if (TextUtils.isEmpty(url) || !(target as AppLogConfigHolder).encryptEnabled) {
            return url
        }
        val uri = Uri.parse(url)
        val encodedQuery = uri.encodedQuery
        val list = ArrayList<Pair<String, String>>()
        // Example: for `?aid=1&x=2&device_id=` only `aid=1` is kept in clear, because empty values
        // are skipped. `tt_info` then carries the whole original query `aid=1&x=2&device_id=`.
        val names = TT_INFO_PARAM_NAMES
        // The bound 4 matches the four entries of TT_INFO_PARAM_NAMES.
        for (i in 0 until 4) {
            val name = names[i]
            val queryParameter = uri.getQueryParameter(name)
            if (!TextUtils.isEmpty(queryParameter)) {
                list.add(Pair(name, queryParameter))
            }
        }
        val builder = uri.buildUpon()
        // The query is rebuilt from scratch. All parameters other than the kept ones survive only
        // inside `tt_info`.
        builder.clearQuery()
        for (pair in list) {
            builder.appendQueryParameter(pair.first, pair.second)
        }
        // The packed bytes are Base64 encoded with the URL-safe alphabet, and
        // `appendQueryParameter` then percent-encodes the result.
        val bytes = Base64.encode(transformStrToByte(encodedQuery), Base64.URL_SAFE)
        builder.appendQueryParameter("tt_info", String(bytes))
        return builder.build().toString()
    }

    // Handles a jump request from the splash view.
    override fun a(url: String?) {
        // Empty URLs and ones starting with "data:text" or "about:blank" are ignored.
        if (!TextUtils.isEmpty(url) && !url!!.startsWith("data:text") && !url.startsWith("about:blank")) {
            InnerLog.v("InnerInterSplash", "onJump :$url")
            val view = target as n_2
            val splashListener = view.k
            if (splashListener != null) {
                val splashManager = splashListener.`this$0`
                // Once `a()` has set the flag, the jump is made immediately with true, and no
                // auto-jump event is sent.
                if (view.s) {
                    InnerSplashMgr.a(splashManager, GlobalInner.getInstance().context, url, true)
                    return
                }
                // The manager's jump mode is turned into a numeric code. Only code 0 jumps here,
                // with false.
                val jumpMode = JumpModeMapper.toCode(splashManager.m)
                if (jumpMode == 0) {
                    InnerSplashMgr.a(splashManager, GlobalInner.getInstance().context, url, false)
                }
                // The auto-jump event is sent for every jump mode, with the price converted to a
                // string, as long as the manager has an event sender.
                val eventMessage = splashManager.n
                if (eventMessage != null) {
                    eventMessage.sendAutoJumpAction("" + splashManager.o.price, jumpMode)
                }
            }
        }
    }

    companion object {
        @JvmField val ALLOWED_PARAM_NAMES: Array<String> = arrayOf("tt_data", "device_platform")
        @JvmField val SIGNED_PARAM_NAMES: Array<String> = arrayOf("aid", "version_code", "ab_version", "iid", "device_platform")
        /** Query parameters kept in clear when the rest of the query is packed into `tt_info`. */
        @JvmField val TT_INFO_PARAM_NAMES: Array<String> = arrayOf("aid", "app_version", "tt_data", "device_id")

        /**
         * Writes each byte as two lowercase hex digits. A null array gives an empty string.
         */
        @JvmStatic
        fun toHexString(bytes: ByteArray?): String {
            val stringBuilder = StringBuilder()
            var i = 0
            while (bytes != null && i < bytes.size) {
                // Masking with 0xFF stops negative bytes from sign-extending. For example, byte -1
                // becomes 255 and then "ff".
                val hex = Integer.toHexString(bytes[i].toInt() and 0xFF)
                // Pads single digits, so byte 10 becomes "0a" rather than "a".
                if (hex.length == 1) {
                    stringBuilder.append('0')
                }
                stringBuilder.append(hex)
                i++
            }
            return stringBuilder.toString()
        }

        /**
         * Adds a fresh key and IV to the JSON only when the instance both encrypts and compresses
         * and response encryption is on.
         */
        @JvmStatic
        fun attachEncryptionKeys(
            instance: IAppLogInstance, jsonObject: JSONObject,
        ) {
            val encryptAndCompress = instance.encryptAndCompress
            val initConfig = instance.initConfig
            // With no init config, response encryption counts as enabled.
            val responseBodyIsEncrypt = if (initConfig != null) initConfig.isResponseEncryptEnabled else true
            if (encryptAndCompress && responseBodyIsEncrypt) {
                val value = generateKeyAndIv()
                // If key generation fails, the JSON is left unchanged. Errors from `put` are also
                // ignored, so a partial entry can remain.
                if (value != null) {
                    try {
                        jsonObject.put("key", value[0])
                        jsonObject.put("iv", value[1])
                    } catch (ignored: Throwable) {
                    }
                }
            }
        }

        /** Returns a random 128-bit AES key and an 8-byte IV as hex strings, or null on failure. */
        @JvmStatic
        fun generateKeyAndIv(): Array<String?>? {
            val keyArray = arrayOfNulls<String>(2)
            try {
                val keyGen = KeyGenerator.getInstance("AES")
                val secureRandom = SecureRandom()
                // The same SecureRandom seeds the key generator and then fills the IV bytes.
                keyGen.init(128, secureRandom)
                keyArray[0] = toHexString(keyGen.generateKey().encoded)
                val byteArr = ByteArray(8)
                secureRandom.nextBytes(byteArr)
                keyArray[1] = toHexString(byteArr)
                // A 128-bit key is 16 bytes, which gives 32 hex digits, and 8 IV bytes give 16.
                // Any other length is treated as failure and returns null.
                if (!TextUtils.isEmpty(keyArray[0]) && keyArray[0]!!.length == 32 && !TextUtils.isEmpty(keyArray[1]) && keyArray[1]!!.length == 16) {
                    return keyArray
                }
            } catch (ignored: Throwable) {
            }
            return null
        }

        /**
         * Adds the fixed client headers on every call. The app id, device model, OS versions and
         * installation id headers are added only when that value is non-null.
         */
        @JvmStatic
        fun applyCrashlyticsHeaders(
            httpRequest: HttpRequest,
            settingsRequest: com.google.firebase.crashlytics.internal.settings.f_2,
        ) {
            val googleAppId = settingsRequest.a
            if (googleAppId != null) {
                httpRequest.header("X-CRASHLYTICS-GOOGLE-APP-ID", googleAppId)
            }
            httpRequest.header("X-CRASHLYTICS-API-CLIENT-TYPE", "android")
            httpRequest.header("X-CRASHLYTICS-API-CLIENT-VERSION", "19.4.4")
            httpRequest.header("Accept", "application/json")
            val deviceModel = settingsRequest.b
            if (deviceModel != null) {
                httpRequest.header("X-CRASHLYTICS-DEVICE-MODEL", deviceModel)
            }
            val osBuildVersion = settingsRequest.c
            if (osBuildVersion != null) {
                httpRequest.header("X-CRASHLYTICS-OS-BUILD-VERSION", osBuildVersion)
            }
            val osDisplayVersion = settingsRequest.d
            if (osDisplayVersion != null) {
                httpRequest.header("X-CRASHLYTICS-OS-DISPLAY-VERSION", osDisplayVersion)
            }
            // The installation id is read through `e`'s `c()` result on each call rather than held
            // in a field here.
            val installationId = settingsRequest.e.c().a
            if (installationId != null) {
                httpRequest.header("X-CRASHLYTICS-INSTALLATION-ID", installationId)
            }
        }

        /**
         * Builds the query parameters for a settings request. The "instance" entry is added only
         * when the instance id is non-empty.
         */
        @JvmStatic
        fun buildSettingsParams(
            settingsRequest: com.google.firebase.crashlytics.internal.settings.f_2,
        ): HashMap<String, Any?> {
            val params = HashMap<String, Any?>()
            params["build_version"] = settingsRequest.h
            params["display_version"] = settingsRequest.g
            // The source value is sent as its `toString()` text.
            params["source"] = settingsRequest.i.toString()
            val instanceId = settingsRequest.f
            if (!TextUtils.isEmpty(instanceId)) {
                params["instance"] = instanceId
            }
            return params
        }
    }

    // Parses a settings response for the url held in `target`, so this needs the kind-6 instance.
    fun parseSettingsResponse(
        response: c0_2,
    ): JSONObject? {
        val url = target as String
        val responseCode = response.a
        val logger = CrashLogger.DEFAULT
        logger.debug("Settings response code was: $responseCode")
        // Only codes 200 to 203 count as success. Any other code, including redirects, is logged
        // and yields null.
        return if (responseCode == 200 || responseCode == 201 || responseCode == 202 || responseCode == 203) {
            val responseBody = response.b as String
            try {
                JSONObject(responseBody)
            } catch (e: Exception) {
                logger.error("Failed to parse settings JSON from $url", e)
                logger.error("Settings response $responseBody", null)
                null
            }
        } else {
            val message = "Settings request failed; (status: $responseCode) from $url"
            // Level 6 is the Android error level, so the failure is logged only when the logger
            // allows errors.
            if (logger.canLog(6)) {
                Log.e("FirebaseCrashlytics", message, null)
            }
            null
        }
    }

    // The reward callbacks from here through `onAdVideoError` do nothing. Only load results change
    // the slot.
    override fun onAdClosed(info: TPAdInfo?) {}
    override fun onAdClicked(info: TPAdInfo?) {}
    override fun onAdImpression(info: TPAdInfo?) {}
    override fun onAdVideoStart(info: TPAdInfo?) {}
    override fun onAdReward(info: TPAdInfo?) {}
    override fun onAdVideoEnd(info: TPAdInfo?) {}
    override fun onAdVideoError(info: TPAdInfo?, error: TPAdError?) {}

    // A failed load clears both the loading flag and the pending show request, so a later request
    // starts from scratch.
    override fun onAdFailed(error: TPAdError?) {
        val reward = target as RewardSlot
        reward.loading = false
        reward.showPending = false
    }

    // A successful load clears only the loading flag. A pending show request stays set for code
    // that reads the slot.
    override fun onAdLoaded(info: TPAdInfo?) {
        (target as RewardSlot).loading = false
    }
}
