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

import connection.SqlConnection
import database.SqlDatabase

import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection

/**
 * A single function object whose behaviour is chosen by kind. The types of capture and argument
 * depend on kind, and a mismatch throws ClassCastException.
 */
class a0_2(capture: Any?, kind: Int) : (Any?) -> Any? {

    @JvmField
    val kind: Int = kind

    @JvmField
    val capture: Any? = capture

    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? {
        val capture = this.capture
        // Kinds 0 to 16 are handled explicitly; any other value falls through to the TypeReference
        // case.
        return when (kind) {
            0 -> {
                val holder = capture as e0_2
                val db = argument as SqlDatabase
                holder.h = db
                Unit
            }

            1 -> {
                val database = capture as RoomDatabase
                val config = argument as e_2
                database.createOpenHelper(config)
            }

            2 -> {
                val function = capture as Function0<*>
                // The cast only checks the argument's type; the connection itself is not used.
                argument as SqlConnection
                function.invoke()
            }

            3 -> {
                val cache = capture as coil.disk.e_2
                cache.k = true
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

            5 -> DataStoreUtils.editKeys(
                capture as Array<androidx.datastore.preferences.core.e_2>,
                argument as androidx.datastore.preferences.core.b_2
            )

            6 -> AdDao_Impl.executeQuery(capture as String, argument as SqlConnection)

            7 -> ComicReaderActivity.dispatchGestureTouch(capture as GestureDetectorCompat, argument as MotionEvent)

            8 -> NewReadBuyDialog.onBuyResult(capture as NewReadBuyDialog, argument as Bean)

            9 -> ReadBuyByCoinDialog.onBuyResult(capture as ReadBuyByCoinDialog, argument as Bean)

            10 -> {
                val item = capture as PayItem
                val string = argument as SpannableString
                val symbol = item.symbol
                with(SpanUtils) {
                    // A missing symbol is styled as an empty string rather than skipped.
                    string.setFontStyle(symbol ?: "", size = SizeUtils.getPx(10), underline = false)
                }
                Unit
            }

            // A null argument clears the field, because the cast is to Int?.
            11 -> {
                (capture as BannerViewHolder).indicatorStyle = argument as Int?
                Unit
            }

            12 -> {
                (capture as BannerContainerViewHolder).startPosition = argument as Int?
                Unit
            }

            13 -> {
                val ref = capture as Ref.BooleanRef
                // The click is reported only while the flag is still false.
                if (!ref.element) {
                    VolcanoUtils.pageClick("updatePageClick", "quitUpdate")
                }
                Unit
            }

            14 -> {
                (capture as n_2).invoke()
                Unit
            }

            // A collection that contains itself prints "(this Collection)" here instead of
            // recursing forever; a null argument prints "null".
            15 -> if (argument === capture) "(this Collection)" else argument.toString()

            16 -> {
                (capture as ArrayList<Any?>).add(argument as String)
                Unit
            }

            else -> TypeReference.a(capture as TypeReference, argument as KTypeProjection)
        }
    }
}
