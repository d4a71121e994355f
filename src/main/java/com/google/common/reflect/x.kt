/*
 * A multi-purpose class in which the integer kind `a`, fixed at construction, picks one of many
 * unrelated behaviours, and the three untyped slots `c`, `b` and `d` hold that behaviour's state.
 * Each secondary constructor delegates to the primary one and fills the slots for its kind; each
 * method then casts the slots back to the types it expects. A method called on an instance built
 * for another kind fails with a ClassCastException or falls through to a default branch.
 * Behaviours include network-state tracking that feeds an image loader's online flag and bitmap
 * options, upload-result handling for measurement batches, reading a device ID from a vendor
 * service over raw Binder transactions, deep-cloning event bundles, type-variable equality, and
 * view-model get-or-create.
 */
package com.google.common.reflect

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import android.os.Parcel
import android.os.SystemClock
import android.text.TextUtils

import androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour
import androidx.lifecycle.h0_2
import androidx.lifecycle.l1_2
import androidx.lifecycle.o1_2
import androidx.lifecycle.q1_2
import androidx.lifecycle.r1_2

import animatable.AnimatableValue
import animation.ShapeAnimation
import auth.CodeVerifierRules

import clock.UptimeClock
import clock.WallClock

import coil.request.CachePolicy
import coil.request.NullRequestDataException
import coil.size.Scale

import com.facebook.FacebookException
import com.facebook.login.LoginClient.Result.Code
import com.facebook.login.c0_2
import com.google.android.datatransport.Priority
import com.google.android.gms.internal.measurement.g4_2
import com.google.android.gms.measurement.internal.e3_2
import com.google.android.gms.measurement.internal.f0_2
import com.google.android.gms.measurement.internal.g3_2
import com.google.android.gms.measurement.internal.k4_2
import com.google.android.gms.measurement.internal.s0_2
import com.google.android.gms.measurement.internal.u4_2
import com.google.android.gms.measurement.internal.v1
import com.google.android.gms.measurement.internal.v4
import com.google.android.gms.measurement.internal.y0_2
import com.google.android.gms.measurement.internal.zzlq
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.common.base.b0_2
import com.google.common.collect.ImmutableList
import com.google.firebase.encoders.EncodingException
import com.google.firebase.installations.remote.TokenResult.ResponseCode

import deviceid.OpenIdProxy
import deviceid.OpenIdService
import deviceid.ZuiIdService
import dimension.TargetSize
import dimension.UndefinedDimension
import encoding.BaseEncoder
import encoding.TypeEncoder
import extras.ModelExtras
import extras.MutableModelExtras
import graph.UserInfoCallback
import inject.InstanceProvider

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.reflect.GenericDeclaration
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.net.URL
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Arrays
import java.util.Collections
import java.util.Random
import java.util.UUID
import java.util.concurrent.Future
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

import keys.ViewModelKeys

import kotlin.collections.CollectionsKt
import kotlin.reflect.KClass
import kotlin.text.StringsKt

import logging.CallBatch
import logging.ClientOptions
import logging.MethodCall
import model.MaskSpec
import network.NetworkMonitor
import network.NetworkMonitorCallback
import oaid.OaidCallback

import org.json.JSONException
import org.json.JSONObject

import provider.UploaderProvider
import ranges.CharSpan
import runtime.EventContext
import runtime.EventRuntime
import scheduling.WorkScheduler
import serial.StreamEncoderContext
import support.RequestRegistry
import support.TaskRunnable
import support.ValueNode
import target.ViewBackedTarget
import tasks.TaskExecutors
import telemetry.TelemetryClient
import tokens.TokenResultValue
import upload.BatchRequest
import upload.Uploader
import widgets.Widget
import widgets.WidgetContainer

/**
 * Every interface method here assumes the instance was built by the constructor for its kind,
 * because the slots are reinterpreted per kind and never checked before the casts.
 */
class x : OnCompleteListener<Any>, UserInfoCallback, g3_2, y0_2, NetworkMonitor, InstanceProvider<Any>, Cloneable {
    // Selects which of the merged behaviours this instance carries.
    @JvmField
    val a: Int

    /**
     * First slot; for example a ConnectivityManager for kind 19, a Context for the device-ID
     * kinds, a GenericDeclaration for kind 0 and the head ValueNode for kind 10.
     */
    @JvmField
    var c: Any? = null

    /**
     * Second slot; for example the type-variable name for kind 0, the capacity-1 binder queue for
     * kinds 23 and 25, and the coil.util.m_2 instance for kinds 5 and 19.
     */
    @JvmField
    var b: Any? = null

    /**
     * Third slot; for example the service connection for the device-ID kinds, the last-log time
     * for kind 13 and the immutable bounds list for kind 0.
     */
    @JvmField
    var d: Any? = null

    /**
     * Leaves every slot null; all other constructors delegate here first and then assign the slots
     * their kind reads.
     */
    constructor(a: Int) {
        this.a = a
    }

