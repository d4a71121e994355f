/*
 * Supplies a DragCallback base whose drag ranges default to zero and whose edge-touch hook does
 * nothing, leaving capture, clamping, position, release and drag-state callbacks to subclasses.
 * Its companion holds unrelated static helpers: starting a trace section, checking whether tracing
 * is on, coroutine start and resume wrappers that send a thrown error to a continuation before
 * rethrowing it, a placeholder formatter, JSON and SharedPreferences lookups, and a byte-string
 * escaper. The only state shared between calls is the pair of trace cache fields, which
 * isTraceEnabled fills on first use below API 29.
 */
package app.util

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Trace
import android.util.Log
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.datastore.preferences.protobuf.ByteString
import app.tracing.TraceApi29
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import org.json.JSONObject

/**
 * Drag callback with default drag ranges, plus shared static helpers.
 */
abstract class DragCallbackBase : DragCallback {
    /**
     * A zero range is returned for every child; a subclass that allows horizontal dragging
     * overrides this with a positive value.
     */
    open override fun getHorizontalDragRange(child: View?): Int {
        return 0
    }

    /**
     * Also zero unless overridden; unlike the horizontal range it takes no child argument.
     */
    open override fun getVerticalDragRange(): Int {
        return 0
    }

    /**
     * Empty by default, so edge touches are ignored unless a subclass overrides this.
     */
    open override fun onEdgeTouched(child: View?, pointerId: Int) {
    }

    abstract override fun tryCaptureView(child: View?, pointerId: Int): Boolean
    abstract override fun clampVertical(child: View?, newTop: Int): Int
    abstract override fun clampHorizontal(child: View?, newLeft: Int): Int
    abstract override fun onViewPositionChanged(
        changedView: View?,
        left: Int,
        top: Int
    )

    abstract override fun onViewReleased(releasedChild: View?, xvel: Float, yvel: Float)
    abstract override fun onDragStateChanged(state: Int)

    companion object {
        // Reflected Trace.isTagEnabled, looked up once by isTraceEnabled below API 29 and reused
        // after that; null means it has not been resolved yet.
        @JvmField
        var isTagEnabledMethod: Method? = null
        // Value of Trace.TRACE_TAG_APP, read together with the method; it is meaningful only once
        // isTagEnabledMethod is non-null.
        @JvmField
        var traceTagValue: Long = 0

        @JvmStatic
        fun beginTrace(name: String) {
            val len = name.length
            val sectionName: String
            // Trace.beginSection rejects names longer than 127 characters, so longer names are cut
            // down; a 200-character name is traced as its first 127 characters.
            sectionName = if (len > 127) {
                name.substring(0, 127)
            } else {
                name
            }
            Trace.beginSection(sectionName)
        }

        @JvmStatic
        fun isTraceEnabled(): Boolean {
            // API 29 and later use TraceApi29; older releases fall through to reflection.
            if (Build.VERSION.SDK_INT >= 29) {
                return TraceApi29.isEnabled()
            }
            try {
                // The field and the method are resolved together on the first call, so later calls
                // only invoke.
                if (isTagEnabledMethod == null) {
                    val trace = android.os.Trace::class.java
                    val appTagField = trace.getField("TRACE_TAG_APP")
                    traceTagValue = appTagField.getLong(null)
                    isTagEnabledMethod = trace.getMethod("isTagEnabled", Long::class.javaPrimitiveType)
                }
                // The cached tag is passed as the single long argument of the reflected method.
                return isTagEnabledMethod!!.invoke(null, traceTagValue) as Boolean
            } catch (e: Exception) {
                // A failure thrown inside isTagEnabled itself is rethrown, as is if it is a
                // RuntimeException and wrapped otherwise; lookup or access failures are only
                // logged, and the method then reports false.
                if (e is InvocationTargetException) {
                    val cause = e.cause
                    if (cause is RuntimeException) {
                        throw cause
                    }
                    throw RuntimeException(cause)
                }
                Log.v("Trace", "Unable to call isTagEnabled via reflection", e)
            }
            return false
        }

        @JvmStatic
        fun traverseParents(
            inputConnection: InputConnection?, editorInfo: EditorInfo?,
            textView: TextView
        ) {
            if (inputConnection != null) {
                if (editorInfo!!.hintText == null) {
                    var parent: ViewParent? = textView.getParent()
                    while (parent is View) {
                        parent = parent.getParent()
                    }
                }
            }
        }

        @JvmStatic
        fun resumeWithUnit(continuation: Continuation<Unit?>, coroutine: kotlinx.coroutines.a_2<*>) {
            // If interception or the dispatch call throws, the given coroutine is resumed with
            // that failure before the error is rethrown to the caller.
            try {
                val ic = continuation.intercepted()
                kotlinx.coroutines.internal.a_2.g(Result.success(Unit), ic)
            } catch (e: Throwable) {
                coroutine.resumeWith(Result.failure(e))
                throw e
            }
        }

        @JvmStatic
        fun startCoroutineSafely(
            block: suspend Any?.() -> Any?,
            receiver: Any?,
            completion: Continuation<Any?>
        ) {
            try {
                // Creates the coroutine for block with receiver bound and completion as its final
                // continuation, then passes Unit to the intercepted continuation.
                val actual = block.createCoroutineUnintercepted(receiver, completion)
                kotlinx.coroutines.internal.a_2.g(Result.success(Unit), actual.intercepted())
            } catch (e: Throwable) {
                // A throw during creation or start is delivered to completion as a failure and
                // also rethrown.
                completion.resumeWith(Result.failure(e))
                throw e
            }
        }


        //占位符 Strings.lenientFormat

        //进行字符串的转化

        @JvmStatic
        fun formatMessage(template: String, vararg args: Any?): String {
            @Suppress("UNCHECKED_CAST")
            var argsVar = args as Array<Any?>
            // The first pass replaces each argument in place with its string form, so the second
            // pass appends only strings.
            var i = 0
            while (i < argsVar.size) {
                //转化为字符串
                val obj = argsVar[i]
                val ss: String
                ss = try {
                    obj.toString()
                } catch (e: Exception) { // Default toString() behavior - see Object.toString()
                    // When an argument's toString throws, the identity form class@hexhash is built
                    // instead, logged as a warning, and used in the output as <class@hash threw
                    // ExceptionClass>.
                    val objectToString =
                        obj!!.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(obj))

                    Logger.getLogger("com.google.common.base.Strings")
                        .logp(
                            Level.WARNING,
                            "com.google.common.base.Strings",
                            "lenientToString",
                            "Exception during lenientFormat for $objectToString",
                            e
                        )
                    "<" + objectToString + " threw " +
                            e.javaClass.name + ">"
                }
                //这里重新赋值
                argsVar[i] = ss
                i++
            }


            // start substituting the arguments into the '%s' placeholders
            //初始化新的空间 16 * argsVar.size
            val builder = StringBuilder(template.length + 16 * argsVar.size)
            // The second pass gives each %s in turn the next argument, and text between
            // placeholders is copied unchanged.
            var templateStart = 0
            i = 0
            while (i < argsVar.size) {
                val placeholderStart = template.indexOf("%s", templateStart)
                // Stops early when the template has no more placeholders, leaving the remaining
                // arguments for the bracketed tail.
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)

                //拼接上args[i]
                builder.append(argsVar[i++])
                templateStart = placeholderStart + 2
            }
            // Copies the rest of the template, including any %s that got no argument; for example
            // ("a %s b %s", 1) gives "a 1 b %s".
            builder.append(template, templateStart, template.length)

