/*
 * Holds one function object whose kind, fixed at construction, selects which one-argument action
 * invoke runs on the captured value. The actions include styling spans, removing preference keys,
 * forwarding touches, setting view holder fields, logging a click, collecting strings and
 * formatting elements. Each branch casts capture and argument to the types it needs, so a
 * mismatched pair throws ClassCastException.
 */
package androidx.room

import android.graphics.Color
import android.text.SpannableString
import android.view.MotionEvent

import androidx.core.view.GestureDetectorCompat

import com.jalmezo.plugin.task.bean.SignInListBean
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.business.VolcanoUtils
import com.melvitix.tools.utils.DataStoreUtils
import com.melvitix.tools.utils.SizeUtils
import com.melvitix.tools.widget.span.SpanUtils
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.PayItem
import com.dorvetec.mhqq.quaverix.mvvm.room.AdDao_Impl
import com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader.ComicReaderActivity
import com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader.NewReadBuyDialog
import com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader.ReadBuyByCoinDialog
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.viewholder.BannerContainerViewHolder
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.viewholder.BannerViewHolder

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.sqlite.SQLiteConnection

import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection

/**
 * capture and kind are set once at construction and never changed, so every invoke on one instance
 * runs the same branch.
 */
class a0_2(capture: Any?, kind: Int) : (Any?) -> Any? {

    @JvmField
    val kind: Int = kind

    @JvmField
    val capture: Any? = capture

    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? {
        val capture = this.capture
        // Kinds not listed below, including negatives and anything above 16, fall to else and need
        // a KTypeProjection argument.
        return when (kind) {
            0 -> {
                // Room's open-delegate internals with no public name; nothing constructs kind 0.
                Unit
            }

            1 -> {
                // RoomDatabase.createOpenHelper is protected; nothing constructs kind 1.
                Unit
            }

            2 -> {
                val function = capture as Function0<*>
                argument as SQLiteConnection
                // The connection is only type-checked; the captured function runs and its result
                // is returned.
                function.invoke()
            }

            3 -> {
                // Coil's disk-cache internals with no public name; nothing constructs kind 3.
                Unit
            }

            4 -> {
                val bean = capture as SignInListBean
                val string = argument as SpannableString
                with(SpanUtils) {
                    string.setFontStyle(bean.coiledDays.toString(), color = Color.parseColor("#FF468D"))
                }
                Unit
            }

            // Every captured key is removed from the preferences being edited, and the branch
            // yields Unit.
            5 -> (capture as Array<Preferences.Key<*>>).forEach {
                (argument as MutablePreferences).remove(it)
            }

            // The DAO's queries run inline in AdDao_Impl; nothing constructs kind 6.
            6 -> Unit

            // Returns the detector's Boolean, so the caller learns whether the touch was consumed.
            7 -> (capture as GestureDetectorCompat).onTouchEvent(argument as MotionEvent)

            // The buy dialogs declare no buy-result handler and nothing constructs kinds 8 or 9.
            8 -> Unit

            9 -> Unit

            10 -> {
                val item = capture as PayItem
                val string = argument as SpannableString
                val symbol = item.symbol
                with(SpanUtils) {
                    // A null symbol is styled as an empty string; the size comes from
                    // SizeUtils.getPx(10) and underline is off.
                    string.setFontStyle(symbol ?: "", size = SizeUtils.getPx(10), underline = false)
                }
                Unit
            }

            11 -> {
                (capture as BannerViewHolder).indicatorStyle = argument as Int
                Unit
            }

            12 -> {
                (capture as BannerContainerViewHolder).startPosition = argument as Int
                Unit
            }

            13 -> {
                val ref = capture as Ref.BooleanRef
                // The click is logged only while the captured flag is still false, so setting it
                // to true beforehand suppresses the event.
                if (!ref.element) {
                    VolcanoUtils.pageClick("updatePageClick", "quitUpdate")
                }
                Unit
            }

            14 -> {
                (capture as Function0<*>).invoke()
                Unit
            }

            // The identity check returns a fixed label when a collection lists itself, which
            // avoids endless recursion; a null argument gives "null".
            15 -> if (argument === capture) "(this Collection)" else argument.toString()

            16 -> {
                (capture as ArrayList<Any?>).add(argument as String)
                Unit
            }

            // TypeReference's own formatter is private; KTypeProjection.toString writes the same text.
            else -> (argument as KTypeProjection).toString()
        }
    }
}