    companion object {
        @JvmField
        var e: x? = null

        @JvmField
        var f: x? = null

        /**
         * Recomputes the online flag after one network changes, then hands it to the callbacks
         * object in `b`. Example: networks A and B, A reported with isOnline=false, B reporting
         * internet capability: A gives false, B gives true, so online is true. With no networks at
         * all, `any` returns false.
         */
        @JvmStatic
        fun e(observer: x, network: Network?, isOnline: Boolean) {
            val manager = observer.c as ConnectivityManager
            val online = manager.allNetworks.any { candidate ->
                when {
                    // The changed network is not queried; the flag passed in decides its state.
                    candidate == network -> isOnline
                    else -> {
                        val capabilities = manager.getNetworkCapabilities(candidate)
                        capabilities != null &&
                                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    }
                }
            }
            val callbacks = observer.b as coil.util.m_2
            // s() reads `e` while holding the same monitor, so the write here and that read never
            // interleave.
            synchronized(callbacks) {
                // The flag is stored in `e` only when `callbacks.a` holds a value; otherwise
                // callbacks.b() is called and `e` is left unchanged.
                if (callbacks.a.get() != null) {
                    callbacks.e = online
                } else {
                    callbacks.b()
                }
            }
        }

        @JvmStatic
        fun j(request: coil.request.h_2, throwable: Throwable): coil.request.d_2 {
            val drawable: Drawable?
            if (throwable is NullRequestDataException) {
                coil.util.d_2.a_4
                drawable = coil.util.d_2.b(request, request.z)
            } else {
                drawable = coil.util.d_2.b(request, request.z)
            }
            return coil.request.d_2(drawable, request, throwable)
        }

        @JvmStatic
        fun l(request: coil.request.h_2, config: Bitmap.Config?): Boolean = when {
            !g4_2.k(config) -> true
            !request.k -> false
            else -> {
                val target = request.c
                // Don't attempt to allocate a hardware bitmap if we know we can't draw it
                // to the hierarchy or if we can't draw a software bitmap to a hardware canvas.
                if (target !is ViewBackedTarget) {
                    true
                } else {
                    val view = target.view
                    !view.isAttachedToWindow || view.isHardwareAccelerated
                }
            }
        }
    }

    /**
     * Completion callback for one row upload. It maps the HTTP result to SUCCESS, BACKOFF or
     * FAILURE and queues a status update for row `d`. It then publishes the result through the
     * AtomicReference in `b`, so a thread waiting on it can continue.
     */
    override fun a(status: Int, error: Throwable?, response: ByteArray?) {
        val service = c as e3_2
        service.q()
        val row = d as k4_2
        val result: zzlq
        // Only 200, 204 and 304 count as success, and only when no exception came back.
        if ((status == 200 || status == 204 || status == 304) && error == null) {
            val logger = (service.b as v1).f
            v1.l(logger)
            logger.o.b(row.a, "[sgtm] Upload succeeded for row_id")
            result = zzlq.SUCCESS
        } else {
            val logger = (service.b as v1).f
            v1.l(logger)
            logger.j.d(
                row.a,
                status,
                error,
                "[sgtm] Upload failed for row_id. response, exception",
            )

            // The comma-separated string from f0_2.u.a(null) lists the statuses that earn BACKOFF.
            // If it were "500,503", status 503 would give BACKOFF and status 404 would give
            // FAILURE.
            val codes = f0_2.u.a(null) as String
            // Each entry is compared by exact string equality with the decimal status, so an entry
            // written as " 503" would not match 503.
            result = if (Arrays.asList(*codes.split(",").toTypedArray()).contains(status.toString())) {
                zzlq.BACKOFF
            } else {
                zzlq.FAILURE
            }
        }
        @Suppress("UNCHECKED_CAST")
        val lock = b as AtomicReference<zzlq>

        val scheduler = (service.b as v1).o()
        val rowId = row.a
        val statusCode = result.zza()
        // The update carries the row id, the row's `f` value and the numeric code of the chosen
        // result.
        val update = com.google.android.gms.measurement.internal.d_2(rowId, row.f, statusCode)
        scheduler.q()
        scheduler.r()
        val state = scheduler.G(true)
        // The update is handed to the scheduler as a TaskRunnable together with the state returned
        // by G(true).
        scheduler.E(TaskRunnable(scheduler, 10, state, update))
        val logger = (service.b as v1).f
        v1.l(logger)
        logger.o.c(rowId, "[sgtm] Updated status for row_id", result)

        // The result is set and notifyAll is called while holding the reference's monitor, as
        // Object.notifyAll requires, so a thread blocked in wait() on this same reference wakes
        // and reads the value.
        synchronized(lock) {
            lock.set(result)
            (lock as java.lang.Object).notifyAll()
        }
    }