            // if we run out of placeholders, append the extra args in square braces
            if (i < argsVar.size) {
                // Extra arguments are listed after the text; for example ("%s", 1, 2, 3) gives "1
                // [2, 3]".
                builder.append(" [").append(argsVar[i++])
                while (i < argsVar.size) {
                    builder.append(", ").append(argsVar[i++])
                }
                builder.append(']')
            }
            return builder.toString()
        }

        /**
         * Returns the value of the provided `JSONObject`'s key as a String or `null`
         * if the key does not exist.
         */
        @JvmStatic
        fun optString(key: String, jsonObject: JSONObject): String? {
            // Checking has first means a missing key yields null instead of the JSONException that
            // getString throws.
            return if (jsonObject.has(key)) {
                jsonObject.getString(key)
            } else {
                null
            }
        }

        @JvmStatic
        fun getMessagingPreferences(context: Context): SharedPreferences {
            // The application context is used when there is one, and the given context only when
            // applicationContext is null.
            val applicationContext = context.applicationContext
            val safeContext: Context
            safeContext =
                applicationContext ?: context // fall back to the original context instead of throwing an NPE
            // Mode 0 is Context.MODE_PRIVATE.
            return safeContext.getSharedPreferences("com.google.firebase.messaging", 0)
        }

        @JvmStatic
        fun escapeBytes(input: ByteString): String {
            // Capacity starts at the input size, which is the output length when no byte needs
            // escaping.
            val builder = StringBuilder(input.size())
            for (i in 0 until input.size()) {
                val b: Byte = input.byteAt(i)
                // Quotes, backslash and the common control bytes get C-style two-character
                // escapes.
                when (b) {
                    '\"'.code.toByte() -> builder.append("\\\"")
                    '\''.code.toByte() -> builder.append("\\'")
                    '\\'.code.toByte() -> builder.append("\\\\")
                    '\n'.code.toByte() -> builder.append("\\n")
                    '\r'.code.toByte() -> builder.append("\\r")
                    '\t'.code.toByte() -> builder.append("\\t")
                    0x0B.toByte() -> builder.append("\\v")
                    0x07.toByte() -> builder.append("\\a")
                    '\b'.code.toByte() -> builder.append("\\b")
                    0x0C.toByte() -> builder.append("\\f")
                    else -> if (b in 0x20..0x7e) {
                        builder.append(b.toChar())
                    } else {
                        // Octal escape. Sign extension keeps the leftmost
                        // digit at 0, 1, 2, or 3.
                        builder.append('\\')
                        // Each digit is 48 ('0') plus three bits of the byte; for example byte -1
                        // (0xFF) gives \377.
                        builder.append((48 + (b.toInt() ushr 6 and 3)).toChar())
                        builder.append((48 + (b.toInt() ushr 3 and 7)).toChar())
                        builder.append((48 + (b.toInt() and 7)).toChar())
                    }
                }
            }
            return builder.toString()
        }
    }
}
