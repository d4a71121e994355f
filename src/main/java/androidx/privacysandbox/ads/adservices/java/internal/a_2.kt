/*
 * Static helpers, callable from Java through @JvmStatic, that build strings from prefixes, numbers
 * and suffixes, close or release clients, restore a canvas, build billing results and view models,
 * and do small arithmetic. No method keeps state between calls. The overloads that take a
 * StringBuilder append into the caller's instance and leave it changed. Wherever a nullable String
 * or Any is appended, a null becomes the text "null" rather than being skipped.
 */
package androidx.privacysandbox.ads.adservices.java.internal

import android.content.ContentProviderClient
import android.graphics.Canvas

import androidx.core.app.f_2
import androidx.fragment.app.Fragment
import androidx.lifecycle.g0_2
import androidx.lifecycle.o1_2
import androidx.lifecycle.q1_2
import androidx.recyclerview.widget.RecyclerView

import com.android.billingclient.api.BillingResult

import viewmodel.ViewModelExtras

import java.util.concurrent.ExecutorService

import kotlin.i_2
import kotlin.jvm.internal.InlineMarker
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass

abstract class a_2 {

    companion object {

        @JvmStatic
        fun newBuilder(first: String, second: String?, third: String?, fourth: String?, fifth: String?): StringBuilder {
            return StringBuilder(first).append(second).append(third).append(fourth).append(fifth)
        }

        @JvmStatic
        fun newObjectRef(value: Any?): Ref.ObjectRef<Any?> {
            // The returned ref's element is left at its default null; value is only handed to
            // i_2.b.
            i_2.b(value)
            return Ref.ObjectRef()
        }

        /** Closes the client by whichever mechanism it supports. */
        @JvmStatic
        @Throws(Exception::class)
        fun closeClient(client: ContentProviderClient) {
            // The checks run in this order, so a client that is both AutoCloseable and an
            // ExecutorService is closed, and release() is reached only when neither type matches.
            if (client is AutoCloseable) {
                client.close()
                return
            }
            if (client is ExecutorService) {
                f_2.r(client)
                return
            }
            client.release()
        }

        @JvmStatic
        fun restoreCanvas(canvas: Canvas, markerStart: Int, saveCount: Int, markerEnd: Int) {
            InlineMarker.finallyStart(markerStart)
            // Pops every save above saveCount, which puts the canvas back in the state it had when
            // that save count was returned.
            canvas.restoreToCount(saveCount)
            InlineMarker.finallyEnd(markerEnd)
        }

        @JvmStatic
        fun checkNull(obj: Any?) {
            // Null returns normally; any non-null value throws ClassCastException.
            if (obj != null) {
                throw ClassCastException()
            }
        }

        @JvmStatic
        fun isNotNull(obj: Any?): Boolean {
            return obj != null
        }

        @JvmStatic
        fun concat(first: String, second: String?): String {
            return StringBuilder(first).append(second).toString()
        }

        @JvmStatic
        fun concat(first: String, second: String?, third: String?): String {
            return StringBuilder(first).append(second).append(third).toString()
        }

        @JvmStatic
        fun createViewModel(factory: q1_2, modelClass: KClass<*>, extras: ViewModelExtras): o1_2 {
            return factory.n(com.google.firebase.b_2.c(modelClass), extras)
        }

        // The following lifecycle callbacks have nothing to do beyond the owner's null check.

        @JvmStatic
        fun checkOwnerStart(owner: g0_2) {
        }

        @JvmStatic
        fun checkOwnerResume(owner: g0_2) {
        }

        @JvmStatic
        fun checkOwnerPause(owner: g0_2) {
        }

        @JvmStatic
        fun checkOwnerStop(owner: g0_2) {
        }

        @JvmStatic
        fun checkOwnerDestroy(owner: g0_2) {
        }

        @JvmStatic
        fun checkOwnerCreate(owner: g0_2) {
        }

        @JvmStatic
        fun scaleOffset(value: Float, origin: Float, scale: Float, offset: Float): Float {
            // Maps value from a space starting at origin into one scaled by scale and shifted by
            // offset: value 5, origin 1, scale 2 and offset 3 give (5-1)*2+3 = 11.
            return (value - origin) * scale + offset
        }

        @JvmStatic
        fun hashCombine(hash: Int, multiplier: Int, text: String): Int {
            // Int arithmetic wraps on overflow; with hash 0, multiplier 31 and text "a" (hashCode
            // 97) the result is 97*31 = 3007.
            return (text.hashCode() + hash) * multiplier
        }

        @JvmStatic
        fun newBillingResult(responseCode: Int, debugMessage: String?): BillingResult {
            val builder = BillingResult.newBuilder()
            builder.setResponseCode(responseCode)
            builder.setDebugMessage(debugMessage)
            return builder.build()
        }

        @JvmStatic
        fun getFromEnd(offset: Int, list: List<*>): Any? {
            // offset counts back from the end: 1 gives the last element and list.size gives the
            // first, while 0 or anything above list.size throws IndexOutOfBoundsException.
            return list[list.size - offset]
        }

        @JvmStatic
        fun buildLabeledString(first: Int, second: Int, prefix: String, infix: String?): String {
            // Appends in the order prefix, first, infix, second: (3, 4, "size ", "x") gives "size
            // 3x4".
            return StringBuilder(prefix).append(first).append(infix).append(second).toString()
        }

        @JvmStatic
        fun buildLabeledString(value: Int, prefix: String, suffix: String?): String {
            return StringBuilder(prefix).append(value).append(suffix).toString()
        }

        @JvmStatic
        fun appendExceptionLabel(view: RecyclerView, builder: StringBuilder): String {
            // The label is appended to the caller's builder, which keeps it after the call.
            builder.append(view.exceptionLabel())
            return builder.toString()
        }

        @JvmStatic
        fun prefixed(value: Any?, prefix: String): String {
            return StringBuilder(prefix).append(value).toString()
        }

        @JvmStatic
        fun describeFragment(prefix: String, fragment: Fragment?, suffix: String?): String {
            // A null fragment appears as "null"; otherwise its toString() text is used.
            return StringBuilder(prefix).append(fragment).append(suffix).toString()
        }

        @JvmStatic
        fun join(first: String?, second: String?): String {
            // Kotlin's String? plus turns a null operand into "null": join(null, "a") is "nulla".
            return first + second
        }

        @JvmStatic
        fun join(first: String?, second: String?, third: String?): String {
            return first + second + third
        }

        @JvmStatic
        fun appendAndBuild(builder: StringBuilder, value: Int, suffix: Char): String {
            // These overloads differ only in argument types. Each one appends into the caller's
            // builder, so calling twice on one builder repeats the text in the second result.
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun appendAndBuild(builder: StringBuilder, value: Int, suffix: String?): String {
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun appendAndBuild(builder: StringBuilder, value: Long, suffix: String?): String {
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun appendAndBuild(builder: StringBuilder, text: String?, value: Int): String {
            builder.append(text)
            builder.append(value)
            return builder.toString()
        }

        @JvmStatic
        fun appendAndBuild(builder: StringBuilder, first: String?, second: String?, third: String?): String {
            builder.append(first)
            builder.append(second)
            builder.append(third)
            return builder.toString()
        }

        @JvmStatic
        fun appendAndBuild(builder: StringBuilder, value: Boolean, suffix: Char): String {
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun newBuilderWithInt(value: Int, prefix: String, suffix: String?): StringBuilder {
            return StringBuilder(prefix).append(value).append(suffix)
        }

        @JvmStatic
        fun newBuilderStringLong(prefix: String, suffix: String?, value: Long): StringBuilder {
            // The value goes between prefix and suffix even though the parameters are ordered
            // differently: ("t=", "ms", 5L) builds "t=5ms".
            return StringBuilder(prefix).append(value).append(suffix)
        }
    }
}