    /**
     * Upload-result callback for the queued-batch kinds. Kind 15 forwards everything to u4_2.x
     * with `b` as the app id and `c` as the list. The other kinds handle row `c`: on 200/204 with
     * no error they record success and then either call t(appId) or L(); any other outcome logs a
     * preview and calls C(rowId) and L().
     */
    @Suppress("UNCHECKED_CAST")
    override fun b(
        appId: String?,
        status: Int,
        error: Throwable?,
        response: ByteArray?,
        headers: Map<String, List<String>>?,
    ) {
        when (a) {
            // Kind 15 ignores appId and headers and passes true as the first argument.
            15 -> {
                (d as u4_2).x(true, status, error, response, b as String, c as ArrayList<Nothing>)
                return
            }

            else -> {
                val rowId = (c as v4).a
                val uploader = d as u4_2
                val uploadAppId = b as String

                uploader.b().q()
                uploader.k0()

                try {
                    var body = response
                    // A null body becomes an empty array, so decoding below yields "" instead of
                    // failing.
                    if (body == null) {
                        body = ByteArray(0)
                    }

                    // 304 is not a success here, unlike a(); it falls to the failure path.
                    if ((status == 200 || status == 204) && error == null) {
                        val store = uploader.c
                        u4_2.S(store)
                        store.x(rowId)
                        uploader.a().o.c(
                            uploadAppId,
                            "Successfully uploaded batch from upload queue. appId, status",
                            status,
                        )
                        val config = uploader.b
                        u4_2.S(config)
                        if (config.K()) {
                            val queue = uploader.c
                            u4_2.S(queue)
                            // When config.K() is true and queue.w(appId) holds, upload goes on for
                            // this app through t(appId), and L() is skipped.
                            if (queue.w(uploadAppId)) {
                                uploader.t(uploadAppId)
                                return
                            }
                        }
                        uploader.L()
                        return
                    }

                    val text = String(body, StandardCharsets.UTF_8)
                    // At most the first 32 characters are logged. A 100-character body gives 32
                    // characters; a 10-character body is logged whole.
                    val preview = text.substring(0, Math.min(32, text.length))
                    uploader.a().l.d(
                        uploadAppId,
                        status,
                        if (error == null) preview else error,
                        "Network upload failed. Will retry later. appId, status, error",
                    )
                    val store = uploader.c
                    u4_2.S(store)
                    store.C(rowId)
                    uploader.L()
                } finally {
                    uploader.u = false
                    uploader.M()
                }
            }
        }
    }

    /**
     * Reads a device ID from an external service chosen by kind and reports it through the
     * callback. Each branch binds with the connection in `d` and the Context in `c`. The id is
     * passed to onIdReceived with false as the first argument, and bind or read failures go to
     * onFailure with a message.
     */
    fun c(callback: OaidCallback) {
        when (a) {
            22 -> {
                try {
                    val intent = Intent()
                    intent.setClassName(
                        "com.zui.deviceidservice",
                        "com.zui.deviceidservice.DeviceidService",
                    )
                    // `b` is read as soon as bindService returns true; if it is still null, the
                    // callback gets "Service unbind".
                    if ((c as Context).bindService(intent, d as androidx.room.s_2, Context.BIND_AUTO_CREATE)) {
                        val service = b as ZuiIdService?
                        if (service != null) {
                            callback.onIdReceived(false, service.getOaid())
                            return
                        }
                    }
                    callback.onFailure("Service unbind")
                } catch (e: Throwable) {
                    callback.onFailure(e.message)
                }
            }

            23 -> {
                val context = c as Context

                try {
                    // A missing package only prints a stack trace; the bind below is still tried.
                    context.packageManager.getPackageInfo("com.asus.msa.SupplementaryDID", 0)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }

                val intent = Intent()
                intent.action = "com.asus.msa.action.ACCESS_DID"
                intent.component = ComponentName(
                    "com.asus.msa.SupplementaryDID",
                    "com.asus.msa.SupplementaryDID.SupplementaryDIDService",
                )
                var message: String?
                if (context.bindService(intent, d as androidx.room.s_2, Context.BIND_AUTO_CREATE)) {
                    try {
                        // take() blocks the calling thread until an element is in queue `b`, so
                        // this must not run on a thread that has to deliver that element.
                        val service = (b as LinkedBlockingQueue<*>).take() as IBinder
                        val data = Parcel.obtain()
                        val reply = Parcel.obtain()
                        var id: String?
                        try {
                            data.writeInterfaceToken("com.asus.msa.SupplementaryDID.IDidAidlInterface")
                            // The reply first carries an exception header, which readException
                            // rethrows, and then the id string.
                            service.transact(3, data, reply, 0)
                            reply.readException()
                            id = reply.readString()
                        } catch (e: Throwable) {
                            e.printStackTrace()
                            id = null
                        }
                        // The inner catch swallows transaction errors, so both parcels are
                        // recycled on success and on failure.
                        data.recycle()
                        reply.recycle()
                        callback.onIdReceived(false, id)
                        return
                    } catch (e: Throwable) {
                        message = e.message
                    }
                } else {
                    message = "Empty"
                }
                callback.onFailure(message)
            }

            24 -> {
                val context = c as Context

                // Binder calls to the OpenID service are only made off the main thread.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    val intent = Intent()
                    intent.component =
                        ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService")
                    intent.action = "action.com.heytap.openid.OPEN_ID_SERVICE"

                    var id: String?
                    if (context.bindService(intent, d as androidx.room.s_2, Context.BIND_AUTO_CREATE)) {
                        try {
                            // A fixed three-second sleep comes before `b` is checked; if `b` is
                            // still null, id becomes "" and failure is reported.
                            SystemClock.sleep(3000L)
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                        if ((b as OpenIdService?) != null) {
                            val packageName = context.packageName
                            id = null
                            var signatures: Array<Signature>?
                            try {
                                signatures = context.packageManager.getPackageInfo(
                                    packageName, PackageManager.GET_SIGNATURES
                                ).signatures
                            } catch (e: Exception) {
                                e.printStackTrace()
                                signatures = null
                            }

                            // Hex-encoded SHA1 of the first signing certificate.
                            var sign: String?
                            if (signatures != null && signatures.isNotEmpty()) {
                                val certificate = signatures[0].toByteArray()
                                try {
                                    val digest = MessageDigest.getInstance("SHA1")
                                    if (digest != null) {
                                        val hash = digest.digest(certificate)
                                        val builder = StringBuilder()
                                        for (value in hash) {
                                            builder.append(
                                                Integer.toHexString(value.toInt() and 0xff or 0x100).substring(1, 3)
                                            )
                                        }
                                        sign = builder.toString()
                                    } else {
                                        sign = null
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    sign = null
                                }
                            } else {
                                sign = null
                            }

                            val service = b as OpenIdProxy
                            val data = Parcel.obtain()
                            val reply = Parcel.obtain()
                            try {
                                data.writeInterfaceToken("com.heytap.openid.IOpenID")
                                // Package name, signature hash and the "OUID" tag are written in
                                // the order the remote side reads them.
                                data.writeString(packageName)
                                data.writeString(sign)
                                data.writeString("OUID")
                                service.remote.transact(1, data, reply, 0)
                                reply.readException()
                                id = reply.readString()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            } finally {
                                data.recycle()
                                reply.recycle()
                            }
                            callback.onIdReceived(false, id)
                        } else {
                            id = ""
                        }
                    } else {
                        id = ""
                    }
                    // TextUtils.isEmpty is true for both null and "", so a failed bind, a null
                    // service and a null or empty reply all reach onFailure.
                    if (TextUtils.isEmpty(id)) {
                        callback.onFailure("Empty")
                    }
                }
            }

            else -> {
                val context = c as Context

                try {
                    // As in kind 23, a missing package only prints a stack trace before the bind
                    // is tried.
                    context.packageManager.getPackageInfo("com.samsung.android.deviceidservice", 0)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }

                val intent = Intent()
                intent.setClassName(
                    "com.samsung.android.deviceidservice",
                    "com.samsung.android.deviceidservice.DeviceIdService",
                )
                var message: String?
                if (context.bindService(intent, d as androidx.room.s_2, Context.BIND_AUTO_CREATE)) {
                    try {
                        // This branch also blocks on take() until the queue created for it holds a
                        // binder.
                        val service = (b as LinkedBlockingQueue<*>).take() as IBinder
                        val data = Parcel.obtain()
                        val reply = Parcel.obtain()
                        var id: String?
                        try {
                            data.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService")
                            service.transact(1, data, reply, 0)
                            reply.readException()
                            id = reply.readString()
                        } catch (e: Throwable) {
                            e.printStackTrace()
                            id = null
                        }
                        reply.recycle()
                        data.recycle()
                        callback.onIdReceived(false, id)
                        return
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        message = e.message
                    }
                } else {
                    // This branch's bind-failure message differs from kind 23's "Empty".
                    message = "Service unbind."
                }
                callback.onFailure(message)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        when (a) {
            9 -> {
                // The one-argument constructor sets the copy's `b` to a further clone of that
                // cloned `c` and gives it an empty list.
                val copy = x((c as com.google.android.gms.internal.measurement.b_2).clone())
                val events = d as ArrayList<*>
                val size = events.size
                var index = 0
                while (index < size) {
                    val item = events[index]
                    index++
                    val event = item as com.google.android.gms.internal.measurement.b_2
                    (copy.d as ArrayList<Any?>).add(event.clone())
                }
                return copy
            }

            // This class is not Cloneable for any other kind.
            else -> throw CloneNotSupportedException()
        }
    }

    /**
     * Returns true as soon as any network reports internet capability, and false when none does or
     * there are no networks.
     */
    override fun isNetworkAvailable(): Boolean {
        val manager = c as ConnectivityManager
        for (network in manager.allNetworks) {
            val networkCapabilities = manager.getNetworkCapabilities(network)
            if (networkCapabilities != null && networkCapabilities
                    .hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            ) {
                return true
            }
        }
        return false
    }

    /**
     * For kind 0, equality depends on the flag v_2.a. When it is set, `other` must be a Proxy
     * whose handler is a y_2, and name, declaration and bounds are compared with the handler's
     * `a`. When it is not set, any TypeVariable with the same name and declaration is equal, and
     * bounds are not compared.
     */
    override fun equals(other: Any?): Boolean {
        when (a) {
            0 -> {
                val declaration = c as GenericDeclaration
                val name = b as String
                if (v_2.a) {
                    if (other != null && Proxy.isProxyClass(other.javaClass) &&
                        Proxy.getInvocationHandler(other) is y_2
                    ) {
                        val that = (Proxy.getInvocationHandler(other) as y_2).a
                        if (name == that.b as String && declaration == that.c as GenericDeclaration &&
                            (d as ImmutableList<*>) == that.d as ImmutableList<*>
                        ) {
                            return true
                        }
                    }
                } else if (other is TypeVariable<*>) {
                    if (name == other.name && declaration == other.genericDeclaration) {
                        return true
                    }
                }
                return false
            }

            else -> return super.equals(other)
        }
    }

    /**
     * Copies the JSON "id" into `c` under the user-id key and continues with handler.l. A null obj
     * stores a null id without throwing. A missing or non-string id throws JSONException, which
     * becomes an error result with message "Caught exception: <message>", or just "Caught
     * exception" when the message is null.
     */
    override fun handleUserInfo(obj: JSONObject?) {
        val parameters = c as Bundle
        val handler = b as com.facebook.login.p_2
        try {
            parameters.putString(
                "com.facebook.platform.extra.USER_ID",
                obj?.getString("id")
            )
            handler.l(parameters, d as com.facebook.login.s_2)
        } catch (e: JSONException) {
            val loginClient = handler.d()
            val request = handler.d().g
            val message = e.message
            val parts = ArrayList<String>()
            parts.add("Caught exception")
            if (message != null) {
                parts.add(message)
            }
            val errorMessage = TextUtils.join(": ", parts)
            loginClient.c(com.facebook.login.t_2(request, Code.ERROR, null, errorMessage, null))
        }
    }

    /**
     * Builds a token result from `b`, `c` and `d` as they stand; each may be null and is passed
     * through unchanged.
     */
    fun g(): TokenResultValue {
        if (!"".isEmpty()) {
            throw IllegalStateException("Missing required properties:" + "")
        }
        return TokenResultValue(b as String?, c as Long?, d as ResponseCode?)
    }

    /**
     * Each call creates new clocks and a new EventRuntime. The scheduler, uploader and initializer
     * come from the providers held in `c`, `b` and `d`.
     */
    override fun get(): Any {
        val wallClock = WallClock(20)
        val uptimeClock = UptimeClock(20)
        val scheduler = (c as coil.b_2).get() as WorkScheduler
        val uploader = (b as UploaderProvider).get() as Uploader
        val initializer =
            (d as com.google.firebase.messaging.u_2).get() as com.google.firebase.messaging.u_2
        return EventRuntime(wallClock, uptimeClock, scheduler, uploader, initializer)
    }

    /**
     * Builder check: `b` (backend name) and `d` (priority) are required, while `c` (bytes) may be
     * null. With both missing, the message is "Missing required properties: backendName priority".
     */
    fun h(): EventContext {
        var missing = if ((b as String?) == null) " backendName" else ""
        if ((d as Priority?) == null) {
            missing = missing + " priority"
        }
        if (!missing.isEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return EventContext(b as String?, c as ByteArray?, d as Priority?)
    }

    /**
     * For kind 0, the hash mixes only declaration and name, matching the fields that every equals
     * branch compares.
     */
    override fun hashCode(): Int = when (a) {
        0 -> (c as GenericDeclaration).hashCode() xor (b as String).hashCode()

        else -> super.hashCode()
    }

    @Throws(IOException::class)
    fun i(value: Any?, stream: ByteArrayOutputStream) {
        val objectEncoders = c as HashMap<*, *>
        val context = StreamEncoderContext(
            stream,
            objectEncoders,
            b as HashMap<*, *>,
            d as TypeEncoder
        )
        if (value == null) {
            return
        }
        val encoder: BaseEncoder = objectEncoders[value.javaClass] as TypeEncoder?
            ?: throw EncodingException("No encoder for ${value.javaClass}")
        encoder.encode(value, context)
    }

    /**
     * Get-or-create for a model keyed by `key` in store `c`. An existing entry of the requested
     * class is returned; when the factory is an l1_2 with a non-null `d`, it is first passed with
     * the factory's `e` to h0_2.a. isInstance(null) is false, so a missing key goes to creation.
     */
    fun k(modelClass: KClass<*>, key: String): o1_2 {
        val factory = b as q1_2
        val store = c as r1_2
        val models = store.a

        val existing = models[key] as o1_2?
        if (modelClass.isInstance(existing)) {
            if (factory is l1_2) {
                val lifecycle = factory.d
                if (lifecycle != null) {
                    val registry = factory.e
                    h0_2.a(existing!!, registry!!, lifecycle)
                }
            }
            return existing!!
        }
        val extras = MutableModelExtras(d as ModelExtras)
        extras.set(ViewModelKeys.MODEL_KEY, key)
        // AbstractMethodError is thrown when the factory's class does not implement the called
        // method, so creation tries r, then n with the converted class, then a.
        val created: o1_2 = try {
            factory.r(modelClass, extras)
        } catch (e: AbstractMethodError) {
            try {
                factory.n(com.google.firebase.b_2.c(modelClass), extras)
            } catch (e2: AbstractMethodError) {
                factory.a(com.google.firebase.b_2.c(modelClass))
            }
        }
        // put returns the model previously stored under this key; when one is replaced, its clear
        // method is called after the swap.
        val previous = models.put(key, created) as o1_2?
        previous?.`clear$lifecycle_viewmodel_release`()
        return created
    }

    /**
     * Measures one widget through the single measure object in `b`, which is reused on every call,
     * so calls must not overlap. Behaviours and size are copied in, measurer.b fills the result,
     * and width, height and baseline are written back. The returned flag is measure.i after the
     * measurement.
     */
    fun m(
        measureStrategy: Int,
        measurer: androidx.constraintlayout.widget.g,
        widget: Widget,
    ): Boolean {
        val measure = b as androidx.constraintlayout.core.widgets.analyzer.b_2
        val behaviours = widget.dimensionBehaviours
        val matchDefaults = widget.matchConstraintDefaults

        measure.a = behaviours[0]
        measure.b = behaviours[1]
        measure.c = widget.getWidth()
        measure.d = widget.getHeight()
        // `i` is cleared first so the returned flag reflects only this measurement.
        measure.i = false
        measure.j = measureStrategy

        val horizontalMatch = measure.a ==
            DimensionBehaviour.MATCH_CONSTRAINT
        val verticalMatch = measure.b ==
            DimensionBehaviour.MATCH_CONSTRAINT
        val horizontalRatio = horizontalMatch && widget.dimensionRatio > 0.0f
        val verticalRatio = verticalMatch && widget.dimensionRatio > 0.0f

        // A ratio-resolved dimension is measured as fixed.
        if (horizontalRatio && matchDefaults[0] == 4) {
            measure.a = DimensionBehaviour.FIXED
        }
        if (verticalRatio && matchDefaults[1] == 4) {
            measure.b = DimensionBehaviour.FIXED
        }
        measurer.b(widget, measure)

        widget.setWidth(measure.e)
        widget.setHeight(measure.f)
        widget.hasBaseline = measure.h
        widget.setBaselineDistance(measure.g)
        measure.j = 0
        return measure.i
    }

    /**
     * Derives load options from a request and target size. The config becomes ARGB_8888 in two
     * cases. The first is when there are transformations and the config is not in coil.util.f_2.a.
     * The second is when g4_2.k(config) holds and either l() rejects it or the object in `d`
     * rejects the size.
     */
    fun n(request: coil.request.h_2, size: TargetSize): coil.request.k_2 {
        val transformations = request.f
        var config = request.d
        if (transformations.isNotEmpty() && !kotlin.collections.s_2.k(coil.util.f_2.a, config) ||
            g4_2.k(config) && (!l(request, config) || !(d as coil.util.i_2).b(size))
        ) {
            config = Bitmap.Config.ARGB_8888
        }

        val undefined = UndefinedDimension.INSTANCE
        // The request's scale is used only when both dimensions are defined. A size of width 100
        // with an undefined height gives Scale.FIT.
        val scale = if (size.width != undefined && size.height != undefined) request.w else Scale.FIT
        // The flag passed to the options holds only when request.l is set, there are no
        // transformations and the final config is not ALPHA_8.
        val allowRgb565 = request.l &&
                request.f.isEmpty() &&
                config != Bitmap.Config.ALPHA_8

        return coil.request.k_2(
            request.context,
            config,
            null,
            size,
            scale,
            coil.util.d_2.a(request),
            allowRgb565,
            request.m,
            null,
            request.h,
            request.i,
            request.x,
            request.n,
            request.o,
            request.p,
        )
    }

    /**
     * Reports a login failure in the same "Caught exception: <message>" form as handleUserInfo; a
     * null exception or message gives just "Caught exception".
     */
    override fun onLoginError(e1: FacebookException?) {
        val handler: c0_2 = b as com.facebook.login.p_2
        val loginClient = handler.d()
        val request = handler.d().g
        val message: String? = if (e1 != null) e1.message else null
        val parts = ArrayList<String>()
        parts.add("Caught exception")
        if (message != null) {
            parts.add(message)
        }
        val errorMessage = TextUtils.join(": ", parts)
        loginClient.c(com.facebook.login.t_2(request, Code.ERROR, null, errorMessage, null))
    }

    /**
     * On any task completion, success or failure, drops the key from the pending map under that
     * map's lock. It then cancels the scheduled future without interrupting it if it is already
     * running.
     */
    override fun onComplete(task: Task<Any>) {
        val registry = c as RequestRegistry
        val key = b as String
        val future: Future<*> = d as ScheduledFuture<*>

        synchronized(registry.pending) {
            registry.pending.remove(key)
        }
        future.cancel(false)
    }

    /**
     * Rejects null here, so h() can report backendName as missing only when this setter was never
     * called.
     */
    fun p(backendName: String?) {
        if (backendName == null) {
            throw NullPointerException("Null backendName")
        }
        b = backendName
    }

    /**
     * Sets the container size with its minimum sizes zeroed, then restores them with negative
     * values replaced by 0 (a minWidth of -5 becomes 0). It then lays out the root in `d` using
     * the given pass.
     */
    fun q(container: WidgetContainer, pass: Int, width: Int, height: Int) {
        val minWidth = container.minWidth
        val minHeight = container.minHeight
        container.minWidth = 0
        container.minHeight = 0
        container.setWidth(width)
        container.setHeight(height)
        if (minWidth < 0) {
            container.minWidth = 0
        } else {
            container.minWidth = minWidth
        }
        if (minHeight < 0) {
            container.minHeight = 0
        } else {
            container.minHeight = minHeight
        }
        val root = d as WidgetContainer
        root.pass = pass
        root.layout()
    }

    @Suppress("UNCHECKED_CAST")
    fun r(container: WidgetContainer) {
        val matched = c as ArrayList<Widget>
        matched.clear()
        val size = container.children.size
        for (index in 0 until size) {
            val child = container.children[index]
            val behaviours = child.dimensionBehaviours
            if (behaviours[0] == DimensionBehaviour.MATCH_CONSTRAINT || behaviours[1] ==
                DimensionBehaviour.MATCH_CONSTRAINT
            ) {
                matched.add(child)
            }
        }
        container.dependencyGraph.needsRebuild = true
    }

    /**
     * Adjusts options just before loading and returns a new object only when something changed.
     * Case by case: when disk reads are enabled and the device is offline, the disk cache is
     * disabled and a copy is returned. When reads are enabled and the device is online, or reads
     * are disabled, a copy is returned only if the config was downgraded.
     */
    fun s(options: coil.request.k_2): coil.request.k_2 {
        var config = options.b
        var diskCachePolicy = options.o
        val isHardware = g4_2.k(config)
        var changed = 1
        val hardwareChanged: Int

        // Disallow hardware bitmaps if they won't be supported.
        if (isHardware && !(d as coil.util.i_2).a()) {
            config = Bitmap.Config.ARGB_8888
            hardwareChanged = 1
        } else {
            hardwareChanged = 0
        }

        // Disallow reading from the disk cache if the network is down.
        if (options.o.readEnabled) {
            val callbacks = b as coil.util.m_2
            // callbacks.a() is called and `e` is read while holding the lock that e() takes when
            // it writes `e`.
            val online = synchronized(callbacks) {
                callbacks.a()
                callbacks.e
            }
            if (!online) {
                diskCachePolicy = CachePolicy.DISABLED
            } else {
                changed = hardwareChanged
            }
        } else {
            changed = hardwareChanged
        }
        // Example: a config that passes the check, reads enabled, online: changed becomes 0 and
        // the same options object is returned.
        if (changed != 0) {
            return coil.request.k_2(
                options.a,
                config,
                options.c,
                options.d,
                options.e,
                options.f,
                options.g,
                options.h,
                options.i,
                options.j,
                options.k,
                options.l,
                options.m,
                options.n,
                diskCachePolicy,
            )
        }
        return options
    }

    override fun shutdown() {
        (c as ConnectivityManager).unregisterNetworkCallback(d as NetworkMonitorCallback)
    }

    // Logs only when nothing was recorded yet or the last record is more than 30 minutes old.
    @Synchronized
    fun t(statusCode: Int, serviceId: Int, startTime: Long, endTime: Long) {
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val lastLogged = d as AtomicLong
        if (lastLogged.get() == -1L || elapsedRealtime - lastLogged.get() > 1800000L) {
            val client = b as TelemetryClient
            val calls = Arrays.asList(
                MethodCall(36301, statusCode, 0, startTime, endTime, null, null, 0, serviceId)
            )
            val task = client.log(CallBatch(0, calls))
            val listener = s0_2()
            listener.b = this
            listener.a_4 = elapsedRealtime
            task.addFailureListener(TaskExecutors.defaultExecutor, listener)
        }
    }

    /**
     * Kind 0 prints the name. Kind 10 prints `b` followed by the node values in braces, starting
     * after the head node. Values "a" and an int array [1, 2] give "name{a, [1, 2]}"; an empty
     * list gives "name{}".
     */
    override fun toString(): String = when (a) {
        0 -> b as String

        10 -> {
            val builder = StringBuilder(32)
            builder.append(b as String)
            builder.append('{')
            var node = (c as ValueNode).next as ValueNode?
            var separator = ""
            while (node != null) {
                val value = node.value
                builder.append(separator)
                if (value != null && value.javaClass.isArray) {
                    // deepToString of a one-element wrapper gives "[[1, 2]]"; dropping the first
                    // and last characters leaves "[1, 2]", so arrays of any element type print by
                    // content.
                    val text = Arrays.deepToString(arrayOf(value))
                    builder.append(text, 1, text.length - 1)
                } else {
                    builder.append(value)
                }
                node = node.next as ValueNode?
                separator = ", "
            }
            builder.append('}').toString()
        }

        else -> super.toString()
    }

    /**
     * Device-ID constructor. Kinds 23 and 25 get a capacity-1 queue in `b`, from which c() takes
     * the binder. Every kind stores a connection built with a kind-specific number in `d` and the
     * Context in `c`.
     */
    constructor(context: Context, kind: Int) : this(kind) {
        when (kind) {
            23 -> {
                b = LinkedBlockingQueue<IBinder>(1)
                d = androidx.room.s_2(this, 3)
                c = context
            }

            24 -> {
                d = androidx.room.s_2(this, 5)
                c = context
            }

            25 -> {
                b = LinkedBlockingQueue<IBinder>(1)
                d = androidx.room.s_2(this, 6)
                c = context
            }

            else -> {
                d = androidx.room.s_2(this, 2)
                c = context
            }
        }
    }

    /**
     * Slots for b(): app id in `b`, the row or list in `c` and the uploader in `d`.
     */
    constructor(uploader: u4_2, appId: String, payload: Any?, kind: Int) : this(kind) {
        b = appId
        c = payload
        d = uploader
    }

    /**
     * Generic three-slot form; note that the first argument goes to `c`, the second to `b` and the
     * third to `d`.
     */
    constructor(first: Any?, kind: Int, second: Any?, third: Any?) : this(kind) {
        c = first
        b = second
        d = third
    }

    /**
     * Kind-9 bundle whose two events are blank and whose event list is empty.
     */
    constructor() : this(9) {
        c = com.google.android.gms.internal.measurement.b_2("", 0L, null)
        b = com.google.android.gms.internal.measurement.b_2("", 0L, null)
        d = ArrayList<Any?>()
    }

    /**
     * Telemetry kind; the -1 in `d` marks "never logged", which makes the first call to t() log.
     */
    constructor(context: Context, service: v1) : this(13) {
        d = AtomicLong(-1L)
        val options = ClientOptions("measurement:api")
        val settings = com.google.android.gms.common.api.d_2.c
        val api = TelemetryClient.api
        b = TelemetryClient(context, null, api, options, settings)
        c = service
    }

    /**
     * `c` and `d` both start at the same head node, whose own value is never printed because
     * toString begins at head.next.
     */
    constructor(name: String) : this(10) {
        val head = ValueNode(18, false)
        c = head
        d = head
        b = name
    }

    /**
     * Kind-9 bundle with `c` as the given event, `b` as a clone of it and an empty event list.
     */
    constructor(event: com.google.android.gms.internal.measurement.b_2) : this(9) {
        c = event
        b = event.clone()
        d = ArrayList<Any?>()
    }

    @Suppress("UNCHECKED_CAST")
    constructor(masks: List<*>) : this(29) {
        d = masks
        c = ArrayList<Any?>(masks.size)
        b = ArrayList<Any?>(masks.size)
        for (index in masks.indices) {
            val animations = c as ArrayList<Any?>
            val path = (masks[index] as MaskSpec).path
            animations.add(ShapeAnimation(path.b as List<Nothing>))
            val opacity: AnimatableValue = (masks[index] as MaskSpec).opacity
            (b as ArrayList<Any?>).add(opacity.createAnimation())
        }
    }

    /**
     * Kind 5 chooses the bitmap policy for `d` from the SDK level. Below O, or when
     * coil.util.a_2.a is set, it uses k_2(false); SDK 26 or 27 use l_2(); any later level, such as
     * 28, uses k_2(true).
     */
    constructor(loader: coil.k_2, callbacks: coil.util.m_2) : this(5) {
        c = loader
        b = callbacks

        // Choose the hardware bitmap policy for this API level.
        val sdk = Build.VERSION.SDK_INT
        d = if (sdk < Build.VERSION_CODES.O || coil.util.a_2.a) {
            coil.util.k_2(false)
        } else {
            when (sdk) {
                26, 27 -> coil.util.l_2()
                else -> coil.util.k_2(true)
            }
        }
    }

    constructor(store: r1_2, factory: q1_2, extras: ModelExtras) : this(20) {
        c = store
        b = factory
        d = extras
    }

    @Suppress("UNCHECKED_CAST")
    constructor(permissions: Collection<*>?) : this(8) {
        val nonce = UUID.randomUUID().toString()
        val random: Random = SecureRandom()
        // nextInt(86) returns 0 to 85, so the verifier is 43 to 128 characters long.
        val length = random.nextInt(86) + 43

        // Code verifier alphabet: letters, digits and "-._~".
        val lower = CharSpan('a', 'z')
        val upper = CharSpan('A', 'Z')
        val letters: ArrayList<Any?> = if ((lower as Any) is Collection<*>) {
            CollectionsKt.C(lower as Collection<*>, upper) as ArrayList<Any?>
        } else {
            val list = ArrayList<Any?>()
            kotlin.collections.c0_2.l(list, lower)
            kotlin.collections.c0_2.l(list, upper)
            list
        }
        val alphabet = CollectionsKt.D(
            CollectionsKt.D(
                CollectionsKt.D(
                    CollectionsKt.D(CollectionsKt.C(letters, CharSpan('0', '9')), '-'),
                    '.'
                ),
                '_'
            ),
            '~'
        ) as ArrayList<*>
        val picked = ArrayList<Any?>(length)
        for (index in 0 until length) {
            // Each character is drawn on its own from SecureRandom, so characters may repeat.
            val character = alphabet[random.nextInt(alphabet.size)] as Char
            picked.add(character)
        }
        val codeVerifier = CollectionsKt.z(picked, "", null, null, null, 62)

        val nonceValid = nonce.isNotEmpty() && StringsKt.D(nonce, ' ', 0, 6) < 0
        // Construction fails with "Failed requirement." unless the nonce is non-empty, passes the
        // StringsKt.D check, and the verifier passes CodeVerifierRules.isValid.
        if (!(nonceValid && CodeVerifierRules.isValid(codeVerifier))) {
            throw IllegalArgumentException("Failed requirement.")
        }
        val granted = if (permissions != null) HashSet<Any?>(permissions) else HashSet<Any?>()
        // "openid" is always added, and the set is wrapped as unmodifiable, so later code cannot
        // change the permissions.
        granted.add("openid")
        val unmodifiable = Collections.unmodifiableSet(granted)
        c = unmodifiable
        b = nonce
        d = codeVerifier
    }

    constructor(context: Context, locationManager: LocationManager) : this(18) {
        // Location kind: `c` holds the context, `b` the location manager and `d` a new b0_2(1).
        d = b0_2(1)
        c = context
        b = locationManager
    }

    constructor(manager: ConnectivityManager, callbacks: coil.util.m_2) : this(19) {
        c = manager
        b = callbacks
        val networkCallback = NetworkMonitorCallback(this)
        d = networkCallback
        // The callback is registered at once for networks with internet capability; shutdown()
        // must be called to unregister it.
        manager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build(),
            networkCallback,
        )
    }

    constructor(container: WidgetContainer) : this(2) {
        // Layout helper: `c` is the match-constraint list filled by r(), `b` the shared measure
        // object used by m() and `d` the root laid out by q().
        c = ArrayList<Widget>()
        b = androidx.constraintlayout.core.widgets.analyzer.b_2()
        d = container
    }

    constructor(declaration: GenericDeclaration, name: String, bounds: Array<Type>) : this(0) {
        z_2.b("bound for type variable", bounds)
        c = declaration
        b = name
        // The bounds array is copied into an immutable list, so later changes to the caller's
        // array do not affect equals.
        d = ImmutableList.copyOf(bounds)
    }

    /**
     * Upload request: `c` holds the endpoint URL, `d` the batch and `b` the API key.
     */
    constructor(url: URL, request: BatchRequest, apiKey: String) : this(21) {
        c = url
        d = request
        b = apiKey
    }
}
